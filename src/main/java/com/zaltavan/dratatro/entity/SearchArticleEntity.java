/*
 * Wraps a list of article search results. Each ResultBean carries an article id, a title, a
 * thumbnail, a release date kept as a string, and click and comment counts. The list stays null
 * until setResult is called, and the setter keeps the caller's list itself, so callers must check
 * for null before looping.
 */
package com.zaltavan.dratatro.entity;

import java.util.List;

public class SearchArticleEntity {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Static, so items can be made without an outer instance and added to the list passed to
     * setResult.
     */
    public static class ResultBean {
        private String articleId;
        private String title;
        private String thumbnail;
        private String releaseDate;
        /**
         * Both counts are ints that read as 0 when never set, so a missing count and a real zero
         * look the same.
         */
        private int clickCount;
        private int commentCount;

        public String getArticleId() {
            return articleId;
        }

        public void setArticleId(String articleId) {
            this.articleId = articleId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getReleaseDate() {
            return releaseDate;
        }

        public void setReleaseDate(String releaseDate) {
            this.releaseDate = releaseDate;
        }

        public int getClickCount() {
            return clickCount;
        }

        public void setClickCount(int clickCount) {
            this.clickCount = clickCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }
    }
}
