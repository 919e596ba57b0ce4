/*
 * Bundles the values for a registration request and sets them once, at construction. There are no
 * setters, so changing a value means building a new instance.
 */
package com.zaltavan.dratatro.entity;

public class RegEntity {
    private String password;
    private String mobile;
    private String nickname;
    private String validCode;
    private String productCode;
    private String regSource;

    /**
     * All six parameters are Strings, in the order password, mobile, nickname, validCode,
     * productCode, regSource. The compiler cannot catch two swapped arguments, so every call site
     * must follow this order exactly.
     */
    public RegEntity(String password, String mobile, String nickname, String validCode, String productCode, String regSource) {
        this.password = password;
        this.mobile = mobile;
        this.nickname = nickname;
        this.validCode = validCode;
        this.productCode = productCode;
        this.regSource = regSource;
    }

    public String getPassword() {
        return password;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getValidCode() {
        return validCode;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getRegSource() {
        return regSource;
    }
}
