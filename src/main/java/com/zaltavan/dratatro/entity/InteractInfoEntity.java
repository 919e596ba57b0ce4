/*
 * Holds one nested record of interaction state: praise and collection flags, plus counts of
 * praises, collections and comments. Flags are strings and counts are ints, so unset flags read
 * null and unset counts read 0.
 */
package com.zaltavan.dratatro.entity;

public class InteractInfoEntity {
    /**
     * A single object, not a list, and null until set.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Stored as a string rather than a boolean; nothing here keeps it in step with praiseNum.
         */
        private String isPraise;
        private int praiseNum;
        private String isCollection;
        private int collectionNum;
        private int commentsNum;

        public String getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(String isPraise) {
            this.isPraise = isPraise;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }

        public String getIsCollection() {
            return isCollection;
        }

        public void setIsCollection(String isCollection) {
            this.isCollection = isCollection;
        }

        public int getCollectionNum() {
            return collectionNum;
        }

        public void setCollectionNum(int collectionNum) {
            this.collectionNum = collectionNum;
        }

        public int getCommentsNum() {
            return commentsNum;
        }

        public void setCommentsNum(int commentsNum) {
            this.commentsNum = commentsNum;
        }
    }
}
