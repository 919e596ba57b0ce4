/*
 * Carries a question's answer for syncing: the question id, answer text, image list, question
 * number and a flag for a save-button action. Each constructor fills a different subset of fields
 * and leaves the rest null, 0 or false.
 */
package com.zaltavan.dratatro.app.shenlun.event;

import java.util.ArrayList;

public class SyncAnswerEvent {

    private long questionId;
    private String answerString;
    private ArrayList<String> imgList;
    private String essayQuestionNum;
    private boolean isSAVEAction;//是否是保存按钮点击可以请求上传

    /**
     * Leaves every field at its default. All fields except isSAVEAction can be filled later
     * through the setters.
     */
    public SyncAnswerEvent() {
    }

    public SyncAnswerEvent(long questionId) {
        this.questionId = questionId;
    }

    //题号专用
    public SyncAnswerEvent(long questionId, String essayQuestionNum) {
        this.questionId = questionId;
        this.essayQuestionNum = essayQuestionNum;
    }

    public boolean isSAVEAction() {
        return isSAVEAction;
    }

    /**
     * This is the only constructor that sets isSAVEAction; the others leave it false. Here
     * essayQuestionNum stays null.
     */
    public SyncAnswerEvent(long questionId, String answerString, ArrayList<String> imgList, boolean isSAVEAction) {
        this.questionId = questionId;
        this.answerString = answerString;
        this.imgList = imgList;
        this.isSAVEAction = isSAVEAction;
    }

    /**
     * Sets the question number together with the answer, but leaves isSAVEAction false.
     */
    public SyncAnswerEvent(long questionId, String essayQuestionNum, String answerString, ArrayList<String> imgList) {
        this.questionId = questionId;
        this.essayQuestionNum = essayQuestionNum;
        this.answerString = answerString;
        this.imgList = imgList;
    }

    public String getEssayQuestionNum() {
        return essayQuestionNum;
    }

    public void setEssayQuestionNum(String essayQuestionNum) {
        this.essayQuestionNum = essayQuestionNum;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public String getAnswerString() {
        return answerString;
    }

    public void setAnswerString(String answerString) {
        this.answerString = answerString;
    }

    /**
     * Returns the stored list reference itself, so a receiver that changes the list changes it for
     * every holder of this event.
     */
    public ArrayList<String> getImgList() {
        return imgList;
    }

    public void setImgList(ArrayList<String> imgList) {
        this.imgList = imgList;
    }
}
