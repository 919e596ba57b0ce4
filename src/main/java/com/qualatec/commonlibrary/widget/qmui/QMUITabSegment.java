/*
 * A horizontal strip of text tabs that can follow a ViewPager. Tabs live in mTabs and are rebuilt
 * as TextViews inside mContainer by notifyDataChanged; moveTo records the indicator position as a
 * tab index plus a fraction, recolours the tabs and invalidates, and dispatchDraw paints the
 * indicator from that position. One PagerListener, bound by setupWithViewPager, feeds page scrolls
 * into moveTo, page selections into selectTab, and adapter swaps or data changes into a rebuild,
 * while selectTab in turn moves the pager, so tab taps and swipes keep both sides in step.
 */
package com.qualatec.commonlibrary.widget.qmui;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向Tab栏，可与ViewPager联动
 */
public class QMUITabSegment extends HorizontalScrollView {

    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    private final List<Tab> mTabs = new ArrayList<>();
    private final LinearLayout mContainer;
    private final Paint mPaint = new Paint();
    private final PagerListener mPagerListener = new PagerListener();
    private int mMode = MODE_FIXED;
    private int mNormalColor = 0xFF999999;
    private int mSelectedColor = 0xFFCE3B3B;
    private boolean mHasIndicator = true;
    private boolean mIndicatorTop = false;
    private boolean mIndicatorWidthAdjustContent = true;
    private Drawable mIndicatorDrawable;
    /**
     * -1 means no tab is selected, as when there are no tabs.
     */
    private int mSelectedIndex = -1;
    // Where the indicator stands: a tab index plus the fraction of the way to the next tab.
    private int mScrollPosition = -1;
    private float mScrollOffset;
    private ViewPager mViewPager;
    private PagerAdapter mPagerAdapter;
    private boolean mUseAdapterTitle;

    public QMUITabSegment(Context context) {
        this(context, null);
    }

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // fillViewport stretches the container to at least the strip's width, which MODE_FIXED
        // needs for its weights to share that width out.
        setFillViewport(true);
        mContainer = new LinearLayout(context);
        addView(mContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void addTab(Tab tab) {
        mTabs.add(tab);
        // Every add rebuilds all tab views, so adding many tabs one at a time rebuilds each time.
        notifyDataChanged();
    }

    /**
     * Removes every tab; a bound ViewPager stays bound.
     */
    public void reset() {
        mTabs.clear();
        mSelectedIndex = -1;
        notifyDataChanged();
    }

    /**
     * Rebuilds the tab views; the selection follows the bound ViewPager when there is one.
     */
    public void notifyDataChanged() {
        mContainer.removeAllViews();
        for (int i = 0; i < mTabs.size(); i++) {
            final int index = i;
            TextView view = new TextView(getContext());
            view.setText(mTabs.get(i).text);
            view.setGravity(Gravity.CENTER);
            view.setSingleLine();
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            int padding = dp(12);
            view.setPadding(padding, 0, padding, 0);
            // index is a final copy of i, so each click listener selects its own tab.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
            mContainer.addView(view, mMode == MODE_FIXED
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        int index = mViewPager != null && mViewPager.getAdapter() != null ? mViewPager.getCurrentItem() : mSelectedIndex;
        // A bound pager's current page wins over the stored index, and the result is clamped to
        // the tabs: with three tabs, 5 becomes 2, -1 becomes 0, and no tabs gives -1.
        mSelectedIndex = mTabs.isEmpty() ? -1 : Math.max(0, Math.min(index, mTabs.size() - 1));
        moveTo(mSelectedIndex, 0);
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public void selectTab(int index) {
        if (index < 0 || index >= mTabs.size()) {
            return;
        }
        mSelectedIndex = index;
        moveTo(index, 0);
        final View tab = mContainer.getChildAt(index);
        // Scrolling is posted so it runs after layout, when a just-built tab has real bounds; it
        // centres the tab, e.g. left 400 and width 200 in a 600-wide strip scrolls to 200, and the
        // scroll view clamps out-of-range targets.
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2, 0);
            }
        });
        // Skipped when the pager already shows this page, so a call that came from the pager's own
        // selection does not set the page again.
        if (mViewPager != null && mViewPager.getCurrentItem() != index) {
            mViewPager.setCurrentItem(index);
        }
    }

    public void setDefaultNormalColor(int color) {
        mNormalColor = color;
        // Reapplies colours at the current indicator position so the change shows without a page
        // scroll.
        moveTo(mScrollPosition, mScrollOffset);
    }

    public void setDefaultSelectedColor(int color) {
        mSelectedColor = color;
        moveTo(mScrollPosition, mScrollOffset);
    }

    public void setHasIndicator(boolean hasIndicator) {
        mHasIndicator = hasIndicator;
        // dispatchDraw reads the indicator fields on every draw, so the indicator setters only
        // need a redraw.
        invalidate();
    }

    public boolean getIndicatorPosition() {
        return mIndicatorTop;
    }

    /**
     * true draws the indicator along the top edge, false along the bottom.
     */
    public void setIndicatorPosition(boolean isTop) {
        mIndicatorTop = isTop;
        invalidate();
    }

    public boolean getIndicatorWidthAdjustContent() {
        return mIndicatorWidthAdjustContent;
    }

    /**
     * true makes the indicator as wide as the tab's text, false as wide as the whole tab.
     */
    public void setIndicatorWidthAdjustContent(boolean adjustContent) {
        mIndicatorWidthAdjustContent = adjustContent;
        invalidate();
    }

    public void setIndicatorDrawable(Drawable drawable) {
        mIndicatorDrawable = drawable;
        invalidate();
    }

    public int getMode() {
        return mMode;
    }

    /**
     * MODE_FIXED shares the width out evenly; MODE_SCROLLABLE gives each tab its text width and scrolls.
     */
    public void setMode(int mode) {
        mMode = mode;
        // Rebuilds because each tab's layout params depend on the mode.
        notifyDataChanged();
    }

    /**
     * Keeps the tabs and the pager's pages in step. With useAdapterTitle the tabs are rebuilt from
     * the adapter's page titles, now and whenever its data changes; otherwise the added tabs stay.
     */
    public void setupWithViewPager(@Nullable ViewPager viewPager, boolean useAdapterTitle) {
        // The old pager is detached first so it no longer moves this strip; passing null just
        // unbinds.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPagerListener);
            mViewPager.removeOnAdapterChangeListener(mPagerListener);
        }
        mViewPager = viewPager;
        mUseAdapterTitle = useAdapterTitle;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(mPagerListener);
            viewPager.addOnAdapterChangeListener(mPagerListener);
        }
        // Binds to the pager's current adapter at once; later adapter swaps arrive through
        // onAdapterChanged.
        setPagerAdapter(viewPager == null ? null : viewPager.getAdapter());
    }

    private void setPagerAdapter(PagerAdapter adapter) {
        if (mPagerAdapter != null) {
            // Only one adapter is observed at a time.
            mPagerAdapter.unregisterDataSetObserver(mPagerListener);
        }
        mPagerAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mPagerListener);
        }
        populateFromAdapter();
    }

    private void populateFromAdapter() {
        // Without adapter titles the added tabs are kept and only rebuilt; a null title becomes an
        // empty tab.
        if (mUseAdapterTitle && mPagerAdapter != null) {
            mTabs.clear();
            for (int i = 0; i < mPagerAdapter.getCount(); i++) {
                CharSequence title = mPagerAdapter.getPageTitle(i);
                mTabs.add(new Tab(title == null ? "" : title));
            }
        }
        notifyDataChanged();
    }

    private void moveTo(int position, float offset) {
        mScrollPosition = position;
        mScrollOffset = offset;
        // The tab at position and the next one get colours from QMUIColorHelper.computeColor with
        // the selected and normal colours in opposite order and the same offset; every other tab
        // gets the normal colour.
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            int color = mNormalColor;
            if (i == position) {
                color = QMUIColorHelper.computeColor(mSelectedColor, mNormalColor, offset);
            } else if (i == position + 1) {
                color = QMUIColorHelper.computeColor(mNormalColor, mSelectedColor, offset);
            }
            ((TextView) mContainer.getChildAt(i)).setTextColor(color);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children so the indicator sits on top of the tab text views.
        super.dispatchDraw(canvas);
        int count = mContainer.getChildCount();
        // No indicator when it is disabled, before any selection, or when the position is past the
        // tabs.
        if (!mHasIndicator || mScrollPosition < 0 || mScrollPosition >= count) {
            return;
        }
        int[] from = indicatorBounds(mScrollPosition);
        int[] to = mScrollPosition + 1 < count ? indicatorBounds(mScrollPosition + 1) : from;
        // Edges move linearly toward the next tab: from left 100 to 300 at offset 0.25 gives 150.
        // On the last tab, to equals from, so the indicator stays put.
        int left = (int) (from[0] + (to[0] - from[0]) * mScrollOffset);
        int right = (int) (from[1] + (to[1] - from[1]) * mScrollOffset);
        // The drawable's own height is used when it has one; otherwise the bar is 2dp, drawn in
        // the selected colour.
        int height = mIndicatorDrawable != null && mIndicatorDrawable.getIntrinsicHeight() > 0
                ? mIndicatorDrawable.getIntrinsicHeight() : dp(2);
        int top = mIndicatorTop ? 0 : getHeight() - height;
        if (mIndicatorDrawable != null) {
            mIndicatorDrawable.setBounds(left, top, right, top + height);
            mIndicatorDrawable.draw(canvas);
        } else {
            mPaint.setColor(mSelectedColor);
            canvas.drawRect(left, top, right, top + height, mPaint);
        }
    }

    private int[] indicatorBounds(int index) {
        TextView tab = (TextView) mContainer.getChildAt(index);
        // Tab bounds are shifted by the container's offset inside the strip to get drawing
        // coordinates.
        int left = mContainer.getLeft() + tab.getLeft();
        int right = mContainer.getLeft() + tab.getRight();
        if (mIndicatorWidthAdjustContent) {
            int textWidth = (int) tab.getPaint().measureText(tab.getText().toString());
            // Centres a text-wide bar in the tab: a 200px tab with 80px of text gives a bar from
            // 60 to 140 past the tab's left edge.
            left += (tab.getWidth() - textWidth) / 2;
            right = left + textWidth;
        }
        return new int[]{left, right};
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 2dp at density 2.75 is 5.5, which becomes 6.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public static class Tab {

        private final CharSequence text;

        public Tab(CharSequence text) {
            this.text = text;
        }

        // The flags are about tab icons, which these tabs do not have.
        public Tab(CharSequence text, boolean dynamicChangeIconColor) {
            this(text);
        }

        public Tab(CharSequence text, boolean dynamicChangeIconColor, boolean changeIconWhenSelected) {
            this(text);
        }
    }

    private class PagerListener extends DataSetObserver
            implements ViewPager.OnPageChangeListener, ViewPager.OnAdapterChangeListener {

        @Override
        public void onChanged() {
            // The adapter's data changed: rebuild, taking the titles again when mUseAdapterTitle
            // is set.
            populateFromAdapter();
        }

        @Override
        public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter oldAdapter,
                                     @Nullable PagerAdapter newAdapter) {
            setPagerAdapter(newAdapter);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Called repeatedly during a swipe; feeds the position and fraction straight into the
            // indicator and colours.
            moveTo(position, positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            // Ignores pages beyond the tab count, which can happen when the tabs are not taken
            // from the adapter.
            if (position < mTabs.size()) {
                selectTab(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // When scrolling stops, snaps the indicator and colours back to the selected tab
                // with no fraction.
                moveTo(mSelectedIndex, 0);
            }
        }
    }
}
