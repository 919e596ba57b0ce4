/*
 * Wraps one ArrayList of PracticeAnswerSyncBean items in a package-access field. The empty
 * constructor leaves the list null until setAnswerist is called.
 */
package com.zaltavan.dratatro.app.dratezo.bean;

import java.util.ArrayList;

public class PracticeAnswerSyncListBean {
    ArrayList<PracticeAnswerSyncBean> answerist;

    public PracticeAnswerSyncListBean() {
    }

    public ArrayList<PracticeAnswerSyncBean> getAnswerist() {
        return answerist;
    }

    public void setAnswerist(ArrayList<PracticeAnswerSyncBean> answerist) {
        this.answerist = answerist;
    }
}
