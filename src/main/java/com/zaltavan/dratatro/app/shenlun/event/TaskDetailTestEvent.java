/*
 * Carries a task-detail test answer: a position, a state code, the answer text and a jump flag.
 * All are set in the constructor and read through getters.
 */
package com.zaltavan.dratatro.app.shenlun.event;

public class TaskDetailTestEvent {

    int position;
    int state;
    private String answer;
    boolean jump;

    public boolean isJump() {
        return jump;
    }

    public TaskDetailTestEvent(int position, int state, String answer, boolean jump) {
        this.position = position;
        this.state = state;
        this.answer = answer;
        this.jump = jump;
    }

    public int getPosition() {
        return position;
    }

    public int getState() {
        return state;
    }

    public String getAnswer() {
        return answer;
    }
}
