// Replacement for Fragmentation's FragmentAnimator (library not served): the animations of fragment transactions.
package me.yokeyword.fragmentation.anim;

/**
 * Values are fixed once built; the library's FragmentAnimator also has setters and is Parcelable.
 */
public class FragmentAnimator {

    private final int mEnter;
    private final int mExit;
    private final int mPopEnter;
    private final int mPopExit;

    public FragmentAnimator(int enter, int exit, int popEnter, int popExit) {
        mEnter = enter;
        mExit = exit;
        mPopEnter = popEnter;
        mPopExit = popExit;
    }

    public int getEnter() {
        return mEnter;
    }

    public int getExit() {
        return mExit;
    }

    public int getPopEnter() {
        return mPopEnter;
    }

    public int getPopExit() {
        return mPopExit;
    }
}
