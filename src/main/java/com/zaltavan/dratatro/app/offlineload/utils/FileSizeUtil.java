package com.zaltavan.dratatro.app.offlineload.utils;

import android.os.Environment;

import com.qualatec.commonlibrary.utils.DataCleanUtil;

import java.io.File;

public class FileSizeUtil {

    public static long getFileSize(String fileDir) throws Exception {
        long mTotalSize = 0;
        File file = new File(fileDir);
        long size = DataCleanUtil.getFolderSize(file);
        mTotalSize += size;
        // When external storage is mounted, the same folder is counted twice. A 10 MB folder then
        // returns 20 MB.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            long m1000ze = DataCleanUtil.getFolderSize(file);
            mTotalSize += m1000ze;
        }
        return mTotalSize;
    }
}
