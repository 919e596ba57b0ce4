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
import androidx.fragment.app.FragmentTransaction;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivityDelegate {

    private static final int SINGLETOP = 1;
    private static final int SINGLETASK = 2;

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

    /** Pops the fragment back stack if it has entries, else finishes the activity. */
    public void onBackPressedSupport() {
        FragmentManager fm = mActivity.getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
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

    /** The root fragment is not on the back stack: back with an empty stack finishes the activity. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        Fragment fragment = (Fragment) toFragment;
        mActivity.getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    public void start(ISupportFragment toFragment) {
        start(toFragment, 0);
    }

    /** Adds the fragment over the top one (hidden, kept) and puts the step on the back stack. */
    public void start(ISupportFragment toFragment, int launchMode) {
        FragmentManager fm = mActivity.getSupportFragmentManager();
        Fragment top = (Fragment) SupportHelper.getTopFragment(fm);
        if (launchMode == SINGLETOP && top != null && top.getClass() == toFragment.getClass()) {
            return;
        }
        if (launchMode == SINGLETASK && SupportHelper.findFragment(fm, toFragment.getClass()) != null) {
            popTo(toFragment.getClass(), false);
            return;
        }
        String name = toFragment.getClass().getName();
        FragmentTransaction ft = fm.beginTransaction();
        if (mFragmentAnimator != null) {
            ft.setCustomAnimations(mFragmentAnimator.getEnter(), mFragmentAnimator.getExit(),
                    mFragmentAnimator.getPopEnter(), mFragmentAnimator.getPopExit());
        }
        if (top != null) {
            ft.add(top.getId(), (Fragment) toFragment, name).hide(top);
        } else {
            ft.add(android.R.id.content, (Fragment) toFragment, name);
        }
        ft.addToBackStack(name).commitAllowingStateLoss();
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
        FragmentManager fm = mActivity.getSupportFragmentManager();
        String name = targetFragmentClass.getName();
        int count = fm.getBackStackEntryCount();
        int i = count - 1;
        while (i >= 0 && !name.equals(fm.getBackStackEntryAt(i).getName())) {
            i--;
        }
        if (i >= 0) {
            fm.popBackStack(fm.getBackStackEntryAt(i).getId(), includeTargetFragment ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
        } else if (count > 0 && !includeTargetFragment && fm.findFragmentByTag(name) != null) {
            // The target is the root fragment, which is not on the back stack.
            fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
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
