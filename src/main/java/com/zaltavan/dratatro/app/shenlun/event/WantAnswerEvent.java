/*
 * Holds a single wantFlag, which is set at construction and can be changed later through its
 * setter.
 */
package com.zaltavan.dratatro.app.shenlun.event;

/**
 * Description:通知页面加载答案
 */
public class WantAnswerEvent {
    private boolean wantFlag;

    public WantAnswerEvent(boolean wantFlag) {
        this.wantFlag = wantFlag;
    }

    public boolean isWantFlag() {
        return wantFlag;
    }

    public void setWantFlag(boolean wantFlag) {
        this.wantFlag = wantFlag;
    }
}
