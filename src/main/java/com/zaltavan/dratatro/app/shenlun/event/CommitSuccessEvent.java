/*
 * Carries the result of a commit as a plain value object: a success flag plus, when the
 * three-argument constructor is used, a record id and an intelligence status code.
 */
package com.zaltavan.dratatro.app.shenlun.event;

public class CommitSuccessEvent {
    private boolean success;
    private long recordId;
    private int intelligenceStatus;

    /**
     * With this constructor, recordId and intelligenceStatus keep their defaults of 0.
     */
    public CommitSuccessEvent(boolean success) {
        this.success = success;
    }

    public CommitSuccessEvent(boolean success,long recordId,int intelligenceStatus) {
        this.success = success;
        this.recordId = recordId;
        this.intelligenceStatus = intelligenceStatus;
    }

    public long getRecordId() {
        return recordId;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getIntelligenceStatus() {
        return intelligenceStatus;
    }
}
