/*
 * Shows one fixed web page in a WebView built at runtime and turns links and page script calls
 * into in-app navigation. initView creates the WebView, adds it to the bound container, hides it
 * and applies its settings. It also installs a chrome client for titles and alerts and a web
 * client for links and finished loads, then shows the loading dialog. getData loads the start page
 * into that WebView, so it needs initView to have run first. Each finished page gets scripts that
 * fit images to the width and route image taps through the "androidjs" bridge into a photo viewer.
 */
package com.zaltavan.dratatro.app.testbank.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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

import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.AppUtil;
import com.flyco.animation.Attention.Swing;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.widget.MaterialDialog;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.goods.SaleGoodsActivity;
import com.zaltavan.dratatro.app.mine.activity.MineRechangeZXActivity;
import com.zaltavan.dratatro.app.shenlun.SLSpracitice.SLSpecialListTitleActivity;
import com.zaltavan.dratatro.entity.ArticleContentParamsEntity;
import com.zaltavan.dratatro.utils.PhotoViewActivity;

import dratatro.zaltavan.com.xclibrary.vip.mvp.ui.activity.VipNewActivity;
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.ui.activity.SLZhenTiListActivity;

public class HomeZjExplainActivity extends BaseActivity {

    /**
     * These fields are filled by the matching binding class; ll_discover_content is the container
     * that receives the WebView created in initView.
     */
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
    @BindView(R.id.ll_discover_content)
    LinearLayout llDiscoverContent;
    //Web网页
    private WebView mWvWebSite;

    /**
     * The start page; its scheme and host also decide which links stay inside the WebView.
     */
    private static final String EXPLAIN_URL = "https://www.exam-site.example/mobile/cn/corr-explain.html";


    /**
     * Starts the screen with no extras; everything it shows comes from the fixed page.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, HomeZjExplainActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int bindLayout() {
        // The layout must contain every id bound above, or binding fails before initView runs.
        return R.layout.activity_webview;
    }

    @Override
    public void initView() {
        //代码生成WebView
        mWvWebSite = new WebView(this);
        // The WebView fills its container in both directions.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mWvWebSite.setLayoutParams(params);
        // Because the WebView is added in code, onDestroy has to remove it from this same
        // container before destroying it.
        llDiscoverContent.addView(mWvWebSite);

        // Kept invisible until onPageFinished, so the loading dialog is shown over an empty area
        // instead of a half-rendered page.
        mWvWebSite.setVisibility(View.INVISIBLE);
        tvHeaderTitle.setTextSize(16);
        llHeaderKefu.setVisibility(View.GONE);
        ivHeaderShare.setVisibility(View.GONE);

        // The header back icon just closes this screen.
        ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        WebSettings settings = mWvWebSite.getSettings();
        // JavaScript is needed both for the androidjs bridge and for the scripts injected by
        // imgReset and addImageClickListner.
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSupportZoom(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Appends a fixed suffix and the app's version name to the default user agent sent with
        // each request.
        settings.setUserAgentString(settings.getUserAgentString() + "/hst/ShenLunYiDianTong/" + AppUtil.getVersionName(this));
        // Exposes JavaScriptInterface to the page as window.androidjs; the injected image click
        // handler calls it by this name.
        mWvWebSite.addJavascriptInterface(new JavaScriptInterface(this), "androidjs");
        mWvWebSite.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Null or empty titles are ignored, so the header keeps its previous text.
                if (!TextUtils.isEmpty(title)) {
                    tvHeaderTitle.setText(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onJsAlert(WebView webView, String url, final String message, JsResult result) {
                // Page alerts are shown as an in-app dialog on the UI thread. The JsResult is
                // confirmed at once, so the script resumes without waiting for the dialog.
                // Returning true suppresses the WebView's own alert.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        MaterialDialog dialog = new MaterialDialog(HomeZjExplainActivity.this);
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
                // An empty URL falls through to the return below, so nothing is loaded.
                if (!TextUtils.isEmpty(url)) {
                    // Same scheme and host as the start page, compared ignoring case, loads here
                    // behind the loading dialog. Anything else, such as a mailto: link or another
                    // host, goes to an ACTION_VIEW intent. If no app handles it, only a warning is
                    // logged.
                    if (isExplainSiteUrl(url)) {
                        mLoadingDialog.show(HomeZjExplainActivity.this);
                        mWvWebSite.loadUrl(url);
                    } else {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (ActivityNotFoundException e) {
                            Log.w("HomeZjExplainActivity", "No activity for " + url);
                        }
                    }
                }
                // Always returning true means the WebView never navigates on its own; in-site
                // pages load only through the explicit loadUrl above.
                return true;
            }


            @Override
            public void onPageFinished(WebView webview, String url) {
                // The scripts run after every finished load, including in-site navigation, because
                // the img tags exist only once the page is done.
                imgReset(webview);
                addImageClickListner(webview);

                // 每次页面加载完成之后，判断webview是否允许自动加载图片，如果不允许，则设置为允许
                if (webview != null && !webview.getSettings().getLoadsImagesAutomatically()) {
                    webview.getSettings().setLoadsImagesAutomatically(true);
                }
                // Reveals the WebView and cancels the dialog shown either in initView or by an
                // in-site link.
                mWvWebSite.setVisibility(View.VISIBLE);
                mLoadingDialog.cancel();
            }
        });

        // Shown before the first load starts; onPageFinished cancels it.
        mLoadingDialog.show(this);

    }

    @Override
    public void getData() {
        // Uses the WebView created in initView.
        mWvWebSite.loadUrl(EXPLAIN_URL);
    }

    /**
     * Compares only the scheme and host, ignoring path, port and query. A URL with no host, such
     * as mailto:x, returns false and is treated as external.
     */
    private static boolean isExplainSiteUrl(String url) {
        Uri base = Uri.parse(EXPLAIN_URL);
        Uri uri = Uri.parse(url);
        return uri.getScheme() != null && uri.getHost() != null
                && uri.getScheme().equalsIgnoreCase(base.getScheme())
                && uri.getHost().equalsIgnoreCase(base.getHost());
    }

    private void imgReset(WebView webView) {
        // Caps each image's maximum width at its container's width, so wide images shrink instead
        // of widening the page.
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{"
                + "var img = objs[i];       " +
                "img.style.maxWidth = '100%';   " + "}" + "})()");
    }

    //js调用android方法
    public class JavaScriptInterface {
        /**
         * Used as the context for every screen this bridge launches.
         */
        Activity activity;

        JavaScriptInterface(Activity activity) {
            this.activity = activity;
        }

        /**
         * Called by the injected click handler with the tapped image's src.
         */
        @JavascriptInterface
        public void openImage(String img) {
            PhotoViewActivity.launch(activity, img);
        }

        @JavascriptInterface
        public void doAction(final String name) {
            // Bridge methods are called off the UI thread, so the work is posted to it. The same
            // string is both parsed as JSON for a method and matched as a plain name below. A
            // plain name like openVip opens its screen, and names matching no case do nothing.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.i("Rabbit", name);
                    ArticleContentParamsEntity entity = JsonMananger.jsonToBean(name, ArticleContentParamsEntity.class);
                    String method = null;

                    if (entity != null) {
                        method = entity.getMethod();
                    }
                    switch (name) {
                        case "zaiXianPiGai":
                            // This name closes the current screen instead of opening another.
                            finish();
                            break;
                        case "buyZhuanXiang":
                            MineRechangeZXActivity.launch(activity);
                            break;
                        case "reDianZhiShu":
                            HomeHotListActivity.launch(activity);
                            break;
                        case "liNianZhenTi":
                            SLZhenTiListActivity.Companion.launch(activity);
                            break;
                        case "shenLunFanWen":
                            HomeFWArticleListActivity.launch(activity);
                            break;
                        case "shenLunJiQiao":
                            HomeJQArticleListActivity.launch(activity);
                            break;
                        case "shenLun38":
                            HomeSlArticleListActivity.launch(activity);
                            break;
                        case "kaoShiDaGang":
                            HomeExamInfoListActivity.launch(activity);
                            break;
                        case "openVip":
                            VipNewActivity.Companion.launch(activity);
                            break;
                        case "zhuanXiangPiGai":
                            SLSpecialListTitleActivity.launch(activity);
                            break;
                    }

                    // Only the toConfirmOrder method is handled; it opens the goods screen when
                    // params carry a non-empty goodsId.
                    if (!TextUtils.isEmpty(method)) {
                        switch (method) {
                            case "toConfirmOrder":
                                String goodsId = (String) entity.getParams().get("goodsId");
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
     * Sets each img element's onclick to pass its src to androidjs.openImage; rerunning it on each
     * load replaces any earlier handlers.
     */
    private void addImageClickListner(WebView webView) {
        // 遍历所有的img标签并添加onClick函数
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "    objs[i].onclick=function()  " +
                "    {" +
                "          " + "window.androidjs.openImage(this.src);  " +
                "    }  " + "}" + "})()");
    }

    @Override
    protected void onDestroy() {
        // Removes the runtime-added WebView from its container before destroying it, then lets the
        // base class finish teardown.
        if (mWvWebSite != null) {
            llDiscoverContent.removeView(mWvWebSite);
            mWvWebSite.destroy();
        }
        super.onDestroy();
    }

    /**
     * Left empty; all setup happens in initView and getData.
     */
    @Override
    public void createActivity(Bundle savedInstanceState) {

    }
}
