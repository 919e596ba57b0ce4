/*
 * Wraps one question record in result. ResultBean carries the question's name, title, requirement
 * and restrictWord, the user's state, userAnswer, userImgs and questionRecordId, the markingScore,
 * markingOpinion and markingImgs, the materialIds list and a nextSysId. Every field is set on its
 * own, so no consistency between them is enforced.
 */
package com.zaltavan.dratatro.entity;

import java.util.List;

public class QuestionEntity {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String name;
        private String title;
        private String requirement;
        /**
         * state is a String here, while QuestionCardEntity keeps its state as an int, so values
         * moving between the two need a conversion.
         */
        private String state;
        private String userAnswer;
        /**
         * restrictWord is an int that reads 0 when never set; this class does not apply it to
         * userAnswer.
         */
        private int restrictWord;
        private String questionRecordId;
        /**
         * markingScore is a String, so it can be null or non-numeric and must be parsed before any
         * arithmetic.
         */
        private String markingScore;
        private String markingOpinion;
        /**
         * The three lists are null when not set, not empty. Their getters return the stored lists
         * directly, so changes made through them affect this bean.
         */
        private List<String> materialIds;
        private List<String> userImgs;
        private List<String> markingImgs;
        /**
         * nextSysId is only stored; nothing here follows or resolves it.
         */
        private String nextSysId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRequirement() {
            return requirement;
        }

        public void setRequirement(String requirement) {
            this.requirement = requirement;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getUserAnswer() {
            return userAnswer;
        }

        public void setUserAnswer(String userAnswer) {
            this.userAnswer = userAnswer;
        }

        public int getRestrictWord() {
            return restrictWord;
        }

        public void setRestrictWord(int restrictWord) {
            this.restrictWord = restrictWord;
        }

        public String getQuestionRecordId() {
            return questionRecordId;
        }

        public void setQuestionRecordId(String questionRecordId) {
            this.questionRecordId = questionRecordId;
        }

        public String getMarkingScore() {
            return markingScore;
        }

        public void setMarkingScore(String markingScore) {
            this.markingScore = markingScore;
        }

        public String getMarkingOpinion() {
            return markingOpinion;
        }

        public void setMarkingOpinion(String markingOpinion) {
            this.markingOpinion = markingOpinion;
        }

        public List<String> getMaterialIds() {
            return materialIds;
        }

        public void setMaterialIds(List<String> materialIds) {
            this.materialIds = materialIds;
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

        public String getNextSysId() {
            return nextSysId;
        }

        public void setNextSysId(String nextSysId) {
            this.nextSysId = nextSysId;
        }
    }
}
