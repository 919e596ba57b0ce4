/*
 * Immutable event fixed at construction: a long question id, a flag for automatic page change, an
 * int array of the current selection and a type id.
 */
package com.zaltavan.dratatro.event;

public class NoticeMainPageEvent {
    private long questionId;
    private boolean autoChangePage;
    private int[] currentSelection;
    private int typeId;

    public NoticeMainPageEvent(long questionId, boolean autoChangePage, int[] currentSelection, int typeId) {
        this.questionId = questionId;
        this.autoChangePage = autoChangePage;
        // The array is kept by reference, so later changes the sender makes to it show through
        // getCurrentSelection.
        this.currentSelection = currentSelection;
        this.typeId = typeId;
    }

    public long getQuestionId() {
        return questionId;
    }

    public boolean isAutoChangePage() {
        return autoChangePage;
    }

    public int[] getCurrentSelection() {
        return currentSelection;
    }

    public int getTypeId() {
        return typeId;
    }
}
