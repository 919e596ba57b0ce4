/*
 * Builds the membership-package rows of a plain list view from VIPEntity results. Each bind first
 * clears the row's background, then writes the description and a struck-through original price.
 * Recommended packages get their title and current price in red plus a top badge. Last, the
 * selection background is restored for the entry marked as clicked.
 */
package com.zaltavan.dratatro.app.mine.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualatec.commonlibrary.adapter.BaseListAdapter;
import com.qualatec.commonlibrary.adapter.ViewHolder;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.entity.VIPEntity;

import java.util.List;

public class MineUpVipAdapter extends BaseListAdapter<VIPEntity.ResultBean> {

    public MineUpVipAdapter(Activity activity, List<VIPEntity.ResultBean> list) {
        super(activity, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = View.inflate(mContext, R.layout.item_listview_vip, null);
        FrameLayout fl_vip_vip = ViewHolder.get(convertView, R.id.fl_vip_vip);                   //VIP边框
        LinearLayout ll_vip_vip = ViewHolder.get(convertView, R.id.ll_vip_vip);                  //VIP背景布局

        TextView tv_vip_title = ViewHolder.get(convertView, R.id.tv_vip_title);                  //title
        TextView tv_vip_time = ViewHolder.get(convertView, R.id.tv_vip_time);
        TextView tv_vip_price = ViewHolder.get(convertView, R.id.tv_vip_price);                  //现价

        TextView tv_vip_oldPrice = ViewHolder.get(convertView, R.id.tv_vip_oldPrice);           //原价
        ImageView iv_vip_top = ViewHolder.get(convertView, R.id.iv_vip_top);

        // The background is reset first so that a recycled row which once showed the selected
        // package loses that highlight, unless this entry's isClick below is true.
        ll_vip_vip.setBackgroundResource(0);
        tv_vip_time.setText(list.get(position).getDescribes());
        // Both stored prices are divided by 100 before formatting, so the stored values are in
        // hundredths of the displayed unit.
        tv_vip_oldPrice.setText(String.format("原价￥%s", list.get(position).getOriginalPrice() / 100));
        //添加删除线
        tv_vip_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Only the exact code "01" marks a recommended package; any other value, null included,
        // takes the plain branch and hides the badge.
        if ("01".equals(list.get(position).getIsRecommend())) {
            tv_vip_title.setText(Html.fromHtml("<font color='#ce3b3b'>" + list.get(position).getBagName() + "</font>") );                               //title
            tv_vip_price.setText(Html.fromHtml("<font color='#ce3b3b'>" + String.format("¥%s", list.get(position).getNowPrice() / 100) + "</font>"));    //现价
            iv_vip_top.setVisibility(View.VISIBLE);
        } else {
            tv_vip_title.setText(list.get(position).getBagName());                                  //title
            tv_vip_price.setText(String.format("¥%s", list.get(position).getNowPrice() / 100));           //现价
            iv_vip_top.setVisibility(View.GONE);
        }

        // Selection is read from the entry itself, so the code that handles taps must update
        // isClick on the entries and refresh the list for the highlight to move.
        if (list.get(position).isClick()) {
            ll_vip_vip.setBackgroundResource(R.mipmap.bg_rechange_selection);
        }
        return convertView;
    }
}
