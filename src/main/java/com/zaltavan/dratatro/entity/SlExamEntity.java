/*
 * Wraps a list of exam questions. Each question has a title, exactly four option strings and a
 * rightAnswer string. The list is null until setResult is called. Nothing here checks that
 * rightAnswer matches one of the options.
 */
package com.zaltavan.dratatro.entity;

import java.util.List;

public class SlExamEntity {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String title;
        /**
         * A fixed set of four option fields, so a question with more than four options cannot be
         * held without adding fields.
         */
        private String aOption;
        private String bOption;
        private String cOption;
        private String dOption;
        private String rightAnswer;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * By JavaBeans rules, a getter named getAOption names the property "AOption", because the
         * first two letters stay upper case. Tools that map by bean property will therefore look
         * for "AOption", while tools that map by field name will look for "aOption".
         */
        public String getAOption() {
            return aOption;
        }

        public void setAOption(String aOption) {
            this.aOption = aOption;
        }

        public String getBOption() {
            return bOption;
        }

        public void setBOption(String bOption) {
            this.bOption = bOption;
        }

        public String getCOption() {
            return cOption;
        }

        public void setCOption(String cOption) {
            this.cOption = cOption;
        }

        public String getDOption() {
            return dOption;
        }

        public void setDOption(String dOption) {
            this.dOption = dOption;
        }

        public String getRightAnswer() {
            return rightAnswer;
        }

        public void setRightAnswer(String rightAnswer) {
            this.rightAnswer = rightAnswer;
        }
    }
}
