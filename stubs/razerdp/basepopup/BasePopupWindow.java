// Replacement for BasePopup 2.x's BasePopupWindow (not served): onCreateContentView() shown in an android.widget.PopupWindow.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    private final Context mContext;
    private final View mContentView;
    private final PopupWindow mPopupWindow;
    private int mPopupGravity = Gravity.NO_GRAVITY;
    private boolean mDimBehind = true;
    private Animation mShowAnimation;
    private Animation mDismissAnimation;
    private boolean mIsDismissing;

    public BasePopupWindow(Context context) {
        mContext = context;
        mContentView = onCreateContentView();
        ViewGroup.LayoutParams lp = mContentView.getLayoutParams();
        mPopupWindow = new PopupWindow(mContentView,
                lp != null ? lp.width : ViewGroup.LayoutParams.WRAP_CONTENT,
                lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
    }

    public Context getContext() {
        return mContext;
    }

    public abstract View onCreateContentView();

    /** Inflates the layout keeping its root's layout size. */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
    }

    public <T extends View> T findViewById(int id) {
        return mContentView.findViewById(id);
    }

    /**
     * Where the popup sits against the anchor: Gravity.CENTER centres it on the anchor, BOTTOM (or
     * no gravity) drops it below, TOP puts it above. Without an anchor it places the popup on the screen.
     */
    public void setPopupGravity(int popupGravity) {
        mPopupGravity = popupGravity;
    }

    /** 0 turns off the dimmed backdrop. */
    public void setBackground(int drawableId) {
        // Only zero versus nonzero matters in this stub: a nonzero drawable id is never loaded and
        // just turns on a fixed 0.5 window dim. BasePopup's setBackground(int) draws that drawable
        // as the backdrop, and 0 removes it.
        mDimBehind = drawableId != 0;
    }

    public void setShowAnimation(Animation showAnimation) {
        mShowAnimation = showAnimation;
    }

    public void setDismissAnimation(Animation dismissAnimation) {
        mDismissAnimation = dismissAnimation;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        mPopupWindow.setOnDismissListener(onDismissListener);
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    private View decorView() {
        return ((Activity) mContext).getWindow().getDecorView();
    }

    public void showPopupWindow() {
        mPopupWindow.showAtLocation(decorView(), mPopupGravity == Gravity.NO_GRAVITY ? Gravity.CENTER : mPopupGravity, 0, 0);
        afterShow();
    }

    public void showPopupWindow(int anchorViewResid) {
        showPopupWindow(((Activity) mContext).findViewById(anchorViewResid));
    }

    public void showPopupWindow(View anchorView) {
        if (mPopupGravity == Gravity.NO_GRAVITY || mPopupGravity == Gravity.BOTTOM) {
            mPopupWindow.showAsDropDown(anchorView);
            afterShow();
            return;
        }
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        showNear(location[0], location[1], anchorView.getWidth(), anchorView.getHeight());
    }

    /** Shows the popup at the point (x, y) of the screen, centred on it for Gravity.CENTER. */
    public void showPopupWindow(int x, int y) {
        showNear(x, y, 0, 0);
    }

    private void showNear(int x, int y, int width, int height) {
        mContentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = mContentView.getMeasuredWidth();
        int h = mContentView.getMeasuredHeight();
        int left = mPopupGravity == Gravity.CENTER ? x + (width - w) / 2 : x;
        int top;
        if (mPopupGravity == Gravity.CENTER) {
            top = y + (height - h) / 2;
        } else if (mPopupGravity == Gravity.TOP) {
            top = y - h;
        } else {
            top = y + height;
        }
        mPopupWindow.showAtLocation(decorView(), Gravity.TOP | Gravity.START, left, top);
        afterShow();
    }

    private void afterShow() {
        if (mDimBehind) {
            View root = mPopupWindow.getContentView().getRootView();
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
            lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp.dimAmount = 0.5f;
            ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(root, lp);
        }
        if (mShowAnimation != null) {
            mContentView.startAnimation(mShowAnimation);
        }
    }

    /** Plays the dismiss animation, if any, then closes. */
    public void dismiss() {
        if (mDismissAnimation == null || !isShowing()) {
            mPopupWindow.dismiss();
            return;
        }
        if (mIsDismissing) {
            return;
        }
        mIsDismissing = true;
        mContentView.startAnimation(mDismissAnimation);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            mIsDismissing = false;
            mContentView.clearAnimation();
            mPopupWindow.dismiss();
        }, mDismissAnimation.getDuration());
    }

    public abstract static class OnDismissListener implements PopupWindow.OnDismissListener {
    }
}
