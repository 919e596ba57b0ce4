/*
 * Builds the cells of a grid of purchase options, each showing a count, a price and a member price
 * from a CouponItem. A single selected index decides which cell gets the selected background. That
 * index is set from outside through setSelectPosition, and getView reads it each time a cell is
 * drawn. The caller changes the index and then has the grid redrawn.
 */
package com.zaltavan.dratatro.app.shenlun.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.shenlun.bean.SLOrderInfoEntity;

import java.util.List;

public class SLCorrectingOrderChoseGridViewAdapter extends BaseAdapter {

    private Context context;

    private List<SLOrderInfoEntity.ResultBean.CouponItem> mList;

    /*选择到那一个*/
    private int selectPosition = -1;

    public SLCorrectingOrderChoseGridViewAdapter(Context context, List<SLOrderInfoEntity.ResultBean.CouponItem> list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Each call inflates a new cell and builds a new Holder instead of reusing convertView,
        // then stores the holder as the view's tag.
        Holder holder = new Holder();

        convertView = LayoutInflater.from(context).inflate(R.layout.layout_slcorrecting_order_layout, null);

        holder.mLayout = convertView.findViewById(R.id.shenlun_correcting_order_chose_pricelayout);
        holder.numTv = convertView.findViewById(R.id.shenlun_correcting_order_chose_num);
        holder.priceTv = convertView.findViewById(R.id.shenlun_correcting_order_chose_normalprice);
        holder.vipPriceTv = convertView.findViewById(R.id.shenlun_correcting_order_chose_vipprice);

        holder.numTv.setText(mList.get(position).getCount() +" 张");
        holder.priceTv.setText("¥" +mList.get(position).getPrice());
        holder.vipPriceTv.setText("会员价：¥" +mList.get(position).getVipPrice());

        // There are four possible backgrounds. An isRecommend value of "01" picks the mipmap
        // images and any other value picks the drawable shapes, each in a selected and an
        // unselected form. getIsRecommend must not return null, because equals is called on its
        // result.
        if (position ==selectPosition){

            if (mList.get(position).getIsRecommend().equals("01")){

                holder.mLayout.setBackgroundResource(R.mipmap.icon_correcting_order_price_recomd_layout_selected);
            }else {

                holder.mLayout.setBackgroundResource(R.drawable.shape_correcting_order_price_selected);
            }
        }else {

            if (mList.get(position).getIsRecommend().equals("01")){

                holder.mLayout.setBackgroundResource(R.mipmap.icon_correcting_order_price_recomd_layout);
            }else {

                holder.mLayout.setBackgroundResource(R.drawable.shape_correcting_order_price);
            }
        }

        convertView.setTag(holder);

        return convertView;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * This only stores the index. Cells change background once the grid is redrawn, for example
     * after notifyDataSetChanged.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    class Holder {

        TextView numTv;

        TextView priceTv;

        TextView vipPriceTv;

        RelativeLayout mLayout;
    }
}
