/*
 * Holds one comment record in the nested ResultEntity type; the outer class has no members of its
 * own and only serves as the enclosing name.
 */
package com.zaltavan.dratatro.entity;

public class MyCommentList {

    /**
     * ResultEntity has no setters and no constructor arguments, so its fields stay null, and
     * praiseNum stays 0, unless they are filled by reflection or from inside the class.
     */
    public static class ResultEntity {
        private String columnName;
        private String createDate;
        private String articelTitle;
        private String content;
        private String authorReply;
        private int praiseNum;

        public String getColumnName() {
            return columnName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getArticelTitle() {
            return articelTitle;
        }

        public String getContent() {
            return content;
        }

        public String getAuthorReply() {
            return authorReply;
        }

        public int getPraiseNum() {
            return praiseNum;
        }
    }
}
