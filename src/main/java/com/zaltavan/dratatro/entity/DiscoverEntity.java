/*
 * Carries a list of nested entries, each with an id, a title, a short text, an image field, and a
 * push date and push time held as separate strings. Setters store values unchanged, with no
 * checks, so any field may be null or empty.
 */
package com.zaltavan.dratatro.entity;

import java.util.List;

public class DiscoverEntity {
    /**
     * Null until set, and getResult returns this same list rather than a copy, so callers need a
     * null check before iterating.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String sysId;
        private String title;
        private String smallContent;
        private String humbnail;
        /**
         * Date and time stay two separate strings that are never combined or parsed here, so
         * ordering entries by them is left to the caller.
         */
        private String pushDate;
        private String pushTime;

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

        public String getSmallContent() {
            return smallContent;
        }

        public void setSmallContent(String smallContent) {
            this.smallContent = smallContent;
        }

        public String getHumbnail() {
            return humbnail;
        }

        public void setHumbnail(String humbnail) {
            this.humbnail = humbnail;
        }

        public String getPushDate() {
            return pushDate;
        }

        public void setPushDate(String pushDate) {
            this.pushDate = pushDate;
        }

        public String getPushTime() {
            return pushTime;
        }

        public void setPushTime(String pushTime) {
            this.pushTime = pushTime;
        }
    }
}
