/*
 * Renders ranking rows in a plain list view: each entry's avatar, name, average score and today's
 * rank fill item_listview_rank. The avatar path picks one of two ImageUtil loaders depending on
 * whether an image id is present.
 */
package com.zaltavan.dratatro.app.mine.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualatec.commonlibrary.adapter.BaseListAdapter;
import com.qualatec.commonlibrary.adapter.ViewHolder;
import com.qualatec.commonlibrary.utils.ImageUtil;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.entity.RankListEntity;

import java.util.List;

public class MineRankListAdapter extends BaseListAdapter<RankListEntity.ResultBean> {

    public MineRankListAdapter(Activity activity, List<RankListEntity.ResultBean> list) {
        super(activity, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = View.inflate(mContext, R.layout.item_listview_rank, null);
        ImageView iv_rank_userHead = ViewHolder.get(convertView, R.id.iv_rank_userHead);         //用户头像
        TextView tv_rank_userName = ViewHolder.get(convertView, R.id.tv_rank_userName);          //用户名称
        TextView tv_rank_score = ViewHolder.get(convertView, R.id.tv_rank_score);
        TextView tv_rank_num = ViewHolder.get(convertView, R.id.tv_rank_num);

        RankListEntity.ResultBean resultBean = list.get(position);
        // The id is trimmed before the emptiness check, so a value made only of spaces counts as
        // missing. In that case the null-URL loader draws the default head icon instead.
        if (!TextUtils.isEmpty(resultBean.getImageId().trim())) {
            ImageUtil.loadSmallCircleImage(resultBean.getImageId(), iv_rank_userHead,R.mipmap.icon_mine_userhead);                        //头像
        } else {
            ImageUtil.loadSmallCircleImageNew(null, iv_rank_userHead, R.mipmap.icon_mine_userhead);
        }

        tv_rank_userName.setText(resultBean.getName());                           //用户名称
        // The average score goes through String.valueOf so that it is shown as text whatever its
        // numeric type.
        tv_rank_score.setText(String.valueOf(resultBean.getAvgSocre()));
        tv_rank_num.setText(resultBean.getTodayRank());

        return convertView;
    }
}
