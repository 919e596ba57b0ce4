/*
 * Draws a two-dot page indicator: a horizontal row holding two image views, with the left dot
 * shown as selected when the view is built. Calling setData swaps which dot uses the selected
 * image, so the view can follow a two-page pager.
 */
package com.qualatec.commonlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.qualatec.commonlibrary.R;

/**
 * 知识档案指示器
 */

public class KnowledgeIndicatorView extends LinearLayout {

    private ImageView leftView;
    private ImageView rightView;

    public KnowledgeIndicatorView(Context context) {
        this(context, null);
    }

    public KnowledgeIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors pass through here, so init runs once for every creation path.
     */
    public KnowledgeIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // A single params object is shared by both dots, which gives each a margin of 10 pixels on
        // either side and vertical centring.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(10, 0, 10, 0);
        params.gravity = Gravity.CENTER_VERTICAL;
        leftView = new ImageView(getContext());
        leftView.setLayoutParams(params);
        rightView = new ImageView(getContext());
        rightView.setLayoutParams(params);
        leftView.setImageResource(R.mipmap.indicator_selected);
        rightView.setImageResource(R.mipmap.com_icon_gray_indicator);
        addView(leftView);
        addView(rightView);
    }

    public void setData(boolean rightSelected){
        // Exactly one dot is selected at a time: true marks the right dot and false marks the left
        // one.
        leftView.setImageResource(rightSelected ? R.mipmap.com_icon_gray_indicator : R.mipmap.indicator_selected);
        rightView.setImageResource(rightSelected ? R.mipmap.indicator_selected : R.mipmap.com_icon_gray_indicator);
    }
}
