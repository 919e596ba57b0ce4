/*
 * One answer option of a question, used by the question types in both ExamReviewBean and
 * QuickExamListBean. It holds its own int id, a long questionId, questionOption and optionValue as
 * Strings, and an int rightOrNot flag.
 */
package com.zaltavan.dratatro.app.dratezo.bean;

public class XcExamQuestionOptionDOListBean {
    private int id;
    private String optionValue;
    /**
     * questionId is a long, like the id of those question types, while the option's own id is an
     * int.
     */
    private long questionId;
    private String questionOption;
    private int rightOrNot;

    public void setId(int id) {
        this.id = id;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setQuestionOption(String questionOption) {
        this.questionOption = questionOption;
    }

    public void setRightOrNot(int rightOrNot) {
        this.rightOrNot = rightOrNot;
    }

    public int getId() {
        return id;
    }

    public String getOptionValue() {
        return optionValue;
    }

    public long getQuestionId() {
        return questionId;
    }

    public String getQuestionOption() {
        return questionOption;
    }

    public int getRightOrNot() {
        return rightOrNot;
    }
}
