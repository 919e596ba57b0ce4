/*
 * Pairs a token with a third-party account string; both start null and have only plain getters and
 * setters.
 */
package com.zaltavan.dratatro.entity;

public class BindThirdEntity {
    private String token;
    private String thirdAccount;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getThirdAccount() {
        return thirdAccount;
    }

    public void setThirdAccount(String thirdAccount) {
        this.thirdAccount = thirdAccount;
    }
}
