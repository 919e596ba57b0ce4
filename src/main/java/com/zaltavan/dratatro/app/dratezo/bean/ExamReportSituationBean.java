/*
 * A flat holder for one per-type answer summary, filled in one step by the six-argument
 * constructor and changeable afterwards through setters. Its fields match by name those of the
 * situation rows in ExamReportBean, except that typeId is a long here. An int typeId passed in
 * widens to long with no loss.
 */
package com.zaltavan.dratatro.app.dratezo.bean;

public class ExamReportSituationBean {
    /**
     * The fields have package access, so other classes in this bean package can read or write them
     * directly, without the setters.
     */
    int answerTime;
    int rightCount;
    String situation;
    int totalCount;
    long typeId;
    String typeName;

    public ExamReportSituationBean(int answerTime, int rightCount, String situation, int totalCount, long typeId, String typeName) {
        this.answerTime = answerTime;
        this.rightCount = rightCount;
        this.situation = situation;
        this.totalCount = totalCount;
        this.typeId = typeId;
        this.typeName = typeName;
    }

    public int getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(int answerTime) {
        this.answerTime = answerTime;
    }

    public int getRightCount() {
        return rightCount;
    }

    public void setRightCount(int rightCount) {
        this.rightCount = rightCount;
    }

    public String getSituation() {
        return situation;
    }

    public void setSituation(String situation) {
        this.situation = situation;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
