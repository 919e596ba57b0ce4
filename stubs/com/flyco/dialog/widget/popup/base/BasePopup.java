// Replacement for FlycoDialog_Lib's BasePopup (not served): an undimmed BaseDialog placed below (or above) an anchor view.
package com.flyco.dialog.widget.popup.base;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.flyco.dialog.widget.base.BaseDialog;

public abstract class BasePopup<T extends BasePopup<T>> extends BaseDialog<T> {
    private View mAnchorView;
    private int mPopupGravity = Gravity.BOTTOM;
    /** The anchor's centre, measured from the popup's left edge. */
    protected int mAnchorCenterX;

    public BasePopup(Context context) {
        super(context);
        widthScale(0);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public abstract View onCreatePopupView();

    @Override
    public View onCreateView() {
        return onCreatePopupView();
    }

    /** Gravity.TOP shows the popup above the anchor, anything else below it. */
    public T gravity(int gravity) {
        mPopupGravity = gravity;
        return self();
    }

    public T anchorView(View anchorView) {
        mAnchorView = anchorView;
        return self();
    }

    protected boolean isAbove() {
        return mPopupGravity == Gravity.TOP;
    }

    @Override
    protected void onStart() {
        if (mAnchorView != null) {
            int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
            mView.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int[] location = new int[2];
            mAnchorView.getLocationOnScreen(location);
            Rect frame = new Rect();
            mAnchorView.getWindowVisibleDisplayFrame(frame);
            int centerX = location[0] + mAnchorView.getWidth() / 2;
            int x = Math.max(0, Math.min(centerX - mView.getMeasuredWidth() / 2, screenWidth - mView.getMeasuredWidth()));
            mAnchorCenterX = centerX - x;
            mGravity = Gravity.TOP | Gravity.LEFT;
            mX = x;
            mY = (isAbove() ? location[1] - mView.getMeasuredHeight() : location[1] + mAnchorView.getHeight()) - frame.top;
        }
        super.onStart();
    }
}
