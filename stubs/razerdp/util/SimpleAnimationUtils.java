// Replacement for BasePopup 2.x's SimpleAnimationUtils (not served): ready-made popup animations.
package razerdp.util;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public class SimpleAnimationUtils {

    /** Grows the view from its centre (isIn) or shrinks it away. */
    public static Animation getDefaultScaleAnimation(boolean isIn) {
        float from = isIn ? 0 : 1;
        ScaleAnimation animation = new ScaleAnimation(from, 1 - from, from, 1 - from,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        animation.setFillAfter(!isIn);
        return animation;
    }
}
