/*
 * Wraps one result with a title, a brief text and a videoUrl, all plain strings.
 */
package com.zaltavan.dratatro.entity;

public class PlanDetailVideoEntity {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String title;
        private String brief;
        /**
         * videoUrl is stored as given, with no parsing or validation, so it may be null or
         * malformed when read.
         */
        private String videoUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBrief() {
            return brief;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }
}
