package com.qualatec.commonlibrary.global;

import android.content.Context;

/**
 * Holds the application context for library code that has no context of its own. BaseApplication
 * sets it in onCreate.
 */
public class CommonGlobal {
    private static Context sContext;

    public static void setApplicationContext(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return sContext;
    }
}
