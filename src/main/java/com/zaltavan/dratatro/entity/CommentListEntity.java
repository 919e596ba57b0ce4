package com.zaltavan.dratatro.entity;

import java.util.List;

/**
 * Plain data holder for a page of comments: one result object holds a total count and a list of
 * comment entries. Each entry carries an id, author name, image id, text, an author reply, date
 * and time, a praise count and a praise flag.
 */
public class CommentListEntity {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {
        /**
         * Stored apart from list, so nothing here keeps it equal to list.size().
         */
        private int totalCommentNum;
        /**
         * Null until it is set; an empty page is not turned into an empty list.
         */
        private List<ListEntity> list;

        public int getTotalCommentNum() {
            return totalCommentNum;
        }

        public void setTotalCommentNum(int totalCommentNum) {
            this.totalCommentNum = totalCommentNum;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public static class ListEntity {
            private String sysId;
            private String name;
            private String imageId;
            private String content;
            /**
             * A plain string with no default, so an entry with no reply holds null.
             */
            private String authorReply;
            /**
             * Date and time are separate strings; no combined timestamp is built here.
             */
            private String createDate;
            private String createTime;
            /**
             * An int, so a missing count reads as 0.
             */
            private int praiseNum;
            /**
             * Kept as a string, not a boolean, so callers compare its text; its allowed values are
             * not fixed here.
             */
            private String isPraise;

            public String getSysId() {
                return sysId;
            }

            public void setSysId(String sysId) {
                this.sysId = sysId;
            }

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

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getPraiseNum() {
                return praiseNum;
            }

            public void setPraiseNum(int praiseNum) {
                this.praiseNum = praiseNum;
            }

            public String getIsPraise() {
                return isPraise;
            }

            public void setIsPraise(String isPraise) {
                this.isPraise = isPraise;
            }
        }
    }
}
