/*
 * Carries a boolean flag and an int position, both fixed by the constructor and exposed only
 * through getters, with no setters.
 */
package com.zaltavan.dratatro.app.shenlun.event;

public class AdapterClickEvent {
    private boolean flag;
    private int position;

    public AdapterClickEvent(boolean flag, int position) {
        this.flag = flag;
        this.position = position;
    }

    public boolean isFlag() {
        return flag;
    }

    public int getPosition() {
        return position;
    }
}
