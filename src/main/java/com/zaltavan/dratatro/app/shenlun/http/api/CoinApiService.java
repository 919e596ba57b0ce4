package com.zaltavan.dratatro.app.shenlun.http.api;

import com.zaltavan.dratatro.app.shenlun.bean.RqOrderEntity;
import com.zaltavan.dratatro.app.shenlun.http.HttpResult;
import com.zaltavan.dratatro.app.shenlun.http.bean.OrderEntity;
import com.zaltavan.dratatro.app.shenlun.http.bean.WxPayEntity;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

/**
 * 金币逻辑网络请求
 */
public interface CoinApiService {

    //根据信息生成订单
    @POST("/api/money/orders")
    Observable<HttpResult<OrderEntity>> ordersRequest(@Body RqOrderEntity rqOrderEntity);

    //支付宝支付
    @POST("/api/money/orders/{orderId}/alipay/pay")
    Observable<HttpResult<String>> payOrderByAliPay(@Path("orderId") String orderId);

    //微信支付
    @POST("/api/money/orders/{orderId}/wechat/pay")
    Observable<HttpResult<WxPayEntity>> payOrderByWechat(@Path("orderId") String orderId);

    //金币支付
    @POST("/api/money/orders/{orderId}/gold/pay")
    Observable<HttpResult<String>> payOrderByCoin(@Path("orderId") String orderId);

}
