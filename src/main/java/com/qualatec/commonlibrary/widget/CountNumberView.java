/*
 * A TextView that counts up from 0 to a target: each call builds a one-second ValueAnimator whose
 * updates format the current float into the text.
 */
package com.qualatec.commonlibrary.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 数字从0滚动增长到目标值的TextView
 */
public class CountNumberView extends AppCompatTextView {
    private ValueAnimator mAnimator;

    public CountNumberView(Context context) {
        this(context, null);
    }

    public CountNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param number 目标数字
     * @param format 显示格式，如 "%1$01.2f"
     */
    public void showNumberWithAnimation(float number, final String format) {
        // Cancelling the earlier run stops two animators writing the text at once.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(0, number);
        mAnimator.setDuration(1000);
        mAnimator.addUpdateListener(animation -> setText(String.format(format, (Float) animation.getAnimatedValue())));
        // Shows the start value at once instead of leaving the old text until the first frame.
        setText(String.format(format, 0f));
        mAnimator.start();
    }
}
