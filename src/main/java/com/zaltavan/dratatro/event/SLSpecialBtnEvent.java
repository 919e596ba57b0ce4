/*
 * Immutable event carrying one int type, set by the constructor.
 */
package com.zaltavan.dratatro.event;

public class SLSpecialBtnEvent {
    private int type;

    public SLSpecialBtnEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
