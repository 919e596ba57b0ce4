/*
 * Immutable event holding two flags, jieXi and piGai, and a long commitSuccessID. All three are
 * fixed by the constructor, and there are no setters.
 */
package com.zaltavan.dratatro.event;

public class ZhenTiGoToRgpgEvent {
    private boolean jieXi;
    private boolean piGai;
    private long commitSuccessID;

    public ZhenTiGoToRgpgEvent(boolean jieXi, boolean piGai, long commitSuccessID) {
        this.jieXi = jieXi;
        this.piGai = piGai;
        this.commitSuccessID = commitSuccessID;
    }

    public boolean isJieXi() {
        return jieXi;
    }

    public boolean isPiGai() {
        return piGai;
    }

    public long getCommitSuccessID() {
        return commitSuccessID;
    }
}
