/*
 * Builds an abstract non-cancellable dialog whose layout has a close view that dismisses it and a
 * submit view that calls the subclass's check(). The dialog shows itself as soon as it is
 * constructed.
 */
package com.qualatec.commonlibrary.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.qualatec.commonlibrary.R;

/**
 * @Class 带关闭和提交按钮的弹窗，创建后立即显示
 */

public abstract class EaiDialog extends Dialog {

    public EaiDialog(Context context) {
        super(context, R.style.base_dialog_style);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(R.layout.layout_popup_eai);
        findViewById(R.id.view_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_subimt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check();
            }
        });
        // The dialog is already showing before any subclass constructor body runs.
        show();
    }

    /**
     * Runs on each submit tap; the dialog stays open unless the subclass dismisses it.
     */
    public abstract void check();

}
