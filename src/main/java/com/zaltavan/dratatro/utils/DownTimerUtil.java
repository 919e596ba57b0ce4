package com.zaltavan.dratatro.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on a "get code" button: while counting it shows the seconds left and cannot be
 * tapped; at the end it shows finishText again and can be tapped.
 */
public class DownTimerUtil extends CountDownTimer {

    private final TextView mTextView;
    private final String mFinishText;

    public DownTimerUtil(long millisInFuture, long countDownInterval, Context context, TextView textView, String finishText) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
        mFinishText = finishText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setEnabled(false);
        mTextView.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        mTextView.setEnabled(true);
        mTextView.setText(mFinishText);
    }
}
