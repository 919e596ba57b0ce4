/*
 * Bundles a mobile number, a password and a valid code. All three are set only in the constructor
 * and read back through getters, with no checks on any of them.
 */
package com.zaltavan.dratatro.entity;

public class ForgetPwdEntity {
    private String mobile;
    private String password;
    private String validCode;

    public ForgetPwdEntity(String mobile, String password, String validCode) {
        this.mobile = mobile;
        this.password = password;
        this.validCode = validCode;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPassword() {
        return password;
    }

    public String getValidCode() {
        return validCode;
    }
}
