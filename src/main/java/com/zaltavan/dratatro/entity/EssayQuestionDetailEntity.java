/*
 * Response model for one essay question. It adds a single ResultBean to BaseEntity holding the
 * question text fields, the reference answer and analysis, the user's answer and images, and
 * marking results, along with ids, a subject type, material ids and a price. Every member is a
 * plain field with a getter and setter, and no method derives one value from another.
 */
package com.zaltavan.dratatro.entity;

import java.util.List;

public class EssayQuestionDetailEntity extends BaseEntity {

    /**
     * sysId : String
     * nextSysId : String
     * title : String
     * recordId : String
     * subheading : String
     * topTitle : String
     * requirement : String
     * referenceAnswer : String
     * restrictWord : Number
     * userAnswer : String
     * state : Number
     */

    private ResultBean result;

    /**
     * Null until set, so callers must check it before reading any question field.
     */
    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Holds one question. The int fields restrictWord, fraction and price read 0 when never set,
     * while the String and List fields read null.
     */
    public static class ResultBean {
        private String recordId;
        private String sysId;
        /**
         * Kept as a separate String next to sysId; nothing here validates it or links it to
         * another bean.
         */
        private String nextSysId;
        private String title;
        private String subheading;
        private String topTitle;
        private String requirement;
        private String referenceAnswer;
        /**
         * A plain int, so an absent word limit and a limit of 0 cannot be told apart.
         */
        private int restrictWord;
        private String userAnswer;
        /**
         * Stored as a String, so state checks compare text.
         */
        private String state;
        /**
         * The getters for userImgs and markingImgs return the stored list instances themselves, so
         * changes made through them change this bean.
         */
        private List<String> userImgs;
        private List<String> markingImgs;
        private String analysis;
        /**
         * An int score, while markingScore below is a String; the two are held independently and
         * neither is computed from the other.
         */
        private int fraction;
        private String markingOpinion;
        /**
         * Free text, null when absent; nothing here parses it into a number.
         */
        private String markingScore;
        private String subjectTypeId;
        /**
         * A list of ids that may be null or empty, returned by reference like the image lists.
         */
        private List<String> materialIds;
        private String subjectType;
        /**
         * A plain int that defaults to 0 when never set.
         */
        private int price;

        public String getRecordId() {
            return recordId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getSubjectType() {
            return subjectType;
        }

        public void setSubjectType(String subjectType) {
            this.subjectType = subjectType;
        }

        public List<String> getUserImgs() {
            return userImgs;
        }

        public void setUserImgs(List<String> userImgs) {
            this.userImgs = userImgs;
        }

        public List<String> getMarkingImgs() {
            return markingImgs;
        }

        public void setMarkingImgs(List<String> markingImgs) {
            this.markingImgs = markingImgs;
        }

        public String getAnalysis() {
            return analysis;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }

        public int getFraction() {
            return fraction;
        }

        public void setFraction(int fraction) {
            this.fraction = fraction;
        }

        public String getMarkingOpinion() {
            return markingOpinion;
        }

        public void setMarkingOpinion(String markingOpinion) {
            this.markingOpinion = markingOpinion;
        }

        public String getMarkingScore() {
            return markingScore;
        }

        public void setMarkingScore(String markingScore) {
            this.markingScore = markingScore;
        }

        public String getNextSysId() {
            return nextSysId;
        }

        public void setNextSysId(String nextSysId) {
            this.nextSysId = nextSysId;
        }


        public String getReferenceAnswer() {
            return referenceAnswer;
        }

        public void setReferenceAnswer(String referenceAnswer) {
            this.referenceAnswer = referenceAnswer;
        }

        public String getRequirement() {
            return requirement;
        }

        public void setRequirement(String requirement) {
            this.requirement = requirement;
        }

        public int getRestrictWord() {
            return restrictWord;
        }

        public void setRestrictWord(int restrictWord) {
            this.restrictWord = restrictWord;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getSubheading() {
            return subheading;
        }

        public void setSubheading(String subheading) {
            this.subheading = subheading;
        }

        public String getSubjectTypeId() {
            return subjectTypeId;
        }

        public void setSubjectTypeId(String subjectTypeId) {
            this.subjectTypeId = subjectTypeId;
        }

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

        public String getTopTitle() {
            return topTitle;
        }

        public void setTopTitle(String topTitle) {
            this.topTitle = topTitle;
        }

        public String getUserAnswer() {
            return userAnswer;
        }

        public void setUserAnswer(String userAnswer) {
            this.userAnswer = userAnswer;
        }

        public List<String> getMaterialIds() {
            return materialIds;
        }

        public void setMaterialIds(List<String> materialIds) {
            this.materialIds = materialIds;
        }
    }
}
