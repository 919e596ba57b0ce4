/*
 * Shows one loading dialog per LoadingDialog object, built in code and reused while calls keep
 * passing the same activity. show builds a new dialog when none exists or the owner activity
 * differs, cancelling the old one first, then updates the text and cancelable flag and shows the
 * dialog if it is hidden; cancel only dismisses, keeping the dialog for reuse.
 */
package com.qualatec.commonlibrary.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框：转圈的ProgressBar和提示文字，同一时间只显示一个
 */
public class LoadingDialog {
    private static final String DEFAULT_MESSAGE = "加载中...";
    private Dialog mDialog;
    private TextView mMessageView;

    public LoadingDialog() {
    }

    public void show(Activity activity) {
        show(activity, DEFAULT_MESSAGE, true);
    }

    public void show(Activity activity, String msg) {
        show(activity, msg, true);
    }

    /**
     * 不能用返回键取消，只能由 cancel() 关闭
     */
    public void showLong(Activity activity) {
        show(activity, DEFAULT_MESSAGE, false);
    }

    private void show(Activity activity, String msg, boolean cancelable) {
        // A missing or finishing activity makes the call do nothing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (mDialog == null || mDialog.getOwnerActivity() != activity) {
            cancel();
            mDialog = createDialog(activity);
        }
        // mMessageView belongs to the dialog createDialog last built, so it matches mDialog here.
        mMessageView.setText(msg);
        mDialog.setCancelable(cancelable);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void cancel() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private Dialog createDialog(Activity activity) {
        int padding = (int) (20 * activity.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xcc000000);
        // The radius is half the padding: 20dp padding gives 10dp corners, and the text sits 10dp
        // below the spinner.
        background.setCornerRadius(padding / 2f);
        content.setBackground(background);
        content.addView(new ProgressBar(activity));
        mMessageView = new TextView(activity);
        mMessageView.setTextColor(Color.WHITE);
        mMessageView.setPadding(0, padding / 2, 0, 0);
        content.addView(mMessageView);

        Dialog dialog = new Dialog(activity);
        dialog.setOwnerActivity(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.setCanceledOnTouchOutside(false);
        // A transparent window background and zero dim leave only the rounded panel visible over
        // the activity.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setDimAmount(0f);
        return dialog;
    }
}
