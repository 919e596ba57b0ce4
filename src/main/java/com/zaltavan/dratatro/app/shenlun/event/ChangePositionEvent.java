/*
 * Carries one int position, set once in the constructor and read back through getPosition.
 */
package com.zaltavan.dratatro.app.shenlun.event;

public class ChangePositionEvent {
    private int position;

    public ChangePositionEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
