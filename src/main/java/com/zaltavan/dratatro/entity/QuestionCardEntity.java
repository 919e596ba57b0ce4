/*
 * Records one question's id, an int state and the user's answer text.
 */
package com.zaltavan.dratatro.entity;

import java.io.Serializable;

/**
 * The class is Serializable with no explicit serialVersionUID, so the runtime derives one from the
 * class shape. Adding or removing a field changes it and stops older serialized copies from being
 * read back.
 */
public class QuestionCardEntity implements Serializable {
    private long questionId;
    private int state;
    private String userAnswer;

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }
}
