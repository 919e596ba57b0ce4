/*
 * Holds one essay answer tied to a plan id and a task id. Its answer fields match PaperSyncBean's,
 * but it is keyed by planId and taskId instead of a paperId. It only stores values: unset ids and
 * flags read back as 0 and unset strings as null.
 */
package com.zaltavan.dratatro.app.shenlun.bean;

public class SyncBean {

    /**
     * essayQuestionId : 0
     * intelligenceStatus : 0
     * type : 0
     * userAnswer : string
     * userImages : string
     */

    private long planId;
    /**
     * planId and taskId are separate longs; nothing here ties one to the other, and both default
     * to 0.
     */
    private long taskId;

    private long essayQuestionId;
    /**
     * intelligenceStatus and type are plain ints with no range check.
     */
    private int intelligenceStatus;
    private int type;
    private String userAnswer;
    private String userImages;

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

    public int getIntelligenceStatus() {
        return intelligenceStatus;
    }

    public void setIntelligenceStatus(int intelligenceStatus) {
        this.intelligenceStatus = intelligenceStatus;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getEssayQuestionId() {
        return essayQuestionId;
    }

    public void setEssayQuestionId(long essayQuestionId) {
        this.essayQuestionId = essayQuestionId;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public String getUserImages() {
        return userImages;
    }

    public void setUserImages(String userImages) {
        this.userImages = userImages;
    }
}
