/*
 * Holds a list of nested entries with an id, a column name and a leafNode value, all strings.
 */
package com.zaltavan.dratatro.entity;

import java.util.List;

public class HotTopicListEntity {
    /**
     * Null until set; the same list object is returned by the getter.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String sysId;
        private String columnName;
        /**
         * Kept as a string rather than a boolean, so whatever it marks must be read by comparing
         * text.
         */
        private String leafNode;

        public String getSysId() {
            return sysId;
        }

        public void setSysId(String sysId) {
            this.sysId = sysId;
        }

        public String getColumnName() {
            return columnName;
        }

        public void setColumnName(String columnName) {
            this.columnName = columnName;
        }

        public String getLeafNode() {
            return leafNode;
        }

        public void setLeafNode(String leafNode) {
            this.leafNode = leafNode;
        }
    }
}
