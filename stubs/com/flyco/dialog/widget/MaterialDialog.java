// Replacement for FlycoDialog_Lib's MaterialDialog (not served): an alert dialog, built like NormalDialog.
package com.flyco.dialog.widget;

import android.content.Context;

import com.flyco.dialog.widget.internal.BaseAlertDialog;

public class MaterialDialog extends BaseAlertDialog<MaterialDialog> {

    public MaterialDialog(Context context) {
        super(context);
    }
}
