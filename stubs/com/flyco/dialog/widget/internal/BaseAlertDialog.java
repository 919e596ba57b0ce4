// Replacement for FlycoDialog_Lib's alert dialog base (not served): title, content and a row of buttons, built in code.
package com.flyco.dialog.widget.internal;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

public abstract class BaseAlertDialog<T extends BaseAlertDialog<T>> extends BaseDialog<T> {
    /**
     * There is no title() setter here, unlike the library's alert dialogs, so every alert shows
     * this default title.
     */
    private String mTitle = "温馨提示";
    private int mTitleTextColor = Color.parseColor("#333333");
    private float mTitleTextSize = 17;
    private String mContent = "";
    private float mContentTextSize = 15;
    /** Title and content centred instead of starting at the left. */
    protected boolean mCentered;
    private int mBtnNum = 2;
    private String[] mBtnTexts = {};
    private int[] mBtnTextColors = {};
    private float[] mBtnTextSizes = {};
    private OnBtnClickL[] mOnBtnClickLs = {};

    public BaseAlertDialog(Context context) {
        super(context);
        widthScale(0.88f);
    }


    public T content(String content) {
        mContent = content;
        return self();
    }

    public T titleTextSize(float titleTextSize_SP) {
        mTitleTextSize = titleTextSize_SP;
        return self();
    }

    public T titleTextColor(int titleTextColor) {
        mTitleTextColor = titleTextColor;
        return self();
    }

    public T contentTextSize(float contentTextSize_SP) {
        mContentTextSize = contentTextSize_SP;
        return self();
    }

    /**
     * Taken as given here; the library accepts only one to three buttons and throws for other
     * counts.
     */
    public T btnNum(int btnNum) {
        mBtnNum = btnNum;
        return self();
    }

    public T btnText(String... btnTexts) {
        mBtnTexts = btnTexts;
        return self();
    }

    public T btnTextColor(int... btnTextColors) {
        mBtnTextColors = btnTextColors;
        return self();
    }

    public T btnTextSize(float... btnTextSizes_SP) {
        mBtnTextSizes = btnTextSizes_SP;
        return self();
    }

    /** Listeners for the buttons from left to right; a button without one just dismisses. */
    public void setOnBtnClickL(OnBtnClickL... onBtnClickLs) {
        mOnBtnClickLs = onBtnClickLs;
    }

    @Override
    public View onCreateView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackground(CornerUtils.cornerDrawable(Color.WHITE, dp2px(5)));
        int pad = dp2px(15);
        int gravity = mCentered ? Gravity.CENTER_HORIZONTAL : Gravity.START;
        TextView title = text(mTitle, mTitleTextColor, mTitleTextSize);
        title.setGravity(gravity);
        title.setPadding(pad, pad, pad, 0);
        root.addView(title);
        TextView content = text(mContent, Color.parseColor("#383838"), mContentTextSize);
        content.setGravity(gravity);
        content.setPadding(pad, pad, pad, pad);
        root.addView(content);
        LinearLayout buttons = new LinearLayout(mContext);
        for (int i = 0; i < mBtnNum; i++) {
            // A button given no text shows blank here, where the library falls back to its own
            // default labels.
            TextView btn = text(i < mBtnTexts.length ? mBtnTexts[i] : "",
                    i < mBtnTextColors.length ? mBtnTextColors[i] : Color.parseColor("#8a000000"),
                    i < mBtnTextSizes.length ? mBtnTextSizes[i] : 15);
            btn.setGravity(Gravity.CENTER);
            btn.setPadding(0, pad, 0, pad);
            final int index = i;
            btn.setOnClickListener(v -> {
                if (index < mOnBtnClickLs.length && mOnBtnClickLs[index] != null) {
                    mOnBtnClickLs[index].onBtnClick();
                } else {
                    dismiss();
                }
            });
            buttons.addView(btn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(buttons);
        return root;
    }

    @Override
    public void setUiBeforShow() {
    }

    private TextView text(String text, int color, float sizeSp) {
        TextView view = new TextView(mContext);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return view;
    }
}
