/*
 * Carries one finish flag, which is fixed at construction and read through isFinish.
 */
package com.zaltavan.dratatro.app.shenlun.event;

public class SLZhenTiManualWorkEvent {
    private boolean isFinish;

    public boolean isFinish() {
        return isFinish;
    }

    public SLZhenTiManualWorkEvent(boolean isFinish) {
        this.isFinish = isFinish;
    }
}
