/*
 * Models statistics grouped by date: result holds one ResultBean per statisticsDate, and each of
 * those holds a detailList of named entries with a long duration.
 */
package com.zaltavan.dratatro.entity;

import java.util.List;

public class MyDataListEntity {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * detailList is null unless set, not empty, so code that iterates it has to check for null
     * first.
     */
    public static class ResultBean {
        private String statisticsDate;
        private List<DetailListBean> detailList;

        public String getStatisticsDate() {
            return statisticsDate;
        }

        public void setStatisticsDate(String statisticsDate) {
            this.statisticsDate = statisticsDate;
        }

        public List<DetailListBean> getDetailList() {
            return detailList;
        }

        public void setDetailList(List<DetailListBean> detailList) {
            this.detailList = detailList;
        }

        public static class DetailListBean {
            private String name;
            /**
             * A long that defaults to 0 when absent; this class does not state its unit.
             */
            private long duration;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public long getDuration() {
                return duration;
            }

            public void setDuration(long duration) {
                this.duration = duration;
            }
        }
    }
}
