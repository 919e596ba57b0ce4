// Replacement for GoodView (library not served): a "+1" text or an image that floats up from a view and fades out.
package com.wx.goodview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

public class GoodView extends PopupWindow {

    private static final int RISE_DP = 60;

    private final Context mContext;
    private final FrameLayout mRoot;
    private View mContent;

    public GoodView(Context context) {
        super(context);
        mContext = context;
        mRoot = new FrameLayout(context);
        setContentView(mRoot);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setTouchable(false);
        setClippingEnabled(false);
        setTextInfo("+1", Color.RED, 16);
    }

    public void setImage(int resId) {
        ImageView image = new ImageView(mContext);
        image.setImageResource(resId);
        setContent(image);
    }

    /** textSize is in sp. */
    public void setTextInfo(String text, int textColor, int textSize) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        setContent(textView);
    }

    private void setContent(View content) {
        if (mContent != null) {
            mContent.animate().cancel();
        }
        mRoot.removeAllViews();
        mContent = content;
        mRoot.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    /** Shows the content just above the anchor, rising and fading out. */
    public void show(View anchor) {
        if (isShowing()) {
            dismiss();
        }
        int rise = (int) (RISE_DP * mContext.getResources().getDisplayMetrics().density);
        mContent.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = Math.max(mContent.getMeasuredWidth(), anchor.getWidth());
        int height = mContent.getMeasuredHeight() + rise;
        setWidth(width);
        setHeight(height);
        mContent.setTranslationY(0);
        mContent.setAlpha(1);
        showAsDropDown(anchor, (anchor.getWidth() - width) / 2, -anchor.getHeight() - height);
        mContent.animate().translationY(-rise).alpha(0).setDuration(800).withEndAction(this::dismiss).start();
    }
}
