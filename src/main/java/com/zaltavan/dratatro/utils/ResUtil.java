package com.zaltavan.dratatro.utils;

import android.content.Context;

public class ResUtil {

    /**
     * Returns the url unchanged.
     */
    public static String dealUrl(String url) {
        return url;
    }

    public static String getStringByResId(Context mAppContext, int resId) {
        String temp = mAppContext.getResources().getString(resId);
        return temp;
    }

    public static String getStringByResIdAndValue(Context mAppContext, int resId, int value) {
        // The value is passed as a String, so the resource's placeholder must be %s; a %d
        // placeholder would throw on formatting.
        String temp = mAppContext.getResources().getString(resId, String.valueOf(value));
        return temp;
    }

    public static int getColorByResId(Context mAppContext, int resId) {
        int temp = mAppContext.getResources().getColor(resId);
        return temp;
    }

    public static float getDimenByResId(Context mAppContext, int resId) {
        // Result is in pixels for the current density, as a float.
        float temp = mAppContext.getResources().getDimension(resId);
        return temp;
    }
}
