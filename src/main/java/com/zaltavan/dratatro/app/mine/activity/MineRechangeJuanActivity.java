/*
 * Lets the user buy a number of correction coupons: the page starts at quantity one with WeChat
 * selected, fetches the diamond balance and the unit price, and recomputes the total on each
 * quantity or price change. Confirming builds an order with the quantity and hands it to the base
 * class, which places and pays it. Order type, price type and title come from overridable methods,
 * so a subclass can reuse the whole flow for another product.
 */
package com.zaltavan.dratatro.app.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.URLInterface;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.entity.CorrectionEntity;
import com.zaltavan.dratatro.entity.RqPlaceOrderEntityV2;

import java.math.BigDecimal;

/**
 * 购买整卷批改券：选择数量和支付方式（钻石、微信、支付宝）后下单支付
 */
public class MineRechangeJuanActivity extends MinePayActivity implements View.OnClickListener {
    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.ll_header_kefu)
    LinearLayout llHeaderKefu;
    @BindView(R.id.tv_rechange_sub)
    TextView tvRechangeSub;
    @BindView(R.id.tv_rechange_num)
    TextView tvRechangeNum;
    @BindView(R.id.tv_rechange_add)
    TextView tvRechangeAdd;
    @BindView(R.id.tv_rechange_totalPrice)
    TextView tvRechangeTotalPrice;
    @BindView(R.id.tv_rechange_zuan)
    TextView tvRechangeZuan;
    @BindView(R.id.tv_rechange_tip)
    TextView tvRechangeTip;
    @BindView(R.id.cb_rechangr_zuan)
    CheckBox cbRechangrZuan;
    @BindView(R.id.ll_rechange_zuan)
    LinearLayout llRechangeZuan;
    @BindView(R.id.cb_rechangr_wx)
    CheckBox cbRechangrWx;
    @BindView(R.id.ll_rechange_wx)
    LinearLayout llRechangeWx;
    @BindView(R.id.cb_rechangr_zfb)
    CheckBox cbRechangrZfb;
    @BindView(R.id.ll_rechange_zfb)
    LinearLayout llRechangeZfb;
    @BindView(R.id.tv_rechange_ok)
    TextView tvRechangeOk;

    /**
     * Quantity to buy; the minus button stops at 1 and plus has no upper bound.
     */
    private int mNum = 1;
    /**
     * 单价（元），价格到达前为0
     */
    private BigDecimal mPrice = BigDecimal.ZERO;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, MineRechangeJuanActivity.class));
    }

    /**
     * 下单类型：03 整卷批改
     */
    protected String getOrderType() {
        return "03";
    }

    /**
     * 取单价的类型：02 真卷
     */
    protected String getPriceType() {
        return "02";
    }

    protected String getTitleText() {
        return "购买整卷批改券";
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_mine_rechange_juan;
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        tvHeaderTitle.setText(getTitleText());
        tvHeaderRight.setVisibility(View.GONE);
        ivHeaderLeft.setOnClickListener(this);
        // The header's ll_header_kefu entry stays visible on this page and opens ServiceActivity.
        llHeaderKefu.setOnClickListener(this);
        tvRechangeSub.setOnClickListener(this);
        tvRechangeAdd.setOnClickListener(this);
        llRechangeWx.setOnClickListener(this);
        llRechangeZfb.setOnClickListener(this);
        llRechangeZuan.setOnClickListener(this);
        tvRechangeOk.setOnClickListener(this);
        // Box order must match pay types 1, 2, 3 in choosePay: WeChat, Alipay, diamonds.
        choosePay(1, cbRechangrWx, cbRechangrZfb, cbRechangrZuan);
        showNum();
    }

    @Override
    public void getData() {
        // Balance and price requests run independently and may finish in either order; showNum
        // uses whatever mPrice holds at that moment.
        getZuan();
        new HttpUtil().doGet(URLInterface.CORRECTION + getPriceType(), new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                CorrectionEntity entity = JsonMananger.jsonToBean(json, CorrectionEntity.class);
                // An empty price string is skipped, since new BigDecimal cannot parse it, and the
                // previous price stays in place.
                if (entity != null && entity.getResult() != null && !TextUtils.isEmpty(entity.getResult().getPrice())) {
                    mPrice = new BigDecimal(entity.getResult().getPrice());
                    tvRechangeTip.setText(String.format("单价%s元/次，购买后可在我的账户中查看", entity.getResult().getPrice()));
                    showNum();
                }
            }

            @Override
            public void onFailed(Exception e) {
            }
        });
    }

    @Override
    protected void showZuan(int zuanNum) {
        tvRechangeZuan.setText(String.format("钻石余额：%s", zuanNum));
    }

    private void showNum() {
        tvRechangeNum.setText(String.valueOf(mNum));
        // Example: price 9.9 and quantity 3 give ¥29.7; toPlainString avoids exponent notation.
        tvRechangeTotalPrice.setText(String.format("¥%s", mPrice.multiply(new BigDecimal(mNum)).toPlainString()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_header_left:
                finish();
                break;
            case R.id.ll_header_kefu:
                ServiceActivity.launch(this);
                break;
            case R.id.tv_rechange_sub:
                // At 1 the tap is ignored, so the quantity never drops below 1.
                if (mNum > 1) {
                    mNum--;
                    showNum();
                }
                break;
            case R.id.tv_rechange_add:
                mNum++;
                showNum();
                break;
            case R.id.ll_rechange_wx:
                choosePay(1, cbRechangrWx, cbRechangrZfb, cbRechangrZuan);
                break;
            case R.id.ll_rechange_zfb:
                choosePay(2, cbRechangrWx, cbRechangrZfb, cbRechangrZuan);
                break;
            case R.id.ll_rechange_zuan:
                choosePay(3, cbRechangrWx, cbRechangrZfb, cbRechangrZuan);
                break;
            case R.id.tv_rechange_ok:
                // Only order type, quantity as a string and terminal are set; no price is sent,
                // and confirming works even before the price has loaded.
                RqPlaceOrderEntityV2 order = new RqPlaceOrderEntityV2();
                order.setOrderType(getOrderType());
                order.setBalanceNum(String.valueOf(mNum));
                order.setTerminal("android");
                placeOrder(order);
                break;
            default:
                break;
        }
    }
}
