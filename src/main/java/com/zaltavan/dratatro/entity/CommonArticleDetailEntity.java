/*
 * Plain data holder for one article's detail inside a nested result: title, resource type,
 * resource address, original address, duration and size.
 */
package com.zaltavan.dratatro.entity;

public class CommonArticleDetailEntity {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String title;
        /**
         * A string with no fixed set of values here, so callers decide how to read it by text.
         */
        private String resourceType;
        private String resourceUrl;
        private String originalUrl;
        /**
         * A double, so a missing duration reads 0.0; its unit is not fixed here.
         */
        private double urlDuration;
        /**
         * The size is kept as a string, not a number, so it must be parsed before any arithmetic.
         */
        private String urlsize;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getResourceType() {
            return resourceType;
        }

        public void setResourceType(String resourceType) {
            this.resourceType = resourceType;
        }

        public String getResourceUrl() {
            return resourceUrl;
        }

        public void setResourceUrl(String resourceUrl) {
            this.resourceUrl = resourceUrl;
        }

        public String getOriginalUrl() {
            return originalUrl;
        }

        public void setOriginalUrl(String originalUrl) {
            this.originalUrl = originalUrl;
        }

        public double getUrlDuration() {
            return urlDuration;
        }

        public void setUrlDuration(double urlDuration) {
            this.urlDuration = urlDuration;
        }

        public String getUrlsize() {
            return urlsize;
        }

        public void setUrlsize(String urlsize) {
            this.urlsize = urlsize;
        }
    }
}
