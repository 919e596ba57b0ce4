/*
 * Immutable event carrying three flags, fixed at construction.
 */
package com.zaltavan.dratatro.event;

public class SaveTimerEvent {
    private boolean saveTimer;
    private boolean goManualWork;
    private boolean finish;

    /**
     * The parameters run finish, goManualWork, saveTimer, the reverse of the field order.
     * Positional calls must follow the parameter list, not the fields.
     */
    public SaveTimerEvent(boolean finish, boolean goManualWork, boolean saveTimer) {
        this.saveTimer = saveTimer;
        this.goManualWork = goManualWork;
        this.finish = finish;
    }

    public boolean isSaveTimer() {
        return saveTimer;
    }

    public boolean isGoManualWork() {
        return goManualWork;
    }

    public boolean isFinish() {
        return finish;
    }
}
