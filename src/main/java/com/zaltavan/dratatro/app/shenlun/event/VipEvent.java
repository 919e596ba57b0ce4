/*
 * Carries one boolean, fixed at construction and read back through isVip.
 */
package com.zaltavan.dratatro.app.shenlun.event;

public class VipEvent {
    private boolean vip;

    public VipEvent(boolean vip) {
        this.vip = vip;
    }

    public boolean isVip() {
        return vip;
    }
}
