/*
 * Holds five login values that are fixed at construction and exposed only through getters: a
 * nickname, an openid and a unionid, a product code and a registration source. No setters exist,
 * so a new instance is needed for any change.
 */
package com.zaltavan.dratatro.entity;

public class RqThreeLoginEntity {
    private String nickname;
    private String openid;
    private String unionid;
    private String productCode;
    private String regSource;

    /**
     * All five parameters are Strings, so passing two of them in the wrong order still compiles
     * and is not caught here.
     */
    public RqThreeLoginEntity(String nickname, String openid, String unionid, String productCode, String regSource) {
        this.nickname = nickname;
        this.openid = openid;
        this.unionid = unionid;
        this.productCode = productCode;
        this.regSource = regSource;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getRegSource() {
        return regSource;
    }
}
