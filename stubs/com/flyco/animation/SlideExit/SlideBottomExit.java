// Replacement for FlycoAnimation_Lib's SlideExit.SlideBottomExit (not served): slides the view down off the screen.
package com.flyco.animation.SlideExit;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class SlideBottomExit extends BaseAnimatorSet {

    @Override
    protected Animator[] animators(View view) {
        float height = view.getResources().getDisplayMetrics().heightPixels;
        return new Animator[]{ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0, height),
                ObjectAnimator.ofFloat(view, View.ALPHA, 1, 0)};
    }
}
