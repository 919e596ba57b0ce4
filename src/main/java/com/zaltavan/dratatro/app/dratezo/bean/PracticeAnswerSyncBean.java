/*
 * Pairs a correct answer with the user's answer as two strings. The no-argument constructor leaves
 * both null for filling through the setters, and the two-argument one sets both at once.
 */
package com.zaltavan.dratatro.app.dratezo.bean;

public class PracticeAnswerSyncBean {
    private String correctAnswer;
    private String userAnswer;

    public PracticeAnswerSyncBean() {
    }

    public PracticeAnswerSyncBean(String correctAnswer, String userAnswer) {
        this.correctAnswer = correctAnswer;
        this.userAnswer = userAnswer;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }
}
