package com.zaltavan.dratatro.app.shenlun.http.callback;

import com.zaltavan.dratatro.app.shenlun.http.bean.WxPayEntity;

/**
 * 个人中心接口回调
 */
public
interface MineOrderRequestCallBack extends BaseCallBack
{

    void orderRequestSuccess(String orderId, double price);

    void payOrderSuccess();

    void payWechatCallBack(WxPayEntity wxPayEntity);

    void payAliPayCallBack(String subject);

    /**
     * The controller calls this when the order request or WeChat payment fails; coin and Alipay
     * failures never reach it.
     */
    void payOrderFailed();
}
