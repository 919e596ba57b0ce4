/*
 * Two-button prompt on the shared layout that reports the user's choice to the caller's listener.
 * The dialog is already dismissed when the listener runs.
 */
package com.zaltavan.dratatro.app.shenlun.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.flyco.animation.BounceEnter.BounceEnter;
import com.flyco.dialog.widget.base.BaseDialog;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.dratezo.widget.OnZhenTiListDialogListenner;

/**
 * Asked when leaving an answer with unsaved changes: "直接退出" calls onPreviewClick, "保存" calls
 * onAgainClick; both close the dialog.
 */
public class SLExamOutDialog extends BaseDialog<SLExamOutDialog> implements View.OnClickListener {

    /**
     * Must be non-null, because onClick calls it on every button press.
     */
    private final OnZhenTiListDialogListenner mListenner;

    public SLExamOutDialog(Context context, OnZhenTiListDialogListenner listenner) {
        super(context);
        mListenner = listenner;
        widthScale(0.8f);
    }

    @Override
    public View onCreateView() {
        showAnim(new BounceEnter());
        // Shares layout_base_two_btn with the other dialogs here; only the texts and listeners
        // differ.
        View view = View.inflate(mContext, R.layout.layout_base_two_btn, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText("提示");
        ((TextView) view.findViewById(R.id.tv_context)).setText("您的答案还没有保存，是否保存？");
        TextView left = view.findViewById(R.id.tv_left);
        TextView right = view.findViewById(R.id.tv_right);
        left.setText("直接退出");
        right.setText("保存");
        left.setOnClickListener(this);
        right.setOnClickListener(this);
        return view;
    }

    @Override
    public void setUiBeforShow() {
    }

    @Override
    public void onClick(View v) {
        // dismiss runs before the callback, so the listener acts with the dialog already closed.
        dismiss();
        // Only tv_left and tv_right carry this listener, so any view that is not tv_left is
        // treated as the save button.
        if (v.getId() == R.id.tv_left) {
            mListenner.onPreviewClick();
        } else {
            mListenner.onAgainClick();
        }
    }
}
