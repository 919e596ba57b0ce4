/*
 * Wraps one token string in a nested result object, read as getResult().getToken(); result stays
 * null until it is set.
 */
package com.zaltavan.dratatro.entity;

public class CaptchaTokenEntity {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
