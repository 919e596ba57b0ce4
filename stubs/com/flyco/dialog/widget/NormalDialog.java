// Replacement for FlycoDialog_Lib's NormalDialog (not served): an alert dialog with equal-width buttons.
package com.flyco.dialog.widget;

import android.content.Context;

import com.flyco.dialog.widget.internal.BaseAlertDialog;

public class NormalDialog extends BaseAlertDialog<NormalDialog> {
    /** Title and content centred. */
    public static final int STYLE_TWO = 1;

    public NormalDialog(Context context) {
        super(context);
    }

    public NormalDialog style(int style) {
        mCentered = style == STYLE_TWO;
        return this;
    }
}
