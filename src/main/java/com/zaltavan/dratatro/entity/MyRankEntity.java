/*
 * Wraps one ranking record in result, holding name, imageId, avgSocre, todayRank as text, a state
 * string and an integer changeRank.
 */
package com.zaltavan.dratatro.entity;

public class MyRankEntity {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String name;
        private String imageId;
        /**
         * avgSocre is a double, so a missing value reads as 0.0 and cannot be told apart from a
         * real zero score.
         */
        private double avgSocre;
        /**
         * todayRank is a String while changeRank is an int, so comparing or combining them means
         * parsing todayRank first.
         */
        private String todayRank;
        private String state;
        /**
         * Defaults to 0 when never set; this class does not define what sign a rise or a fall
         * takes.
         */
        private int changeRank;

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

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public int getChangeRank() {
            return changeRank;
        }

        public void setChangeRank(int changeRank) {
            this.changeRank = changeRank;
        }
    }
}
