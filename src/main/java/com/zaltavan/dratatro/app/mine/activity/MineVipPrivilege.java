/*
 * Shows a fixed VIP explanation web page in a WebView built at run time and turns actions from
 * that page into native screens. initView creates and configures the WebView and registers the
 * bridge object under the name androidjs. It also installs a chrome client for titles and alerts
 * and a web client for link routing and post-load scripts, then shows the loading dialog. getData
 * loads the start page and relies on initView having created mWvWebSite first. Links whose scheme
 * and host match the start page stay in the WebView, other links go to the system, and the page
 * stays hidden until a load finishes, which also cancels the dialog.
 */
package com.zaltavan.dratatro.app.mine.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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

import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.AppUtil;
import com.flyco.animation.Attention.Swing;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.widget.MaterialDialog;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.goods.SaleGoodsActivity;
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

public class MineVipPrivilege extends BaseActivity {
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
     * Container the WebView is added to, since the layout itself holds no WebView.
     */
    @BindView(R.id.ll_discover_content)
    LinearLayout llDiscoverContent;
    /**
     * Created in initView rather than bound from the layout, so it is null before initView runs
     * and the binding class never touches it.
     */
    private WebView mWvWebSite;
    /**
     * Start page, and also the reference whose scheme and host isVipPageUrl uses to decide which
     * links stay in the app.
     */
    private static final String VIP_EXPLAIN_URL = "https://www.examplevendor.example/mobile/cn/vip-explain.html";

    /**
     * Starts the screen with no extras; everything it shows comes from the fixed page.
     */
    public static void launch(Activity mActivity) {
        mActivity.startActivity(new Intent(mActivity, MineVipPrivilege.class));
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_webview;
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        // Matching the parent in both directions lets the page fill all the space under the
        // header.
        mWvWebSite = new WebView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mWvWebSite.setLayoutParams(params);
        llDiscoverContent.addView(mWvWebSite);
        // INVISIBLE rather than GONE, so the WebView keeps its space and lays out while the first
        // page loads; onPageFinished reveals it.
        mWvWebSite.setVisibility(View.INVISIBLE);
        tvHeaderTitle.setTextSize(16);
        llHeaderKefu.setVisibility(View.GONE);
        ivHeaderShare.setVisibility(View.GONE);
        ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // 设置webView可支持js
        WebSettings mWVWebSettings = mWvWebSite.getSettings();
        //支持js代码
        mWVWebSettings.setJavaScriptEnabled(true);
        // 设置webView 是否以概览模式加载
        mWVWebSettings.setLoadWithOverviewMode(true);
        mWVWebSettings.setAppCacheEnabled(true);
        mWVWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWVWebSettings.setSupportZoom(true);
        // Lets page scripts open windows without a user tap.
        mWVWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWVWebSettings.setDefaultTextEncodingName("utf-8");

        // Appends an app tag and the version name to the default agent, so the agent ends with
        // /hst/ShenLunYiDianTong/ followed by the version name, which the served page can read.
        String userAgentString = mWVWebSettings.getUserAgentString();
        userAgentString += "/hst/ShenLunYiDianTong/" + AppUtil.getVersionName(this);
        mWVWebSettings.setUserAgentString(userAgentString);
        //与js交互
        mWvWebSite.addJavascriptInterface(new JavaScriptInterface(this), "androidjs");
        // Makes the header title follow the page title and replaces the page's alerts with native
        // dialogs.
        mWvWebSite.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Empty titles are ignored, so the header keeps whatever text it already had.
                if (!TextUtils.isEmpty(title)) {
                    tvHeaderTitle.setText(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            // Shows the page's alert text in a one-button MaterialDialog, built on the UI thread.
            @Override
            public boolean onJsAlert(WebView view, String url, final String message, JsResult result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final MaterialDialog materialDialog = new MaterialDialog(MineVipPrivilege.this);
                        materialDialog.content(message).btnNum(1).btnText("确定").showAnim(new Swing()).dismissAnim(new SlideBottomExit()).show();
                    }
                });


                // The alert is confirmed at once, so the page script resumes without waiting for
                // the user to close the dialog. Returning true stops the WebView from also showing
                // its own alert.
                result.confirm();
                return true;
            }
        });
        mWvWebSite.setWebViewClient(new WebViewClient() {
            // Every navigation is intercepted, and returning true means the WebView itself never
            // follows the link; an empty URL is simply dropped.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!TextUtils.isEmpty(url)) {
                    // In-app pages reload in this WebView behind the loading dialog, which
                    // onPageFinished cancels again.
                    if (isVipPageUrl(url)) {
                        mLoadingDialog.show(MineVipPrivilege.this);
                        mWvWebSite.loadUrl(url);
                    } else {
                        try {
                            // Any other link goes to whatever app handles it; if there is no such
                            // app, the URL is only logged and the page stays as it was.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (ActivityNotFoundException e) {
                            Log.i("Rabbit", url);
                        }
                    }
                }
                return true;    //执行web跳转拦截
            }

            // Runs after every finished load, including in-app navigations, so the image scripts
            // are applied again to each new page.
            @Override
            public void onPageFinished(WebView view, String url) {
                imgReset(view);
                addImageClickListner(view);
                // Turns automatic image loading back on if it was off, so images on the finished
                // page are fetched.
                if (view != null && !view.getSettings().getLoadsImagesAutomatically()) {
                    view.getSettings().setLoadsImagesAutomatically(true);
                }
                mWvWebSite.setVisibility(View.VISIBLE);
                mLoadingDialog.cancel();
            }
        });
        // Shown before getData starts the first load; onPageFinished is the only place that
        // cancels it.
        mLoadingDialog.show(this);
    }

    @Override
    public void getData() {
        // Requires initView to have created mWvWebSite.
        mWvWebSite.loadUrl(VIP_EXPLAIN_URL);
    }

    /**
     * Compares only scheme and host, ignoring case, so any path, query or port on the same host
     * counts. A URL without a scheme or host yields null, and equalsIgnoreCase then returns false,
     * which sends the link outside.
     */
    private boolean isVipPageUrl(String url) {
        Uri uri = Uri.parse(url);
        Uri base = Uri.parse(VIP_EXPLAIN_URL);
        return base.getScheme().equalsIgnoreCase(uri.getScheme())
                && base.getHost().equalsIgnoreCase(uri.getHost());
    }

    //js通信接口
    public class JavaScriptInterface {
        /**
         * Activity used as the context for every screen the bridge opens.
         */
        Activity activity;

        JavaScriptInterface(Activity mActivity) {
            this.activity = mActivity;
        }

        /**
         * 点击图片回调方法
         * 必须是和js里面的方法名称一致
         */
        @JavascriptInterface
        public void openImage(String img) {
            // Page scripts hand over the src of the clicked image, as set up by
            // addImageClickListner, and the image opens in PhotoViewActivity.
            PhotoViewActivity.launch(activity, img);
        }

        /**
         * Accepts either a bare keyword such as openVip, which the first switch matches, or a JSON
         * payload whose method the second switch handles.
         */
        @JavascriptInterface
        public void doAction(final String name) {

            // Bridge methods are called on a WebView thread rather than the main thread, so the
            // screen launches are posted to the UI thread.
            MineVipPrivilege.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.i("Rabbit", name);
                    // If the parse gives no entity, method stays null and only the keyword switch
                    // can act.
                    ArticleContentParamsEntity mParamsEntity = JsonMananger.jsonToBean(name, ArticleContentParamsEntity.class);
                    String method = null;
                    if (mParamsEntity != null) {
                        method = mParamsEntity.getMethod();
                    }
                    // Matches the raw string, so a JSON payload falls through every case here;
                    // unknown keywords are ignored.
                    switch (name) {
                        case "openVip":
                            VipNewActivity.Companion.launch(activity);
                            break;
                        case "shenLunJiQiao":
                            HomeJQArticleListActivity.launch(activity);
                            break;
                        case "zhuanXiangPiGai":
                            SLSpecialListTitleActivity.launch(activity);
                            break;
                        case "reDianZhiShu":
                            HomeHotListActivity.launch(activity);
                            break;
                        case "shenLunFanWen":
                            HomeFWArticleListActivity.launch(activity);
                            break;
                        case "zaiXianPiGai":
                            HomeZJActivity.launch(activity);
                            break;
                        case "shenLun38":
                            HomeSlArticleListActivity.launch(activity);
                            break;
                        case "kaoShiDaGang":
                            HomeExamInfoListActivity.launch(activity);
                            break;
                        case "liNianZhenTi":
                            SLZhenTiListActivity.Companion.launch(activity);
                            break;
                        case "buyZhuanXiang":
                            MineRechangeZXActivity.launch(activity);
                            break;
                    }
                    // Only toConfirmOrder is recognised; any other method does nothing.
                    if (!TextUtils.isEmpty(method)) {
                        switch (method) {
                            case "toConfirmOrder":
                                //商品购买
                                String goodsId = (String) mParamsEntity.getParams().get("goodsId");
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

    /**
     * 重置图片大小适应屏幕
     */
    private void imgReset(WebView webView) {
        // Caps every img at the page width by setting max-width to 100%, so wide images don't
        // force sideways scrolling. Images added after this runs are not covered.
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%';   " +
                "}" +
                "})()");
    }

    /**
     * 添加图片点击事件
     */
    private void addImageClickListner(WebView webView) {
        // Sets onclick on every img to pass its src to window.androidjs.openImage. This only
        // covers images present when onPageFinished runs.
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "    objs[i].onclick=function()  " +
                "    {  " +
                "        window.androidjs.openImage(this.src);  " +
                "    }  " +
                "}" +
                "})()");
    }


}
