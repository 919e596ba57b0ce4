// Replacement for Fragmentation's SupportFragmentDelegate (library not served): back-stack steps from a fragment, lazy start and fragment results.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragmentDelegate {

    private final ISupportFragment mSupport;
    private final Fragment mFragment;
    /** Not cleared on destroy: startWithPop starts the next fragment after this one is gone. */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Bundle mSavedInstanceState;
    private boolean mLazyInited;
    private int mResultCode;
    private Bundle mResultData;

    public SupportFragmentDelegate(ISupportFragment support) {
        mSupport = support;
        mFragment = (Fragment) support;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        mSavedInstanceState = savedInstanceState;
    }

    /** Runs onLazyInitView the first time the fragment is shown, then lets the child fragments check theirs. */
    public void dispatchVisibility() {
        if (!mFragment.isAdded()) {
            return;
        }
        if (!mLazyInited && SupportHelper.isShown(mFragment)) {
            mLazyInited = true;
            mSupport.onLazyInitView(mSavedInstanceState);
        }
        for (Fragment child : mFragment.getChildFragmentManager().getFragments()) {
            if (child instanceof ISupportFragment) {
                ((ISupportFragment) child).getSupportDelegate().dispatchVisibility();
            }
        }
    }

    /** Once this fragment is popped, hands its result to the fragment that started it for a result. */
    public void onDestroy() {
        Fragment target = mFragment.getTargetFragment();
        if (mFragment.isRemoving() && target instanceof ISupportFragment) {
            ((ISupportFragment) target).onFragmentResult(mFragment.getTargetRequestCode(), mResultCode, mResultData);
        }
    }

    /** Loads the first fragment of the container into this fragment's child FragmentManager. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        SupportHelper.start(mFragment.getChildFragmentManager(), containerId, toFragment, 0, null);
    }

    /** Starts the fragment in this fragment's container, over it. */
    public void start(ISupportFragment toFragment) {
        SupportHelper.start(mFragment.getParentFragmentManager(), mFragment.getId(), toFragment, 0, getFragmentAnimator());
    }

    /** Pops this fragment, then starts the new one in its container. */
    public void startWithPop(final ISupportFragment toFragment) {
        final FragmentManager fm = mFragment.getParentFragmentManager();
        final int containerId = mFragment.getId();
        final FragmentAnimator animator = getFragmentAnimator();
        SupportHelper.popTo(fm, mFragment.getClass(), true);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                SupportHelper.start(fm, containerId, toFragment, 0, animator);
            }
        });
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        ((Fragment) toFragment).setTargetFragment(mFragment, requestCode);
        start(toFragment);
    }

    public void setFragmentResult(int resultCode, Bundle bundle) {
        mResultCode = resultCode;
        mResultData = bundle;
    }

    public void pop() {
        mFragment.getParentFragmentManager().popBackStack();
    }

    public void hideSoftInput() {
        FragmentActivity activity = mFragment.getActivity();
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow((focus != null ? focus : activity.getWindow().getDecorView()).getWindowToken(), 0);
    }

    /** The host activity's transaction animations, if it has them. */
    private FragmentAnimator getFragmentAnimator() {
        FragmentActivity activity = mFragment.getActivity();
        return activity instanceof ISupportActivity ? ((ISupportActivity) activity).getFragmentAnimator() : null;
    }
}
