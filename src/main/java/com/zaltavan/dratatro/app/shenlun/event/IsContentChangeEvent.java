/*
 * Reports a content change in one of two modes. Each constructor forces the other mode's flag to
 * false: one carries an edited answer with answerChange, the other marks that a question has
 * content through isChangeFlag.
 */
package com.zaltavan.dratatro.app.shenlun.event;

/**
 * Description:是否跳转到填空题界面，某一题或者题目中的某一个填空有内容
 */
public class IsContentChangeEvent {
    private long questionId;//当前有内容的填空题id
    private boolean isChangeFlag;//当前题目是否有内容
    private String userAnswer;
    private boolean answerChange;//作答内容是否发生改变

    public boolean isAnswerChange() {
        return answerChange;
    }

    public boolean isChangeFlag() {
        return isChangeFlag;
    }

    /**
     * Answer-change mode: isChangeFlag is forced false, so a receiver that checks isChangeFlag
     * does not treat this event as blank content.
     */
    public IsContentChangeEvent(boolean answerChange, long questionId, String userAnswer) {
        this.questionId = questionId;
        this.userAnswer = userAnswer;
        this.answerChange = answerChange;
        this.isChangeFlag = false;//这种情况不存在填空题存在所以置false
    }


    /**
     * Content mode: answerChange is forced false and userAnswer stays null.
     */
    public IsContentChangeEvent(long questionId, boolean isChangeFlag) {
        this.questionId = questionId;
        this.isChangeFlag = isChangeFlag;
        this.answerChange = false;
    }

    public long getQuestionId() {
        return questionId;
    }

    public String getUserAnswer() {
        return userAnswer;
    }
}
