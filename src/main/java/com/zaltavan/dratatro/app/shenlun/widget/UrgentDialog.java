/*
 * Two-button prompt on the shared layout that forwards only the positive choice to an
 * OnConfirmDialogListenner. The listener runs after the dialog is dismissed.
 */
package com.zaltavan.dratatro.app.shenlun.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.flyco.animation.BounceEnter.BounceEnter;
import com.flyco.dialog.widget.base.BaseDialog;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.dratezo.widget.OnConfirmDialogListenner;

/**
 * Offers urgent marking of a submitted answer; "去加急" calls onConfirmClick, "取消" only closes.
 */
public class UrgentDialog extends BaseDialog<UrgentDialog> implements View.OnClickListener {

    /**
     * Called only when tv_right is pressed, so it must be non-null by then.
     */
    private final OnConfirmDialogListenner mListenner;

    public UrgentDialog(Context context, OnConfirmDialogListenner listenner) {
        super(context);
        mListenner = listenner;
        widthScale(0.8f);
    }

    @Override
    public View onCreateView() {
        showAnim(new BounceEnter());
        View view = View.inflate(mContext, R.layout.layout_base_two_btn, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText("加急批改");
        ((TextView) view.findViewById(R.id.tv_context)).setText("加急后，我们的老师会在48小时内(包含周末和节假日)批改完成。");
        TextView left = view.findViewById(R.id.tv_left);
        TextView right = view.findViewById(R.id.tv_right);
        left.setText("取消");
        right.setText("去加急");
        left.setOnClickListener(this);
        right.setOnClickListener(this);
        return view;
    }

    @Override
    public void setUiBeforShow() {
    }

    @Override
    public void onClick(View v) {
        // Either button closes the dialog before the check below, so no path leaves it open.
        dismiss();
        // tv_left never reaches the listener; a press there ends with dismiss alone.
        if (v.getId() == R.id.tv_right) {
            mListenner.onConfirmClick();
        }
    }
}
