/*
 * A request for saving an answer keyed by essayQuestionId and subjectTypeId, with the user's
 * answer text; all three are strings.
 */
package com.zaltavan.dratatro.entity;

public class RqrecordSaveEntity {
    private String essayQuestionId;
    private String subjectTypeId;
    /**
     * The answer text is stored as given; no trimming or length check happens here.
     */
    private String userAnswer;

    public String getEssayQuestionId() {
        return essayQuestionId;
    }

    public void setEssayQuestionId(String essayQuestionId) {
        this.essayQuestionId = essayQuestionId;
    }

    public String getSubjectTypeId() {
        return subjectTypeId;
    }

    public void setSubjectTypeId(String subjectTypeId) {
        this.subjectTypeId = subjectTypeId;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }
}
