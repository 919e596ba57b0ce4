/*
 * Carries a single sysId string, null until the setter is called.
 */
package com.zaltavan.dratatro.entity;

public class RqParentIdListEntity {
    private String sysId;

    public String getSysId() {
        return sysId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }
}
