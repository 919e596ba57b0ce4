/*
 * ListView adapter base whose subclasses build each row in bindView; getView then attaches any
 * clicks registered through setOnInViewClickListener to the matching child views of that row. The
 * listener map is shared by every row and is applied again on each getView call, so a listener
 * registered later takes effect when a row is next bound. The list position also serves as the
 * item id.
 */
package com.qualatec.commonlibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述:ListView适配器基类，子类实现bindView；可为条目内的子View注册点击
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> list;
    /**
     * Keyed by child view id; registering the same id again replaces the earlier listener.
     */
    private final Map<Integer, onInternalClickListener> mInViewListeners = new HashMap<>();

    public BaseListAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the ListView then asks for no items.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // bindView may return null; bindInViewClicks then attaches nothing.
        View itemView = bindView(position, convertView, parent);
        bindInViewClicks(itemView, position);
        return itemView;
    }

    /**
     * 绑定条目View，返回条目的根View
     */
    public abstract View bindView(int position, View convertView, ViewGroup parent);

    /**
     * 条目内id为viewId的View被点击时回调listener
     */
    public void setOnInViewClickListener(Integer viewId, onInternalClickListener listener) {
        mInViewListeners.put(viewId, listener);
    }

    private void bindInViewClicks(final View itemView, final int position) {
        if (itemView == null) {
            return;
        }
        // Read once per binding, so every child listener of this row hands out the same item
        // captured at bind time.
        final Object values = getItem(position);
        for (Map.Entry<Integer, onInternalClickListener> entry : mInViewListeners.entrySet()) {
            View inView = itemView.findViewById(entry.getKey());
            final onInternalClickListener listener = entry.getValue();
            // An id missing from this row's layout is skipped, so one map can serve rows with
            // different layouts.
            if (inView == null || listener == null) {
                continue;
            }
            // A fresh listener on each bind replaces the one left on a recycled convertView, so
            // position and values match the current row.
            inView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.OnClickListener(itemView, v, position, values);
                }
            });
        }
    }

    public interface onInternalClickListener {
        void OnClickListener(View parentV, View v, Integer position, Object values);
    }
}
