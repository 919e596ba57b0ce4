/*
 * Checkout screen for an order: it reads the item id, order type, goods type and quantity from
 * launch extras, fetches the order details and the user's coin account, and shows the item,
 * quantity, delivery address, coupon and coin deduction. Prices are not kept in fields but re-read
 * from the on-screen TextViews, so setCoin, setDiscountInfo and setOrderTotal must run in that
 * order after any change. EventBus events bring back the chosen coupon, the chosen address and the
 * payment result. On pay, rechange checks the input, places the order, then opens an external
 * payment channel or the coin payment confirmation.
 */
package com.zaltavan.dratatro.app.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.ImageUtil;
import com.qualatec.commonlibrary.utils.TUtils;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.qualatec.commonlibrary.widget.CountNumberView;
import com.qualatec.commonlibrary.widget.PayEvent;
import com.zaltavan.dratatro.APPConstant;
import com.zaltavan.dratatro.MyApplication;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.mine.activity.ServiceActivity;
import com.zaltavan.dratatro.entity.MyCouponListEntity;
import com.zaltavan.dratatro.entity.OrderEntity;
import com.zaltavan.dratatro.entity.OrderInfoEntity;
import com.zaltavan.dratatro.entity.PlaceOrderEntity;
import com.zaltavan.dratatro.entity.RqOrderInfoEntity;
import com.zaltavan.dratatro.entity.RqPlaceOrderEntityV2;
import com.zaltavan.dratatro.event.SelectedAddressEvent;
import com.zaltavan.dratatro.event.SelectedDiscountEvent;
import com.zaltavan.dratatro.helper.PayHelper;
import com.zaltavan.dratatro.utils.EventBusUtil;
import com.zaltavan.dratatro.utils.StringUtil;
import com.zaltavan.dratatro.widget.DialogHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import dratatro.zaltavan.com.xclibrary.course.mvp.ui.activity.SLCourseActivity;
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.AccountEntity;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys shared by the launch overloads and createActivity.
     */
    private static String RELATION_ID = "RELATION_ID";
    /**
     * Read in createActivity into mId, but none of the launch overloads here put it.
     */
    private static String GOODS_GROUPBOOKINGID = "GOODS_groupBookingId";
    private static String RELATION_TYPE = "RELATION_TYPE";
    private static String GOODS_TYPE = "GOODS_TYPE";
    private static String GOODS_NUM = "GOODS_NUM";
    private static String GOODS_TOTALMONEY = "GOODS_TOTALMONEY";
    private static String GOODS_OrderChoseFlag = "GOODS_OrderChoseFlag";
    /**
     * Set only by the six-argument launch; read into isSmart2Manual and passed on in the PayEvent
     * after a coin payment.
     */
    private static String IS_SMART = "isSmart";//是否是从智能制定跳转支付页面
    @BindView(R.id.fl_common_back)
    FrameLayout ivHeaderLeft;
    @BindView(R.id.tv_common_context)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_common_right)
    TextView tv_common_right;
    @BindView(R.id.iv_home_my_course)
    ImageView mIvMyCourseLogo;

    @BindView(R.id.ll_ali_pay)
    LinearLayout mLlAliPay;
    @BindView(R.id.ll_wechat_pay)
    LinearLayout mLlWeChatPay;
    @BindView(R.id.cb_wechat)
    CheckBox mCbWeChatPay;
    @BindView(R.id.cb_alipay)
    CheckBox mCbAliPay;
    @BindView(R.id.tv_course_num)
    TextView mTvCourseNum;
    @BindView(R.id.iv_remove)
    ImageView mIvRemove;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.tv_total_num)
    TextView mTvTotalNum;
    @BindView(R.id.tv_total_price)
    CountNumberView mTvTotalPrice;
    @BindView(R.id.tv_discount_num)
    TextView mTvDiscountNum;
    @BindView(R.id.tv_discount_cost)
    TextView mTvDiscountCost;
    @BindView(R.id.tv_coin)
    TextView mTvCoin;
    @BindView(R.id.tv_coin_money)
    TextView mTvCoinMoney;
    @BindView(R.id.cb_is_open_coin_payment)
    CheckBox mCbIsOpenCoinPayment;
    @BindView(R.id.tv_pay_money)
    CountNumberView mTvPayMoney;
    @BindView(R.id.tv_btn_pay)
    TextView mBtnPay;
    @BindView(R.id.ll_is_open_coin_payment)
    LinearLayout mLlIsOpenCoinPayment;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.ll_selected_addreee_empty)
    LinearLayout mLlSelectedAddressEmpty;
    @BindView(R.id.ll_selected_addreee)
    LinearLayout mLlSelectedAddress;
    @BindView(R.id.ll_selected_discount)
    LinearLayout mLlSelectedDiscount;
    @BindView(R.id.tv_home_my_course_title)
    TextView mTvMyCourseTitle;
    @BindView(R.id.tv_my_course_orignal_price)
    TextView mTvMyCourseOrignalPrice;
    @BindView(R.id.tv_my_course_price)
    TextView mTvMyCoursePrice;
    @BindView(R.id.tv_home_my_course_brief)
    TextView mTvMyCourseBrief;
    @BindView(R.id.flAddress)
    FrameLayout flAddress;
    @BindView(R.id.tv_home_my_course_tab)
    TextView mTvTab;

    /**
     * Compared with "01" (no delivery address needed) and "02" (address required before paying);
     * it also picks which getRechargeV2Params overload runs.
     */
    private String goodsType = null;        //商品类型
    private int goodsNum = 0;// 商品数量
    private String relationId;
    private String relationType;// 订单类型
    /**
     * Payment route used after placeOrder succeeds: 1 and 2 are the two external payment helpers,
     * 3 is coin payment. It keeps its last value when no checkbox matches.
     */
    private int mRechargeType = 1;//充值方式
    /**
     * Gates the plus and minus buttons. initParams enables it for some order types, and it is
     * forced off when the quantity is exactly 1 or OrderChoseFlag is set.
     */
    private boolean isOpenAddMethod = false;//是否开放+-方法，默认不开放
    private String mCouponId; // 优惠券id
    private ArrayList<MyCouponListEntity.ResultBean> myCouponList; // 优惠券列表
    private OrderInfoEntity.ResultBean.GoodsAddressBean mGoodsAddress; // 收货地址
    /**
     * Replaced in createActivity by the extra, which is null when the launch overload did not pass
     * it; only read when OrderChoseFlag is true.
     */
    private  String goodsTotalMoney="0";
    /**
     * When true, the passed goodsTotalMoney is used as the order total and pay amount instead of
     * quantity times unit price.
     */
    private boolean OrderChoseFlag=false;
    /**
     * Group-buying marker: empty means a normal order, the fixed "faqi" value starts a group, and
     * any other value is sent as the group id to join.
     */
    private String mId;//拼团接团
    /**
     * Set when the launched quantity is exactly 1, which locks the quantity controls.
     */
    private boolean onlyOneFlag = false;//商品数量是否为1
    private boolean isSmart2Manual = false;//是否是从智能制定跳转支付页面

    /**
     * Starts the screen without a quantity, so goodsNum stays 0 and initParams adds nothing before
     * the details response.
     */
    public static void launch(Activity activity, String relationId, String relationType, String goodsType) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra(RELATION_ID, relationId);
        intent.putExtra(RELATION_TYPE, relationType);
        intent.putExtra(GOODS_TYPE, goodsType);
        activity.startActivity(intent);
    }

    /**
     * Same as the first overload but also passes the starting quantity.
     */
    public static void launch(Activity activity, String relationId, String relationType, String goodsType,int goodsNum) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra(RELATION_ID, relationId);
        intent.putExtra(RELATION_TYPE, relationType);
        intent.putExtra(GOODS_TYPE, goodsType);
        intent.putExtra(GOODS_NUM, goodsNum);
        activity.startActivity(intent);
    }

    /**
     * Also passes isSmart, which comes back out in the PayEvent after a coin payment.
     */
    public static void launch(Activity activity, String relationId, String relationType, String goodsType, int goodsNum, boolean isSmart) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra(RELATION_ID, relationId);
        intent.putExtra(RELATION_TYPE, relationType);
        intent.putExtra(GOODS_TYPE, goodsType);
        intent.putExtra(GOODS_NUM, goodsNum);
        intent.putExtra(IS_SMART, isSmart);
        activity.startActivity(intent);
    }

    /**
     * Used when the caller has already fixed the total: the money string and the flag replace the
     * computed price in every total calculation.
     */
    public static void launch(Activity activity, String relationId, String relationType, String goodsType, int goodsNum,String goodsTotalMoney,boolean OrderChoseFlag) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra(RELATION_ID, relationId);
        intent.putExtra(RELATION_TYPE, relationType);
        intent.putExtra(GOODS_TYPE, goodsType);
        intent.putExtra(GOODS_NUM, goodsNum);
        intent.putExtra(GOODS_TOTALMONEY,goodsTotalMoney);
        intent.putExtra(GOODS_OrderChoseFlag,OrderChoseFlag);
        activity.startActivity(intent);
    }

    /**
     * Coupon picked in OrderCouponActivity. The coin line is redrawn before the pay amount because
     * setDiscountInfo reads the coin text that setCoin writes.
     */
    @Subscribe
    public void onEventMainThread(SelectedDiscountEvent event) {
        // 优惠券
        mCouponId = event.getCouponId();
        // setDiscountInfo and setCoin later split this text on "¥" to get the coupon amount back,
        // so the symbol must stay in the text.
        mTvDiscountCost.setText("-¥" + event.getDiscountMoney());
        setCoin();
        setDiscountInfo();
    }

    /**
     * Any payment result closes the screen. Only when joining an existing group, meaning mId is
     * set but is not the marker, does it also show the success toast and open the course screen
     * for relationId.
     */
    @Subscribe
    public void onPayEvent(PayEvent event) {
        if (TUtils.isValue(mId)){
            if (!mId.equals("faqi")){
                ToastUtil.showLongToast(this, "恭喜你拼团成功，快点开始学习吧~");
                SLCourseActivity.Companion.launch(this,relationId);
            }
        }

        finish();
    }

    /**
     * Address chosen in GainAddressActivity; a null address shows the empty placeholder again with
     * a prompt.
     */
    @Subscribe
    public void onEventMainThread(SelectedAddressEvent event) {
        // 收货地址
        mGoodsAddress = event.getGoodsAddress();
        if (mGoodsAddress == null) {
            ToastUtil.showShortToast(MyApplication.getContext(),"您还未选择收货地址");
            mLlSelectedAddressEmpty.setVisibility(View.VISIBLE);
            mLlSelectedAddress.setVisibility(View.GONE);
        } else {
            setGoodsAddress(mGoodsAddress);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call at the start of createActivity, so the event handlers stop
        // reaching this destroyed screen.
        EventBusUtil.unRegister(this);
    }

    //--------------------------------------------------------------------------------------------------------------


    @Override
    public void createActivity(Bundle savedInstanceState) {
        // Registered before the extras are read, so coupon, address and payment events are
        // delivered for the whole life of the screen.
        EventBusUtil.register(this);

        // 根据传过来的数据，不同类型的订单获取具体详情数据
        Intent intent = getIntent();
        if (null != intent) {
            relationId = intent.getStringExtra(RELATION_ID);
            mId = intent.getStringExtra(GOODS_GROUPBOOKINGID);
            relationType = intent.getStringExtra(RELATION_TYPE);
            goodsType = intent.getStringExtra(GOODS_TYPE);
            goodsNum = intent.getIntExtra(GOODS_NUM, 0);
            goodsTotalMoney = intent.getStringExtra(GOODS_TOTALMONEY);
            isSmart2Manual = intent.getBooleanExtra(IS_SMART,false);
            // Goods type "01" or order type "10" needs no delivery address, so both address areas
            // are hidden. The click handler and rechange repeat the same check.
            if ("01".equals(goodsType) || relationType.equals("10")) {
                flAddress.setVisibility(View.GONE);
                mLlSelectedAddressEmpty.setVisibility(View.GONE);
            } else {
                flAddress.setVisibility(View.VISIBLE);
                mLlSelectedAddressEmpty.setVisibility(View.VISIBLE);
            }
            // A quantity of exactly 1 locks the count; 0 (no extra) and larger values leave
            // onlyOneFlag false.
            if (goodsNum == 1) {
                onlyOneFlag = true;
            }
        }
    }

    @Override
    public void initView() {
        // Read here, not in createActivity, and before initParams; the override below runs after
        // initParams, so a preset total always disables plus and minus.
        OrderChoseFlag=getIntent().getBooleanExtra(GOODS_OrderChoseFlag,false);

        tv_common_right.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.icon_login_kefu_black,0);
        tvHeaderTitle.setText("订单详情");
        ivHeaderLeft.setOnClickListener(this);
        tv_common_right.setOnClickListener(this);
        mIvRemove.setOnClickListener(this);
        mIvAdd.setOnClickListener(this);
        mLlSelectedDiscount.setOnClickListener(this);
        mLlIsOpenCoinPayment.setOnClickListener(this);

        mLlSelectedAddress.setOnClickListener(this);
        mLlSelectedAddressEmpty.setOnClickListener(this);

        mLlAliPay.setOnClickListener(this);
        mLlWeChatPay.setOnClickListener(this);
        mBtnPay.setOnClickListener(this);

        // Relies on createActivity having already filled relationType, goodsNum and onlyOneFlag.
        initParams();

        if (OrderChoseFlag) {

            isOpenAddMethod=false;

        }

    }

    //--------------------------------------------------------------------------------------------------------------

    private void initParams() {
        // Coin payment row is disabled for order type 06; getAccount also skips enabling it for
        // this type.
        if (relationType.equals(APPConstant.ORDER_TYPE_06)) {
            mLlIsOpenCoinPayment.setEnabled(false);
        }

        if (relationType.equals(APPConstant.ORDER_TYPE_02) || relationType.equals(APPConstant.ORDER_TYPE_03)||relationType.equals(APPConstant.ORDER_TYPE_06)||relationType.equals(APPConstant.ORDER_TYPE_06) ||relationType.equals(APPConstant.ORDER_TYPE_07)) {
            isOpenAddMethod = true;
        }

        //数量不为1时按传入数量累加
        if (!onlyOneFlag){
            for (int i = 0; i < goodsNum - 1; i++) {
                add();
            }
        }else isOpenAddMethod = false;

    }

    @Override
    public void getData() {
        // The two requests run independently; the coin fields from getAccount and the price fields
        // from getOrderInfo may arrive in either order.
        getOrderInfo(relationId, relationType, goodsType);
        getAccount("01");
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.fl_common_back:
                this.finish();
                break;
            case R.id.ll_ali_pay://支付宝
                // Only one external payment checkbox is checked at a time; the pair decides
                // mRechargeType in rechange.
                setCbState(false, true);
                break;
            case R.id.tv_common_right://联系客服
                ServiceActivity.launch(OrderDetailActivity.this);
                break;
            case R.id.ll_wechat_pay: //微信
                setCbState(true, false);
                break;
            case R.id.iv_remove:    //减
                // Each change re-derives coin, pay amount and subtotal from the new count text; a
                // locked count does nothing.
                if (isOpenAddMethod) {
                    remove();
                    setCoin();
                    setDiscountInfo();
                    setOrderTotal();
                }
                break;
            case R.id.iv_add:       //加
                if (isOpenAddMethod) {
                    add();
                    setCoin();
                    setDiscountInfo();
                    setOrderTotal();
                }
                break;
            case R.id.ll_is_open_coin_payment:  //是否开通金币支付
                // The whole row handles the tap, so doCbCheck flips the checkbox by hand before
                // the amounts are recomputed.
                doCbCheck();
                setCoin();
                setDiscountInfo();
                break;
            case R.id.ll_selected_discount:     // 选择优惠券
                OrderCouponActivity.launch(this, myCouponList);
                break;
            case R.id.tv_btn_pay:   // 立即支付
                // All order values come from what the screen shows. mTvGoodsName holds the
                // recipient name set by setGoodsAddress and is passed as the recipient.
                String payMoney = mTvPayMoney.getText().toString().trim();
                String goodsName = mTvGoodsName.getText().toString().trim();
                String phone = mTvPhone.getText().toString().trim();
                String courseNum = mTvCourseNum.getText().toString().trim();
                String province = null;
                String city = null;
                String county = null;
                String addr = null;

                if (mGoodsAddress != null) {
                    province = mGoodsAddress.getProvince();
                    city = mGoodsAddress.getCity();
                    county = mGoodsAddress.getCounty();
                    addr = mGoodsAddress.getAddr();
                }
                // subCoinMoney is the coin deduction last computed in setDiscountInfo; the nulls
                // fill unused slots of rechange.
                rechange(payMoney, courseNum, subCoinMoney + "", null, relationType, null,
                        relationId, null, null, null, phone, goodsName, province, city,
                        county, addr, goodsType, mCouponId);
                break;
            case R.id.ll_selected_addreee:
            case R.id.ll_selected_addreee_empty:
                // Same no-address rule as in createActivity: such orders only get a toast instead
                // of the address picker.
                if ("01".equals(goodsType)||relationType.equals("10")) {
                    ToastUtil.showShortToast(MyApplication.getContext(),"该商品不需要填写！");
                } else
                    GainAddressActivity.launch(this, this.mGoodsAddress); // 收货地址
                break;

        }
    }

    // --------------------------------------------------------------------------------------------------------------

    private void setCbState(boolean isCheckWeChat, boolean isCheckAli) {
        if (mCbWeChatPay != null)
            mCbWeChatPay.setChecked(isCheckWeChat);
        if (mCbAliPay != null)
            mCbAliPay.setChecked(isCheckAli);
    }


    private boolean isOpenCoinPay;  // 是否开启金币支付
    private void doCbCheck() {
        // Flips the checkbox and the flag together and shows or hides the coin deduction line to
        // match.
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

    /**
     * 获取订单详情
     *
     * @param relationId   // 对应课程/套餐/组合包/积分商品id
     * @param relationType // 订单类型
     */
    private void getOrderInfo(String relationId, String relationType, String goodsType) {
        // Sends the request as Base64-encoded JSON in the encryptJson field; the group status is 1
        // when mId is set, otherwise 0.
        mLoadingDialog.show(this);
        HttpUtil httpUtil = new HttpUtil();
        RqOrderInfoEntity rqOrderInfoEntity = new RqOrderInfoEntity();
        rqOrderInfoEntity.setRelationId(relationId);
        rqOrderInfoEntity.setRelationType(relationType);
        rqOrderInfoEntity.setGoodsType(goodsType);
        rqOrderInfoEntity.setGroupBookingStatus(TUtils.isValue(mId)?1:0);
        Map<String, String> params = new HashMap<>();
        params.put("encryptJson", Base64.encode(JsonMananger.beanToJson(rqOrderInfoEntity).getBytes()));
        httpUtil.doPost("https://www.shop-api.example/app/v2/money/order/toSubmit", params, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                OrderInfoEntity orderInfoEntity = JsonMananger.jsonToBean(json, OrderInfoEntity.class);
                if (orderInfoEntity != null) {
                    OrderInfoEntity.ResultBean resultBean = orderInfoEntity.getResult();
                    // A stored address is shown and kept in mGoodsAddress so the picker opens with
                    // it and rechange can send its parts.
                    OrderInfoEntity.ResultBean.GoodsAddressBean goodsAddress = resultBean.getGoodsAddress();
                    if (goodsAddress != null) {
                        mGoodsAddress = goodsAddress;
                        setGoodsAddress(goodsAddress);
                    }
                   OrderInfoEntity.ResultBean.RelationDataBean relationDataBean = resultBean.getRelationData();
                    if (relationDataBean != null) {
                        // Order matters: setCourserData writes the price text that add,
                        // setOrderTotal and setDiscountInfo read. The single add() completes the
                        // count begun in initParams.
                        setCourserData(relationDataBean);
                        add();
                        setOrderTotal();
                        setDiscountInfo();
                    }
                    myCouponList = resultBean.getMyCouponList();   // 优惠券列表
                    // Counts only coupons whose status is "01" as usable; with no coupons the
                    // label keeps its layout text.
                    if (myCouponList != null && myCouponList.size() > 0) {
                        int i = 0;
                        for (MyCouponListEntity.ResultBean bean : myCouponList) {
                            String status = bean.getStatus();
                            if (status.equals("01")) {
                                i++;
                            }
                        }
                        mTvDiscountNum.setText(i + "张可用");
                    }
                    // Runs after the totals above, so the passed money overwrites the computed
                    // subtotal and pay amount, and the per-unit prices are blanked.
                    if (OrderChoseFlag){

                        mTvTotalPrice.setText(goodsTotalMoney);
                        mTvPayMoney.setText(goodsTotalMoney);
                        mTvMyCourseOrignalPrice.setText("");
                        mTvMyCoursePrice.setText("");
                    }
                }

                // The loading dialog is closed on success and failure alike, even when the body
                // does not parse.
                if (mLoadingDialog != null) {
                    mLoadingDialog.cancel();
                }
            }

            @Override
            public void onFailed(Exception error) {
                if (mLoadingDialog != null) {
                    mLoadingDialog.cancel();
                }
            }
        });
    }

    /**
     * Coin deduction in yuan, parsed from the coin text; sent as the third rechange argument on
     * pay.
     */
    private int subCoinMoney;
    /**
     * Pay amount = subtotal minus coupon minus coin deduction. Example: count 2 at ¥30 is 60,
     * coupon "-¥10" gives 50, coin text "-2000" strips to 20, so 30 is shown. If the coin value
     * covers the amount after the coupon, 0 is shown instead.
     */
    private void setDiscountInfo() {
        String courseNum = mTvCourseNum.getText().toString().trim();
        String coursePrice = mTvMyCoursePrice.getText().toString().trim();
        coursePrice = getValidMoney(coursePrice, "¥");
        double payMoney;
        if (OrderChoseFlag){
             // Expects goodsTotalMoney to be a whole number, since Integer.valueOf rejects
             // decimals and null.
             payMoney =Integer.valueOf(goodsTotalMoney);
        } else {
             payMoney = new BigDecimal(courseNum).multiply(new BigDecimal(coursePrice)).doubleValue();
        }

        // 优惠券
        String discountMoney = mTvDiscountCost.getText().toString();
        // A null result, from empty text or text without "¥", leaves the amount without a coupon.
        discountMoney = getValidMoney(discountMoney, "¥");
        String coinMoney = mTvCoinMoney.getText().toString();
        coinMoney = getValidMoney(coinMoney);
        if (discountMoney != null) {
            payMoney = new BigDecimal("" + payMoney).subtract(new BigDecimal(discountMoney)).doubleValue();
        }
        // The coverage test uses the amount after the coupon and before any coin deduction; it
        // also updates the isEnoughCoinPay field that rechange checks.
        isEnoughCoinPay = isEnoughPay(payMoney);
        if (isOpenCoinPay) {
            if (coinMoney != null) {
                subCoinMoney = Integer.valueOf(coinMoney);
                payMoney = new BigDecimal("" + payMoney).subtract(new BigDecimal("" + subCoinMoney)).doubleValue();
            }
        }
        if (isEnoughCoinPay) {
            mTvPayMoney.setText("0");
        } else {
            mTvPayMoney.setText("" + payMoney);
        }
    }

    /**
     * Yuan the coin balance can cover, found in getAccount as balance divided by the exchange rate
     * using integer division.
     */
    private int coinMoney;  // 可抵用金额
    private int mUserMoney; // 用户金币总数

    /**
     * Returns true only when coin payment is on and the whole-yuan coin value is at least
     * payMoney, e.g. 20 covers 19.5 but not 20.5. The result is also stored in isEnoughCoinPay.
     */
    private boolean isEnoughPay(double payMoney) {
        isEnoughCoinPay = false;
        if (isOpenCoinPay) {
            int coinRmb = Integer.valueOf(coinMoney);
            if (coinRmb >= payMoney) {
                isEnoughCoinPay = true;
            }
        }
        return isEnoughCoinPay;
    }

    private boolean isEnoughCoinPay;  // 是否足够金币支付
    /**
     * Writes the coin deduction line only while coin payment is checked, working out the amount
     * after the coupon the same way as setDiscountInfo.
     */
    private void setCoin() {
        if (mCbIsOpenCoinPayment.isChecked()) {

            double payMoney;

            if (OrderChoseFlag){
                payMoney = Integer.valueOf(goodsTotalMoney);
            }else{

                String courseNum = mTvCourseNum.getText().toString().trim();
                String coursePrice = mTvMyCoursePrice.getText().toString().trim();
                coursePrice = getValidMoney(coursePrice, "¥");
                 payMoney = new BigDecimal(courseNum).multiply(new BigDecimal(coursePrice)).doubleValue();

            }



            String discount = mTvDiscountCost.getText().toString();
            discount = getValidMoney(discount, "¥");
            if (discount != null) {
                payMoney = new BigDecimal("" + payMoney).subtract(new BigDecimal(discount)).doubleValue();
            }
            isEnoughCoinPay = isEnoughPay(payMoney);
            // When coins cover everything, the line shows the amount times 100, e.g. 12.5 becomes
            // "-1250". Otherwise it shows the full coin value with "00" appended, e.g. 20 becomes
            // "-2000". The one-argument getValidMoney strips the sign and those last two digits.
            if (isEnoughCoinPay) {
                BigDecimal coinHundred = new BigDecimal(100);
                BigDecimal payMoneyBigDecimal = new BigDecimal("" + payMoney);
                BigDecimal coinCountBigDecimal = payMoneyBigDecimal.multiply(coinHundred);
                int coinCount = coinCountBigDecimal.intValue();
                mTvCoinMoney.setText("-" + coinCount);
            } else {
                mTvCoinMoney.setText("-" + coinMoney + "00");
            }
        }
    }

    /**
     * 获取不同类型的订单总价
     */
    private void setOrderTotal() {
        // Subtotal is count times unit price, or the passed total when OrderChoseFlag is set.
        // Example: "3" and "¥9.9" give 29.7.
        String courseNum = mTvCourseNum.getText().toString().trim();
        String coursePrice = mTvMyCoursePrice.getText().toString().trim();
        coursePrice = getValidMoney(coursePrice, "¥");
        double orderTotalMoney;
        if (OrderChoseFlag) {
             orderTotalMoney = Integer.valueOf(goodsTotalMoney);
        }else
             orderTotalMoney = new BigDecimal(courseNum).multiply(new BigDecimal(coursePrice)).doubleValue();


        mTvTotalNum.setText("共  " + courseNum + " 件商品" + "  小计：");
        mTvTotalPrice.setText("" + orderTotalMoney);
    }

    /**
     * Returns the text after the first symbol, e.g. "-¥12.5" split on "¥" gives "12.5". Empty text
     * or text without the symbol gives null. The symbol is used as a regular expression.
     */
    private String getValidMoney(String money, String symbol) {
        String validMoney = null;
        if (!TextUtils.isEmpty(money)) {
            String[] splitData = money.split(symbol);
            if (splitData.length > 1) {
                validMoney = splitData[1];
            }
        }
        return validMoney;
    }

    /**
     * 去掉首位符号和末尾两位
     */
    private String getValidMoney(String money) {
        if (!TextUtils.isEmpty(money)) {
            if (money.length() > 3) {
                return money.substring(1, money.length() - 2);
            }
        }
        return null;
    }

    /**
     * 充值
     */
    private void rechange(String payMoney, String goodsNum, String goldGains, String num,
                          String orderType, String productName, String relevanceId,
                          String remark, String discount, String total, String mobile,
                          String people, String province, String city, String county,
                          String address, String goodsType, String couponId) {

        // Goods type "02" needs recipient, phone and address unless the order type is "10". The
        // address is read from the screen text, not from mGoodsAddress.
        if ("02".equals(goodsType) && (!relationType.equals("10")) &&
                (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(people) || TextUtils.isEmpty(mTvAddress.getText().toString()))) {
            ToastUtil.showShortToast(MyApplication.getContext(),"请填写收货地址后，再购买！");
            return;
        }

        if (TextUtils.isEmpty(payMoney)) {
            ToastUtil.showShortToast(MyApplication.getContext(),"请输入要充值的金额");
            return;
        }

        // A zero or negative amount is allowed only when coins cover the order. Text that is not a
        // number makes Double.parseDouble throw.
        if (!isEnoughCoinPay) {
            if (Double.parseDouble(payMoney) <= 0) {
                ToastUtil.showShortToast(MyApplication.getContext(),"请输入大于0的金额");
                return;
            }
        }
        boolean isCheckWeChat = mCbWeChatPay.isChecked();
        boolean isCheckAli = mCbAliPay.isChecked();
        boolean isCheckCoin = mCbIsOpenCoinPayment.isChecked();
        // 是否开启金币支付
        if (isCheckCoin && isEnoughCoinPay) {
            isCheckCoin = false;
            mRechargeType = 3;
        } else if (isCheckWeChat) {
            mRechargeType = 1;
        } else if (isCheckAli) {
            mRechargeType = 2;
        }

        RqPlaceOrderEntityV2.RecipientsInfo recipientsInfo = new RqPlaceOrderEntityV2.RecipientsInfo();
        recipientsInfo.setMobile(mobile);
        recipientsInfo.setProvince(province);
        recipientsInfo.setCity(city);
        recipientsInfo.setCounty(county);
        recipientsInfo.setAddress(address);
        recipientsInfo.setPeople(people);
        RqPlaceOrderEntityV2 rechageParams = null;
        // A non-empty goods type picks the overload that also sends goodsType.
        if (goodsType != null && goodsType.length() != 0) {
            rechageParams = getRechargeV2Params(orderType, goodsNum, relevanceId, couponId, null, isCheckCoin, recipientsInfo,goodsType);
        } else
            rechageParams = getRechargeV2Params(orderType, goodsNum, relevanceId, couponId, null, isCheckCoin, recipientsInfo);
        mLoadingDialog.show(this);
        HttpUtil httpUtil = new HttpUtil();
        Map<String, String> params = new HashMap<>();
        PlaceOrderEntity placeOrderEntity = new PlaceOrderEntity();
        placeOrderEntity.setOrderType(orderType);

        // Same Base64-encoded JSON scheme as the details request, plus an app type field.
        params.put("encryptJson", Base64.encode(JsonMananger.beanToJson(rechageParams).getBytes()));
        params.put("appType", "0");
        httpUtil.doPost("https://www.shop-api.example/app/v2/money/order/placeOrder", params, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                mLoadingDialog.cancel();
                OrderEntity orderEntity = JsonMananger.jsonToBean(json, OrderEntity.class);
                if (orderEntity != null) {
                    String orderId = orderEntity.getResult().getOrderId();
                    orderEntity.getResult().getPrice();

                    // mRechargeType was set before the request, so the route taken matches the
                    // choice made when pay was tapped.
                    switch (mRechargeType) {
                        case 1:
                            PayHelper.startWeiChatPay(OrderDetailActivity.this, orderId);
                            break;
                        case 2:
                            PayHelper.startAliPay(OrderDetailActivity.this, orderId);
                            break;
                        case 3:
                            payForCoin(orderId);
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

    /**
     * Builds the placeOrder body. Group fields are added only when mId is set: the marker sends
     * status 1, any other value sends it as the group id with status 3.
     */
    private RqPlaceOrderEntityV2 getRechargeV2Params(String orderType, String balanceNum,
                                                     String relevanceId, String couponId,
                                                     String prodId, boolean isUseGold,
                                                     RqPlaceOrderEntityV2.RecipientsInfo recipientsInfo) {
        RqPlaceOrderEntityV2 rechargeV2Entity = new RqPlaceOrderEntityV2();
        rechargeV2Entity.setOrderType(orderType);
        rechargeV2Entity.setBalanceNum(balanceNum);
        rechargeV2Entity.setTerminal("android");
        rechargeV2Entity.setRelevanceId(relevanceId);
        rechargeV2Entity.setCouponId(couponId);
        rechargeV2Entity.setUseGold(isUseGold);
        if (TUtils.isValue(mId)){
            if (mId.equals("faqi")){
                rechargeV2Entity.setGroupBookingStatus(1);
            }else {
                rechargeV2Entity.setGroupBookingId(mId);
                rechargeV2Entity.setGroupBookingStatus(3);
            }
        }
        rechargeV2Entity.setRecipientsInfo(recipientsInfo);

        return rechargeV2Entity;
    }

    /**
     * Same as the overload above but also sets goodsType.
     */
    private RqPlaceOrderEntityV2 getRechargeV2Params(String orderType, String balanceNum,
                                                     String relevanceId, String couponId,
                                                     String prodId, boolean isUseGold,
                                                     RqPlaceOrderEntityV2.RecipientsInfo recipientsInfo,String goodsType) {
        RqPlaceOrderEntityV2 rechargeV2Entity = new RqPlaceOrderEntityV2();
        rechargeV2Entity.setOrderType(orderType);
        rechargeV2Entity.setBalanceNum(balanceNum);
        rechargeV2Entity.setTerminal("android");
        rechargeV2Entity.setRelevanceId(relevanceId);
        rechargeV2Entity.setCouponId(couponId);
        rechargeV2Entity.setUseGold(isUseGold);
        rechargeV2Entity.setRecipientsInfo(recipientsInfo);
        //商品类型
        rechargeV2Entity.setGoodsType(goodsType);
        if (TUtils.isValue(mId)){
            if (mId.equals("faqi")){
                rechargeV2Entity.setGroupBookingStatus(1);
            }else {
                rechargeV2Entity.setGroupBookingId(mId);
                rechargeV2Entity.setGroupBookingStatus(3);
            }
        }
        return rechargeV2Entity;
    }

    /**
     * 使用金币支付
     */
    private void payForCoin(final String orderId) {
        // Nothing is charged until the user confirms in the dialog; cancelling leaves the placed
        // order unpaid.
        DialogHelper.alertNormalDialog(this, "亲,确认用金币购买么?", Arrays.asList("取消", "购买"), new DialogHelper.OnItemClick() {
            @Override
            public void onOk() {
                mLoadingDialog.show(OrderDetailActivity.this);
                HttpUtil httpUtil = new HttpUtil();
                httpUtil.doPost("https://www.shop-api.example/app/v2/money/order/payForAccount/" + orderId, new JsonCallBack() {
                    @Override
                    public void onSuccess(String json) {
                        mLoadingDialog.cancel();
                        ToastUtil.showShortToast(OrderDetailActivity.this, "购买成功");
                        // Joining a group shows the success toast and opens the course screen.
                        // Other orders post a PayEvent, which this still-registered activity also
                        // receives in onPayEvent.
                        if (TUtils.isValue(mId)){
                            if (!mId.equals("faqi")){
                                ToastUtil.showLongToast(OrderDetailActivity.this, "恭喜你拼团成功，快点开始学习吧~");
                                SLCourseActivity.Companion.launch(OrderDetailActivity.this,relationId);
                            }
                        }else
                         EventBusUtil.post(new PayEvent(isSmart2Manual));
                        finish();
                    }

                    @Override
                    public void onFailed(Exception error) {
                        mLoadingDialog.cancel();

                    }
                });

            }
        });

    }

    /**
     * Only account type "01" is handled. The balance and the exchange rate give coinMoney, and the
     * row is enabled only when that is at least 1 yuan and the order type is not 06.
     */
    public void getAccount(String type) {
        mLoadingDialog.showLong(this);
        HttpUtil httpUtil = new HttpUtil();
        httpUtil.doGet("https://www.shop-api.example/app/v2/money/account/" + type, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                mLoadingDialog.cancel();
                AccountEntity accountEntity = JsonMananger.jsonToBean(json, AccountEntity.class);
                if (accountEntity != null) {
                    String type = accountEntity.getResult().getType();
                    switch (type) {
                        case "01":
                            mUserMoney = accountEntity.getResult().getBalanceNum();
                            int exchange = accountEntity.getResult().getExchange();
                            // Example: a balance of 1050 at a rate of 100 gives 10 yuan; a balance
                            // below the rate gives 0 and disables coin payment.
                            coinMoney = mUserMoney / exchange;
                            if (coinMoney == 0) {
                                mLlIsOpenCoinPayment.setEnabled(false);
                            } else {
                                if (!relationType.equals(APPConstant.ORDER_TYPE_06)) {
                                    mLlIsOpenCoinPayment.setEnabled(true);
                                }
                            }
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

    /**
     * Fills the item card. The shown price is the discount price when present, otherwise the
     * normal price; the original price is shown struck through.
     */
    private void setCourserData(OrderInfoEntity.ResultBean.RelationDataBean bean) {

        mTvMyCourseTitle.setText(StringUtil.getValidString(bean.getName()));
        ImageUtil.loadSmallImageNew(bean.getThumbnail(), mIvMyCourseLogo, R.mipmap.icon_order_course_normal);
        if (TextUtils.isEmpty(bean.getTag())) {
            // INVISIBLE keeps the tag's layout space so the card does not shift when there is no
            // tag.
            mTvTab.setVisibility(View.INVISIBLE);
        } else {
            mTvTab.setVisibility(View.VISIBLE);
        }
        mTvTab.setText(StringUtil.getValidString(bean.getTag()));
        mTvMyCourseOrignalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mTvMyCourseOrignalPrice.setText(StringUtil.getValidString("¥" + bean.getOriginalPrice()));
        if (TUtils.isValue(bean.getDiscountPrice())) {
            mTvMyCoursePrice.setText(StringUtil.getValidString("¥" + bean.getDiscountPrice()));
        } else {
            mTvMyCoursePrice.setText(StringUtil.getValidString("¥" + bean.getPrice()));
        }
        // The brief is rendered as HTML.
        mTvMyCourseBrief.setText(Html.fromHtml(StringUtil.getValidString(bean.getBrief())));
    }

    /**
     * Joins province, city, county and street into one line. If all are empty the placeholder is
     * shown; otherwise the filled address block is shown.
     */
    private void setGoodsAddress(OrderInfoEntity.ResultBean.GoodsAddressBean bean) {
        StringBuilder addressBuilder = new StringBuilder();
        addressBuilder.append(StringUtil.getValidString(bean.getProvince()))
                .append(StringUtil.getValidString(bean.getCity()))
                .append(StringUtil.getValidString(bean.getCounty()))
                .append(StringUtil.getValidString(bean.getAddr()));
        mTvAddress.setText(addressBuilder.toString());
        mTvGoodsName.setText(StringUtil.getValidString(bean.getPeople()));
        mTvPhone.setText(StringUtil.getValidString(bean.getMobile()));

        if (addressBuilder.toString().equals("")) {
            mLlSelectedAddressEmpty.setVisibility(View.VISIBLE);
            mLlSelectedAddress.setVisibility(View.GONE);
        } else {
            mLlSelectedAddressEmpty.setVisibility(View.GONE);
            mLlSelectedAddress.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Adds one to the count shown on screen. When the new count is 1 (starting from 0), the minus
     * button appears with an animation.
     */
    private void add() {
        String courseNum = mTvCourseNum.getText().toString().trim();
        // Integer.valueOf throws if the count text is not a whole number.
        int course = Integer.valueOf(courseNum);
        course += 1;
        if (course == 1) {
            mIvRemove.setAnimation(getShowAnimation());
            mIvRemove.setVisibility(View.VISIBLE);
        }
        mTvCourseNum.setText("" + course);
    }

    /**
     * Never goes below 1: at count 1 the text is left unchanged.
     */
    private void remove() {
        String courseNum = mTvCourseNum.getText().toString().trim();
        int course = Integer.valueOf(courseNum);
        course -= 1;
        if (course > 0) {
            mTvCourseNum.setText("" + course);
        }
    }

    /**
     * Minus button entry: two full turns about its centre, a slide in from two widths to the right
     * and a fade in, all in 500 ms.
     */
    private Animation getShowAnimation() {
        AnimationSet set = new AnimationSet(true);

        RotateAnimation rotate = new RotateAnimation(0, 720, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        set.addAnimation(rotate);

        TranslateAnimation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 2, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        set.addAnimation(translate);

        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        set.addAnimation(alpha);

        set.setDuration(500);
        return set;
    }

    /**
     * Mirror of getShowAnimation: it turns, slides out two widths to the right and fades out over
     * 500 ms.
     */
    private Animation getHiddenAnimation() {
        AnimationSet set = new AnimationSet(true);

        RotateAnimation rotate = new RotateAnimation(0, 720, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        set.addAnimation(rotate);

        TranslateAnimation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 2,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        set.addAnimation(translate);

        AlphaAnimation alpha = new AlphaAnimation(1, 0);
        set.addAnimation(alpha);

        set.setDuration(500);
        return set;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    public float sizeInDp() {
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}
