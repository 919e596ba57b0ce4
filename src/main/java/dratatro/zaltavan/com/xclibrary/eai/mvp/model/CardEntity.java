/*
 * Serializable record of one question's answer state: number, id, user and right answers, a time
 * value, a jump flag and an int type. Each constructor fills a different subset and leaves the
 * rest at Java defaults (0, null, false), so callers add the missing fields through setters.
 * questionNum is reachable through two getter/setter pairs that share the one field.
 */
package dratatro.zaltavan.com.xclibrary.eai.mvp.model;

import java.io.Serializable;

public class CardEntity implements Serializable {
    int type;
    //题目编号
    int questionNum;
    String userAnswer;
    String rightAnswer;
    long oneTime;
    /**
     * Defaults to false; only the five-argument constructor or setJump change it.
     */
    boolean jump;
    public void setRightAnswer(String rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    long questionId;
    public  CardEntity(String userAnswer,String rightAnswer) {
        this.userAnswer = userAnswer;
        this.rightAnswer = rightAnswer;
    }


    public CardEntity(String userAnswer, String rightAnswer, int questionNum) {
        this.userAnswer = userAnswer;
        this.rightAnswer = rightAnswer;
        this.questionNum = questionNum;
    }

    /**
     * Leaves rightAnswer null and jump false; setRightAnswer is the only later way to add the
     * right answer.
     */
    public CardEntity(String userAnswer, int questionNum, long questionId, long oneTime) {
        this.userAnswer = userAnswer;
        this.questionNum = questionNum;
        this.questionId=questionId;
        this.oneTime = oneTime;
    }

    public CardEntity(boolean jump,String userAnswer, int questionNum, long questionId, long oneTime) {
        this.jump=jump;
        this.userAnswer = userAnswer;
        this.questionNum = questionNum;
        this.questionId=questionId;
        this.oneTime = oneTime;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public boolean isJump() {
        return jump;
    }

    public void setJump(boolean jump) {
        this.jump = jump;
    }

    public String getRightAnswer() {
        return rightAnswer;
    }

    public long getOneTime() {
        return oneTime;
    }

    public void setOneTime(long oneTime) {
        this.oneTime = oneTime;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    /**
     * Sets type to 0, the same value every other constructor leaves by default.
     */
    public CardEntity() {
        type = 0;
    }

    /**
     * Same field as getQuestionNum; both pairs read and write questionNum interchangeably.
     */
    public int getQusetionNum() {
        return questionNum;
    }

    public void setQusetionNum(int questionNum) {
        this.questionNum = questionNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
