/*
 * Carries a mobile number and a validCode as two mutable strings, both null until their setters
 * are called.
 */
package com.zaltavan.dratatro.entity;

public class RqBindMoible {
    private String mobile;
    private String validCode;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getValidCode() {
        return validCode;
    }

    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }
}
