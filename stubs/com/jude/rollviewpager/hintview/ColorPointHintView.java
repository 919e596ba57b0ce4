// Replacement for RollViewPager's ColorPointHintView (library not served): a row of dots, the current one in the focus colour.
package com.jude.rollviewpager.hintview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import com.jude.rollviewpager.HintView;

public class ColorPointHintView extends LinearLayout implements HintView {

    private final int mFocusColor;
    private final int mNormalColor;

    public ColorPointHintView(Context context, int focusColor, int normalColor) {
        super(context);
        mFocusColor = focusColor;
        mNormalColor = normalColor;
    }

    @Override
    public void initView(int length, int gravity) {
        removeAllViews();
        setGravity(gravity);
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < length; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        setCurrent(0);
    }

    @Override
    public void setCurrent(int current) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == current ? mFocusColor : mNormalColor);
            getChildAt(i).setBackground(dot);
        }
    }
}
