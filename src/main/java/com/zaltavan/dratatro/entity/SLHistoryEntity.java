/*
 * Wraps a single ResultBean under result. The bean holds four strings: a title, a readAbility
 * value, a short content string and the full content. getResult returns null until setResult is
 * called, so callers must check it before reading the inner fields.
 */
package com.zaltavan.dratatro.entity;

public class SLHistoryEntity {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static, so it can be created and filled without an outer instance, then attached with
     * setResult.
     */
    public static class ResultBean {
        private String title;
        private String readAbility;
        private String smallContent;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getReadAbility() {
            return readAbility;
        }

        public void setReadAbility(String readAbility) {
            this.readAbility = readAbility;
        }

        public String getSmallContent() {
            return smallContent;
        }

        public void setSmallContent(String smallContent) {
            this.smallContent = smallContent;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
