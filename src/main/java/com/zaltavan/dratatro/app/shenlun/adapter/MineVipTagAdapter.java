/*
 * Fills the rows of a list of membership packages. Each row shows the package name, the
 * description, the current price, the struck-through original price and an action label.
 * BaseListAdapter holds the list and context and calls bindView for each row. One isVip flag, set
 * through setVip, picks the same label for every row.
 */
package com.zaltavan.dratatro.app.shenlun.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualatec.commonlibrary.adapter.BaseListAdapter;
import com.qualatec.commonlibrary.adapter.ViewHolder;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.shenlun.bean.SLvipBean;

import java.util.List;

public class MineVipTagAdapter extends BaseListAdapter<SLvipBean.ResultBean> {


    /**
     * Shared by all rows: false shows the 开通 (open) label and true shows the 续费 (renew) label.
     */
    private boolean isVip =false;

    public MineVipTagAdapter(Activity activity, List<SLvipBean.ResultBean> list) {
        super(activity, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_listview_viptag, null);
        }


        TextView tv_vip_title = (TextView) ViewHolder.get(convertView,R.id.tv_vip_title);
        TextView tv_vip_content = (TextView) ViewHolder.get(convertView,R.id.tv_vip_content);
        TextView tv_vip_newPrice = (TextView) ViewHolder.get(convertView,R.id.tv_vip_newPrice);
        TextView tv_vip_oldPrice = (TextView) ViewHolder.get(convertView,R.id.tv_vip_oldPrice);
        TextView tv_vip_open = (TextView) ViewHolder.get(convertView, R.id.tv_vip_open);
        SLvipBean.ResultBean resultBean = list.get(position);
        // A null entry leaves the row's views untouched, so a recycled row keeps the previous
        // item's text.
        if (resultBean!=null){
            tv_vip_title.setText(resultBean.getBagName());
            tv_vip_content.setText(resultBean.getDescribes());
            // The current price is divided by 100f for display, so a value of 1990 shows as ¥19.9.
            tv_vip_newPrice.setText("¥" + resultBean.getNowPrice()/100f);
            tv_vip_oldPrice.setText("  原价￥" +resultBean.getOriginalPrice()/100);
            tv_vip_oldPrice.getPaint().setFlags(Paint.  STRIKE_THRU_TEXT_FLAG);

            if (isVip) {
                tv_vip_open.setText("续费");
            } else {
                tv_vip_open.setText("开通");
            }
        }




        return convertView;
    }

    /**
     * This only stores the flag, so rows already on screen show the new label once they are bound
     * again.
     */
    public void setVip(boolean vip) {
        isVip =vip;
    }
}
