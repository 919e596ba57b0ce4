/*
 * Holds a list of entries, each carrying two long ids, a title string and four integer fields. The
 * list and the titles stay null, and the numbers stay zero, until their setters run. Each getter
 * returns exactly what its setter last stored, with no range or null checks.
 */
package com.zaltavan.dratatro.app.shenlun.bean;

import java.util.List;

public class SLPracticeListBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Both ids are long, so values above the int limit of 2147483647 are kept whole.
         */
        private long essayQuestionId;
        private long essayQuestionRecordId;
        private String title;
        /**
         * A plain int that is zero until set; the setter does not reject negative values.
         */
        private int answerCount;
        private int status;
        private int smallOrLargeEssay;
        private int urgentStatus;

        public long getEssayQuestionId() {
            return essayQuestionId;
        }

        public void setEssayQuestionId(long essayQuestionId) {
            this.essayQuestionId = essayQuestionId;
        }

        public void setEssayQuestionRecordId(long essayQuestionRecordId) {
            this.essayQuestionRecordId = essayQuestionRecordId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getAnswerCount() {
            return answerCount;
        }

        public void setAnswerCount(int answerCount) {
            this.answerCount = answerCount;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSmallOrLargeEssay(int smallOrLargeEssay) {
            this.smallOrLargeEssay = smallOrLargeEssay;
        }

        public void setUrgentStatus(int urgentStatus) {
            this.urgentStatus = urgentStatus;
        }
    }
}
