/*
 * Holds a list of nested entries, each with an id, a title and a change index.
 */
package com.zaltavan.dratatro.entity;

import java.util.List;

public class HistoryListEntity {
    /**
     * Null until set; the getter returns this same list.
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
        private String title;
        /**
         * Boxed Double, so an unset value is null rather than 0.0, and unboxing it into a double
         * without a check throws NullPointerException.
         */
        private Double changeIndex;

        public String getSysId() {
            return sysId;
        }

        public void setSysId(String sysId) {
            this.sysId = sysId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Double getChangeIndex() {
            return changeIndex;
        }

        public void setChangeIndex(Double changeIndex) {
            this.changeIndex = changeIndex;
        }
    }
}
