/*
 * Stateless status bar helpers. setColor paints the bar with a colour blended toward black. The
 * two light-mode methods reach vendor-only window flags through reflection and swallow the
 * exception thrown when that class or field is absent. The MIUI method also toggles the standard
 * light-status-bar flag on API 23 and later, so it has an effect beyond MIUI; the Flyme method
 * changes nothing when its fields are missing.
 */
package com.zaltavan.dratatro.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

public class StatusBarUtil2 {

    /**
     * Colours the status bar, darkened by statusBarAlpha (0 keeps the colour, 255 is black).
     */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        Window window = activity.getWindow();
        // Android colours the status bar from setStatusBarColor only when translucent status is
        // off and the window draws the system bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // keep is the share of each channel left: alpha 51 gives keep 0.8, so a red of 200 becomes
        // (int)(160 + 0.5) = 160. The +0.5 rounds to the nearest value instead of truncating, and
        // Color.rgb makes the result opaque.
        float keep = 1 - statusBarAlpha / 255f;
        window.setStatusBarColor(Color.rgb((int) (Color.red(color) * keep + 0.5),
                (int) (Color.green(color) * keep + 0.5), (int) (Color.blue(color) * keep + 0.5)));
    }

    /**
     * Dark status bar icons (for a light status bar) on MIUI, and on Android 6 and later.
     */
    public static void MIUISetStatusBarLightMode(Window window, boolean dark) {
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int flag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(null);
            // setExtraFlags takes a value and a mask: with the mask set to flag, passing flag sets
            // the bit and passing 0 clears it, and other extra flags are left as they are.
            window.getClass().getMethod("setExtraFlags", int.class, int.class).invoke(window, dark ? flag : 0, flag);
        } catch (Exception notMiui) {
            // Not MIUI.
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            // Only the light-status-bar bit is toggled, so system UI flags set elsewhere (such as
            // the layout flags from StatusbarUtils) are kept.
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Dark status bar icons on Flyme (Meizu).
     */
    public static void FlymeSetStatusBarLightMode(Window window, boolean dark) {
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Both fields are private to the Meizu build of LayoutParams, hence getDeclaredField
            // and setAccessible. The modified attributes take effect only after setAttributes is
            // called.
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            meizuFlags.setInt(lp, dark ? value | bit : value & ~bit);
            window.setAttributes(lp);
        } catch (Exception notFlyme) {
            // Not Flyme.
        }
    }
}
