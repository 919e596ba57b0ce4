/*
 * Plain data holder for a response that carries a message, an int status, a long timestamp and a
 * list of ResultBean entries. Every field is read and written only through its getter and setter,
 * so the object is filled field by field by whoever calls the setters. Until a field is set,
 * numbers read as 0 and references as null.
 */
package com.zaltavan.dratatro.app.dratezo.bean;

import java.util.List;

public class XcZhenTiBean {

    private String message;
    private int status;
    private long timestamp;
    private List<ResultBean> result;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One entry of the result list: a paper's name and id, a record id, an answer count, and a
     * status held as a String rather than the outer class's int.
     */
    public static class ResultBean {

        private int answerCount;
        private String paperName;
        private long paperId;
        private long recordId;
        private String status;

        public long getPaperId() {
            return paperId;
        }

        public void setPaperId(long paperId) {
            this.paperId = paperId;
        }

        public long getRecordId() {
            return recordId;
        }

        public void setRecordId(long recordId) {
            this.recordId = recordId;
        }

        public void setAnswerCount(int answerCount) {
            this.answerCount = answerCount;
        }

        public void setPaperName(String paperName) {
            this.paperName = paperName;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getAnswerCount() {
            return answerCount;
        }

        public String getPaperName() {
            return paperName;
        }

        public String getStatus() {
            return status;
        }
    }
}
