/*
 * Shows each past search as one text row holding the entry's title, in list order. A row is
 * inflated only when there is no recycled view to reuse.
 */
package com.zaltavan.dratatro.app.ariticle.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualatec.commonlibrary.adapter.BaseListAdapter;
import com.qualatec.commonlibrary.adapter.ViewHolder;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.entity.HotTopicListDetailEntity;

import java.util.List;

/**
 * 历史搜索适配器
 */
public class HistorySearchAdapter extends BaseListAdapter<HotTopicListDetailEntity.ResultBean> {

    public HistorySearchAdapter(Activity atx, List<HotTopicListDetailEntity.ResultBean> list) {
        super(atx, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_listview_searchhistory, null);
        }
        TextView mTv_SearchHistory = (TextView) ViewHolder.get(convertView, R.id.tv_search_history);

        String title = list.get(position).getTitle();

        // A null or empty title skips setText, so a recycled row keeps the text it showed before.
        if (!TextUtils.isEmpty(title)){
            mTv_SearchHistory.setText(title);
        }
        return convertView;
    }
}
