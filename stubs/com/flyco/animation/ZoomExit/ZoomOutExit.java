// Replacement for FlycoAnimation_Lib's ZoomExit.ZoomOutExit (not served): zooms the view out.
package com.flyco.animation.ZoomExit;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class ZoomOutExit extends BaseAnimatorSet {

    @Override
    protected Animator[] animators(View view) {
        return new Animator[]{ObjectAnimator.ofFloat(view, View.SCALE_X, 1, 0.3f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 1, 0.3f),
                ObjectAnimator.ofFloat(view, View.ALPHA, 1, 0)};
    }
}
