/*
 * Holds a list of nested entries with an id, a title, a year, an int ordering value, a display
 * state and a score. Every field except orderBy is a string stored as given.
 */
package com.zaltavan.dratatro.entity;

import java.util.List;

public class EssayQuestionListEntity {
    /**
     * Null until set; the getter returns the stored list itself.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String sysId;
        private String title;
        /**
         * The year is text, not a number.
         */
        private String year;
        /**
         * Primitive int, so an entry never given a value reads 0 rather than null, unlike the
         * string fields.
         */
        private int orderBy;
        private String displayState;
        /**
         * The score is a string, and nothing here parses it.
         */
        private String score;

        public String getSysId() {
            return sysId;
        }

        public void setSysId(String sysId) {
            this.sysId = sysId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public int getOrderBy() {
            return orderBy;
        }

        public void setOrderBy(int orderBy) {
            this.orderBy = orderBy;
        }

        public String getDisplayState() {
            return displayState;
        }

        public void setDisplayState(String displayState) {
            this.displayState = displayState;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
