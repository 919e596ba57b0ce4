/*
 * Plain holder for a share response. result wraps a title, content text, a link url and an icon
 * image address, each read and written through getters and setters with no checks.
 */
package com.qualatec.commonlibrary.utils;

/**
 * Answer of the share endpoints: what a shared page shows.
 */
public class ShareEntity {
    /**
     * Stays null until setResult is called, so callers need a null check before
     * getResult().getTitle().
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be created without an outer ShareEntity.
     */
    public static class ResultBean {
        private String title;
        private String content;
        private String url;
        private String iconImg;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getIconImg() {
            return iconImg;
        }

        public void setIconImg(String iconImg) {
            this.iconImg = iconImg;
        }
    }
}
