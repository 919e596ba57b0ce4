package com.zaltavan.dratatro.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ListView showing all its items, for use inside a ScrollView.
 */
public class ListViewForScrollView extends WrapContentListView {

    public ListViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
