/*
 * Holds one nested mock record: ids for the mock, paper and analysis, content text, a pdf address,
 * an int status, score and price strings, and an int apply count. Setters store values unchanged.
 */
package com.zaltavan.dratatro.entity;

public class MockInfoEntity {
    /**
     * Null until set; one object, not a list.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String mockId;
        private String paperId;
        private String analysisId;
        private String content;
        private String pdfAdd;
        /**
         * A bare int with no named values in this class; an unset status reads 0.
         */
        private int status;
        /**
         * Score and price are text, not numbers, so arithmetic needs parsing, and
         * Double.parseDouble throws on a null or empty string.
         */
        private String score;
        private String price;
        /**
         * Primitive int, so it reads 0 when never set.
         */
        private int applyNum;

        public String getMockId() {
            return mockId;
        }

        public void setMockId(String mockId) {
            this.mockId = mockId;
        }

        public String getPaperId() {
            return paperId;
        }

        public void setPaperId(String paperId) {
            this.paperId = paperId;
        }

        public String getAnalysisId() {
            return analysisId;
        }

        public void setAnalysisId(String analysisId) {
            this.analysisId = analysisId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPdfAdd() {
            return pdfAdd;
        }

        public void setPdfAdd(String pdfAdd) {
            this.pdfAdd = pdfAdd;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getApplyNum() {
            return applyNum;
        }

        public void setApplyNum(int applyNum) {
            this.applyNum = applyNum;
        }
    }
}
