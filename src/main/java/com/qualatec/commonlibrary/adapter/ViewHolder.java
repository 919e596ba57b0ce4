/*
 * Caches an item view's children in a SparseArray kept as that view's tag, so findViewById runs
 * once per id for each item view.
 */
package com.qualatec.commonlibrary.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * ViewHolder的快捷查找工具类，在使用adapter的时候使用
 */
public class ViewHolder {

    public static <T extends View> T get(View view, int id) {
        // The tag is cast unchecked, so the item view's tag must hold nothing else.
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
