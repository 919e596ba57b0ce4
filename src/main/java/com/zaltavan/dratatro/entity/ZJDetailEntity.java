/*
 * Nests the detail of one paper record under result. The record holds a name, a type, a record id,
 * a state and an integer price. It also holds several text blocks, a marking opinion and score, a
 * user message and a list of question entries. Each question entry has its own id, name, image
 * field, state and marking score. Every value is kept exactly as set. Scores and states are
 * Strings, so nothing here parses numbers or checks states. result and questions stay null until
 * they are set.
 */
package com.zaltavan.dratatro.entity;

import java.util.List;

public class ZJDetailEntity {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String paperName;
        private String paperType;
        private String paperRecordId;
        /**
         * state is free text; this class defines no allowed values and does not check them.
         */
        private String state;
        /**
         * price is the paper's only numeric field and is zero when it is never set.
         */
        private int price;
        private String attentionMatter;
        private String material;
        private String answerRequests;
        private String markingOpinion;
        /**
         * markingScore is text, so an unscored paper may hold null or any string rather than a
         * number; parse it before doing arithmetic.
         */
        private String markingScore;
        private String userMessage;
        /**
         * The question entries are kept in the order given. setQuestions stores the caller's list
         * itself, so changes the caller makes to that list afterwards show through getQuestions;
         * the list may be null or empty.
         */
        private List<QuestionsBean> questions;

        public String getPaperName() {
            return paperName;
        }

        public void setPaperName(String paperName) {
            this.paperName = paperName;
        }

        public String getPaperType() {
            return paperType;
        }

        public void setPaperType(String paperType) {
            this.paperType = paperType;
        }

        public String getPaperRecordId() {
            return paperRecordId;
        }

        public void setPaperRecordId(String paperRecordId) {
            this.paperRecordId = paperRecordId;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getAttentionMatter() {
            return attentionMatter;
        }

        public void setAttentionMatter(String attentionMatter) {
            this.attentionMatter = attentionMatter;
        }

        public String getMaterial() {
            return material;
        }

        public void setMaterial(String material) {
            this.material = material;
        }

        public String getAnswerRequests() {
            return answerRequests;
        }

        public void setAnswerRequests(String answerRequests) {
            this.answerRequests = answerRequests;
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

        public String getUserMessage() {
            return userMessage;
        }

        public void setUserMessage(String userMessage) {
            this.userMessage = userMessage;
        }

        public List<QuestionsBean> getQuestions() {
            return questions;
        }

        public void setQuestions(List<QuestionsBean> questions) {
            this.questions = questions;
        }

        /**
         * One question within the paper. Its state and markingScore are separate from the
         * paper-level fields of the same names, so the two levels can hold different values.
         */
        public static class QuestionsBean {
            private String essayQuestionId;
            private String name;
            /**
             * userImg is stored as whatever String is set; nothing here checks its form.
             */
            private String userImg;
            private String state;
            private String markingScore;

            public String getEssayQuestionId() {
                return essayQuestionId;
            }

            public void setEssayQuestionId(String essayQuestionId) {
                this.essayQuestionId = essayQuestionId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUserImg() {
                return userImg;
            }

            public void setUserImg(String userImg) {
                this.userImg = userImg;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getMarkingScore() {
                return markingScore;
            }

            public void setMarkingScore(String markingScore) {
                this.markingScore = markingScore;
            }
        }
    }
}
