/*
 * Wraps a list of ranking entries in result; each ResultBean carries a sysId, name, imageId,
 * avgSocre and todayRank.
 */
package com.zaltavan.dratatro.entity;

import java.util.List;

public class RankListEntity {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * ResultBean repeats the name, imageId, avgSocre and todayRank fields of
     * MyRankEntity.ResultBean and adds sysId. The two types are unrelated, so moving values
     * between them means copying field by field.
     */
    public static class ResultBean {
        private String sysId;
        private String name;
        private String imageId;
        /**
         * A double that reads 0.0 when absent. The list keeps the order its filler gave it, since
         * nothing here sorts by this value.
         */
        private double avgSocre;
        private String todayRank;

        public String getSysId() {
            return sysId;
        }

        public void setSysId(String sysId) {
            this.sysId = sysId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImageId() {
            return imageId;
        }

        public void setImageId(String imageId) {
            this.imageId = imageId;
        }

        public double getAvgSocre() {
            return avgSocre;
        }

        public void setAvgSocre(double avgSocre) {
            this.avgSocre = avgSocre;
        }

        public String getTodayRank() {
            return todayRank;
        }

        public void setTodayRank(String todayRank) {
            this.todayRank = todayRank;
        }
    }
}
