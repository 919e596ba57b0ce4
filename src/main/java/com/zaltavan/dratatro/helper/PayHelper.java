package com.zaltavan.dratatro.helper;

import android.app.Activity;
import android.content.Intent;

import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.widget.PayEvent;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zaltavan.dratatro.utils.EventBusUtil;
import com.zaltavan.dratatro.wxapi.WXPayEntryActivity;

/**
 * Starts the payment of a placed order with WeChat Pay or Alipay. A paid order posts PayEvent.
 */
public class PayHelper {

    /** The response type WeChat gives a pay request. */
    private static final int COMMAND_PAY_BY_WX = 5;

    /**
     * There is no WeChat client here: the pay request comes straight back to WXPayEntryActivity, as
     * WeChat returns it, and the WeChat SDK stand-in answers it there.
     */
    public static void startWeiChatPay(Activity activity, String orderId) {
        Intent intent = new Intent(activity, WXPayEntryActivity.class);
        intent.putExtra(WXAPIFactory.EXTRA_COMMAND_TYPE, COMMAND_PAY_BY_WX);
        activity.startActivity(intent);
    }

    /**
     * There is no Alipay client or SDK here, so the order is left unpaid, as when the user cancels.
     */
    public static void startAliPay(Activity activity, String orderId) {
        onAliPayResult(activity, "6001");
    }

    /**
     * Alipay's result status: "9000" paid, "6001" cancelled by the user, anything else failed.
     */
    public static void onAliPayResult(Activity activity, String resultStatus) {
        if ("9000".equals(resultStatus)) {
            ToastUtil.showLongToast(activity, "支付成功");
            EventBusUtil.post(new PayEvent());
        } else if ("6001".equals(resultStatus)) {
            ToastUtil.showLongToast(activity, "支付取消");
        } else {
            ToastUtil.showLongToast(activity, "支付失败");
        }
    }
}
