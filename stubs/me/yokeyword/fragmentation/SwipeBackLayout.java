// Replacement for Fragmentation's SwipeBackLayout (library not served): a drag from the left edge slides the activity, or the fragment, away.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's SwipeBackLayout, this stub draws no edge shadow and no scrim over the view
 * that the drag uncovers.
 */
public class SwipeBackLayout extends FrameLayout {

    /** The state passed to onDragStateChange once the activity or the fragment has been slid away. */
    public static final int STATE_FINISHED = 3;

    private final ViewDragHelper mHelper;
    private final List<OnSwipeListener> mListeners = new ArrayList<>();
    private Activity mActivity;
    private Fragment mFragment;
    private View mContent;
    /** The view of the hidden fragment below, shown while this fragment is dragged. */
    private View mPreView;
    private int mContentLeft;
    private float mParallaxOffset;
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
        // Only the left edge is tracked here; the library's SwipeBackLayout can also be set to
        // track the right edge or all edges.
        mHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    public void setEnableGesture(boolean enable) {
        mEnable = enable;
    }

    public void addSwipeListener(OnSwipeListener listener) {
        mListeners.add(listener);
    }

    public void setParallaxOffset(float offset) {
        mParallaxOffset = offset;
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

    /** Wraps the fragment's view; a finished drag pops the fragment. */
    public void attachToFragment(Fragment fragment, View view) {
        mFragment = fragment;
        mContent = view;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        setLayoutParams(params != null ? new ViewGroup.LayoutParams(params.width, params.height)
                : new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (view.getParent() != this) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view);
        }
    }

    /** The activity slides only while no fragment above the root can be popped; a fragment only while it is that top one. */
    private boolean canSwipe() {
        if (!mEnable) {
            return false;
        }
        if (mFragment != null) {
            if (!mFragment.isAdded()) {
                return false;
            }
            FragmentManager fm = mFragment.getParentFragmentManager();
            return fm.getBackStackEntryCount() > 1 && SupportHelper.getTopFragment(fm) == mFragment;
        }
        return !(mActivity instanceof FragmentActivity)
                || ((FragmentActivity) mActivity).getSupportFragmentManager().getBackStackEntryCount() <= 1;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canSwipe() && mHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canSwipe()) {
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

        /** Shows the fragment below in the same container while this one is dragged. */
        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            if (mFragment == null) {
                return;
            }
            Fragment pre = null;
            for (Fragment fragment : mFragment.getParentFragmentManager().getFragments()) {
                if (fragment == mFragment) {
                    break;
                }
                if (fragment.getId() == mFragment.getId() && fragment.getView() != null) {
                    pre = fragment;
                }
            }
            mPreView = pre != null && pre.isHidden() ? pre.getView() : null;
            if (mPreView != null) {
                mPreView.setVisibility(VISIBLE);
            }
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
            if (mPreView != null) {
                mPreView.setTranslationX(-getWidth() * mParallaxOffset * (1 - percent));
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
            if (state != ViewDragHelper.STATE_IDLE) {
                return;
            }
            boolean away = mContentLeft > 0 && mContentLeft >= getWidth();
            if (mPreView != null) {
                mPreView.setTranslationX(0);
                if (!away) {
                    mPreView.setVisibility(GONE);
                }
                mPreView = null;
            }
            if (away) {
                finishSwipe();
            }
        }
    }

    /** The content was slid off: pops the fragment, or finishes the activity. */
    private void finishSwipe() {
        for (OnSwipeListener listener : mListeners) {
            listener.onDragStateChange(STATE_FINISHED);
        }
        if (mFragment != null) {
            mFragment.getParentFragmentManager().popBackStack();
        } else if (mActivity != null && !mActivity.isFinishing()) {
            mActivity.finish();
            mActivity.overridePendingTransition(0, 0);
        }
    }

    public interface OnSwipeListener {
        void onDragStateChange(int state);

        void onEdgeTouch(int oritentationEdgeFlag);

        void onDragScrolled(float scrollPercent);
    }
}
