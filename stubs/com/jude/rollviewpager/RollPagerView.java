// Replacement for RollViewPager's RollPagerView (library not served): a banner pager that turns its page every few seconds.
package com.jude.rollviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jude.rollviewpager.adapter.LoopPagerAdapter;

public class RollPagerView extends FrameLayout {

    /**
     * The roll delay is fixed in this stub, with no setter, unlike RollPagerView, where
     * setPlayDelay changes it.
     */
    private static final long DELAY = 3000;

    private final ViewPager mPager;
    private HintView mHintView;
    private int mRealCount;
    private final Runnable mRoll = new Runnable() {
        @Override
        public void run() {
            if (mRealCount > 1) {
                mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                postDelayed(this, DELAY);
            }
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mHintView != null && mRealCount > 0) {
                    mHintView.setCurrent(position % mRealCount);
                }
            }
        });
    }

    public void setAdapter(PagerAdapter adapter) {
        mPager.setAdapter(adapter);
        // A LoopPagerAdapter answers with its real page count through onDataChanged.
        adapter.notifyDataSetChanged();
    }

    public void setHintView(HintView hintView) {
        if (mHintView != null) {
            removeView((View) mHintView);
        }
        mHintView = hintView;
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = (int) (8 * getResources().getDisplayMetrics().density);
        addView((View) hintView, params);
        hintView.initView(mRealCount, Gravity.CENTER);
    }

    /** Called by the adapter when its pages change: restarts from the middle of the loop. */
    public void onDataChanged(int realCount) {
        mRealCount = realCount;
        if (mHintView != null) {
            mHintView.initView(realCount, Gravity.CENTER);
        }
        if (realCount > 1) {
            mPager.setCurrentItem(realCount * (LoopPagerAdapter.LOOPS / 2), false);
        }
        restartRoll();
    }

    private void restartRoll() {
        removeCallbacks(mRoll);
        if (isAttachedToWindow()) {
            postDelayed(mRoll, DELAY);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartRoll();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mRoll);
        super.onDetachedFromWindow();
    }

    /** The banner holds still while touched. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            removeCallbacks(mRoll);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            restartRoll();
        }
        return super.dispatchTouchEvent(ev);
    }
}
