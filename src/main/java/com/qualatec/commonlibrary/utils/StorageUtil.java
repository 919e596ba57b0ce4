package com.qualatec.commonlibrary.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * The app's folders on external storage. IMAGE_DIR ends with "/" so a file name can be appended.
 */
public class StorageUtil {
    private static final String ROOT_DIR = Environment.getExternalStorageDirectory().getPath() + "/dratatro";
    public static final String DOWNLOAD_DIR = ROOT_DIR + "/download";
    public static final String DOWNLOAD_DIR2 = ROOT_DIR + "/media";
    public static final String IMAGE_DIR = ROOT_DIR + "/image/";

    public static void createDir(Context context) {
        new File(DOWNLOAD_DIR).mkdirs();
        new File(DOWNLOAD_DIR2).mkdirs();
        new File(IMAGE_DIR).mkdirs();
    }
}
