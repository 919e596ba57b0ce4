// Replacement for FlycoAnimation_Lib's BaseAnimatorSet (not served): ObjectAnimators played together on a view.
package com.flyco.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

public abstract class BaseAnimatorSet {

    protected abstract Animator[] animators(View view);

    public void playOn(View view, Animator.AnimatorListener listener) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators(view));
        set.setDuration(500);
        if (listener != null) {
            set.addListener(listener);
        }
        set.start();
    }

    /** Puts back what the animators change, so a view left faded or moved by an exit shows again. */
    public static void reset(View view) {
        view.setAlpha(1);
        view.setTranslationX(0);
        view.setTranslationY(0);
        view.setScaleX(1);
        view.setScaleY(1);
        view.setRotation(0);
        view.setRotationX(0);
    }
}
