/*
 * Shows a confirmation dialog that can only be closed through its two buttons. Cancel dismisses
 * it. Confirm calls the supplied JCallBack with an empty string and then dismisses it. Views are
 * looked up in onCreateView and their listeners attached in setUiBeforShow, which relies on that
 * order.
 */
package com.zaltavan.dratatro.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.flyco.animation.BounceEnter.BounceEnter;
import com.flyco.dialog.widget.base.BaseDialog;
import com.zaltavan.dratatro.R;

import dratezo.com.jlibrary.call.JCallBack;

/**
 * 注销确认的Dialog
 */
public class WrittenOffDialog extends BaseDialog {

    private TextView tvCancel;
    private TextView tvSure;
    private JCallBack callBack;

    public WrittenOffDialog(Context context, JCallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    @Override
    public View onCreateView() {
        showAnim(new BounceEnter());
        // Both outside touches and the back key are disabled, so the buttons are the only way to
        // close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        View inflate = View.inflate(getContext(), R.layout.dialog_written_off, null);
        tvSure = inflate.findViewById(R.id.tv_submit);
        tvCancel = inflate.findViewById(R.id.tv_cancel);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        widthScale(0.8f);

        tvCancel.setOnClickListener(v -> dismiss());
        // dismiss runs inside the null check, after baseCall has returned.
        tvSure.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.baseCall("");
                dismiss();
            }
        });
    }

}
