// Replacement for Fragmentation's SupportActivityDelegate (library not served): a fragment back stack in the activity's support FragmentManager.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivityDelegate {

    private final ISupportActivity mSupport;
    private final FragmentActivity mActivity;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private FragmentAnimator mFragmentAnimator;

    public SupportActivityDelegate(ISupportActivity support) {
        mSupport = support;
        mActivity = (FragmentActivity) support;
    }

    public void onCreate(Bundle savedInstanceState) {
        mFragmentAnimator = mSupport.onCreateFragmentAnimator();
    }

    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
    }

    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction();
    }

    /** No fragment transition blocks touches here, so the event always goes on to the views. */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return false;
    }

    /** Offers back to the shown fragments first; if none takes it, the activity's onBackPressedSupport runs. */
    public void onBackPressed() {
        if (!SupportHelper.dispatchBackPressed(mActivity.getSupportFragmentManager())) {
            mSupport.onBackPressedSupport();
        }
    }

    /** Pops the top fragment while more than the root one is on the back stack, else finishes the activity. */
    public void onBackPressedSupport() {
        FragmentManager fm = mActivity.getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStack();
        } else {
            ActivityCompat.finishAfterTransition(mActivity);
        }
    }

    public FragmentAnimator getFragmentAnimator() {
        return mFragmentAnimator;
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        mFragmentAnimator = fragmentAnimator;
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator(0, 0, 0, 0);
    }

    /** The root fragment is the first step on the back stack: back with only it there finishes the activity. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        SupportHelper.start(mActivity.getSupportFragmentManager(), containerId, toFragment, 0, null);
    }

    public void start(ISupportFragment toFragment) {
        start(toFragment, 0);
    }

    /** Starts the fragment in the container of the top one, over it. */
    public void start(ISupportFragment toFragment, int launchMode) {
        FragmentManager fm = mActivity.getSupportFragmentManager();
        Fragment top = (Fragment) SupportHelper.getTopFragment(fm);
        SupportHelper.start(fm, top != null ? top.getId() : android.R.id.content, toFragment, launchMode, mFragmentAnimator);
    }

    public void startWithPopTo(final ISupportFragment toFragment, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        popTo(targetFragmentClass, includeTargetFragment, new Runnable() {
            @Override
            public void run() {
                start(toFragment);
            }
        });
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        popTo(targetFragmentClass, includeTargetFragment, null);
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable, 0);
    }

    /** Pops the fragments above the target (and the target if asked); the runnable runs after the pop. */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int popAnim) {
        SupportHelper.popTo(mActivity.getSupportFragmentManager(), targetFragmentClass, includeTargetFragment);
        if (afterPopTransactionRunnable != null) {
            mHandler.post(afterPopTransactionRunnable);
        }
    }

    public void post(Runnable runnable) {
        mHandler.post(runnable);
    }

    public void pop() {
        mActivity.getSupportFragmentManager().popBackStack();
    }
}
