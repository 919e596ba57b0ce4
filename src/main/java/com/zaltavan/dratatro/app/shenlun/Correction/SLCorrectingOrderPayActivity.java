/*
 * Runs a purchase page for correction vouchers. launch passes a relation id, relation type and
 * goods type as Intent extras, initView reads them and wires every click target, and getData
 * requests order info, which fills the coupon count and item name and then chains into getAccount
 * for the coin balance. The user picks a quantity tier, a coupon (delivered by
 * SelectedDiscountEvent), the coin toggle and WeChat or Alipay. The pay button calls rechange,
 * which places the order and then goes to the WeChat, Alipay or coin payment path according to
 * mRechargeType. Any PayEvent closes the screen, and the EventBus registration made in initView is
 * removed in onDestroy.
 */
package com.zaltavan.dratatro.app.shenlun.Correction;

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
import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.qualatec.commonlibrary.widget.CountNumberView;
import com.qualatec.commonlibrary.widget.PayEvent;
import com.zaltavan.dratatro.APPConstant;
import com.zaltavan.dratatro.MyApplication;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.mine.activity.ServiceActivity;
import com.zaltavan.dratatro.app.order.OrderCouponActivity;
import com.zaltavan.dratatro.entity.MyCouponListEntity;
import com.zaltavan.dratatro.entity.OrderEntity;
import com.zaltavan.dratatro.entity.OrderInfoEntity;
import com.zaltavan.dratatro.entity.PlaceOrderEntity;
import com.zaltavan.dratatro.entity.RqOrderInfoEntity;
import com.zaltavan.dratatro.entity.RqPlaceOrderEntityV2;
import com.zaltavan.dratatro.event.SelectedDiscountEvent;
import com.zaltavan.dratatro.helper.PayHelper;
import com.zaltavan.dratatro.utils.EventBusUtil;
import com.zaltavan.dratatro.widget.DialogHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import dratatro.zaltavan.com.xclibrary.friend.mvp.model.AccountEntity;

/**
 * 批改券支付页
 */
public class SLCorrectingOrderPayActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra keys shared by launch and initView; both sides must use the same key strings or
     * the extras come back null.
     */
    private static String RELATION_ID = "RELATION_ID";//关联id
    private static String RELATION_TYPE = "RELATION_TYPE";
    private static String GOODS_TYPE = "GOODS_TYPE";//商品类型
    /**
     * Filled from the launch extras in initView and sent with both the order-info and place-order
     * requests; relationType also decides whether the coin row can be enabled.
     */
    private String relationId;
    private String relationType;
    private String goodsType;//商品类型
    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.ll_header_kefu)
    LinearLayout mLlKefu;
    //选择优惠券
    @BindView(R.id.shenlun_correcting_order_pay_selected_discount_layout)
    LinearLayout mLlSelectedDiscount;
    //选择合计
    @BindView(R.id.shenlun_correcting_order_pay_pay_money_tv)
    CountNumberView mTvPayMoney;
    //选择金币
    @BindView(R.id.shenlun_correcting_order_pay_is_open_coin_payment_layout)
    LinearLayout mLlIsOpenCoinPayment;
    /**
     * Four quantity tiers: clicking one sets mTotalGoodsNum to 1, 3, 6 or 10 and restyles all four
     * backgrounds so only that tier looks selected.
     */
    @BindView(R.id.shenlun_correcting_order_pay_pricelayout_1)
    LinearLayout mPriceLayout1;
    @BindView(R.id.shenlun_correcting_order_pay_pricelayout_2)
    LinearLayout mPriceLayout2;
    @BindView(R.id.shenlun_correcting_order_pay_pricelayout_3)
    LinearLayout mPriceLayout3;
    @BindView(R.id.shenlun_correcting_order_pay_pricelayout_4)
    LinearLayout mPriceLayout4;
    //微信
    @BindView(R.id.shenlun_correcting_order_pay_wechat_pay_layout)
    LinearLayout mLlWeChatPay;
    //支付宝
    @BindView(R.id.shenlun_correcting_order_pay_ali_pay_layout)
    LinearLayout mLlAliPay;
    /**
     * Pay button; its click reads the current payable amount text and calls rechange.
     */
    @BindView(R.id.shenlun_correcting_order_pay_btn_pay_tv)
    TextView mBtnPay;
    /**
     * 支付方式
     */
    @BindView(R.id.shenlun_correcting_order_pay_wechat_cb)
    CheckBox mCbWeChatPay;
    @BindView(R.id.shenlun_correcting_order_pay_alipay_cb)
    CheckBox mCbAliPay;
    /**
     * Shows how many coupons in the order info have status "01", formatted as the count followed
     * by "张可用".
     */
    @BindView(R.id.shenlun_correcting_order_pay_discount_num_tv)
    TextView mTvDiscountNum;

    //选择金币
    @BindView(R.id.shenlun_correcting_order_pay_is_open_coin_payment_cb)
    CheckBox mCbIsOpenCoinPayment;
    /**
     * Shows the raw coin balance and its money value, set in getAccount.
     */
    @BindView(R.id.shenlun_correcting_order_pay_coin_tv)
    TextView mTvCoin;
    @BindView(R.id.shenlun_correcting_order_pay_discount_cost_tv)
    TextView mTvDiscountCost;
    /**
     * Made visible or hidden by doCbCheck together with the coin checkbox.
     */
    @BindView(R.id.shenlun_correcting_order_pay_coin_money_tv)
    TextView mTvCoinMoney;
    @BindView(R.id.shenlun_correcting_order_pay_typename)
    TextView mTypeName;

    private int subCoinMoney;
    /**
     * Payment route code: 1 WeChat, 2 Alipay, 3 coins. rechange sets it before placing the order
     * and the placeOrder callback reads it; if neither box is checked and coins are not used, the
     * previous value (1 at start) is kept.
     */
    private int mRechargeType = 1;//默认是微信充值
    /**
     * Set to true in initParams for order types 02, 03, 06 and 07.
     */
    private boolean isOpenAddMethod = false;
    /**
     * Shared HTTP helper used by getOrderInfo, payForCoin and getAccount; rechange makes its own
     * local instance.
     */
    HttpUtil httpUtil = new HttpUtil();
    private OrderInfoEntity.ResultBean.GoodsAddressBean mGoodsAddress;//邮寄地址
    /**
     * Set only by a SelectedDiscountEvent, so it is null until a coupon is chosen, and it is sent
     * as-is to placeOrder.
     */
    private String mCouponId;
    /**
     * Filled from the order-info response and handed to OrderCouponActivity; it is still null if
     * the coupon row is tapped before that response arrives.
     */
    private ArrayList<MyCouponListEntity.ResultBean> myCouponList;
    /**
     * Kept in step with the coin checkbox by doCbCheck.
     */
    private boolean isOpenCoinPay;
    /**
     * Money value of the coin balance: balance divided by the exchange rate with integer division,
     * so 1050 coins at a rate of 100 give 10.
     */
    private int coinMoney;
    private int mUserMoney;
    /**
     * When true, rechange skips the amount-above-zero check and, if the coin box is checked,
     * chooses coin payment.
     */
    private boolean isEnoughCoinPay;
    /**
     * Quantity sent as balanceNum; it stays 0 until a price tier is clicked.
     */
    int mTotalGoodsNum = 0;


    /**
     * @param relationId   关联id
     * @param relationType 关联类型
     * @param goodsType    商品类型
     */
    public static void launch(Activity activity, String relationId, String relationType, String goodsType) {
        // The three extras are read back under the same keys in initView.
        Intent intent = new Intent(activity, SLCorrectingOrderPayActivity.class);
        intent.putExtra(RELATION_ID, relationId);
        intent.putExtra(RELATION_TYPE, relationType);
        intent.putExtra(GOODS_TYPE, goodsType);
        activity.startActivity(intent);
    }

    @Subscribe
    public void onEventMainThread(SelectedDiscountEvent event) {
        mCouponId = event.getCouponId();
        mTvDiscountCost.setText("-¥" + event.getDiscountMoney());
        setDiscountInfo();
        setCoin();
    }

    /**
     * Any PayEvent, including the one payForCoin posts, closes this page.
     */
    @Subscribe
    public void onPayEvent(PayEvent payEvent) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the bus stops delivering events to a
        // destroyed activity.
        EventBusUtil.unRegister(this);
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_shenlun_correcting_order_pay;
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        // Registering first means coupon and pay events reach this page for its whole visible
        // life.
        EventBusUtil.register(this);
        Intent intent = getIntent();
        // Without an Intent the three relation fields stay null.
        if (intent != null) {
            relationId =  intent.getStringExtra(RELATION_ID);
            relationType = intent.getStringExtra(RELATION_TYPE);
            goodsType =intent.getStringExtra(GOODS_TYPE);

        }
        tvHeaderTitle.setText("批改券");
        mLlKefu.setVisibility(View.VISIBLE);
        ivHeaderLeft.setOnClickListener(this);
        mLlKefu.setOnClickListener(this);
        mLlSelectedDiscount.setOnClickListener(this);
        mLlIsOpenCoinPayment.setOnClickListener(this);
        mLlAliPay.setOnClickListener(this);
        mLlWeChatPay.setOnClickListener(this);
        mBtnPay.setOnClickListener(this);
        mPriceLayout1.setOnClickListener(this);
        mPriceLayout2.setOnClickListener(this);
        mPriceLayout3.setOnClickListener(this);
        mPriceLayout4.setOnClickListener(this);
        // Runs after the extras are read because it compares relationType.
        initParams();

    }

    private void initParams() {
        // Order type 06 cannot use coin deduction; getAccount checks the same type so a positive
        // balance does not re-enable the row.
        if (relationType.equals(APPConstant.ORDER_TYPE_06)) {
            mLlIsOpenCoinPayment.setEnabled(false); //该类型不可用金币抵扣
        }
        if (relationType.equals(APPConstant.ORDER_TYPE_02) || relationType.equals(APPConstant.ORDER_TYPE_03) || relationType.equals(APPConstant.ORDER_TYPE_06) || relationType.equals(APPConstant.ORDER_TYPE_06) || relationType.equals(APPConstant.ORDER_TYPE_07)) {
            isOpenAddMethod = true;
        }

    }

    @Override
    public void getData() {
        //获取订单数据
        getOrderInfo(relationId, relationType,goodsType);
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
            case R.id.shenlun_correcting_order_pay_selected_discount_layout:
                OrderCouponActivity.launch(this, myCouponList);
                break;
            case R.id.shenlun_correcting_order_pay_is_open_coin_payment_layout:
                doCbCheck();
                setCoin();
                setDiscountInfo();
                break;
            case R.id.shenlun_correcting_order_pay_wechat_pay_layout:
                setCbState(true, false);
                break;
            case R.id.shenlun_correcting_order_pay_ali_pay_layout:
                setCbState(false, true);
                break;
            case R.id.shenlun_correcting_order_pay_btn_pay_tv:
                // Sends the displayed amount, quantity and coin amount as strings, relationType as
                // the order type, relationId as the relevance id, and null for every address
                // field.
                rechange(mTvPayMoney.getText().toString().trim(), mTotalGoodsNum + "", subCoinMoney + "", null, relationType, null, relationId, null, null, null, null, null, null, null, null, null,goodsType,mCouponId);
                break;
            case R.id.shenlun_correcting_order_pay_pricelayout_1:
                // Tier 2 keeps its recommendation image background when not selected, while tiers
                // 1, 3 and 4 fall back to the plain shape.
                mTotalGoodsNum = 1;
                mPriceLayout1.setBackgroundResource(R.drawable.shape_correcting_order_price_selected);
                mPriceLayout2.setBackgroundResource(R.mipmap.icon_correcting_order_price_recomd_layout);
                mPriceLayout3.setBackgroundResource(R.drawable.shape_correcting_order_price);
                mPriceLayout4.setBackgroundResource(R.drawable.shape_correcting_order_price);
                break;
            case R.id.shenlun_correcting_order_pay_pricelayout_2:
                mTotalGoodsNum = 3;
                mPriceLayout1.setBackgroundResource(R.drawable.shape_correcting_order_price);
                mPriceLayout2.setBackgroundResource(R.drawable.shape_correcting_order_price_selected);
                mPriceLayout3.setBackgroundResource(R.drawable.shape_correcting_order_price);
                mPriceLayout4.setBackgroundResource(R.drawable.shape_correcting_order_price);

                break;
            case R.id.shenlun_correcting_order_pay_pricelayout_3:
                mTotalGoodsNum = 6;
                mPriceLayout1.setBackgroundResource(R.drawable.shape_correcting_order_price);
                mPriceLayout2.setBackgroundResource(R.mipmap.icon_correcting_order_price_recomd_layout);
                mPriceLayout3.setBackgroundResource(R.drawable.shape_correcting_order_price_selected);
                mPriceLayout4.setBackgroundResource(R.drawable.shape_correcting_order_price);
                break;
            case R.id.shenlun_correcting_order_pay_pricelayout_4:
                mTotalGoodsNum = 10;
                mPriceLayout1.setBackgroundResource(R.drawable.shape_correcting_order_price);
                mPriceLayout2.setBackgroundResource(R.mipmap.icon_correcting_order_price_recomd_layout);
                mPriceLayout3.setBackgroundResource(R.drawable.shape_correcting_order_price);
                mPriceLayout4.setBackgroundResource(R.drawable.shape_correcting_order_price_selected);
                break;
        }
    }


    //微信支付宝处理
    private void setCbState(boolean wcState, boolean aliState) {
        // Each box is updated only if its view was bound, so the two boxes act as a radio pair:
        // checking one unchecks the other.
        if (mCbWeChatPay != null) {
            mCbWeChatPay.setChecked(wcState);
        }
        if (mCbAliPay != null) {
            mCbAliPay.setChecked(aliState);
        }
    }

    /**
     * Flips the coin checkbox and keeps isOpenCoinPay and the coin money label in the same state.
     */
    private void doCbCheck() {
        if (mCbIsOpenCoinPayment.isChecked()) {
            mCbIsOpenCoinPayment.setChecked(false);
            isOpenCoinPay = false;
            mTvCoinMoney.setVisibility(View.GONE);
        } else {
            mCbIsOpenCoinPayment.setChecked(true);
            isOpenCoinPay = true;
            mTvCoinMoney.setVisibility(View.VISIBLE);
        }
    }

    private void setDiscountInfo() {
    }

    private void setCoin() {
    }

    /**
     * Requests order info; on success it fills the coupon list and count and the item name, then
     * calls getAccount, so the coin balance is only fetched after this request succeeds.
     */
    private void getOrderInfo(String relationId, String relationType, String goodsType) {
        mLoadingDialog.show(this);
        RqOrderInfoEntity rqOrderInfoEntity = new RqOrderInfoEntity();
        rqOrderInfoEntity.setRelationId(relationId);
        rqOrderInfoEntity.setRelationType(relationType);
        rqOrderInfoEntity.setGoodsType(goodsType);
        String encryptJson = JsonMananger.beanToJson(rqOrderInfoEntity);
        Map<String, String> map = new HashMap<>();
        // The request bean is serialized to JSON and sent Base64-encoded under the "encryptJson"
        // key, the same form rechange uses.
        map.put("encryptJson", Base64.encode(encryptJson.getBytes()));
        httpUtil.doPost("https://www.gk-api.example/app/v2/money/order/toSubmit", map, new JsonCallBack() {
            @Override
            public void onSuccess(String response) {
                if (mLoadingDialog != null) {
                    mLoadingDialog.cancel();
                }
                OrderInfoEntity info = JsonMananger.jsonToBean(response, OrderInfoEntity.class);

                if (info != null) {
                    OrderInfoEntity.ResultBean result = info.getResult();
                    // Counts coupons with status "01": statuses 01, 02, 01 give "2张可用". The label
                    // changes only when the list is non-empty, so an empty list leaves the
                    // layout's default text.
                    myCouponList = result.getMyCouponList();
                    int i = 0;
                    if (myCouponList != null) {
                        for (MyCouponListEntity.ResultBean resultBean : myCouponList) {
                            if (resultBean.getStatus().equals("01")) {
                                //可用优惠券
                                i++;
                            }
                        }
                    }
                    if (myCouponList != null && myCouponList.size() > 0) {
                        mTvDiscountNum.setText(i + "张可用");
                    }
                    // The item name is set only when the response carries one.
                    if (result.getRelationData().getName() != null) {
                        mTypeName.setText(result.getRelationData().getName());
                    }
                    // Type "01" is the coin account that getAccount handles.
                    getAccount("01");
                }
            }

            @Override
            public void onFailed(Exception e) {
                if (mLoadingDialog != null) {
                    mLoadingDialog.cancel();
                }
            }
        });
    }

    private boolean isEnoughPay(int money) {
        isEnoughCoinPay = false;
        if (isOpenCoinPay) {
            if (Integer.valueOf(coinMoney) >= Integer.valueOf(money)) {
                isEnoughCoinPay = true;
            }
        }
        return isEnoughCoinPay;
    }

    private String getValidMoney(String money, String regex) {
        if (!TextUtils.isEmpty(money)) {
            String[] s = money.split(regex);
            if (s.length > 1) {
                return s[1];
            }
        }
        return null;
    }

    /**
     * @param money       支付金额
     * @param balanceNum  购买数量
     * @param orderType   订单类型
     * @param relevanceId 关联id
     * @param mobile      联系电话
     * @param name        收货人
     * @param province    省
     * @param city        市
     * @param county      区
     * @param address     地址
     * @param goodsType   商品类型
     * @param couponId    优惠券id
     */
    private void rechange(String money, String balanceNum, String coinAmount, String baseBalanceNum, String orderType, String rentalType, String relevanceId
            , String provinceId,
                          String cityId,
                          String countyId,
                          String mobile,
                          String name,
                          String province,
                          String city,
                          String county,
                          String address, String goodsType, String couponId) {
        // Validation: an empty amount shows a toast and stops; otherwise, unless coins cover the
        // payment, the amount must parse to a number above 0.
        if (TextUtils.isEmpty(money)) {
            ToastUtil.showShortToast(MyApplication.getContext(), "请输入要充值的金额");
            return;
        } else {
            if (!isEnoughCoinPay) {//金币够支付就不需要判断大于0
                if (Double.parseDouble(money) <= 0) {
                    ToastUtil.showShortToast(MyApplication.getContext(), "请输入大于0的金额");
                    return;
                }
            }
        }
        boolean weChat = mCbWeChatPay.isChecked();
        boolean ali = mCbAliPay.isChecked();
        boolean isOpenGoldPay = mCbIsOpenCoinPayment.isChecked();
        // Route priority: coins when the coin box is checked and isEnoughCoinPay holds, else
        // WeChat, else Alipay. On the coin route isOpenGoldPay is reset, so the order request then
        // carries useGold false; when coins are checked but not sufficient, useGold stays true
        // alongside WeChat or Alipay.
        if (isOpenGoldPay && isEnoughCoinPay) {//如若是金币充足直接金币支付
            mRechargeType = 3;
            isOpenGoldPay = false;
        } else if (weChat) {
            mRechargeType = 1;
        } else if (ali) {
            mRechargeType = 2;
        }
        // Recipient info is built from the address arguments, all of which are null on the
        // pay-button path.
        RqPlaceOrderEntityV2.RecipientsInfo recipientsInfo = new RqPlaceOrderEntityV2.RecipientsInfo();
        recipientsInfo.setMobile(mobile);
        recipientsInfo.setProvince(province);
        recipientsInfo.setCity(city);
        recipientsInfo.setCounty(county);
        recipientsInfo.setAddress(address);
        recipientsInfo.setPeople(name);
        // Builds the placeOrder body with no real name.
        RqPlaceOrderEntityV2 rqPlaceOrderEntityV2 = getRechargeV2Params(orderType, balanceNum, relevanceId, couponId, null, isOpenGoldPay, recipientsInfo);
        mLoadingDialog.show(SLCorrectingOrderPayActivity.this);
        HttpUtil httpUtil = new HttpUtil();
        Map<String, String> map = new HashMap<>();
        PlaceOrderEntity bean = new PlaceOrderEntity();
        bean.setOrderType(orderType);
        String encryptJson = JsonMananger.beanToJson(rqPlaceOrderEntityV2);
        map.put("encryptJson", Base64.encode(encryptJson.getBytes()));
        // Besides the encoded body, the request sends appType "0".
        map.put("appType", "0");
        httpUtil.doPost("https://www.gk-api.example/app/v2/money/order/placeOrder", map, new JsonCallBack() {
            @Override
            public void onSuccess(String response) {
                mLoadingDialog.cancel();
                OrderEntity entity = JsonMananger.jsonToBean(response, OrderEntity.class);
                if (entity != null) {
                    String orderId = entity.getResult().getOrderId();
                    // Uses the route chosen before the request; WeChat and Alipay receive the
                    // returned orderId, and any other code does nothing.
                    switch (mRechargeType) {
                        case 1:
                            //微信
                            PayHelper.startWeiChatPay(SLCorrectingOrderPayActivity.this, orderId);
                            break;
                        case 2:
                            //支付宝
                            PayHelper.startAliPay(SLCorrectingOrderPayActivity.this, orderId);
                            break;
                        case 3:
                            //金币
                            payForCoin(orderId);
                            break;
                        default:
                    }
                }
            }

            @Override
            public void onFailed(Exception e) {
                mLoadingDialog.cancel();
            }
        });
    }

    /**
     * Builds the placeOrder request bean; the terminal is always "android" and the other fields
     * come straight from the arguments.
     */
    private RqPlaceOrderEntityV2 getRechargeV2Params(String orderType, String balanceNum, String relevanceId, String couponId, String realityName, boolean isUseGold, RqPlaceOrderEntityV2.RecipientsInfo recipientsInfo) {
        RqPlaceOrderEntityV2 rqPlaceOrderEntityV2 = new RqPlaceOrderEntityV2();
        rqPlaceOrderEntityV2.setOrderType(orderType);
        rqPlaceOrderEntityV2.setBalanceNum(balanceNum);
        rqPlaceOrderEntityV2.setTerminal("android");
        rqPlaceOrderEntityV2.setRelevanceId(relevanceId);
        rqPlaceOrderEntityV2.setCouponId(couponId);
        rqPlaceOrderEntityV2.setUseGold(isUseGold);//是否使用金币 true 使用，false 不使用
        rqPlaceOrderEntityV2.setRecipientsInfo(recipientsInfo);
        return rqPlaceOrderEntityV2;
    }

    //金币购买
    private void payForCoin(String orderId) {
        // Asks for confirmation first; only the "购买" choice calls onOk, which posts to the
        // account-payment endpoint with the orderId appended to the path. On success it posts a
        // PayEvent and finishes the page.
        DialogHelper.alertNormalDialog(this, "亲,确认用金币购买么?", Arrays.asList("取消", "购买"), new DialogHelper.OnItemClick() {
            @Override
            public void onOk() {
                mLoadingDialog.show(SLCorrectingOrderPayActivity.this);
                String url = "https://www.gk-api.example/app/v2/money/order/payForAccount/" + orderId;
                httpUtil.doPost(url, new JsonCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        mLoadingDialog.cancel();
                        EventBusUtil.post(new PayEvent());
                        finish();
                    }

                    @Override
                    public void onFailed(Exception e) {
                        mLoadingDialog.cancel();
                    }
                });
            }
        });
    }


	/**
     * 获取金币的总账户余额
     */
    public void getAccount(String type) {
        // Shows the long loading dialog variant while the balance loads.
        mLoadingDialog.showLong(this);
        String url = "https://www.gk-api.example/app/v2/money/account/" + type;
        httpUtil.doGet(url, new JsonCallBack() {
            @Override
            public void onSuccess(String response) {
                mLoadingDialog.cancel();
                AccountEntity entity = JsonMananger.jsonToBean(response, AccountEntity.class);
                if (entity != null) {
                    // Only account type "01" is handled; any other type changes nothing on screen.
                    String type = entity.getResult().getType();
                    switch (type) {
                        case "01": //金币显得余额
                            mUserMoney = entity.getResult().getBalanceNum();
                            int exchangeInt = entity.getResult().getExchange();
                            // Integer division drops the remainder: 1050 coins at an exchange rate
                            // of 100 give coinMoney 10.
                            coinMoney = mUserMoney / exchangeInt;
                            // A zero coin value disables the coin row; otherwise the row is
                            // enabled unless the order type is 06.
                            if (coinMoney == 0) {
                                mLlIsOpenCoinPayment.setEnabled(false);
                            } else {
                                if (!relationType.equals(APPConstant.ORDER_TYPE_06)) {
                                    mLlIsOpenCoinPayment.setEnabled(true);
                                }
                            }
                            // For example, a balance of 1050 worth 10 shows as "1050（可抵用10元)".
                            mTvCoin.setText(mUserMoney + "（可抵用" + coinMoney + "元)");
                            break;
                    }
                }
            }
            @Override
            public void onFailed(Exception error) {
                mLoadingDialog.cancel();
            }
        });
    }

}
