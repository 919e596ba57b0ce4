/*
 * MZBannerView calls createView and then onBind with the item index and data, once per page
 * instance.
 */
package com.qualatec.commonlibrary.mzbanner;

import android.content.Context;
import android.view.View;

/**
 * Banner的一页：createView建出页面，onBind填入该页数据
 */
public interface MZViewHolder<T> {

    View createView(Context context);

    void onBind(Context context, int position, T data);
}
