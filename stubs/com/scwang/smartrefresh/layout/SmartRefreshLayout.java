// Replacement for SmartRefreshLayout 1.1.x (library not served): pull to refresh, pull or scroll to load more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static DefaultRefreshInitializer sInitializer;
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private RefreshState mState = RefreshState.None;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mEnableAutoLoadMore = true;
    private boolean mEnableLoadMoreWhenContentNotFull = true;
    private boolean mDisableContentWhenRefresh;
    private boolean mDisableContentWhenLoading;
    private boolean mNoMoreData;
    private boolean mDragging;
    private boolean mPullDown;
    private float mDownY;
    private final int mTouchSlop;
    private final int mDefaultSize;
    // Scrolling the content to its end loads more when auto load-more is on.
    private final ViewTreeObserver.OnScrollChangedListener mScrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View content = getContent();
            if (mEnableAutoLoadMore && mEnableLoadMore && !mNoMoreData && !mDragging && mState == RefreshState.None
                    && content != null && canScroll(content, -1) && !canScroll(content, 1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mDefaultSize = (int) (60 * context.getResources().getDisplayMetrics().density);
        if (sInitializer != null) {
            sInitializer.initialize(context, this);
        }
        // When no header creator is set, this stub adds no header, and the same goes for the
        // footer below. SmartRefreshLayout instead falls back to a built-in header and footer when
        // no creator is given.
        if (sHeaderCreator != null) {
            mHeader = sHeaderCreator.createRefreshHeader(context, this);
            addEdgeView(mHeader.getView());
        }
        if (sFooterCreator != null) {
            mFooter = sFooterCreator.createRefreshFooter(context, this);
            addEdgeView(mFooter.getView());
        }
    }

    public static void setDefaultRefreshInitializer(DefaultRefreshInitializer initializer) {
        sInitializer = initializer;
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    private void addEdgeView(View view) {
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        addView(view);
    }

    /** The first child that is neither header nor footer. */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((mHeader == null || child != mHeader.getView()) && (mFooter == null || child != mFooter.getView())) {
                return child;
            }
        }
        return null;
    }

    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup && !(view instanceof RecyclerView) && !(view instanceof AdapterView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private int headerHeight() {
        int height = mHeader != null ? mHeader.getView().getMeasuredHeight() : 0;
        return height > 0 ? height : mDefaultSize;
    }

    private int footerHeight() {
        int height = mFooter != null ? mFooter.getView().getMeasuredHeight() : 0;
        return height > 0 ? height : mDefaultSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getContent();
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == content) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                width = child.getMeasuredWidth();
                height = child.getMeasuredHeight();
            } else {
                measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getContent();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = content != null ? top + content.getMeasuredHeight() : getHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (mHeader != null && child == mHeader.getView()) {
                child.layout(left, top - h, left + w, top);
            } else if (mFooter != null && child == mFooter.getView()) {
                child.layout(left, bottom, left + w, bottom + h);
            } else {
                child.layout(left, top, left + w, top + h);
            }
        }
        if (mState == RefreshState.Refreshing) {
            moveSpinner(headerHeight());
        } else if (mState == RefreshState.Loading) {
            moveSpinner(-footerHeight());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if ((mState == RefreshState.Refreshing && mDisableContentWhenRefresh)
                || (mState == RefreshState.Loading && mDisableContentWhenLoading)) {
            return true;
        }
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mDownY = e.getY();
            mDragging = false;
            super.dispatchTouchEvent(e);
            return true;
        }
        float dy = e.getY() - mDownY;
        View content = getContent();
        if (action == MotionEvent.ACTION_MOVE && !mDragging && mState == RefreshState.None && content != null
                && Math.abs(dy) > mTouchSlop && (dy > 0 ? canPullDown(content) : canPullUp(content))) {
            // The drag starts here: the content loses the gesture.
            mDragging = true;
            mPullDown = dy > 0;
            mDownY = e.getY();
            dy = 0;
            MotionEvent cancel = MotionEvent.obtain(e);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(cancel);
            cancel.recycle();
        }
        if (!mDragging) {
            return super.dispatchTouchEvent(e);
        }
        if (action == MotionEvent.ACTION_MOVE) {
            drag(dy);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mDragging = false;
            release();
        }
        return true;
    }

    private boolean canPullDown(View content) {
        return mEnableRefresh && !canScroll(content, -1);
    }

    private boolean canPullUp(View content) {
        return mEnableLoadMore && !canScroll(content, 1) && (mEnableLoadMoreWhenContentNotFull || canScroll(content, -1));
    }

    private void drag(float dy) {
        int spinner = (int) (dy / 2);
        if (mPullDown) {
            moveSpinner(Math.max(0, spinner));
            setState(spinner >= headerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else {
            moveSpinner(Math.min(0, spinner));
            setState(-spinner >= footerHeight() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        }
    }

    private void release() {
        if (mState == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (mState == RefreshState.ReleaseToLoad && !mNoMoreData) {
            startLoadMore();
        } else {
            moveSpinner(0);
            setState(RefreshState.None);
        }
    }

    /**
     * The content, header and footer jump straight to the new offset with no animation.
     * SmartRefreshLayout animates the spinner to its target.
     */
    private void moveSpinner(int spinner) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(spinner);
        }
    }

    private void setState(RefreshState state) {
        if (mState == state) {
            return;
        }
        mState = state;
        boolean footerSide = state == RefreshState.PullUpToLoad || state == RefreshState.ReleaseToLoad
                || state == RefreshState.Loading;
        if (mHeader != null && !footerSide) {
            mHeader.onStateChanged(state);
        }
        if (mFooter != null && (footerSide || state == RefreshState.None)) {
            mFooter.onStateChanged(mNoMoreData ? RefreshState.NoMoreData : state);
        }
    }

    private void startRefresh() {
        mNoMoreData = false;
        setState(RefreshState.Refreshing);
        if (mFooter != null) {
            mFooter.onStateChanged(RefreshState.None);
        }
        moveSpinner(headerHeight());
        // With no refresh listener, this stub ends the refresh at once. SmartRefreshLayout instead
        // finishes it by itself after a delay of a few seconds.
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else {
            finishRefresh();
        }
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        moveSpinner(-footerHeight());
        // With no load-more listener, this stub ends loading at once. SmartRefreshLayout instead
        // finishes it by itself after a delay.
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        } else {
            finishLoadMore();
        }
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mEnableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    /** The footer shows its no-more-data state whenever it is pulled into view, so it always follows. */
    @Override
    public RefreshLayout setEnableFooterFollowWhenNoMoreData(boolean enabled) {
        // The argument is ignored here. SmartRefreshLayout stores it and uses it to decide where
        // the footer sits once no more data is left.
        return this;
    }

    /** The footer goes back below the content as soon as loading ends, so it always follows. */
    @Override
    public RefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enabled) {
        // The argument is ignored here. SmartRefreshLayout stores it and uses it to decide where
        // the footer sits after loading finishes.
        return this;
    }

    @Override
    public RefreshLayout setDisableContentWhenRefresh(boolean disable) {
        mDisableContentWhenRefresh = disable;
        return this;
    }

    @Override
    public RefreshLayout setDisableContentWhenLoading(boolean disable) {
        mDisableContentWhenLoading = disable;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!mEnableRefresh || mState != RefreshState.None) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            moveSpinner(0);
            setState(RefreshState.None);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) {
            moveSpinner(0);
            setState(RefreshState.None);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        mNoMoreData = true;
        if (mFooter != null && mState != RefreshState.Loading) {
            mFooter.onStateChanged(RefreshState.NoMoreData);
        }
        return finishLoadMore();
    }
}
