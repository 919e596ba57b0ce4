/*
 * Fills hot-topic detail rows with a title, a "[column]  date" line, a click count, and a
 * thumbnail. The title is black when no DbArtitle record in the local store shares the entry's
 * sysId, and grey otherwise. That read-state check queries the database once per bind.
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
 * 热门主题详情列表适配器
 */
public class HotTopicDetailAdapter extends BaseListAdapter<HotTopicListDetailEntity.ResultBean> {

    public HotTopicDetailAdapter(Activity atx, List<HotTopicListDetailEntity.ResultBean> list) {
        super(atx, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_listview_hot_topic_detail, null);
        }
        TextView mTv_HotTopicDetialTitle = (TextView) ViewHolder.get(convertView, R.id.tv_topic_detial_title);
        TextView mTv_HotTopicDetialContent = (TextView) ViewHolder.get(convertView, R.id.tv_topic_detial_content);
        TextView mTv_HotTopicDetialRead = (TextView) ViewHolder.get(convertView, R.id.tv_topic_detial_read);
        ImageView mIv_HotTopicDetialImage = (ImageView) ViewHolder.get(convertView, R.id.iv_hot_topic_image);

        HotTopicListDetailEntity.ResultBean entity = list.get(position);
        // For column "A" and date "B" this gives "[A]  B", with two spaces after the bracket.
        String content = "[%s]  %s";
        String releaseDate = String.format(content, entity.getColumnName(),entity.getReleaseDate());
        // The count is joined by string concatenation, so 8 clicks shows as "8  阅读".
        mTv_HotTopicDetialRead.setText(entity.getClickNum() + "  阅读");
        mTv_HotTopicDetialTitle.setText(StringUtil.getValidString(entity.getTitle()));
        mTv_HotTopicDetialContent.setText(releaseDate);
        // The load is issued for every row, with a default icon given to the loader, so an empty
        // thumbnail is left to ImageUtil to handle.
        ImageUtil.loadSmallImageNew(entity.getThumbnail(), mIv_HotTopicDetialImage, R.mipmap.icon_mryl_default);

        // Entries whose sysId is already stored count as read.
        List<DbArtitle> hasReads = DbLitepalHelper.getInstance().findAllListWhere(DbArtitle.class, "sysId = ?", entity.getSysId());
        // Only a non-null, empty result gives black; both a null result and any match give grey.
        if (hasReads != null && hasReads.size() == 0) {
            //未读
            mTv_HotTopicDetialTitle.setTextColor(ResUtil.getColorByResId(MyApplication.getContext(), R.color.text_color_black));
        } else {
            mTv_HotTopicDetialTitle.setTextColor(ResUtil.getColorByResId(MyApplication.getContext(), R.color.text_color_grey));
        }

        return convertView;
    }
}
