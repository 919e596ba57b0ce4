/*
 * Carries the fields of a binding request keyed by openid: nickname, openid, mobile, validCode,
 * productCode and regSource, all mutable strings.
 */
package com.zaltavan.dratatro.entity;

public class RqBindQQEntity {
    private String nickname;
    /**
     * This class differs from RqBindWXEntity only in holding openid where that class holds
     * unionid. The two share no parent type, so code that handles both has to treat each one
     * separately.
     */
    private String openid;
    private String mobile;
    private String validCode;
    private String productCode;
    private String regSource;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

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

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getRegSource() {
        return regSource;
    }

    public void setRegSource(String regSource) {
        this.regSource = regSource;
    }
}
