/*
 * Shared base for purchase pages: subclasses show the diamond balance and choose a pay type, then
 * placeOrder encodes the order, posts it and routes the returned order id to WeChat, Alipay or a
 * diamond payment. The activity stays registered on the default EventBus for its whole life, and
 * any PayEvent closes it, including the one it posts itself after a diamond payment succeeds.
 */
package com.zaltavan.dratatro.app.mine.activity;

import android.os.Bundle;
import android.widget.CheckBox;

import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.URLInterface;
import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.qualatec.commonlibrary.widget.PayEvent;
import com.zaltavan.dratatro.entity.OrderEntity;
import com.zaltavan.dratatro.helper.PayHelper;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import dratatro.zaltavan.com.xclibrary.friend.mvp.model.AccountEntity;

/**
 * 我的-购买页（充值、批改券、VIP）共用：钻石余额、支付方式、下单并支付。支付成功(PayEvent)后关闭本页。
 */
public abstract class MinePayActivity extends BaseActivity {
    /**
     * 支付方式：1 微信，2 支付宝，3 钻石
     */
    protected int mPayType = 1;

    /**
     * Registering here and unregistering in onDestroy limits PayEvent delivery to the page's
     * lifetime; EventBus requires the subscriber method to be public.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onPayEvent(PayEvent event) {
        // Any PayEvent closes the page, whichever page posted it.
        finish();
    }

    /**
     * 钻石余额到达后显示
     */
    protected abstract void showZuan(int zuanNum);

    /**
     * 获取钻石余额（账户类型01）
     */
    protected void getZuan() {
        // The account type is appended to the path; a failed or empty response leaves the balance
        // unshown.
        new HttpUtil().doGet(URLInterface.ACCOUNT + "01", new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                AccountEntity entity = JsonMananger.jsonToBean(json, AccountEntity.class);
                if (entity != null && entity.getResult() != null) {
                    showZuan(entity.getResult().getBalanceNum());
                }
            }

            @Override
            public void onFailed(Exception e) {
            }
        });
    }

    /**
     * boxes 依次是微信、支付宝、钻石的选框，只勾选 payType 对应的一个
     */
    protected void choosePay(int payType, CheckBox... boxes) {
        mPayType = payType;
        for (int i = 0; i < boxes.length; i++) {
            // Example: payType 2 checks only boxes[1], the Alipay box, and clears the others.
            boxes[i].setChecked(i + 1 == payType);
        }
    }

    /**
     * 下单，成功后按所选方式支付
     */
    protected void placeOrder(Object order) {
        mLoadingDialog.show(this);
        Map<String, String> params = new HashMap<>();
        // The order bean is sent as Base64 of its JSON bytes in the platform default charset.
        params.put("encryptJson", Base64.encode(JsonMananger.beanToJson(order).getBytes()));
        params.put("appType", "0");
        new HttpUtil().doPost(URLInterface.PLACE_ORDER_V2, params, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                // The dialog closes on both outcomes; a response without a result closes it
                // without paying.
                mLoadingDialog.cancel();
                OrderEntity entity = JsonMananger.jsonToBean(json, OrderEntity.class);
                if (entity != null && entity.getResult() != null) {
                    pay(entity.getResult().getOrderId());
                }
            }

            @Override
            public void onFailed(Exception e) {
                mLoadingDialog.cancel();
            }
        });
    }

    private void pay(String orderId) {
        switch (mPayType) {
            case 1:
                PayHelper.startWeiChatPay(this, orderId);
                break;
            case 2:
                PayHelper.startAliPay(this, orderId);
                break;
            // Any type other than 1 or 2, not only 3, pays with diamonds.
            default:
                payForZuan(orderId);
                break;
        }
    }

    private void payForZuan(String orderId) {
        // Shows the loading dialog again, since placeOrder cancelled it before this second
        // request.
        mLoadingDialog.show(this);
        new HttpUtil().doPost(URLInterface.PAYZUAN + orderId, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                mLoadingDialog.cancel();
                ToastUtil.showShortToast(MinePayActivity.this, "支付成功");
                // Posting PayEvent reaches this activity's own subscriber, which finishes it.
                EventBus.getDefault().post(new PayEvent());
            }

            @Override
            public void onFailed(Exception e) {
                mLoadingDialog.cancel();
            }
        });
    }
}
