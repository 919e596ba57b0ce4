/*
 * Binds hot list entries to ranked rows. The first three positions show medal images and later
 * ones show the entry's ranking number. Each row also shows a signed change index, a two-decimal
 * hotspot index in a CountNumberView, and an HTML summary. The type passed at construction decides
 * whether the right arrow is hidden.
 */
package com.zaltavan.dratatro.app.testbank.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualatec.commonlibrary.adapter.BaseListAdapter;
import com.qualatec.commonlibrary.adapter.ViewHolder;
import com.qualatec.commonlibrary.widget.CountNumberView;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.entity.HotListEntity;

import java.util.List;

public class HotListAdapter extends BaseListAdapter<HotListEntity.ResultBean> {


    /**
     * Display mode from the constructor; only the value 2 is checked.
     */
    private int type;

    public HotListAdapter(Activity activity, List<HotListEntity.ResultBean> list, int type) {
        super(activity, list);
        this.type = type;
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_listview_hot, null);
        }
        ImageView ivSort = ViewHolder.get(convertView, R.id.iv_hot_sort);
        ImageView ivRight = ViewHolder.get(convertView, R.id.iv_item_hot_right);
        TextView tvAdd = ViewHolder.get(convertView, R.id.tv_hot_add);
        TextView tvContent = ViewHolder.get(convertView, R.id.tv_hot_content);
        TextView tvSort = ViewHolder.get(convertView, R.id.tv_hot_sort);
        TextView tvTitle = ViewHolder.get(convertView, R.id.tv_hot_title);
        CountNumberView tvTotal = ViewHolder.get(convertView, R.id.tv_hot_total);

        HotListEntity.ResultBean bean = list.get(position);
        if (bean != null) {
            tvTitle.setText(bean.getName());
            // The first three rows take their badge from the list position, not from getRanking.
            // From position 3 on, the text shows getRanking, and both views' visibility is set
            // each time for recycled rows.
            switch (position) {
                case 0:
                    ivSort.setVisibility(View.VISIBLE);
                    tvSort.setVisibility(View.GONE);
                    ivSort.setImageResource(R.mipmap.icon_home_01);
                    break;
                case 1:
                    ivSort.setVisibility(View.VISIBLE);
                    tvSort.setVisibility(View.GONE);
                    ivSort.setImageResource(R.mipmap.icon_home_02);
                    break;
                case 2:
                    ivSort.setVisibility(View.VISIBLE);
                    tvSort.setVisibility(View.GONE);
                    ivSort.setImageResource(R.mipmap.icon_home_03);
                    break;
                default:
                    ivSort.setVisibility(View.GONE);
                    tvSort.setVisibility(View.VISIBLE);
                    tvSort.setText(String.valueOf(bean.getRanking()));
                    break;
            }
            // Only type 2 hides the arrow, and nothing sets it visible again. Other types rely on
            // the layout's own visibility.
            if (type == 2)
                ivRight.setVisibility(View.GONE);
            // The change gets two decimals and a sign prefix; for example, 1.5 gives " +1.50" and
            // -2.3 gives " -2.30".
            String changeString = String.format("%1$01.2f", bean.getChangeIndex());
            if (bean.getChangeIndex() >= 0.0) {
                if (!TextUtils.isEmpty(changeString)) {
                    tvAdd.setText(String.format(" +%s", changeString));
                }
            } else if (bean.getChangeIndex() < 0.0) {
                if (!TextUtils.isEmpty(changeString)) {
                    tvAdd.setText(String.format(" %s", changeString));
                }
            }
            // The hotspot index gets two decimals and no grouping; for example, 1234.5 shows
            // "1234.50".
            String totalString = String.format("%1$01.2f", bean.getHotspotIndex());
            if (!TextUtils.isEmpty(totalString)) {
                tvTotal.setText(totalString);
            }

            // The summary is rendered as HTML, and an empty one clears the text so a recycled row
            // drops it.
            String content = bean.getSmallContent();
            if (!TextUtils.isEmpty(content)) {
                tvContent.setText(Html.fromHtml(content));
            } else {
                tvContent.setText("");
            }
        }
        return convertView;
    }


}
