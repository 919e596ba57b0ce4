/*
 * Carries a status plus an optional record id and type, and which of the three constructors runs
 * decides which of these get filled.
 */
package com.zaltavan.dratatro.app.shenlun.event;

public class ListUpdateEvent {
    private int status;
    private long recordId;
    private int type;

    /**
     * Leaves recordId and type at zero, so a receiver cannot tell an unset id from a real zero;
     * the two-argument form likewise leaves type at zero.
     */
    public ListUpdateEvent(int status) {
        this.status = status;
    }

    public ListUpdateEvent(int status, long recordId) {
        this.status = status;
        this.recordId = recordId;
    }

    public ListUpdateEvent(int status, long recordId, int type) {
        this.status = status;
        this.recordId = recordId;
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public long getRecordId() {
        return recordId;
    }

    public int getType() {
        return type;
    }
}
