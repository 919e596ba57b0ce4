/*
 * Wraps one result object for a paper and its per-question items. The result holds a long paper
 * id, an integer status and collection status, a float score, three strings, and a list of items
 * whose class is nested inside the result's own class. Each item pairs a per-question record id
 * with a question id, both long, plus a number string and an answer string. Every getter returns
 * what its setter last stored. Unset objects, strings and the list read back as null, so a caller
 * going from result to list must check each for null.
 */
package com.zaltavan.dratatro.app.shenlun.bean;

import java.util.List;

public class SLZhentiQuestionListRecordBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private long paperId;
        private int status;
        /**
         * Stored as a float, which keeps about seven significant digits. A score of 12.5 is held
         * exactly while 0.1 is only approximated, so equality tests on scores can fail.
         */
        private float score;
        private String userMessage;
        private String markingOpinion;
        private int collectionStatus;
        private String materialIds;
        private List<PaperEssayQuestionListItem> slExamPaperEssayQuestionListDTO;

        public long getPaperId() {
            return paperId;
        }

        public void setPaperId(long paperId) {
            this.paperId = paperId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public String getUserMessage() {
            return userMessage;
        }

        public void setUserMessage(String userMessage) {
            this.userMessage = userMessage;
        }

        public String getMarkingOpinion() {
            return markingOpinion;
        }

        public void setMarkingOpinion(String markingOpinion) {
            this.markingOpinion = markingOpinion;
        }

        public int getCollectionStatus() {
            return collectionStatus;
        }

        public void setCollectionStatus(int collectionStatus) {
            this.collectionStatus = collectionStatus;
        }

        public String getMaterialIds() {
            return materialIds;
        }

        public void setMaterialIds(String materialIds) {
            this.materialIds = materialIds;
        }

        public List<PaperEssayQuestionListItem> getSlExamPaperEssayQuestionListDTO() {
            return slExamPaperEssayQuestionListDTO;
        }

        public void setSlExamPaperEssayQuestionListDTO(List<PaperEssayQuestionListItem> slExamPaperEssayQuestionListDTO) {
            this.slExamPaperEssayQuestionListDTO = slExamPaperEssayQuestionListDTO;
        }

        /**
         * Nested inside ResultBean, so its full name is
         * SLZhentiQuestionListRecordBean.ResultBean.PaperEssayQuestionListItem.
         */
        public static class PaperEssayQuestionListItem {
            /**
             * This record id and essayQuestionId are two separate longs, set independently, and
             * nothing here checks one against the other.
             */
            private long paperEssayQuestionRecordId;
            private long essayQuestionId;
            private String essayQuestionNum;
            private String answerSituation;

            public long getPaperEssayQuestionRecordId() {
                return paperEssayQuestionRecordId;
            }

            public void setPaperEssayQuestionRecordId(long paperEssayQuestionRecordId) {
                this.paperEssayQuestionRecordId = paperEssayQuestionRecordId;
            }

            public long getEssayQuestionId() {
                return essayQuestionId;
            }

            public void setEssayQuestionId(long essayQuestionId) {
                this.essayQuestionId = essayQuestionId;
            }

            public String getEssayQuestionNum() {
                return essayQuestionNum;
            }

            public void setEssayQuestionNum(String essayQuestionNum) {
                this.essayQuestionNum = essayQuestionNum;
            }

            public String getAnswerSituation() {
                return answerSituation;
            }

            public void setAnswerSituation(String answerSituation) {
                this.answerSituation = answerSituation;
            }
        }
    }
}
