/*
 * Fills discover rows in reverse list order. Each row shows a title and summary parsed as HTML,
 * the push date on its own, and the date joined to the push time. A thumbnail is loaded through
 * Glide, with the banner icon as placeholder and error image. Rows reuse convertView and find
 * child views through ViewHolder.get, so every bind must reset whatever a recycled row still
 * shows.
 */
package com.zaltavan.dratatro.app.ariticle.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.qualatec.commonlibrary.adapter.BaseListAdapter;
import com.qualatec.commonlibrary.adapter.ViewHolder;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.entity.DiscoverEntity;

import java.util.List;

/**
 * 发现适配器
 */
public class DiscoverAdapter extends BaseListAdapter<DiscoverEntity.ResultBean> {

    public DiscoverAdapter(Activity atx, List<DiscoverEntity.ResultBean> list) {

        super(atx, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A fresh row is inflated only when the list offers no recycled view.
            convertView = View.inflate(mContext, R.layout.item_listview_discover, null);
        }
        TextView mTv_FindTitle = (TextView) ViewHolder.get(convertView, R.id.tv_find_title);
        TextView mTv_FindContent = (TextView) ViewHolder.get(convertView, R.id.tv_find_content);
        TextView mTv_FindDate = (TextView) ViewHolder.get(convertView, R.id.tv_find_date);
        TextView mTv_FindTime = (TextView) ViewHolder.get(convertView, R.id.tv_find_time);
        ImageView mIv_FindImg = (ImageView) ViewHolder.get(convertView, R.id.iv_find_img);

        // Rows are mirrored: with five items, position 0 shows index 4 and position 4 shows index
        // 0, so the last entry appears first.
        DiscoverEntity.ResultBean entity = list.get(list.size() - 1 - position);
        if (entity != null) {
            mTv_FindTitle.setText(Html.fromHtml(entity.getTitle()));
            mTv_FindContent.setText(Html.fromHtml(entity.getSmallContent()));
            mTv_FindDate.setText(entity.getPushDate());
            // Date and time are joined with one space, for example "D T" for date "D" and time
            // "T".
            mTv_FindTime.setText(entity.getPushDate() + " " + entity.getPushTime() );
        }

        // An image request is made only for a non-null entity with a non-empty thumbnail URL.
        if (entity != null && !TextUtils.isEmpty(entity.getHumbnail()) ){
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.icon_home_banner)
                    .error(R.mipmap.icon_home_banner);
            Glide.with(mIv_FindImg.getContext())
                    .load(entity.getHumbnail())
                    .apply(options)
                    .into(mIv_FindImg);
        } else {
            // Clearing cancels any pending load, so a recycled row does not keep the previous
            // entry's picture.
            Glide.with(mIv_FindImg.getContext()).clear(mIv_FindImg);
        }
        return convertView;
    }
}
