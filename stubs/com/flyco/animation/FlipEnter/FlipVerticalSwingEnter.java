// Replacement for FlycoAnimation_Lib's FlipEnter.FlipVerticalSwingEnter (not served): flips the view in about its horizontal axis.
package com.flyco.animation.FlipEnter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class FlipVerticalSwingEnter extends BaseAnimatorSet {

    @Override
    protected Animator[] animators(View view) {
        return new Animator[]{ObjectAnimator.ofFloat(view, View.ROTATION_X, 90, -15, 15, 0),
                ObjectAnimator.ofFloat(view, View.ALPHA, 0.25f, 0.5f, 0.75f, 1)};
    }
}
