/*
 * Drops clicks that come within MIN_CLICK_DELAY_TIME milliseconds of the last accepted one and
 * forwards the rest to onMultiClick.
 */
package com.qualatec.commonlibrary.widget;

import android.view.View;

import java.util.Calendar;

/**
 * 避免多次重复点击
 */

public abstract class NoDoubleClickListener implements View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 500;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // The first click always passes because lastClickTime starts at 0; clicks at 1000 and 1300
        // ms give one call, and a further click at 1600 passes.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onMultiClick(v);
        }
    }

    public abstract void onMultiClick(View v);
}
