/*
 * A ViewPager whose touch paging can be switched off: while mSlide is false, onInterceptTouchEvent
 * and onTouchEvent return false without running the ViewPager logic, so drags neither turn pages
 * nor get taken from child views.
 */
package com.qualatec.commonlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可禁止手势滑动的ViewPager
 */
public class ControlViewPager extends ViewPager {

    private boolean mSlide = true;

    public ControlViewPager(Context context) {
        super(context);
    }

    public ControlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * false stops page swiping by touch; setCurrentItem still turns pages.
     */
    public void setSlide(boolean slide) {
        mSlide = slide;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mSlide && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mSlide && super.onTouchEvent(ev);
    }
}
