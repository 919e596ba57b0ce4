package com.zaltavan.dratatro.app.dratezo.widget.htmltext;

import android.content.Context;

import java.util.List;

/**
 * Callbacks for taps on images and links in text built by HtmlTextForMaterial.
 */
public interface OnTagClickListener {

    /**
     * 图片被点击
     *
     * @param context      上下文
     * @param imageUrls    图片地址列表
     * @param clickedIndex 被点击图片的索引
     */
    void onImageClick(Context context, List<String> imageUrls, int clickedIndex);

    /**
     * 超链接被点击
     *
     * @param context 上下文
     * @param url     地址
     */
    void onLinkClick(Context context, String url);
}
