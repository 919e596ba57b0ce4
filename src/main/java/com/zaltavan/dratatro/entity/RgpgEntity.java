/*
 * Holds two flags and a submitted id. All three are set once through the constructor and, with no
 * setters, are only read afterwards.
 */
package com.zaltavan.dratatro.entity;

public class RgpgEntity {
    private boolean isJieXi;
    private boolean isPiGai;
    private long commitSuccessID;//用户提交后填写的

    public RgpgEntity(boolean isJieXi, boolean isPiGai, long commitSuccessID) {
        this.isJieXi = isJieXi;
        this.isPiGai = isPiGai;
        this.commitSuccessID = commitSuccessID;
    }

    public boolean isJieXi() {
        return isJieXi;
    }

    public boolean isPiGai() {
        return isPiGai;
    }

    public long getCommitSuccessID() {
        return commitSuccessID;
    }

}
