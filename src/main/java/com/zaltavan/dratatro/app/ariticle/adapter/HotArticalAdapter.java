/*
 * Builds hot-article rows with a title, a column tag, a meta line, and an optional thumbnail. The
 * title colour marks read state. For each entry's sysId, the adapter queries DbArtitle records in
 * the local LitePal store. If none match, the title is black; otherwise it is grey. This query
 * runs inside every bind, so scrolling triggers one database lookup per row shown.
 */
package com.zaltavan.dratatro.app.ariticle.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualatec.commonlibrary.adapter.BaseListAdapter;
import com.qualatec.commonlibrary.adapter.ViewHolder;
import com.qualatec.commonlibrary.utils.ImageUtil;
import com.zaltavan.dratatro.MyApplication;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.entity.HotTopicListDetailEntity;
import com.zaltavan.dratatro.entity.dbEntity.DbArtitle;
import com.zaltavan.dratatro.helper.DbLitepalHelper;
import com.zaltavan.dratatro.utils.ResUtil;
import com.zaltavan.dratatro.utils.StringUtil;

import java.util.List;

/**
 * 热门文章适配器
 */
public class HotArticalAdapter extends BaseListAdapter<HotTopicListDetailEntity.ResultBean> {

    public HotArticalAdapter(Activity atx, List<HotTopicListDetailEntity.ResultBean> list) {
        super(atx, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_listview_hot_artical, null);
        }
        TextView mTv_HotArticalTitle = (TextView) ViewHolder.get(convertView, R.id.tv_hot_artical_title);
        TextView mTv_TabColumn = (TextView) ViewHolder.get(convertView, R.id.tv_tab_column);
        TextView mTv_HotArticalContent = (TextView) ViewHolder.get(convertView, R.id.tv_hot_artical_content);
        ImageView mIv_HotArticalImage = (ImageView) ViewHolder.get(convertView, R.id.iv_hot_artical_image);

        // The pattern takes release date, click count and comment count; for date "X", 12 clicks
        // and 3 comments it yields "X · 阅读12 · 评论3".
        String read_count = "%s · 阅读%d · 评论%d";

        HotTopicListDetailEntity.ResultBean entity = list.get(position);

        String content = String.format(read_count, entity.getReleaseDate(), entity.getClickNum(), entity.getCommentsNum());

        // Title and column name pass through StringUtil.getValidString before being shown.
        mTv_HotArticalTitle.setText(StringUtil.getValidString(entity.getTitle()));
        mTv_TabColumn.setText(StringUtil.getValidString(entity.getColumnName()));
        mTv_HotArticalContent.setText(content);

        // A blank thumbnail hides the image and skips the load.
        if (!StringUtil.isBlank(entity.getThumbnail())) {
            mIv_HotArticalImage.setVisibility(View.VISIBLE);
            ImageUtil.loadSmallImageNew(entity.getThumbnail(), mIv_HotArticalImage, R.mipmap.icon_artical_normal);
        } else {
            // INVISIBLE rather than GONE keeps the image's space, so text stays aligned across
            // rows with and without pictures.
            mIv_HotArticalImage.setVisibility(View.INVISIBLE);
        }

        // Read state is found by matching the entry's sysId against stored DbArtitle rows.
        List<DbArtitle> hasReads = DbLitepalHelper.getInstance().findAllListWhere(DbArtitle.class, "sysId = ?", entity.getSysId());
        // Black needs a non-null, empty result; a null result falls through to grey, the same as a
        // found record.
        if (hasReads != null && hasReads.size() == 0) {
            //未读
            mTv_HotArticalTitle.setTextColor(ResUtil.getColorByResId(MyApplication.getContext(), R.color.text_color_black));
        } else {
            mTv_HotArticalTitle.setTextColor(ResUtil.getColorByResId(MyApplication.getContext(), R.color.text_color_grey));
        }

        return convertView;
    }
}
