/*
 * Wraps a report payload in a subclass of BaseEntity. The payload is one ResultBean with a marking
 * score, a star string, a test count, an encouragement message and a record id, each exposed
 * through plain accessors.
 */
package com.zaltavan.dratatro.entity;

public class RecognitionReportEntity extends BaseEntity {


    /**
     * result : {"markingScore":0,"star":"☆☆☆☆☆","testNum":1,"encourage":"好好学习，天天向上","recordId":0}
     */

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The numbers are ints defaulting to 0, so an unset score reads the same as a score of 0.
     */
    public static class ResultBean {
        /**
         * markingScore : 0
         * star : ☆☆☆☆☆
         * testNum : 1
         * encourage : 好好学习，天天向上
         * recordId : 0
         */

        private int markingScore;
        /**
         * The star rating is kept as display text, not a number.
         */
        private String star;
        private int testNum;
        private String encourage;
        /**
         * An int here, unlike long record ids elsewhere in this package, so ids above
         * 2,147,483,647 cannot be held.
         */
        private int recordId;

        public String getEncourage() {
            return encourage;
        }

        public void setEncourage(String encourage) {
            this.encourage = encourage;
        }

        public int getMarkingScore() {
            return markingScore;
        }

        public void setMarkingScore(int markingScore) {
            this.markingScore = markingScore;
        }

        public int getRecordId() {
            return recordId;
        }

        public void setRecordId(int recordId) {
            this.recordId = recordId;
        }

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public int getTestNum() {
            return testNum;
        }

        public void setTestNum(int testNum) {
            this.testNum = testNum;
        }
    }
}
