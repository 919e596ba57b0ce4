// Replacement for SpringView 1.x's DefaultFooter (library not served): the pull-to-load-more bar.
package com.liaoinstan.springview.container;

import android.content.Context;

public class DefaultFooter extends BaseDragView {

    public DefaultFooter(Context context) {
        super(context, "上拉加载", "松开加载", "正在加载");
    }
}
