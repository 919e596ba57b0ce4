/*
 * Response model for a user's ranking and study time. It adds one ResultBean to BaseEntity holding
 * a ranking, long today and total durations for articles, tests and videos, an overall total, and
 * a String durationS. Values are only stored and returned; nothing here converts, sums or formats
 * them.
 */
package com.zaltavan.dratatro.entity;

public class MyRankingEntity extends BaseEntity {
    /**
     * ranking : Number articleTodayDuration : Number articleTotalDuration : Number
     * testTodayDuration : Number testTotalDuration : Number totalDuration : Number
     * videoTodayDuration : Number videoTotalDuration : Number
     */

    private ResultBean result;

    /**
     * Null until set, so callers must check it before reading the ranking or durations.
     */
    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * All numeric fields are primitives that read 0 when never set, so an absent value and a real
     * zero look alike.
     */
    public static class ResultBean {
        private int ranking;
        /**
         * Durations are longs, which gives a wider range than an int.
         */
        private long articleTodayDuration;
        private long articleTotalDuration;
        private long testTodayDuration;
        private long testTotalDuration;
        /**
         * Stored independently; nothing here sums the per-category durations into it, so it can
         * differ from their total.
         */
        private long totalDuration;
        private long videoTodayDuration;
        private long videoTotalDuration;
        /**
         * Not among the listed keys. It is a String that stays null unless set, and nothing here
         * derives it from the long durations.
         */
        private String durationS;

        public String getDurationS() {
            return durationS;
        }

        public void setDurationS(String durationS) {
            this.durationS = durationS;
        }

        public int getRanking() {
            return ranking;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        public long getArticleTodayDuration() {
            return articleTodayDuration;
        }

        public void setArticleTodayDuration(long articleTodayDuration) {
            this.articleTodayDuration = articleTodayDuration;
        }

        public long getArticleTotalDuration() {
            return articleTotalDuration;
        }

        public void setArticleTotalDuration(long articleTotalDuration) {
            this.articleTotalDuration = articleTotalDuration;
        }

        public long getTestTodayDuration() {
            return testTodayDuration;
        }

        public void setTestTodayDuration(long testTodayDuration) {
            this.testTodayDuration = testTodayDuration;
        }

        public long getTestTotalDuration() {
            return testTotalDuration;
        }

        public void setTestTotalDuration(long testTotalDuration) {
            this.testTotalDuration = testTotalDuration;
        }

        public long getTotalDuration() {
            return totalDuration;
        }

        public void setTotalDuration(long totalDuration) {
            this.totalDuration = totalDuration;
        }

        public long getVideoTodayDuration() {
            return videoTodayDuration;
        }

        public void setVideoTodayDuration(long videoTodayDuration) {
            this.videoTodayDuration = videoTodayDuration;
        }

        public long getVideoTotalDuration() {
            return videoTotalDuration;
        }

        public void setVideoTotalDuration(long videoTotalDuration) {
            this.videoTotalDuration = videoTotalDuration;
        }
    }
}
