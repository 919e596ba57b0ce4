/*
 * Builds a row of five star images in its constructor and lights a leading run of them from a
 * number given as text. setStar only swaps the image of each existing child, so child order is
 * what maps a count to stars.
 */
package com.qualatec.commonlibrary.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 一排星星，点亮的个数表示星级
 */
public class AutoStarHorizontalView extends LinearLayout {

    private static final int MAX_STAR = 5;

    public AutoStarHorizontalView(Context context) {
        this(context, null);
    }

    public AutoStarHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // 16 dp in pixels, for example 48 at density 3. A quarter of that is the gap after each
        // star.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < MAX_STAR; i++) {
            ImageView star = new ImageView(context);
            star.setScaleType(ImageView.ScaleType.FIT_CENTER);
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = size / 4;
            addView(star, params);
        }
        setStar("0");
    }

    /**
     * Lights as many stars as the number in star (rounded, 0 when empty).
     */
    public void setStar(String star) {
        setStar(star, true);
    }

    /**
     * With light false every star shows unlit, whatever star says.
     */
    public void setStar(String star, boolean light) {
        // Math.round rounds half up, so "3.5" lights 4 stars and "2.4" lights 2. Counts above 5
        // light all five, negative counts light none, and text that is not a number throws
        // NumberFormatException.
        int count = !light || TextUtils.isEmpty(star) ? 0 : Math.round(Float.parseFloat(star));
        for (int i = 0; i < MAX_STAR; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < count
                    ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }
}
