/*
 * Holds one nested record describing a comment: its id, the id and type of the item it relates to,
 * that item's title, the comment text, an author reply, a creation date and a praise count. Every
 * field except praiseNum is a string.
 */
package com.zaltavan.dratatro.entity;

public class MineMessageWarningEntity {
    /**
     * A single object rather than a list, and null until set.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String commentId;
        /**
         * The related id and type are stored independently; nothing here checks that they agree.
         */
        private String relationId;
        private String relationalType;
        private String articelTitle;
        private String content;
        /**
         * Reads null when never set, so check before use.
         */
        private String authorReply;
        /**
         * The creation date is kept as text and never parsed here.
         */
        private String createDate;
        /**
         * Primitive int, so an unset count reads 0.
         */
        private int praiseNum;

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public String getRelationId() {
            return relationId;
        }

        public void setRelationId(String relationId) {
            this.relationId = relationId;
        }

        public String getRelationalType() {
            return relationalType;
        }

        public void setRelationalType(String relationalType) {
            this.relationalType = relationalType;
        }

        public String getArticelTitle() {
            return articelTitle;
        }

        public void setArticelTitle(String articelTitle) {
            this.articelTitle = articelTitle;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAuthorReply() {
            return authorReply;
        }

        public void setAuthorReply(String authorReply) {
            this.authorReply = authorReply;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }
    }
}
