/*
 * Holds a record id as a long and a record type as an int; both are primitives that read 0 until
 * set, with plain getters and setters.
 */
package com.zaltavan.dratatro.entity;

public class ManualWorkEntity {
    private long recordId;
    private int recordType;

    public long getRecordId() {
        return recordId;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }
}
