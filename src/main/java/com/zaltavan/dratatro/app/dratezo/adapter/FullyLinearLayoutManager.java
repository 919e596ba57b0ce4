package com.zaltavan.dratatro.app.dratezo.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical list for a RecyclerView inside a scroll view: it wraps all its items and leaves the
 * scrolling to the outer view.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
