/*
 * Checks whether an app with a given package name is installed by asking the PackageManager for
 * its info. The two public methods each pass a fixed package name to the shared check.
 */
package com.zaltavan.dratatro.helper.share;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the WeChat and QQ apps are installed.
 */
public class ClientHelper {

    public static boolean isWeixinInstalled(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQQClientInstalled(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is not installed, and that is
     * turned into false; any other exception propagates to the caller.
     */
    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
