// Replacement for Fragmentation's ISupportActivity (library not served).
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public interface ISupportActivity {
    SupportActivityDelegate getSupportDelegate();

    ExtraTransaction extraTransaction();

    void onBackPressedSupport();

    FragmentAnimator getFragmentAnimator();

    void setFragmentAnimator(FragmentAnimator fragmentAnimator);

    FragmentAnimator onCreateFragmentAnimator();

    void loadRootFragment(int containerId, ISupportFragment toFragment);

    void start(ISupportFragment toFragment);

    void start(ISupportFragment toFragment, int launchMode);

    void startWithPopTo(ISupportFragment toFragment, Class<?> targetFragmentClass, boolean includeTargetFragment);

    ISupportFragment getTopFragment();

    void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment);

    void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable);

    void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int popAnim);

    void post(Runnable runnable);

    void pop();

    <T extends ISupportFragment> T findFragment(Class<T> fragmentClass);
}
