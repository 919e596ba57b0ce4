// Replacement for SpringView 1.x (library not served): pull down to refresh, pull up to load more.
package com.liaoinstan.springview.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.liaoinstan.springview.container.BaseDragView;

/** Holds one content view (its XML child); the header sits above it and the footer below, moving with it. */
public class SpringView extends ViewGroup {

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private View mContent;
    private BaseDragView mHeader;
    private BaseDragView mFooter;
    private OnFreshListener mListener;
    private boolean mEnable = true;
    private int mState = IDLE;
    private boolean mDragging;
    private boolean mPullDown;
    private float mDownY;
    private ValueAnimator mAnimator;
    private final int mTouchSlop;
    private final int mDefaultLimit;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mDefaultLimit = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Only FOLLOW is defined here, and setType ignores its argument. SpringView itself also has an
     * OVERLAP type, and its setType switches between the two.
     */
    public enum Type {
        FOLLOW
    }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = getChildAt(0);
    }

    /** FOLLOW is the only style: header and footer always move with the content. */
    public void setType(Type type) {
    }

    public void setListener(OnFreshListener listener) {
        mListener = listener;
    }

    public void setHeader(BaseDragView header) {
        mHeader = replace(mHeader, header);
    }

    public void setFooter(BaseDragView footer) {
        mFooter = replace(mFooter, footer);
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    /** Shows the header and refreshes, as a pull down would. */
    public void callFresh() {
        if (mState == IDLE) {
            start(REFRESHING);
        }
    }

    /** Ends a refresh or load-more: the header or footer slides away. */
    public void onFinishFreshAndLoad() {
        mState = IDLE;
        setBarState(mHeader, BaseDragView.STATE_PULL);
        setBarState(mFooter, BaseDragView.STATE_PULL);
        moveTo(0);
    }

    private BaseDragView replace(BaseDragView old, BaseDragView bar) {
        if (old != null) {
            removeView(old);
        }
        addView(bar);
        return bar;
    }

    private static void setBarState(BaseDragView bar, int state) {
        if (bar != null) {
            bar.setState(state);
        }
    }

    private int limit(View bar) {
        return bar != null && bar.getMeasuredHeight() > 0 ? bar.getMeasuredHeight() : mDefaultLimit;
    }

    private void start(int state) {
        mState = state;
        setBarState(state == REFRESHING ? mHeader : mFooter, BaseDragView.STATE_LOADING);
        moveTo(state == REFRESHING ? limit(mHeader) : -limit(mFooter));
        if (mListener != null) {
            if (state == REFRESHING) {
                mListener.onRefresh();
            } else {
                mListener.onLoadmore();
            }
        }
    }

    /** Animates the pull distance (positive: header showing, negative: footer showing). */
    private void moveTo(int offset) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(getScrollY(), -offset);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(animation -> scrollTo(0, (Integer) animation.getAnimatedValue()));
        mAnimator.start();
    }

    private boolean startDrag(float y) {
        float dy = y - mDownY;
        if (!mDragging && mEnable && mState == IDLE && mContent != null && Math.abs(dy) > mTouchSlop
                && !mContent.canScrollVertically(dy > 0 ? -1 : 1)) {
            mDragging = true;
            mPullDown = dy > 0;
            mDownY = y;
        }
        return mDragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            startDrag(ev.getY());
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return mEnable && mState == IDLE;
            case MotionEvent.ACTION_MOVE:
                if (startDrag(ev.getY())) {
                    int offset = (int) ((ev.getY() - mDownY) / 2);
                    offset = mPullDown ? Math.max(0, offset) : Math.min(0, offset);
                    scrollTo(0, -offset);
                    BaseDragView bar = mPullDown ? mHeader : mFooter;
                    setBarState(bar, Math.abs(offset) >= limit(bar) ? BaseDragView.STATE_RELEASE : BaseDragView.STATE_PULL);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    int offset = -getScrollY();
                    if (mPullDown && offset >= limit(mHeader)) {
                        start(REFRESHING);
                    } else if (!mPullDown && -offset >= limit(mFooter)) {
                        start(LOADING);
                    } else {
                        moveTo(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthSpec, child == mContent ? heightSpec : unspecified);
        }
        int width = mContent == null ? 0 : mContent.getMeasuredWidth();
        int height = mContent == null ? 0 : mContent.getMeasuredHeight();
        setMeasuredDimension(resolveSize(width, widthSpec), resolveSize(height, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (mContent != null) {
            mContent.layout(0, 0, width, height);
        }
        if (mHeader != null) {
            mHeader.layout(0, -mHeader.getMeasuredHeight(), width, 0);
        }
        if (mFooter != null) {
            mFooter.layout(0, height, width, height + mFooter.getMeasuredHeight());
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }
}
