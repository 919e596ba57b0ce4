/*
 * Mutable holder of one timing record: an id string, two integer type codes and a long duration.
 * Each value is set and read through a plain getter and setter, with no checks or conversions.
 */
package com.zaltavan.dratatro.entity;

public class TimerSaveEntity {
    private String relationId;
    private int relationType;
    private int testType;
    /**
     * No unit is enforced here; the value is kept as given, and it is zero until setDuration is
     * called.
     */
    private long duration;

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public int getRelationType() {
        return relationType;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }

    public int getTestType() {
        return testType;
    }

    public void setTestType(int testType) {
        this.testType = testType;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
