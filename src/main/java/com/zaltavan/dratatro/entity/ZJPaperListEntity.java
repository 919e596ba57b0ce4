/*
 * Wraps a list of paper summaries under result. Each summary holds an id, a name, a state, a
 * marking score as text and an integer answer count. The list and every field are kept as set, and
 * result is null until setResult is called.
 */
package com.zaltavan.dratatro.entity;

import java.util.List;

public class ZJPaperListEntity {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String sysId;
        private String paperName;
        private String state;
        private String markingScore;
        /**
         * answerNum is an int that defaults to zero, unlike the String fields, which default to
         * null.
         */
        private int answerNum;

        public String getSysId() {
            return sysId;
        }

        public void setSysId(String sysId) {
            this.sysId = sysId;
        }

        public String getPaperName() {
            return paperName;
        }

        public void setPaperName(String paperName) {
            this.paperName = paperName;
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

        public int getAnswerNum() {
            return answerNum;
        }

        public void setAnswerNum(int answerNum) {
            this.answerNum = answerNum;
        }
    }
}
