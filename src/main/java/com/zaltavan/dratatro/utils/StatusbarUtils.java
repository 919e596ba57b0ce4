/*
 * Two stateless helpers: one lets an activity's content extend under a transparent status bar, and
 * the other reports how tall that bar is, so a caller can pad its top content by that amount.
 */
package com.zaltavan.dratatro.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusbarUtils {

    /**
     * Lays the page out under a transparent status bar.
     */
    public static void enableTranslucentStatusbar(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // The flags are ORed onto the current ones. LAYOUT_FULLSCREEN extends the layout under the
        // status bar, and LAYOUT_STABLE keeps the insets fixed while system bars show or hide.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * The status bar's height in pixels, 0 if the system names none.
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when no such resource exists, which is why only a positive id is
        // read.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
