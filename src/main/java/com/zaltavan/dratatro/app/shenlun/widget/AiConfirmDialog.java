/*
 * Builds a Flyco dialog from the shared two-button layout, hides the left button and leaves one
 * right button that dismisses it. The dialog bounces in when shown.
 */
package com.zaltavan.dratatro.app.shenlun.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.flyco.animation.BounceEnter.BounceEnter;
import com.flyco.dialog.widget.base.BaseDialog;
import com.zaltavan.dratatro.R;

/**
 * Tells that an answer went to smart marking; one button closes it.
 */
public class AiConfirmDialog extends BaseDialog<AiConfirmDialog> {

    public AiConfirmDialog(Context context) {
        super(context);
        // widthScale(0.8f) sizes the dialog to 0.8 of the screen width, the same value as the
        // other dialogs in this package.
        widthScale(0.8f);
    }

    @Override
    public View onCreateView() {
        showAnim(new BounceEnter());
        View view = View.inflate(mContext, R.layout.layout_base_two_btn, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText("提交成功");
        ((TextView) view.findViewById(R.id.tv_context)).setText("您的答案已提交智能批改，批改结果可在本页查看。");
        // Hiding tv_left turns the two-button layout into a one-button dialog.
        view.findViewById(R.id.tv_left).setVisibility(View.GONE);
        TextView ok = view.findViewById(R.id.tv_right);
        ok.setText("我知道了");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    /**
     * Nothing needs setting before show; all text and listeners are fixed in onCreateView.
     */
    @Override
    public void setUiBeforShow() {
    }
}
