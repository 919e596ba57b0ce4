/*
 * Returns the size of the directory at the given path as reported by DataCleanUtil.getFolderSize;
 * the total starts at zero and adds that one value, and exceptions from the size call reach the
 * caller.
 */
package com.zaltavan.dratatro.app.offlineload.utils;

import com.qualatec.commonlibrary.utils.DataCleanUtil;

import java.io.File;

public class FileSizeUtil {

    public static long getFileSize(String fileDir) throws Exception {
        long mTotalSize = 0;
        File file = new File(fileDir);
        long size = DataCleanUtil.getFolderSize(file);
        mTotalSize += size;
        return mTotalSize;
    }
}
