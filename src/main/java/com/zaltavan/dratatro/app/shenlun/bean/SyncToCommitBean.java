/*
 * Bundles a paper id, a free-commit flag and a list of SyncAnswerEvent objects into one value. It
 * is built either empty and then filled by setters, or all at once by the three-argument
 * constructor.
 */
package com.zaltavan.dratatro.app.shenlun.bean;

import com.zaltavan.dratatro.app.shenlun.event.SyncAnswerEvent;

import java.util.List;

public class SyncToCommitBean {
    private long paperId;

    private boolean freeCommitFlag;

    public boolean isFreeCommitFlag() {
        return freeCommitFlag;
    }

    public void setFreeCommitFlag(boolean freeCommitFlag) {
        this.freeCommitFlag = freeCommitFlag;
    }

    /**
     * Leaves paperId at 0, freeCommitFlag false and mList null until the setters run.
     */
    public SyncToCommitBean() {}

    public SyncToCommitBean(long paperId, boolean freeCommitFlag, List<SyncAnswerEvent> mList) {
        this.paperId = paperId;
        this.freeCommitFlag = freeCommitFlag;
        // Stores the given list itself, not a copy.
        this.mList = mList;
    }

    private List<SyncAnswerEvent> mList;

    public long getPaperId() {
        return paperId;
    }

    public void setPaperId(long paperId) {
        this.paperId = paperId;
    }

    public List<SyncAnswerEvent> getmList() {
        return mList;
    }

    public void setmList(List<SyncAnswerEvent> mList) {
        this.mList = mList;
    }
}
