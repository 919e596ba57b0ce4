/*
 * Wraps a list of entries in result, each pairing a sysId with a columnName.
 */
package com.zaltavan.dratatro.entity;

import java.util.List;

public class ParentListEntity {
    /**
     * Null until set; the getter returns the same list instance, so callers that modify it change
     * this object too.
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
    }
}
