package com.zaltavan.dratatro.app.dratezo.widget;

/**
 * The two buttons of the paper dialogs.
 */
public interface OnZhenTiListDialogListenner {

    void onAgainClick();

    void onPreviewClick();
}
