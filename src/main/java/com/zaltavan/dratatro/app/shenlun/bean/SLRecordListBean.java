/*
 * Holds a list of record entries, each with a long record id, three integers (type, status and
 * urgentStatus) and three strings (title, gmtRecord and answerSituation). The nested class lists
 * its getters first and its setters after, but each pair reads and writes the same field. Unset
 * strings and the list read back as null, and unset numbers as zero.
 */
package com.zaltavan.dratatro.app.shenlun.bean;

import java.util.List;

public class SLRecordListBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private long recordId;
        private int type;
        private String title;
        /**
         * Kept as a raw string, so any date parsing or formatting is left to the caller.
         */
        private String gmtRecord;
        private String answerSituation;
        private int status;
        private int urgentStatus;

        public long getRecordId() {
            return recordId;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getGmtRecord() {
            return gmtRecord;
        }

        public String getAnswerSituation() {
            return answerSituation;
        }

        public int getStatus() {
            return status;
        }

        public int getUrgentStatus() {
            return urgentStatus;
        }

        public void setRecordId(long recordId) {
            this.recordId = recordId;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setGmtRecord(String gmtRecord) {
            this.gmtRecord = gmtRecord;
        }

        public void setAnswerSituation(String answerSituation) {
            this.answerSituation = answerSituation;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUrgentStatus(int urgentStatus) {
            this.urgentStatus = urgentStatus;
        }
    }
}
