package com.zaltavan.dratatro.app.dratezo.widget;

/**
 * Called when the user confirms a dialog.
 */
public interface OnConfirmDialogListenner {

    void onConfirmClick();
}
