/*
 * Places orders and starts coin, Alipay or WeChat payment through the Retrofit coin service,
 * reporting each outcome to the caller's MineOrderRequestCallBack. Every request runs on an IO
 * thread and delivers its result on the Android main thread. All four methods share the one
 * service proxy built in the constructor. The pay methods take the order id that
 * orderRequestSuccess hands back after orderRequest succeeds.
 */
package com.zaltavan.dratatro.app.shenlun.http.controler;

import com.qualatec.commonlibrary.global.CommonGlobal;
import com.qualatec.commonlibrary.utils.AppUtil;
import com.qualatec.commonlibrary.utils.DeviceUtil;
import com.zaltavan.dratatro.app.shenlun.bean.RqOrderEntity;
import com.zaltavan.dratatro.app.shenlun.http.BaseSubscriber;
import com.zaltavan.dratatro.app.shenlun.http.HttpResultFun;
import com.zaltavan.dratatro.app.shenlun.http.RetrofitWapper;
import com.zaltavan.dratatro.app.shenlun.http.api.CoinApiService;
import com.zaltavan.dratatro.app.shenlun.http.bean.OrderEntity;
import com.zaltavan.dratatro.app.shenlun.http.bean.WxPayEntity;
import com.zaltavan.dratatro.app.shenlun.http.callback.MineOrderRequestCallBack;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 申论练习个人中心资源获取
 */
public class MineCoinController {

    /**
     * Retrofit proxy for the coin endpoints; every method of this controller sends its request
     * through it.
     */
    private CoinApiService mCoinApiService;

    public MineCoinController()
    {
        mCoinApiService = RetrofitWapper.getRetrofitWapperInstance().create(CoinApiService.class);
    }

    //下订单
    public void orderRequest(int goodsId, String goodsType, int number,
                             final MineOrderRequestCallBack mineCoinCallBack)
    {
        // The dialog is dismissed in onNext or onError below, so it closes whether the request
        // succeeds or fails.
        mineCoinCallBack.showLoadingDialog();
        // The request body describes the device and client: terminal is fixed to "android", and
        // the client version joins app name and version name with no separator, so an app named
        // App at 1.2.0 sends App1.2.0.
        RqOrderEntity rqOrderEntity = new RqOrderEntity();
        rqOrderEntity.setTerminal("android");
        rqOrderEntity.setDeviceCode(DeviceUtil.getSerialNumber());
        rqOrderEntity.setDeviceType(DeviceUtil.getBuildBrandModel());
        rqOrderEntity.setDeviceOperation(DeviceUtil.getBuildSysVersion());
        rqOrderEntity.setClientVersion(AppUtil.getAppName(CommonGlobal.getApplicationContext()) +
                AppUtil.getVersionName(CommonGlobal.getApplicationContext()));
        // The order always carries exactly one goods line with the given id, type and quantity;
        // none of these values is checked here.
        List<RqOrderEntity.GoodsesBean> goodsesBeanList = new ArrayList<>();
        RqOrderEntity.GoodsesBean goodsesBean = new RqOrderEntity.GoodsesBean();
        goodsesBean.setGoodsId(goodsId);
        goodsesBean.setGoodsType(goodsType);
        goodsesBean.setNumber(number);
        goodsesBeanList.add(goodsesBean);
        rqOrderEntity.setGoodses(goodsesBeanList);
        // The network call runs on the IO scheduler and the subscriber on the main thread, so the
        // callbacks may touch the UI; map turns the HttpResult wrapper into the bare OrderEntity
        // the subscriber receives.
        mCoinApiService
                .ordersRequest(rqOrderEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFun<OrderEntity>())
                .subscribe(new BaseSubscriber<OrderEntity>() {
                    // The base class handles the error first; the caller then has its dialog
                    // closed and learns that the order failed.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mineCoinCallBack.cannelLoadingDialog();
                        mineCoinCallBack.payOrderFailed();
                    }

                    @Override
                    public void onNext(OrderEntity orderEntity)
                    {
                        mineCoinCallBack.cannelLoadingDialog();
                        // orderPrice must be non-null here because doubleValue is called on it
                        // directly; the Number is flattened to a double for the callback.
                        mineCoinCallBack.orderRequestSuccess(orderEntity.getOrderId(),orderEntity.getOrderPrice().doubleValue());
                    }
                });
    }

    //金币支付
    public void payOrderByCoin(String orderId,final MineOrderRequestCallBack mineOrderRequestCallBack){
        // Unlike orderRequest, coin payment neither shows nor closes a loading dialog.
        mCoinApiService
                .payOrderByCoin(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFun<String>())
                .subscribe(new BaseSubscriber<String>() {
                    // The result string is discarded: any emitted value counts as a successful
                    // payment.
                    @Override
                    public void onNext(String result) {
                        mineOrderRequestCallBack.payOrderSuccess();
                    }
                });
    }

    //支付宝支付
    public void payOrderByAliPay(String orderId,final MineOrderRequestCallBack mineOrderRequestCallBack){
        mCoinApiService
                .payOrderByAliPay(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFun<String>())
                .subscribe(new BaseSubscriber<String>() {
                    // The string sent back by the server goes unchanged to payAliPayCallBack.
                    @Override
                    public void onNext(String subject) {
                        mineOrderRequestCallBack.payAliPayCallBack(subject);
                    }
                });
    }

    //微信支付
    public void payOrderByWechat(String orderId,final MineOrderRequestCallBack mineOrderRequestCallBack){
        // The WeChat payment parameters arrive as a WxPayEntity and go straight to
        // payWechatCallBack; no loading dialog is shown or closed here.
        mCoinApiService
                .payOrderByWechat(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFun<WxPayEntity>())
                .subscribe(new BaseSubscriber<WxPayEntity>() {
                    // The base error handling runs before the caller hears of the failure.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mineOrderRequestCallBack.payOrderFailed();
                    }

                    @Override
                    public void onNext(WxPayEntity wxPayEntity) {
                        mineOrderRequestCallBack.payWechatCallBack(wxPayEntity);
                    }
                });
    }


}
