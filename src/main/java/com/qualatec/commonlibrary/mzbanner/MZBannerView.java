/*
 * Banner that pages a ViewPager through a list of items, building each page with a holder from the
 * given creator and showing one dot per item. With more than one item the adapter reports the
 * count times LOOP and maps each position back by modulo, and setPages starts in the middle so
 * swiping works in both directions. start posts a runnable that advances one page and posts itself
 * again; pause and a finger-down remove it, and lifting the finger resumes only while mPlaying is
 * set.
 */
package com.qualatec.commonlibrary.mzbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.qualatec.commonlibrary.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：ViewPager循环翻页，start()开始自动播放，pause()暂停
 */
public class MZBannerView<T> extends FrameLayout {

    /**
     * Milliseconds between automatic page turns.
     */
    private static final long INTERVAL = 3000;
    // Pages are repeated this many times so the pager can keep going forward.
    private static final int LOOP = 500;

    private final ViewPager mViewPager;
    private final LinearLayout mIndicator;
    private final List<T> mDatas = new ArrayList<>();
    private MZHolderCreator<? extends MZViewHolder<T>> mCreator;
    /**
     * Set by start and cleared by pause; while it is set, a touch holds autoplay only for its
     * duration.
     */
    private boolean mPlaying;

    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            // Advances one adapter position; the modulo mapping turns this into the next item,
            // wrapping from last to first.
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
            // Posts itself again, so turning continues until removeCallbacks runs in pause, start
            // or on a touch down.
            postDelayed(this, INTERVAL);
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = (int) (8 * getResources().getDisplayMetrics().density);
        addView(mIndicator, params);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Maps the looped position back to an item index, e.g. 1503 with 3 items gives 0.
                showIndicator(position % mDatas.size());
            }
        });
    }

    /**
     * Shows these pages, each built by a fresh holder from the creator, from the first one.
     */
    public void setPages(List<T> datas, MZHolderCreator<? extends MZViewHolder<T>> creator) {
        mDatas.clear();
        mDatas.addAll(datas);
        mCreator = creator;
        mViewPager.setAdapter(new BannerAdapter());
        // With 3 items the pager starts at 3 * 250 = 750, which maps to item 0 and leaves 750
        // positions of room backward and 749 forward out of 1500; one or no item starts at 0.
        mViewPager.setCurrentItem(mDatas.size() > 1 ? mDatas.size() * (LOOP / 2) : 0, false);
        mIndicator.removeAllViews();
        // Dots are made only for two or more items, so a single item shows no indicator.
        for (int i = 0; mDatas.size() > 1 && i < mDatas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            int margin = (int) (3 * getResources().getDisplayMetrics().density);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            mIndicator.addView(dot, params);
        }
        // Highlights the first dot to match the starting position, whose item index is 0.
        showIndicator(0);
    }

    /**
     * Turns a page every few seconds while there is more than one page.
     */
    public void start() {
        mPlaying = true;
        // Removed first so calling start twice never queues two runnables.
        removeCallbacks(mNextPage);
        if (mDatas.size() > 1) {
            // With one or no item the banner never turns.
            postDelayed(mNextPage, INTERVAL);
        }
    }

    public void pause() {
        mPlaying = false;
        removeCallbacks(mNextPage);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Holds the autoplay while a finger is on the banner.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            removeCallbacks(mNextPage);
        } else if (mPlaying && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL)) {
            // Restarts the full interval after the finger lifts.
            start();
        }
        return super.dispatchTouchEvent(ev);
    }

    private void showIndicator(int selected) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            ((ImageView) mIndicator.getChildAt(i)).setImageResource(
                    i == selected ? R.mipmap.indicator_selected : R.mipmap.com_icon_gray_indicator);
        }
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // More than one item gives count times LOOP, e.g. 3 items give 1500 positions;
            // otherwise the real count.
            return mDatas.size() > 1 ? mDatas.size() * LOOP : mDatas.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Position 751 with 3 items gives index 1.
            int index = position % mDatas.size();
            // A new holder for each page instance, so holders are never shared between pages.
            MZViewHolder<T> holder = mCreator.createViewHolder();
            View view = holder.createView(getContext());
            holder.onBind(getContext(), index, mDatas.get(index));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removed views are dropped, not cached; instantiateItem builds a new one each time.
            container.removeView((View) object);
        }
    }
}
