/*
 * Shows one text row per hot topic, holding the topic's column name. The name passes through
 * StringUtil.getValidString, and a row is inflated only when no recycled view is given.
 */
package com.zaltavan.dratatro.app.ariticle.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualatec.commonlibrary.adapter.BaseListAdapter;
import com.qualatec.commonlibrary.adapter.ViewHolder;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.entity.HotTopicListEntity;
import com.zaltavan.dratatro.utils.StringUtil;

import java.util.List;

/**
 * 发现-热门主题适配器
 */
public class HotTopicAdapter extends BaseListAdapter<HotTopicListEntity.ResultBean> {

    public HotTopicAdapter(Activity atx, List<HotTopicListEntity.ResultBean> list) {

        super(atx, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_listview_hot_topic_two, null);
        }

        TextView mTv_DiscoveryHotTopic = (TextView) ViewHolder.get(convertView, R.id.tv_discovery_hot_topic_title);

        // The text is set on every bind, so reused rows always show the current topic.
        mTv_DiscoveryHotTopic.setText(StringUtil.getValidString(list.get(position).getColumnName()));

        return convertView;
    }
}
