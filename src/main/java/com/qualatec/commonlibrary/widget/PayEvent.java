/*
 * Payment event carrying one flag, which is false unless passed to the constructor and is read
 * back through isSmart.
 */
package com.qualatec.commonlibrary.widget;

public class PayEvent {
    private boolean isSmart2Manual = false;

    public PayEvent() {
    }

    public PayEvent(boolean isSmart2Manual) {
        this.isSmart2Manual = isSmart2Manual;
    }


    public boolean isSmart() {
        return isSmart2Manual;
    }
}
