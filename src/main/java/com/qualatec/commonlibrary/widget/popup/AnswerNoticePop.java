/*
 * Shows a notice dialog with two buttons and reports clicks to the caller through the DoNotTip
 * callback. The dismiss button calls dis() and then closes the dialog. The do-not-tip button does
 * the same and then calls check(), after the dialog has closed.
 */
package com.qualatec.commonlibrary.widget.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.qualatec.commonlibrary.R;
import com.flyco.dialog.widget.base.BaseDialog;

public class AnswerNoticePop extends BaseDialog<AnswerNoticePop> {
    Context context;
    private DoNotTip tip;
    public interface DoNotTip {
        void dis();

        void check();
    }

    /**
     * tip must not be null, because both click handlers call it without a check.
     */
    public AnswerNoticePop(Context context, DoNotTip tip) {
        super(context);
        this.context = context;
        this.tip = tip;
    }

    @Override
    public View onCreateView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_answer_notice, null);
        inflate.findViewById(R.id.tv_dis).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tip.dis();
                dismiss();
            }
        });
        inflate.findViewById(R.id.tv_not_tip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tip.dis();
                dismiss();
                tip.check();
            }
        });
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        widthScale(0.95f);
    }
}
