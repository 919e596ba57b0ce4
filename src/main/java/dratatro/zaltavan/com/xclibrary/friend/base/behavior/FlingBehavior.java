/*
 * Changes AppBarLayout's nested-fling input. onNestedPreScroll stores the direction of the latest
 * pre-scroll in isPositive, and onNestedFling reads it to align the fling's sign and, for a
 * RecyclerView, to mark an upward-content fling consumed. Until the first pre-scroll the flag is
 * false.
 */
package dratatro.zaltavan.com.xclibrary.friend.base.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public final class FlingBehavior extends AppBarLayout.Behavior {
    private static final int TOP_CHILD_FLING_THRESHOLD = 3;
    private boolean isPositive;
    public FlingBehavior() {}
    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        // Flips the sign when it disagrees with the last scroll, e.g. velocityY 800 after dy -12
        // becomes -800; a zero velocity is left unchanged.
        if (velocityY > 0 && !isPositive || velocityY < 0 && isPositive) {
            velocityY = velocityY * -1;
        }
        if (target instanceof RecyclerView) {
            if (velocityY < 0) {
                RecyclerView recyclerView = (RecyclerView) target;
                //获取到RecyclerView中的第一个子View
                View firstChild = recyclerView.getChildAt(0);
                //根据该子view获取其在RecyclerView中的position
                int childAdapterPosition = recyclerView.getChildAdapterPosition(firstChild);
                // True when the first visible item is at position 5, false at position 3 or below.
                consumed = childAdapterPosition > TOP_CHILD_FLING_THRESHOLD;
            }
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        isPositive = dy > 0;
    }
}
