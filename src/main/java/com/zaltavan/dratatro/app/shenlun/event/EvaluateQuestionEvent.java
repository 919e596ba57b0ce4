/*
 * Holds one evaluation answer: the question id, the answer text, and flags for jumping, submitting
 * and activity mode, with an optional current value. Fields are set in a constructor and read
 * through getters, and there are no setters.
 */
package com.zaltavan.dratatro.app.shenlun.event;

//测评
public class EvaluateQuestionEvent {

    /**
     * questionId and jump are package-private, so classes in this package can reach them without
     * the getters.
     */
    int questionId;
    private String answer;
    boolean jump;
    private boolean submit;
    private boolean isActivity;
    private int current;

    public int getCurrent() {
        return current;
    }

    /**
     * This constructor leaves current at its default of 0.
     */
    public EvaluateQuestionEvent(int questionId, String answer, boolean jump, boolean submit, boolean isActivity) {
        this.questionId = questionId;
        this.answer = answer;
        this.jump = jump;
        this.submit = submit;
        this.isActivity = isActivity;
    }

    public EvaluateQuestionEvent(int questionId, String answer, boolean jump, boolean submit, boolean isActivity, int current) {
        this.questionId = questionId;
        this.answer = answer;
        this.jump = jump;
        this.submit = submit;
        this.isActivity = isActivity;
        this.current = current;
    }

    public boolean isJump() {
        return jump;
    }

    public int getQuestionId() {
        return questionId;
    }

    public boolean isSubmit() {
        return submit;
    }

    public String getAnswer() {
        return answer;
    }

    public boolean isActivity() {
        return isActivity;
    }
}
