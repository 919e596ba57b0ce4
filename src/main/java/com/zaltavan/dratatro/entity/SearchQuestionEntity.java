/*
 * Wraps a list of question search results. Each ResultBean carries an exam id, a name, type and
 * status codes, and an answer count. The list is null until setResult is called.
 */
package com.zaltavan.dratatro.entity;

import java.util.List;

public class SearchQuestionEntity {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * A long, while type, status and answerCount are ints.
         */
        private long examId;
        private String name;
        /**
         * Held as raw ints with no named constants or checks here, so any value is accepted, and
         * an unset field reads as 0.
         */
        private int type;
        private int status;
        private int answerCount;

        public long getExamId() {
            return examId;
        }

        public void setExamId(long examId) {
            this.examId = examId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getAnswerCount() {
            return answerCount;
        }

        public void setAnswerCount(int answerCount) {
            this.answerCount = answerCount;
        }
    }
}
