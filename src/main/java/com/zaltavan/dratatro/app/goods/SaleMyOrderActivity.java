/*
 * Shows the user's order page in a WebView: the page HTML is fetched over HTTP, rendered against
 * the shop's base URL, and scripts in the page can call back into native code. initView builds and
 * configures the WebView, and getMyOrder's success callback writes into mWvWebSite, so initView
 * has to have run first. One shared loading dialog is shown when a load starts and cancelled in
 * onPageFinished or when the fetch fails. After every finished page, injected scripts cap image
 * widths and send image taps to the native photo viewer, while doAction maps script messages to
 * other screens. The back key walks the WebView history before closing the screen.
 */
package com.zaltavan.dratatro.app.goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.AppUtil;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.flyco.animation.Attention.Swing;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.widget.MaterialDialog;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.mine.activity.MineRechangeZXActivity;
import com.zaltavan.dratatro.app.shenlun.SLSpracitice.SLSpecialListTitleActivity;
import com.zaltavan.dratatro.app.testbank.activity.HomeExamInfoListActivity;
import com.zaltavan.dratatro.app.testbank.activity.HomeFWArticleListActivity;
import com.zaltavan.dratatro.app.testbank.activity.HomeHotListActivity;
import com.zaltavan.dratatro.app.testbank.activity.HomeJQArticleListActivity;
import com.zaltavan.dratatro.app.testbank.activity.HomeSlArticleListActivity;
import com.zaltavan.dratatro.app.testbank.activity.HomeZJActivity;
import com.zaltavan.dratatro.entity.ArticleContentParamsEntity;
import com.zaltavan.dratatro.utils.PhotoViewActivity;

import dratatro.zaltavan.com.xclibrary.vip.mvp.ui.activity.VipNewActivity;
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.ui.activity.SLZhenTiListActivity;

public class SaleMyOrderActivity extends BaseActivity {
    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.iv_header_night)
    ImageView ivHeaderNight;
    @BindView(R.id.iv_header_tool)
    ImageView ivHeaderTool;
    @BindView(R.id.iv_header_share)
    ImageView ivHeaderShare;
    @BindView(R.id.iv_header_img)
    ImageView ivHeaderImg;
    @BindView(R.id.tv_header_txt)
    TextView tvHeaderTxt;
    @BindView(R.id.ll_header_kefu)
    LinearLayout llHeaderKefu;
    @BindView(R.id.ll_header_content)
    LinearLayout llHeaderContent;
    /**
     * Container that initView adds the WebView to.
     */
    @BindView(R.id.ll_discover_content)
    LinearLayout llDiscoverContent;

    /**
     * Created in code rather than bound from the layout, so it stays null until initView runs.
     */
    private WebView mWvWebSite;
    /**
     * Starts the screen with no extras; everything it shows comes from getMyOrder.
     */
    public static void launch(Activity mActivity) {
        mActivity.startActivity(new Intent(mActivity, SaleMyOrderActivity.class));
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView() {
        // The WebView is built in code and added with MATCH_PARENT on both axes, so it fills
        // llDiscoverContent.
        mWvWebSite = new WebView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mWvWebSite.setLayoutParams(params);
        llDiscoverContent.addView(mWvWebSite);
        // Stays invisible until onPageFinished, which shows it only after the image scripts have
        // been injected.
        mWvWebSite.setVisibility(View.INVISIBLE);
        tvHeaderTitle.setTextSize(16);
        llHeaderKefu.setVisibility(View.GONE);
        ivHeaderShare.setVisibility(View.GONE);
        ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SaleMyOrderActivity.this.finish();
            }
        });
        WebSettings webSettings = mWvWebSite.getSettings();
        // JavaScript has to be on both for the page's own calls to androidjs and for the
        // javascript: URLs injected in onPageFinished.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// js打开新窗口
        webSettings.setDefaultTextEncodingName("utf-8");
        String ua = webSettings.getUserAgentString();
        // Appends a fixed marker and the app's version name to the default user agent, so every
        // load made by this WebView carries them.
        webSettings.setUserAgentString(ua + "/hst/ShenLunYiDianTong/" + AppUtil.getVersionName(this));
        // The interface is exposed to page scripts as window.androidjs; the script in
        // addImageClickListner and the page itself call openImage and doAction through this name.
        mWvWebSite.addJavascriptInterface(new JavaScriptInterface(this), "androidjs");
        mWvWebSite.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Empty titles are skipped, so the header keeps its previous text.
                if (!TextUtils.isEmpty(title)) {
                    tvHeaderTitle.setText(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            // Shows the alert text in a one-button MaterialDialog and confirms the JsResult
            // straight away, so the page script carries on without waiting for a tap; returning
            // true suppresses the default alert.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                SaleMyOrderActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MaterialDialog dialog = new MaterialDialog(SaleMyOrderActivity.this);
                        dialog.content(message)
                                .btnNum(1)
                                .btnText("确定")
                                .showAnim(new Swing())
                                .dismissAnim(new SlideBottomExit())
                                .show();
                    }
                });
                result.confirm();
                return true;
            }

        });
        mWvWebSite.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is loaded inside this same WebView with the loading dialog
                // shown; returning true blocks default handling, so an empty url is simply
                // ignored.
                if (!TextUtils.isEmpty(url)) {
                    mLoadingDialog.show(SaleMyOrderActivity.this);
                    mWvWebSite.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after the initial HTML and after every later navigation; both helpers
                // inject javascript: URLs into the page that has just loaded.
                imgReset(view);
                addImageClickListner(view);
                // Switches automatic image loading back on if it is off.
                if (view != null && !view.getSettings().getLoadsImagesAutomatically()) {
                    view.getSettings().setLoadsImagesAutomatically(true);
                }
                mWvWebSite.setVisibility(View.VISIBLE);
                mLoadingDialog.cancel();
            }

        });
        // Shows the loading dialog while the page is still empty; onPageFinished or onFailed
        // cancels it.
        mLoadingDialog.show(this);
    }


    @Override
    public void getData() {
        getMyOrder();
    }

    /**
     * Fetches the order page as raw HTML and hands it to the WebView; if the request fails, the
     * screen closes.
     */
    private void getMyOrder() {
        mLoadingDialog.show(this);
        new HttpUtil().doGetForHtml("https://www.shop.example/app/goods/myOrder", new JsonCallBack() {

            @Override
            public void onSuccess(String t) {
                try {
                    // The base URL lets relative links and resources in the fetched HTML resolve
                    // against the shop host; onPageFinished cancels the loading dialog afterwards.
                    mWvWebSite.loadDataWithBaseURL("https://www.shop.example", t, "text/html", "utf-8", null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(Exception e) {
                // With nothing to show, the dialog is dismissed and the activity closes.
                mLoadingDialog.cancel();
                finish();
            }
        });
    }


    public class JavaScriptInterface {
        Activity activity;

        JavaScriptInterface(Activity activity) {
            this.activity = activity;
        }

        @JavascriptInterface
        public void openImage(String img) {
            // img is the src of the tapped image, passed in by the script that
            // addImageClickListner injects.
            PhotoViewActivity.launch(activity, img);
        }


        @JavascriptInterface
        public void doAction(final String name) {
            SaleMyOrderActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.i("Rabbit", name);
                    ArticleContentParamsEntity paramsEntity = JsonMananger.jsonToBean(name, ArticleContentParamsEntity.class);
                    // method stays null when parsing yields nothing, so only the name switch can
                    // act.
                    String method = null;
                    if (paramsEntity != null) {
                        method = paramsEntity.getMethod();
                    }
                    // Names that match no case fall to default and do nothing.
                    switch (name) {
                        case "shenLun38":
                            HomeSlArticleListActivity.launch(activity);
                            break;
                        case "liNianZhenTi":
                            SLZhenTiListActivity.Companion.launch(activity);
                            break;
                        case "reDianZhiShu":
                            HomeHotListActivity.launch(activity);
                            break;
                        case "zhuanXiangPiGai":
                            SLSpecialListTitleActivity.launch(activity);
                            break;
                        case "kaoShiDaGang":
                            HomeExamInfoListActivity.launch(activity);
                            break;
                        case "shenLunJiQiao":
                            HomeJQArticleListActivity.launch(activity);
                            break;
                        case "shenLunFanWen":
                            HomeFWArticleListActivity.launch(activity);
                            break;
                        case "zaiXianPiGai":
                            HomeZJActivity.launch(activity);
                            break;
                        case "buyZhuanXiang":
                            MineRechangeZXActivity.launch(activity);
                            break;
                        case "openVip":
                            VipNewActivity.Companion.launch(activity);
                            break;
                        default:
                            break;
                    }
                    // Only toConfirmOrder is handled; a missing or empty goodsId does nothing.
                    if (!TextUtils.isEmpty(method)) {
                        switch (method) {
                            case "toConfirmOrder":
                                String goodsId = paramsEntity.getParams().get("goodsId");
                                if (!TextUtils.isEmpty(goodsId)) {
                                    SaleGoodsActivity.launch(activity, goodsId);
                                }
                                break;
                        }
                    }
                }
            });

        }
    }

    // 注入js函数监听
    private void addImageClickListner(WebView view) {
        // 这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，在还是执行的时候调用本地接口传递url过去
        view.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName(\"img\"); "
                + "for(var i=0;i<objs.length;i++)  " + "{"
                + "    objs[i].onclick=function()  " + "      {  "
                + "          window.androidjs.openImage(this.src);  "
                + "      }  " + "}" + "})()");
    }

    //图片缩放
    private void imgReset(WebView view) {
        // Sets max-width 100% on every img, so wide images shrink to the WebView's width; the
        // script runs against the current document, so it must be called after the page has
        // loaded, as onPageFinished does.
        view.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName('img'); "
                + "for(var i=0;i<objs.length;i++)  " + "{"
                + "var img = objs[i]; "
                + "   img.style.maxWidth = '100%'; "
                + "   }" + "})()");
    }

    /** 按下键盘上返回按钮 */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only ACTION_DOWN of the back key is handled: it goes back in WebView history when
        // possible and otherwise closes the screen, and returning true consumes the event.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (mWvWebSite.canGoBack()) {
                mWvWebSite.goBack();
            } else {
                this.finish();
            }
            return true;
        }
        // Any other key gets the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Left empty; all setup happens in initView and getData.
     */
    @Override
    public void createActivity(Bundle savedInstanceState) {

    }
}
