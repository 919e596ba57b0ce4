/*
 * Fills the rows of a coupon list, one MyCouponListEntity.ResultBean per row, inflated from
 * item_order_coupon_adater. BaseQuickAdapter calls convert for each visible row. The row shows a
 * title chosen from the coupon type code, the amount, the spending threshold and the expiry. Its
 * action label and colors follow the status code, and the type field can hide that label.
 */
package com.zaltavan.dratatro.app.order.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.entity.CourseEntity;
import com.zaltavan.dratatro.entity.MyCouponListEntity;
import com.zaltavan.dratatro.utils.StringUtil;

import java.util.List;

public class OrderCouponAdapter extends BaseQuickAdapter<MyCouponListEntity.ResultBean,BaseViewHolder> {


    public OrderCouponAdapter(List<MyCouponListEntity.ResultBean> list) {
        super(R.layout.item_order_coupon_adater,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCouponListEntity.ResultBean item) {
        TextView tvMoney = (TextView) helper.getView(R.id.tv_money);
        TextView tvFullMoney = (TextView) helper.getView(R.id.tv_full_money);
        TextView tvTime = (TextView) helper.getView(R.id.tv_time);
        TextView tvUse = (TextView) helper.getView(R.id.tv_use);
        TextView tvFuhao = (TextView) helper.getView(R.id.tv_fuhao);
        TextView tvTitle = (TextView) helper.getView(R.id.tvTitle);

        // setTitle switches on the code, so a null couponType throws NullPointerException here; an
        // unknown code gives an empty title.
        tvTitle.setText(setTitle(item.getCouponType()));
        String type = item.getType();



        tvMoney.setText(StringUtil.getValidString(item.getSubtractNum()));
        // The texts read "· spend X to use" and "· use before X".
        tvFullMoney.setText("· 满 "+StringUtil.getValidString(item.getFullNum())+" 可用");
        tvTime.setText("· 限 "+StringUtil.getValidString(item.getExpiresDate())+" 前使用");

        String status = item.getStatus();
        // 01 可使用，02 不可使用
        if("01".equals(status)){
            tvUse.setText("立即使用");
            tvUse.setTextColor(Color.parseColor("#FF131319"));
            tvFuhao.setTextColor(Color.parseColor("#FF06C2C3"));
            tvMoney.setTextColor(Color.parseColor("#FF06C2C3"));
        }else if("02".equals(status)){
            tvUse.setText("不可使用");
            tvUse.setTextColor(Color.parseColor("#FF999999"));
            tvFuhao.setTextColor(Color.parseColor("#FFCCCCCC"));
            tvMoney.setTextColor(Color.parseColor("#FF999999"));
        }

        // Visibility is set in both branches, so recycled rows never keep a stale GONE.
        if("go".equals(type)){
            tvUse.setVisibility(View.GONE);
        }else{
            tvUse.setVisibility(View.VISIBLE);
        }




    }

    /**
     * 设置课程价格标题
     * @param bean
     * @return
     */
    private String getCourseTypeString(CourseEntity.ResultBean bean) {
        // Starts empty, so a charge type other than "00", "01" or "02" returns "".
        String s = "";
        if ("00".equals(bean.getChargeType())) {
            s = "免费";
        } else if ("01".equals(bean.getChargeType())) {
            s = "VIP专享";
        } else if ("02".equals(bean.getChargeType())) {
            // Example: charge type "02" with price 99 gives "¥99".
            s = "¥"+bean.getPrice();
        }
        return s;
    }

    /**
     * 适用范围：00：平台通用;04：用于购买VIP;06：用于购买金币 ；08：用于购买课程
     */
    public String setTitle(String couponType) {

        // The title stays empty for any code not matched below.
        String title = "";
        switch (couponType) {
            case "00":
                title = "平台通用";
                break;

            case "04":
                title = "用于购买VIP";
                break;

            case "06":
                title = "用于购买金币";
                break;

            // The last case needs no break, since control leaves the switch after it anyway.
            case "08":
                title = "用于购买课程";

        }

        return title;

    }

}
