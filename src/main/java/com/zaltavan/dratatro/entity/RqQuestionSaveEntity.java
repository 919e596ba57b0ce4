/*
 * Request for saving one answer: a question record id, the answer text and a list of image
 * strings.
 */
package com.zaltavan.dratatro.entity;

import java.util.List;

public class RqQuestionSaveEntity {
    private String userAnswer;

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    private String questionRecordId;
    /**
     * Null until set; the setter keeps the caller's list rather than a copy, so changes to that
     * list after setting show up here.
     */
    private List<String> userImgs;

    public String getQuestionRecordId() {
        return questionRecordId;
    }

    public void setQuestionRecordId(String questionRecordId) {
        this.questionRecordId = questionRecordId;
    }

    public List<String> getUserImgs() {
        return userImgs;
    }

    public void setUserImgs(List<String> userImgs) {
        this.userImgs = userImgs;
    }
}
