/*
 * Holds a numeric status and a message; status reads 0 and message null until they are set.
 */
package com.zaltavan.dratatro.entity;

public class BaseEntity {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
