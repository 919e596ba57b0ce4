/*
 * Loads the confirm-order HTML for a goods id into a WebView and starts WeChat payment when the
 * page's script asks for it. getData fetches the page as a string and loads it against BASE_URL.
 * The loading dialog it opens closes when the page finishes or the fetch fails.
 * JavaScriptInterface.doAction parses the script's JSON and hands the order id to PayHelper on the
 * UI thread.
 */
package com.zaltavan.dratatro.app.goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.URLInterface;
import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.AppUtil;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.zaltavan.dratatro.APPConstant;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.entity.ArticleContentParamsEntity;
import com.zaltavan.dratatro.helper.PayHelper;

/**
 * 商品确认订单页（H5）。页面通过 androidjs.doAction({"method":"toPay","params":{"orderId":…}}) 发起微信支付，
 * 支付成功后由 WXPayEntryActivity 打开我的商品订单。
 */
public class SaleGoodsActivity extends BaseActivity {
    private static final String GOODS_ID = "goodsId";
    private WebView mWvGoods;

    public static void launch(Activity activity, String goodsId) {
        Intent intent = new Intent(activity, SaleGoodsActivity.class);
        intent.putExtra(GOODS_ID, goodsId);
        activity.startActivity(intent);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_sale_goods;
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_header_title)).setText("确认订单");
        findViewById(R.id.ll_header_kefu).setVisibility(View.GONE);
        findViewById(R.id.iv_header_left).setOnClickListener(view -> finish());
        mWvGoods = findViewById(R.id.wv_sale_goods);
        WebSettings webSettings = mWvGoods.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // The app marker and version name are appended to the default user agent, so the page's
        // requests carry them.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "/hst/ShenLunYiDianTong/" + AppUtil.getVersionName(this));
        // The page reaches doAction through the name androidjs, which needs JavaScript enabled
        // above.
        mWvGoods.addJavascriptInterface(new JavaScriptInterface(), "androidjs");
        mWvGoods.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                mLoadingDialog.cancel();
            }
        });
    }

    @Override
    public void getData() {
        String goodsId = getIntent().getStringExtra(GOODS_ID);
        // Without a goods id nothing is loaded and no dialog is shown.
        if (TextUtils.isEmpty(goodsId)) {
            return;
        }
        mLoadingDialog.show(this);
        new HttpUtil().doGetForHtml(URLInterface.TOCONFIRMORDER + goodsId, new JsonCallBack() {
            @Override
            public void onSuccess(String html) {
                // Using BASE_URL as base lets relative links and resources in the returned HTML
                // resolve against the server.
                mWvGoods.loadDataWithBaseURL(URLInterface.BASE_URL, html, "text/html", "utf-8", null);
            }

            @Override
            public void onFailed(Exception e) {
                mLoadingDialog.cancel();
            }
        });
    }

    //js通信接口
    public class JavaScriptInterface {

        @JavascriptInterface
        public void doAction(final String json) {
            ArticleContentParamsEntity entity = JsonMananger.jsonToBean(json, ArticleContentParamsEntity.class);
            if (entity == null || !"toPay".equals(entity.getMethod()) || entity.getParams() == null) {
                return;
            }
            final String orderId = entity.getParams().get("orderId");
            if (TextUtils.isEmpty(orderId)) {
                return;
            }
            runOnUiThread(() -> {
                // 商品订单支付成功后进入我的商品订单
                APPConstant.PAY_TYPE = APPConstant.PAY_YATIBAO;
                PayHelper.startWeiChatPay(SaleGoodsActivity.this, orderId);
            });
        }
    }
}
