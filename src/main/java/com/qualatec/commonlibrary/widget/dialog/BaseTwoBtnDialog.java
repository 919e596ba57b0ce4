/*
 * Shows a two-button dialog with a title, a body text and left and right labels, built once in the
 * constructor from a fixed layout. show() fills the texts and displays the dialog; setData fills
 * them without displaying it, for a later showDialog call. In both cases the dialog becomes its
 * own click listener, and onClick maps the tapped button id to the matching BaseDialogCheck
 * callback after logging an analytics event. onClick never dismisses the dialog, so the callback
 * must close it; with no listener set, taps do nothing.
 */
package com.qualatec.commonlibrary.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qualatec.commonlibrary.R;
import com.qualatec.commonlibrary.utils.TUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * @Class 两个按钮的dialog
 */

public class BaseTwoBtnDialog extends Dialog implements View.OnClickListener {
    private final TextView tv_title;
    private final TextView tv_context;
    private final TextView tv_right;
    private final TextView tv_left;
    private BaseDialogCheck check;
    /**
     * Used only as the context for the MobclickAgent events.
     */
    private Context mContext;

    public BaseTwoBtnDialog(@NonNull Context context) {
        super(context, R.style.base_dialog_style);
        mContext = context;
        // The dialog can be closed with the back key or by tapping outside it, without either
        // callback running.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(R.layout.layout_base_two_btn);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_context = (TextView) findViewById(R.id.tv_context);
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_left = (TextView) findViewById(R.id.tv_left);
    }

    public void show(String title, String context, String txLeft, String txRight) {
        tv_title.setText(title);
        tv_context.setText(context);
        tv_left.setText(txLeft);
        tv_left.setOnClickListener(this);
        tv_right.setText(txRight);
        tv_right.setOnClickListener(this);
        super.show();
    }



    //初始化数据
    public void setData(String title, String context, String txLeft, String txRight) {
        tv_title.setText(title);
        tv_context.setText(context);
        tv_left.setText(txLeft);
        tv_left.setOnClickListener(this);
        tv_right.setText(txRight);
        tv_right.setOnClickListener(this);
    }

    /**
     * A background id of 0 keeps the button's current background, so a background set by an
     * earlier call stays in place.
     */
    public void setData(String title, String context, String txLeft, String txRight, int leftBg, int rightBg) {
        tv_title.setText(title);
        tv_context.setText(context);
        tv_left.setText(txLeft);
        tv_left.setOnClickListener(this);
        if (leftBg != 0) {
            tv_left.setBackgroundResource(leftBg);
        }
        tv_right.setText(txRight);
        tv_right.setOnClickListener(this);
        if (rightBg != 0) {
            tv_right.setBackgroundResource(rightBg);
        }
    }


    /**
     * Meant for use after setData, which fills the views without showing them.
     */
    public void showDialog() {
        if (TUtils.isNotEmpty(this)) {
            show();
        }
    }

    public void disDialog() {
        if (TUtils.isNotEmpty(this)) {
            dismiss();
        }
    }

    /**
     * Stores a single listener, so a later call replaces the earlier one.
     */
    public void setCheckListen(BaseDialogCheck check) {
        this.check = check;
    }


    @Override
    public void onClick(View v) {
        // Analytics events are logged only when a listener is set, and then just before its
        // callback runs.
        int id = v.getId();
        if (id == R.id.tv_left) {
            if (TUtils.isNotEmpty(check)) {
                MobclickAgent.onEvent(mContext, "a_da_ti_submit_for_smart");
                check.onLeftCheck();
            }
        } else if (id == R.id.tv_right) {
            if (TUtils.isNotEmpty(check)) {
                MobclickAgent.onEvent(mContext, "a_da_ti_submit_for_manual");
                check.onRightCheck();
            }
        }
    }

    /**
     * Left and right map to the tv_left and tv_right views, whatever labels those show.
     */
    public interface BaseDialogCheck {
        void onLeftCheck();

        void onRightCheck();
    }
}
