/*
 * Holds a list of nested mock summaries, each with an id, a name, an int status, a score string
 * and an int apply count. These are a subset of the fields MockInfoEntity keeps for one mock.
 */
package com.zaltavan.dratatro.entity;

import java.util.List;

public class MockListEntity {
    /**
     * Null until set; the getter returns the same list object.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String mockId;
        private String mockName;
        /**
         * status and applyNum are primitive ints that read 0 when unset, while score is a string
         * that reads null.
         */
        private int status;
        private String score;
        private int applyNum;

        public String getMockId() {
            return mockId;
        }

        public void setMockId(String mockId) {
            this.mockId = mockId;
        }

        public String getMockName() {
            return mockName;
        }

        public void setMockName(String mockName) {
            this.mockName = mockName;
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

        public int getApplyNum() {
            return applyNum;
        }

        public void setApplyNum(int applyNum) {
            this.applyNum = applyNum;
        }
    }
}
