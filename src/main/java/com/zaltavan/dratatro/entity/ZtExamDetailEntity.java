/*
 * Holds the text of one exam paper under result: its name, notes on what to watch for, the
 * material, the answer requirements and an analysis. All five are Strings stored exactly as set.
 * result and each field are null until assigned.
 */
package com.zaltavan.dratatro.entity;

public class ZtExamDetailEntity {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String paperName;
        private String attentionMatter;
        private String material;
        private String answerRequests;
        /**
         * analysis sits beside the other text blocks in the same bean, so a single ResultBean
         * carries both the paper text and its analysis.
         */
        private String analysis;

        public String getPaperName() {
            return paperName;
        }

        public void setPaperName(String paperName) {
            this.paperName = paperName;
        }

        public String getAttentionMatter() {
            return attentionMatter;
        }

        public void setAttentionMatter(String attentionMatter) {
            this.attentionMatter = attentionMatter;
        }

        public String getMaterial() {
            return material;
        }

        public void setMaterial(String material) {
            this.material = material;
        }

        public String getAnswerRequests() {
            return answerRequests;
        }

        public void setAnswerRequests(String answerRequests) {
            this.answerRequests = answerRequests;
        }

        public String getAnalysis() {
            return analysis;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }
    }
}
