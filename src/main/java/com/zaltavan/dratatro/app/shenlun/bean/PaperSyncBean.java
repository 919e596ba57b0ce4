/*
 * Holds one user's answer to a single essay question along with the paper it belongs to. Values
 * live in plain fields that are read and written only through getters and setters, with no checks
 * or logic. An unset id reads back as 0, so a caller cannot tell a missing id from an id of 0.
 */
package com.zaltavan.dratatro.app.shenlun.bean;

public class PaperSyncBean {

    /**
     * essayQuestionId : 0
     * type : 0
     * userAnswer :
     * userImages :
     */

    private long paperId;

    private long essayQuestionId;
    private int type;
    /**
     * userAnswer and userImages are independent strings, and nothing here requires either one to
     * be set, so both can be null at once.
     */
    private String userAnswer;
    private String userImages;
    private int intelligenceStatus;

    public int getIntelligenceStatus() {
        return intelligenceStatus;
    }

    public void setIntelligenceStatus(int intelligenceStatus) {
        this.intelligenceStatus = intelligenceStatus;
    }

    public long getPaperId() {
        return paperId;
    }

    public void setPaperId(long paperId) {
        this.paperId = paperId;
    }

    public long getEssayQuestionId() {
        return essayQuestionId;
    }

    public void setEssayQuestionId(long essayQuestionId) {
        this.essayQuestionId = essayQuestionId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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
