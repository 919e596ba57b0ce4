// Replacement for FlycoDialog_Lib's BaseDialog (not served): a Dialog showing onCreateView() at a share of the screen.
package com.flyco.dialog.widget.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.flyco.animation.BaseAnimatorSet;

public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {
    protected Context mContext;
    /** The view onCreateView() gave, set when the dialog is first shown. */
    protected View mView;
    protected int mGravity = Gravity.CENTER;
    protected int mX;
    protected int mY;
    /** Shares of the screen width and height; 0 wraps the content. */
    private float mWidthScale = 1;
    private float mHeightScale;
    private BaseAnimatorSet mShowAnim;
    private BaseAnimatorSet mDismissAnim;
    private boolean mIsDismissing;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** The window here never covers the status bar, so isStatusBarShow changes nothing. */
    public BaseDialog(Context context, boolean isStatusBarShow) {
        this(context);
    }

    public abstract View onCreateView();

    /** Called before each show, after onCreateView(). */
    public abstract void setUiBeforShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mView = onCreateView();
        setContentView(mView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setUiBeforShow();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = mWidthScale == 0 ? WindowManager.LayoutParams.WRAP_CONTENT : (int) (dm.widthPixels * mWidthScale);
        lp.height = mHeightScale == 0 ? WindowManager.LayoutParams.WRAP_CONTENT : (int) (dm.heightPixels * mHeightScale);
        lp.gravity = mGravity;
        lp.x = mX;
        lp.y = mY;
        getWindow().setAttributes(lp);
        BaseAnimatorSet.reset(mView);
        if (mShowAnim != null) {
            mShowAnim.playOn(mView, null);
        }
    }

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    public T widthScale(float widthScale) {
        mWidthScale = widthScale;
        return self();
    }

    public T heightScale(float heightScale) {
        mHeightScale = heightScale;
        return self();
    }

    public T showAnim(BaseAnimatorSet showAnim) {
        mShowAnim = showAnim;
        return self();
    }

    public T dismissAnim(BaseAnimatorSet dismissAnim) {
        mDismissAnim = dismissAnim;
        return self();
    }

    public void showAtLocation(int gravity, int x, int y) {
        mGravity = gravity;
        mX = x;
        mY = y;
        show();
    }

    /** Plays the dismiss animation, if any, then closes. */
    @Override
    public void dismiss() {
        if (mDismissAnim == null || !isShowing()) {
            superDismiss();
            return;
        }
        if (mIsDismissing) {
            return;
        }
        mIsDismissing = true;
        mDismissAnim.playOn(mView, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mIsDismissing = false;
                superDismiss();
            }
        });
    }

    /** Closes at once, without the dismiss animation. */
    public void superDismiss() {
        super.dismiss();
    }

    protected int dp2px(float dp) {
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }
}
