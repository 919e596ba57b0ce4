/*
 * Wraps a single count in a nested result object, so reading it takes getResult().getTotalCount().
 * result stays null until setResult is called.
 */
package com.zaltavan.dratatro.entity;

public class TotalNumEntity {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private int totalCount;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }
}
