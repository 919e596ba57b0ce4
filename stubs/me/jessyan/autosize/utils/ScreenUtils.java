// Replacement for AndroidAutoSize 1.x ScreenUtils (me.jessyan.autosize.utils).
package me.jessyan.autosize.utils;

import android.content.res.Resources;

public class ScreenUtils {

    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
