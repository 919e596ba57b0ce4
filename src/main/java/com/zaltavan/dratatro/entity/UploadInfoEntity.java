/*
 * Pairs an action string with an integer position; both are set and read freely, with position
 * defaulting to zero and action to null.
 */
package com.zaltavan.dratatro.entity;

public class UploadInfoEntity {
    private String action;
    private int position;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
