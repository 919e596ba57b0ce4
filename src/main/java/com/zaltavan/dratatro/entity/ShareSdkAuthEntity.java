/*
 * Holds a token and a unionid string pair, each null until its setter is called.
 */
package com.zaltavan.dratatro.entity;

public class ShareSdkAuthEntity {
    private String token;
    private String unionid;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
