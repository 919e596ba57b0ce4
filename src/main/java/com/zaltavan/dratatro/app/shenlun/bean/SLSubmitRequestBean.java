/*
 * Collects one string, two integers and two long ids into one object, and each setter and getter
 * writes and reads its field unchanged. PlanId and taskId default to zero and userMessage to null
 * when their setters are never called. As a result, a zero id cannot be told apart from one that
 * was never set.
 */
package com.zaltavan.dratatro.app.shenlun.bean;

public class SLSubmitRequestBean {
    private String userMessage;
    private int type;
    private int intelligenceStatus;
    private long planId;
    private long taskId;

    public String getUserMessage() {
        return userMessage;
    }

    public void setUserMessage(String userMessage) {
        this.userMessage = userMessage;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIntelligenceStatus() {
        return intelligenceStatus;
    }

    public void setIntelligenceStatus(int intelligenceStatus) {
        this.intelligenceStatus = intelligenceStatus;
    }

    public long getPlanId() {
        return planId;
    }

    public void setPlanId(long planId) {
        this.planId = planId;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }
}
