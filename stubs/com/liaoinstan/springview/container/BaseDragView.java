// Replacement for SpringView 1.x's header/footer base (library not served): the bar shown while pulling.
package com.liaoinstan.springview.container;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class BaseDragView extends LinearLayout {

    public static final int STATE_PULL = 0;
    public static final int STATE_RELEASE = 1;
    public static final int STATE_LOADING = 2;

    private final String[] mTexts;
    private final ProgressBar mProgress;
    private final TextView mText;

    /** texts: what the bar says while pulling, once far enough to release, and while loading. */
    protected BaseDragView(Context context, String... texts) {
        super(context);
        mTexts = texts;
        int padding = (int) (18 * context.getResources().getDisplayMetrics().density);
        setGravity(Gravity.CENTER);
        setPadding(0, padding, 0, padding);
        mProgress = new ProgressBar(context);
        mProgress.setLayoutParams(new LayoutParams(padding, padding));
        addView(mProgress);
        mText = new TextView(context);
        mText.setPadding(padding / 2, 0, 0, 0);
        addView(mText);
        setState(STATE_PULL);
    }

    public void setState(int state) {
        mProgress.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
        mText.setText(mTexts[state]);
    }
}
