// Replacement for Fragmentation's SupportHelper (library not served): lookups and back-stack steps in a FragmentManager.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportHelper {

    private static final int SINGLETOP = 1;
    private static final int SINGLETASK = 2;

    /** The support fragment added last. */
    public static ISupportFragment getTopFragment(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof ISupportFragment) {
                return (ISupportFragment) fragments.get(i);
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ISupportFragment> T findFragment(FragmentManager fragmentManager, Class<T> fragmentClass) {
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment.getClass() == fragmentClass) {
                return (T) fragment;
            }
        }
        return null;
    }

    /** Whether the fragment and all its parents are resumed, not hidden and not an off-screen pager page. */
    static boolean isShown(Fragment fragment) {
        return fragment.isResumed() && !fragment.isHidden() && fragment.getUserVisibleHint()
                && (fragment.getParentFragment() == null || isShown(fragment.getParentFragment()));
    }

    /** Offers back to the shown support fragment added last, its children first; true if one took it. */
    static boolean dispatchBackPressed(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof ISupportFragment && isShown(fragment)) {
                return dispatchBackPressed(fragment.getChildFragmentManager())
                        || ((ISupportFragment) fragment).onBackPressedSupport();
            }
        }
        return false;
    }

    /** Adds the fragment over the one shown last in the container (hidden, kept) and puts the step on the back stack. */
    static void start(FragmentManager fragmentManager, int containerId, ISupportFragment toFragment, int launchMode,
                      FragmentAnimator animator) {
        Fragment top = null;
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment.getId() == containerId && !fragment.isHidden()) {
                top = fragment;
            }
        }
        if (launchMode == SINGLETOP && top != null && top.getClass() == toFragment.getClass()) {
            return;
        }
        if (launchMode == SINGLETASK && findFragment(fragmentManager, toFragment.getClass()) != null) {
            popTo(fragmentManager, toFragment.getClass(), false);
            return;
        }
        String name = toFragment.getClass().getName();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (animator != null) {
            ft.setCustomAnimations(animator.getEnter(), animator.getExit(), animator.getPopEnter(), animator.getPopExit());
        }
        ft.add(containerId, (Fragment) toFragment, name);
        if (top != null) {
            ft.hide(top);
        }
        ft.addToBackStack(name).commitAllowingStateLoss();
    }

    /** Pops the steps above the last one that started the target class, and that one too if asked. */
    static void popTo(FragmentManager fragmentManager, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        String name = targetFragmentClass.getName();
        for (int i = fragmentManager.getBackStackEntryCount() - 1; i >= 0; i--) {
            if (name.equals(fragmentManager.getBackStackEntryAt(i).getName())) {
                fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(i).getId(),
                        includeTargetFragment ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
                return;
            }
        }
    }
}
