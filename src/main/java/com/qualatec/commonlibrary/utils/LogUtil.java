/*
 * Writes error-level messages to logcat under the fixed tag LogUtil.
 */
package com.qualatec.commonlibrary.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
