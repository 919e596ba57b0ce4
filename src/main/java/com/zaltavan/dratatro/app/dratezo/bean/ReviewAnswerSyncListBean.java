/*
 * Wraps a single ArrayList of ReviewAnswerSyncBean items. The list starts null and the no-argument
 * constructor does nothing, so setAnswerist must run before the list is read.
 */
package com.zaltavan.dratatro.app.dratezo.bean;

import java.util.ArrayList;

public class ReviewAnswerSyncListBean {
    ArrayList<ReviewAnswerSyncBean> answerist;

    public ReviewAnswerSyncListBean() {
    }

    public ArrayList<ReviewAnswerSyncBean> getAnswerist() {
        return answerist;
    }

    public void setAnswerist(ArrayList<ReviewAnswerSyncBean> answerist) {
        this.answerist = answerist;
    }
}
