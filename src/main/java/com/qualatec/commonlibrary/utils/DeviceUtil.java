/*
 * Static readers of device values from android.os.Build.
 */
package com.qualatec.commonlibrary.utils;

import android.os.Build;

/**
 * Device facts sent with orders.
 */
public class DeviceUtil {

    @SuppressWarnings("deprecation")
    public static String getSerialNumber() {
        return Build.SERIAL;
    }

    public static String getBuildBrandModel() {
        // Brand and model joined by one space.
        return Build.BRAND + " " + Build.MODEL;
    }

    public static String getBuildSysVersion() {
        return Build.VERSION.RELEASE;
    }
}
