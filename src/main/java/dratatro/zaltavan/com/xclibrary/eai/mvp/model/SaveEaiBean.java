/*
 * Bundles one answer card: the CardEntity list, a sort value, a typeId, the total time, the
 * current question id and a gettime string. It holds no logic; each field is read and written only
 * through its accessor pair.
 */
package dratatro.zaltavan.com.xclibrary.eai.mvp.model;

import java.util.List;

public class SaveEaiBean {
    private int sort;
    List<CardEntity> questionList;
    private long typeId;
    //做该题卡的用了多长时间
    private int totalTime;

    public long getCurrentQuestionId() {
        return currentQuestionId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    private long currentQuestionId;
    private String gettime;

    public void setCurrentQuestionId(long currentQuestionId) {
        this.currentQuestionId = currentQuestionId;
    }

    public String getGettime() {
        return gettime;
    }

    public void setGettime(String gettime) {
        this.gettime = gettime;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public List<CardEntity> getQuestionList() {
        return questionList;
    }

    /**
     * Keeps the caller's list reference as given, so later changes to that list show through
     * getQuestionList.
     */
    public void setQuestionList(List<CardEntity> questionList) {
        this.questionList = questionList;
    }
}
