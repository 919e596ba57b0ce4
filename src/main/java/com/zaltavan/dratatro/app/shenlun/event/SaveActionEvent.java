/*
 * Pairs a question id with an outFlag for a save action. The id is fixed at construction, while
 * outFlag can be changed afterwards through its setter.
 */
package com.zaltavan.dratatro.app.shenlun.event;

public class SaveActionEvent {

    private long questionId;
    private boolean outFlag;

    public boolean isOutFlag() {
        return outFlag;
    }

    public void setOutFlag(boolean outFlag) {
        this.outFlag = outFlag;
    }

    public SaveActionEvent(long questionId, boolean outFlag) {
        this.questionId = questionId;
        this.outFlag = outFlag;
    }

    public long getQuestionId() {
        return questionId;
    }
}
