/*
 * Wraps a NumberPicker that shows text items. The picker's value is an index into mItems: setItems
 * rebuilds the range and labels, and getValue maps the index back to the text.
 */
package com.qualatec.commonlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 单列滚轮选择器
 */
public class CPView extends FrameLayout {

    private final NumberPicker mPicker;
    private List<String> mItems = new ArrayList<>();

    public CPView(Context context) {
        this(context, null);
    }

    public CPView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPicker = new NumberPicker(context);
        mPicker.setWrapSelectorWheel(false);
        mPicker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(mPicker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows these items with the first one selected.
     */
    public void setItems(List<String> items) {
        mItems = new ArrayList<>(items);
        // The old labels are cleared first, so they are never paired with bounds they do not fit
        // while the range changes.
        mPicker.setDisplayedValues(null);
        mPicker.setMinValue(0);
        // An empty list still gets the range 0 to 0 with one blank label, so the picker keeps a
        // single row.
        mPicker.setMaxValue(Math.max(mItems.size() - 1, 0));
        mPicker.setDisplayedValues(mItems.isEmpty() ? new String[]{""} : mItems.toArray(new String[0]));
        mPicker.setValue(0);
    }

    /**
     * The selected item, or "" while there are no items.
     */
    public String getValue() {
        return mItems.isEmpty() ? "" : mItems.get(mPicker.getValue());
    }
}
