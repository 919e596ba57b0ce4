/*
 * Event object that carries a single integer mode, set in the constructor and read through
 * getMode.
 */
package com.zaltavan.dratatro.app.login;

public class LoginF2AEvent {
    int mode;

    public int getMode() {
        return mode;
    }

    public LoginF2AEvent(int mode) {
        this.mode = mode;
    }
}
