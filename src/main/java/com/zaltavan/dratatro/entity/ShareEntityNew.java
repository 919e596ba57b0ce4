/*
 * Wraps one share result holding a title, a content string, a share URL and an icon image string.
 * getResult returns null until setResult is called, and each of the four strings is null until its
 * own setter runs.
 */
package com.zaltavan.dratatro.entity;

public class ShareEntityNew {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static, so it can be built on its own and attached with setResult.
     */
    public static class ResultBean {
        private String title;
        private String content;
        private String shareUrl;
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

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getIconImg() {
            return iconImg;
        }

        public void setIconImg(String iconImg) {
            this.iconImg = iconImg;
        }
    }
}
