/*
 * Shrinks images on one background thread and saves them as JPEG in a compress folder under the
 * app cache, reporting each result on the main thread. starCompressImgs calls compress for each
 * path in order and posts each File to the callback, so the callback runs once per path, in input
 * order. compress falls back to the original file when decoding or writing fails.
 */
package com.qualatec.commonlibrary.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片压缩：在子线程把图片缩小并存成JPEG到缓存目录，每压缩完一张在主线程回调一次
 */
public class CompressHelper {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    public interface CompressCallBack {
        void getFile(File file);
    }

    public static void starCompressImgs(Activity activity, List<String> paths, final CompressCallBack callBack) {
        final Context context = activity.getApplicationContext();
        // Copy, so later changes the caller makes to its list do not alter the loop.
        final List<String> images = new ArrayList<>(paths);
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            for (int i = 0; i < images.size(); i++) {
                final File file = compress(context, images.get(i), i);
                handler.post(() -> callBack.getFile(file));
            }
        }).start();
    }

    /**
     * 解码失败或写入失败时返回原图
     */
    private static File compress(Context context, String path, int index) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample until the longer side fits 1280: a 4000x3000 image goes 4000, 2000,
        // then 1000, so sample is 4 and it decodes near 1000x750. A failed bounds decode leaves
        // sizes of -1, so sample stays 1.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return new File(path);
        }
        File dir = new File(context.getCacheDir(), "compress");
        dir.mkdirs();
        // The index keeps names apart for images finished in the same millisecond.
        File out = new File(dir, System.currentTimeMillis() + "_" + index + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
        } catch (IOException e) {
            return new File(path);
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
