package com.zaltavan.dratatro.app.shenlun.bean;

public class SLRecordListBean {

    public static class ResultBean {
        private long recordId;
        private int type;
        private String title;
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
    }
}
