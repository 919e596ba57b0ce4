/*
 * Wraps a list of entries in result, each holding a sysId, a commonProblem text and its answer
 * text.
 */
package com.zaltavan.dratatro.entity;

import java.util.List;

public class QuestionListEntity {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * All three fields are plain strings with no validation; an entry built without calling the
     * setters has every field null.
     */
    public static class ResultBean {
        private String sysId;
        private String commonProblem;
        private String answer;

        public String getSysId() {
            return sysId;
        }

        public void setSysId(String sysId) {
            this.sysId = sysId;
        }

        public String getCommonProblem() {
            return commonProblem;
        }

        public void setCommonProblem(String commonProblem) {
            this.commonProblem = commonProblem;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }
    }
}
