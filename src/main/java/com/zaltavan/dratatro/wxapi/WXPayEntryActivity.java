/*
 * Receives WeChat results for this app: each intent, at creation or when the activity is reused,
 * goes to handleIntent, which calls back onResp. A handled response closes payment screens, shows
 * the outcome and finishes the activity, while requests are ignored.
 */
package com.zaltavan.dratatro.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.qualatec.commonlibrary.base.ActivityManager;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.widget.PayEvent;
import com.zaltavan.dratatro.APPConstant;
import com.zaltavan.dratatro.app.goods.SaleGoodsActivity;
import com.zaltavan.dratatro.app.goods.SaleMyOrderActivity;
import com.zaltavan.dratatro.app.main.WebBannerActivity;
import com.zaltavan.dratatro.app.mine.activity.MineRechargeActivity;
import com.zaltavan.dratatro.app.mine.activity.MineUpVipActivity;
import com.zaltavan.dratatro.app.order.OrderDetailActivity;
import com.zaltavan.dratatro.utils.EventBusUtil;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The api must exist before onNewIntent runs, since that method uses it without a check.
        api = WXAPIFactory.createWXAPI(this, WxPayConfig.APP_ID, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the intent now being handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only responses of type 5 are acted on; any other type leaves the activity open.
        if (resp.getType() == 5) {
            switch (resp.errCode) {
                case 0:
                    // On errCode 0 these screens are removed from ActivityManager first, so the
                    // user does not land back on them after paying.
                    ActivityManager.getInstance().removeActivity(MineUpVipActivity.class);
                    ActivityManager.getInstance().removeActivity(MineRechargeActivity.class);
                    ActivityManager.getInstance().removeActivity(WebBannerActivity.class);
                    ActivityManager.getInstance().removeActivity(SaleGoodsActivity.class);
                    ActivityManager.getInstance().removeActivity(OrderDetailActivity.class);

                    // The PAY_YATIBAO flag is cleared after one use, so the next successful
                    // payment takes the PayEvent branch unless the flag is set again.
                    if ("PAY_YATIBAO".equals(APPConstant.PAY_TYPE)) {
                        APPConstant.PAY_TYPE = "";
                        SaleMyOrderActivity.launch(this);
                        ToastUtil.showLongToast(this, "购买成功，请在我-我订单中查看订单详情");
                    } else {
                        ToastUtil.showLongToast(this,"支付成功");
                        EventBusUtil.post(new PayEvent());
                    }
                    break;
                case -1:
                    ToastUtil.showLongToast(this,"支付失败");
                    break;
                case -2:
                    ToastUtil.showLongToast(this,"支付取消");
                    break;
                // Codes other than 0, -1 and -2 also report failure, and only this case sets
                // result code -1 before finishing.
                default:
                    ToastUtil.showLongToast(this,"支付失败");
                    setResult(-1);
                    break;
            }
            finish();
        }


    }
}
