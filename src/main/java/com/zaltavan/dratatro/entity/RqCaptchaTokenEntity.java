/*
 * Holds a type, mobile, token, timestamp and sign, all strings set one by one through setters.
 */
package com.zaltavan.dratatro.entity;

public class RqCaptchaTokenEntity {
    private String type;
    private String mobile;
    private String token;
    /**
     * timestamp is a String, so its format and unit are left to whoever sets it. The class neither
     * fills it in nor computes sign from the other fields.
     */
    private String timestamp;
    private String sign;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
