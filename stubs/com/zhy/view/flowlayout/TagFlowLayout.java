// Replacement for hongyang's flowlayout-lib TagFlowLayout (library not served): tapping a tag toggles its selection.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {

    private TagAdapter<?> mTagAdapter;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        mTagAdapter = adapter;
        adapter.mLayout = this;
        changeAdapter();
    }

    void changeAdapter() {
        removeAllViews();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            final int position = i;
            final View tag = tagView(mTagAdapter, i);
            tag.setOnClickListener(v -> {
                tag.setSelected(!tag.isSelected());
                // Deselecting a tag calls nothing in this stub; the library's TagFlowLayout calls
                // the adapter's unSelected.
                if (tag.isSelected()) {
                    mTagAdapter.onSelected(position, tag);
                }
            });
            addView(tag);
        }
    }

    private <T> View tagView(TagAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position));
    }
}
