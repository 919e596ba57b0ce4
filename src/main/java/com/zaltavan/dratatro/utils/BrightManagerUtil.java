/*
 * Changes the brightness of a single window only, through its layout params, leaving the
 * system-wide setting untouched.
 */
package com.zaltavan.dratatro.utils;

import android.view.Window;
import android.view.WindowManager;

public class BrightManagerUtil {

    /**
     * Sets this window's screen brightness, brightness from 0 to 255.
     */
    public static void setScreenLight(int brightness, Window window) {
        WindowManager.LayoutParams lp = window.getAttributes();
        // Maps the 0 to 255 input onto the 0 to 1 float the params expect: 255 gives 1.0, and 127
        // gives about 0.498.
        lp.screenBrightness = brightness / 255f;
        window.setAttributes(lp);
    }
}
