// Replacement for Kongzue DialogV3's FullScreenDialog (library not served): a layout shown full screen under a title bar.
package com.kongzue.dialog.v3;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FullScreenDialog {

    private final Dialog mDialog;
    private final TextView mTitle;
    private final TextView mCancel;

    public interface BindView {
        void onBind(FullScreenDialog dialog, View v);
    }

    private FullScreenDialog(Activity activity, int layoutRes, BindView bindView) {
        int barHeight = (int) (48 * activity.getResources().getDisplayMetrics().density);
        int padding = barHeight / 3;
        FrameLayout bar = new FrameLayout(activity);
        mCancel = new TextView(activity);
        mCancel.setPadding(padding, 0, padding, 0);
        mCancel.setGravity(Gravity.CENTER_VERTICAL);
        mCancel.setVisibility(View.GONE);
        mCancel.setOnClickListener(v -> doDismiss());
        bar.addView(mCancel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
        mTitle = new TextView(activity);
        mTitle.setTextSize(17);
        mTitle.setTextColor(Color.BLACK);
        bar.addView(mTitle, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar, ViewGroup.LayoutParams.MATCH_PARENT, barHeight);
        View content = LayoutInflater.from(activity).inflate(layoutRes, root, false);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        mDialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_Light_NoActionBar);
        mDialog.setContentView(root);
        bindView.onBind(this, content);
    }

    public static FullScreenDialog show(Activity activity, int layoutRes, BindView bindView) {
        FullScreenDialog dialog = new FullScreenDialog(activity, layoutRes, bindView);
        dialog.mDialog.show();
        return dialog;
    }

    public FullScreenDialog setCancelButton(String text) {
        mCancel.setText(text);
        mCancel.setVisibility(View.VISIBLE);
        return this;
    }

    public FullScreenDialog setTitle(String title) {
        mTitle.setText(title);
        return this;
    }

    public void doDismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
