/*
 * Holds a batch of QuickExamAnswerSyncBean items together with the current question id and a total
 * answer time. With no constructor, currentQuestionId and totalAnswerTime start at 0 and the list
 * starts at null.
 */
package com.zaltavan.dratatro.app.dratezo.bean;

import java.util.ArrayList;

public class QuickExamAnswerSyncListBean {
    /**
     * These are package-access fields, so classes in this package can bypass the setters.
     */
    long currentQuestionId;
    int totalAnswerTime;
    ArrayList<QuickExamAnswerSyncBean> questionAnswerDTOList;

    public long getCurrentQuestionId() {
        return currentQuestionId;
    }

    public void setCurrentQuestionId(long currentQuestionId) {
        this.currentQuestionId = currentQuestionId;
    }

    public int getTotalAnswerTime() {
        return totalAnswerTime;
    }

    public void setTotalAnswerTime(int totalAnswerTime) {
        this.totalAnswerTime = totalAnswerTime;
    }

    public ArrayList<QuickExamAnswerSyncBean> getQuestionAnswerDTOList() {
        return questionAnswerDTOList;
    }

    public void setQuestionAnswerDTOList(ArrayList<QuickExamAnswerSyncBean> questionAnswerDTOList) {
        this.questionAnswerDTOList = questionAnswerDTOList;
    }
}
