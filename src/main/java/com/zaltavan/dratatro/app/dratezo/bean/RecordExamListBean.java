/*
 * A data holder for a list of exam records: status, message and timestamp around a List of
 * ResultBean rows. Each row carries a record's id, paper id, name, type, date, time, score,
 * correct rate and a submitted flag. Unlike the other report types here, result is a list rather
 * than a single object. The score and correct rate are Strings, so sorting or summing them needs
 * parsing first.
 */
package com.zaltavan.dratatro.app.dratezo.bean;

import java.util.List;

public class RecordExamListBean {

    private String message;
    private int status;
    private long timestamp;
    /**
     * Null until set, and stored by the caller's reference, so an empty list and a missing list
     * read differently.
     */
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

    public static class ResultBean {

        /**
         * A String here, unlike the long correctRate in ExamReportBean.ResultBean, so the text is
         * kept exactly as given; a value like "85.5" keeps its decimals.
         */
        private String correctRate;
        private String recordDate;
        private long recordId;
        private String recordName;
        private String recordTime;
        /**
         * submitOrNot is an int flag with no value check. recordDate and recordTime are separate
         * Strings, and nothing here parses or validates them.
         */
        private int submitOrNot;
        private String score;
        private String recordType;
        private long paperId;

        public long getPaperId() {
            return paperId;
        }

        public void setPaperId(long paperId) {
            this.paperId = paperId;
        }

        public String getCorrectRate() {
            return correctRate;
        }

        public void setCorrectRate(String correctRate) {
            this.correctRate = correctRate;
        }

        public void setRecordDate(String recordDate) {
            this.recordDate = recordDate;
        }

        public long getRecordId() {
            return recordId;
        }

        public void setRecordId(long recordId) {
            this.recordId = recordId;
        }

        public void setRecordName(String recordName) {
            this.recordName = recordName;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }

        public void setSubmitOrNot(int submitOrNot) {
            this.submitOrNot = submitOrNot;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getRecordDate() {
            return recordDate;
        }

        public String getRecordName() {
            return recordName;
        }

        public String getRecordTime() {
            return recordTime;
        }

        public int getSubmitOrNot() {
            return submitOrNot;
        }

        public String getRecordType() {
            return recordType;
        }

        public void setRecordType(String recordType) {
            this.recordType = recordType;
        }
    }
}
