/*
 * Thin wrappers that read strings, colors and dimensions from a context's resources, plus a
 * pass-through for addresses.
 */
package com.zaltavan.dratatro.utils;

import android.content.Context;

public class ResUtil {

    public static String dealUrl(String url) {
        // Returns the input unchanged, null included.
        return url;
    }

    public static String getStringByResId(Context mAppContext, int resId) {
        return mAppContext.getResources().getString(resId);
    }

    public static String getStringByResIdAndValue(Context mAppContext, int resId, int value) {
        // The int is passed as its decimal string, for example 5 as "5", so the resource's format
        // placeholder must accept a string.
        return mAppContext.getResources().getString(resId, String.valueOf(value));
    }

    public static int getColorByResId(Context mAppContext, int resId) {
        return mAppContext.getResources().getColor(resId);
    }

    public static float getDimenByResId(Context mAppContext, int resId) {
        return mAppContext.getResources().getDimension(resId);
    }
}
