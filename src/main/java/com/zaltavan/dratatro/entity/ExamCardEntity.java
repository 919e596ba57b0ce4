/*
 * Per-question answer-card state: enabled and submitted flags plus the system and user answers.
 * These are boxed types, so each may be null when never set, and unboxing such a null throws
 * NullPointerException.
 */
package com.zaltavan.dratatro.entity;

public class ExamCardEntity {
    private Boolean isEnable;
    private Boolean isSubmit;
    private Integer sysAnswer;
    private Integer yourAnswer;

    public Boolean getEnable() {
        return isEnable;
    }

    public void setEnable(Boolean enable) {
        isEnable = enable;
    }

    public Boolean getSubmit() {
        return isSubmit;
    }

    public void setSubmit(Boolean submit) {
        isSubmit = submit;
    }

    public Integer getSysAnswer() {
        return sysAnswer;
    }

    public void setSysAnswer(Integer sysAnswer) {
        this.sysAnswer = sysAnswer;
    }

    public Integer getYourAnswer() {
        return yourAnswer;
    }

    public void setYourAnswer(Integer yourAnswer) {
        this.yourAnswer = yourAnswer;
    }
}
