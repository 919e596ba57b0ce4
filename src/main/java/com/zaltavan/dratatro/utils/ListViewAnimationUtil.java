/*
 * Builds a layout animation for list children. Each child fades from 30% to full opacity over 150
 * ms.
 */
package com.zaltavan.dratatro.utils;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;

public class ListViewAnimationUtil {

    public static LayoutAnimationController alphaAnima(){
        AnimationSet set = new AnimationSet(false);
        Animation alpha;
        alpha = new AlphaAnimation(0.3F, 1.0F);
        alpha.setDuration(150L);
        set.addAnimation(alpha);
        // Delay 1.0 is a fraction of the child animation's duration, so each child starts 150 ms
        // after the previous one.
        return new LayoutAnimationController(set, 1.0F);
    }

}
