// Replacement for Fragmentation's SwipeBackLayout (library not served): a drag from the left edge slides the activity away.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

public class SwipeBackLayout extends FrameLayout {

    /** The state passed to onDragStateChange once the activity has been slid away. */
    private static final int STATE_FINISHED = 3;

    private final ViewDragHelper mHelper;
    private final List<OnSwipeListener> mListeners = new ArrayList<>();
    private Activity mActivity;
    private View mContent;
    private int mContentLeft;
    private boolean mEnable = true;
    /** Moves the released content on, one frame at a time, until it rests. */
    private final Runnable mSettle = new Runnable() {
        @Override
        public void run() {
            if (mHelper.continueSettling(true)) {
                ViewCompat.postOnAnimation(SwipeBackLayout.this, this);
            }
        }
    };

    public SwipeBackLayout(Context context) {
        super(context);
        mHelper = ViewDragHelper.create(this, new DragCallback());
        mHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    public void setEnableGesture(boolean enable) {
        mEnable = enable;
    }

    public void addSwipeListener(OnSwipeListener listener) {
        mListeners.add(listener);
    }

    /** Moves the activity's window content into this layout. */
    public void attachToActivity(Activity activity) {
        mActivity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        mContent = decor.getChildAt(0);
        decor.removeView(mContent);
        if (mContent.getBackground() == null) {
            mContent.setBackground(decor.getBackground());
            decor.setBackground(null);
        }
        addView(mContent);
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mEnable && mHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnable) {
            return super.onTouchEvent(event);
        }
        mHelper.processTouchEvent(event);
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mContent != null) {
            mContent.offsetLeftAndRight(mContentLeft);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == mContent && mHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
        }

        @Override
        public void onEdgeTouched(int edgeFlags, int pointerId) {
            for (OnSwipeListener listener : mListeners) {
                listener.onEdgeTouch(edgeFlags);
            }
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return Math.min(getWidth(), Math.max(0, left));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            mContentLeft = left;
            float percent = getWidth() > 0 ? (float) left / getWidth() : 0;
            for (OnSwipeListener listener : mListeners) {
                listener.onDragScrolled(percent);
            }
            if (percent >= 1 && mActivity != null && !mActivity.isFinishing()) {
                for (OnSwipeListener listener : mListeners) {
                    listener.onDragStateChange(STATE_FINISHED);
                }
                mActivity.finish();
                mActivity.overridePendingTransition(0, 0);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            boolean away = xvel > 0 || mContentLeft > getWidth() * 0.4f;
            if (mHelper.settleCapturedViewAt(away ? getWidth() : 0, 0)) {
                ViewCompat.postOnAnimation(SwipeBackLayout.this, mSettle);
            }
        }

        @Override
        public void onViewDragStateChanged(int state) {
            for (OnSwipeListener listener : mListeners) {
                listener.onDragStateChange(state);
            }
        }
    }

    public interface OnSwipeListener {
        void onDragStateChange(int state);

        void onEdgeTouch(int oritentationEdgeFlag);

        void onDragScrolled(float scrollPercent);
    }
}
