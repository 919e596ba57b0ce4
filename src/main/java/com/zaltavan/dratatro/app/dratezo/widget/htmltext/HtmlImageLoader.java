package com.zaltavan.dratatro.app.dratezo.widget.htmltext;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Supplies images by URL. Results arrive asynchronously through Callback rather than as a return
 * value.
 */
public interface HtmlImageLoader {

    /**
     * 展示图片
     *
     * @param url      要展示图片的url
     * @param callback 回调
     */
    void loadImage(String url, Callback callback);

    /**
     * 获取默认的图片
     *
     * @return 默认的图片
     */
    Drawable getDefaultDrawable();

    /**
     * 获取图片失败后显示的图片
     *
     * @return 失败后显示的图片
     */
    Drawable getErrorDrawable();

    /**
     * Reports a load as either a bitmap or a failure. A failure carries no detail.
     */
    interface Callback {
        /**
         * 图片加载完成
         *
         * @param bitmap 图片
         */
        void onLoadComplete(Bitmap bitmap);

        /**
         * 图片加载失败
         */
        void onLoadFailed();
    }

    /**
     * 获取图片的最大宽度
     *
     * @return 宽度
     */
    int getMaxWidth();
    
    /**
     * 是否要按屏幕比例拉伸图片
     *
     * @return true 按屏幕比例拉伸
     */
    boolean fitWidth();
}
