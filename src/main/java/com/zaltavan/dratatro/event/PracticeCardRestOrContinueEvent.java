/*
 * Immutable event whose single restFlag is fixed by the constructor and read through isRestFlag.
 */
package com.zaltavan.dratatro.event;

public class PracticeCardRestOrContinueEvent {
    private boolean restFlag;

    public PracticeCardRestOrContinueEvent(boolean restFlag) {
        this.restFlag = restFlag;
    }

    public boolean isRestFlag() {
        return restFlag;
    }
}
