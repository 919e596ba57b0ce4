/*
 * Small string helpers: blank checks, clipboard copy, and a device id string.
 */
package com.zaltavan.dratatro.utils;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class StringUtil {
    public static boolean isBlank(String str) {
        // Whitespace-only counts as blank, so "  " gives true and getValidString maps it to an
        // empty string.
        if (str == null || str.trim().equals("")) {
            return true;
        }
        return false;
    }

    public static String getValidString(String str) {
        if (isBlank(str)) {
            return "";
        }
        return str;
    }

    public static void copyToClipBoard(Activity activity, String text) {
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setText(text);
    }

    public static String getUniqueId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Joins the Android ID and the serial with no separator; a null part appears as the text
        // "null".
        return androidId + Build.SERIAL;
    }
}
