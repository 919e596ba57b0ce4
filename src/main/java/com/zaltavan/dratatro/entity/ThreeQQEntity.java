/*
 * Holds a single unionid string, null until setUnionid is called.
 */
package com.zaltavan.dratatro.entity;

public class ThreeQQEntity {
    private String unionid;

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
