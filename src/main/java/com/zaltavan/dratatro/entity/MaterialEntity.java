/*
 * Wraps one nested record holding a single content string; result and content both stay null until
 * set, and the getter returns the stored object itself.
 */
package com.zaltavan.dratatro.entity;

public class MaterialEntity {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
