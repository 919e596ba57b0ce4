/*
 * Carries a single int status, which reads 0 until set.
 */
package com.zaltavan.dratatro.app.dratezo.bean;

public class SimpleResponBean {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
