// Replacement for SpringView 1.x's DefaultHeader (library not served): the pull-to-refresh bar.
package com.liaoinstan.springview.container;

import android.content.Context;

public class DefaultHeader extends BaseDragView {

    public DefaultHeader(Context context) {
        super(context, "下拉刷新", "松开刷新", "正在刷新");
    }
}
