/*
 * Event carrying one boolean, set through setIsReView and read through isReView.
 */
package com.zaltavan.dratatro.event;

public class BackExamEvent {
    private boolean reView;

    public void setIsReView(boolean reView) {
        this.reView = reView;
    }

    public boolean isReView() {
        return reView;
    }
}
