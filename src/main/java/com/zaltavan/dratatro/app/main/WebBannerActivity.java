/*
 * Shows a web page inside the app and lets the page open native screens. launch passes the title,
 * URL and image URL as extras. initView builds a WebView, appends the Base64 token and user id to
 * qualifying URLs, and loads the page; the view is revealed only when onPageFinished runs. Page
 * script calls JavaScriptInterface.doAction with a keyword or JSON, which is dispatched on the UI
 * thread to other activities, course-server requests or sharing. Four actions go through wrappers
 * that build AspectJ join points from the static parts and hand closures to CheckLoginAspect,
 * which decides whether the matching static body method runs.
 */
package com.zaltavan.dratatro.app.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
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

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.aspectj.CheckLoginAspect;
import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.AppUtil;
import com.qualatec.commonlibrary.utils.H5ChapterEntity;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.ShareEntity;
import com.qualatec.commonlibrary.utils.TUtils;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.qualatec.commonlibrary.widget.LoginEvent;
import com.flyco.animation.Attention.Swing;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.widget.MaterialDialog;
import com.zaltavan.dratatro.APPConstant;
import com.zaltavan.dratatro.MyApplication;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.ariticle.activity.HotTopicDetailActivity;
import com.zaltavan.dratatro.app.ariticle.activity.HotTopicListDetailActivity;
import com.zaltavan.dratatro.app.goods.SaleGoodsActivity;
import com.zaltavan.dratatro.app.login.activity.LoginActivity;
import com.zaltavan.dratatro.app.mine.activity.MineRechangeZXActivity;
import com.zaltavan.dratatro.app.mock.activity.MockInfoActivity;
import com.zaltavan.dratatro.app.mock.activity.MockListActivity;
import com.zaltavan.dratatro.app.order.OrderDetailActivity;
import com.zaltavan.dratatro.app.shenlun.SLSpracitice.SLSpecialActivity;
import com.zaltavan.dratatro.app.shenlun.SLSpracitice.SLSpecialListTitleActivity;
import com.zaltavan.dratatro.app.shenlun.ZhenTi.SLZhenTiLastActivity;
import com.zaltavan.dratatro.app.testbank.activity.ArticleContentActivity;
import com.zaltavan.dratatro.app.testbank.activity.ChapterDetailWebViewActivity;
import com.zaltavan.dratatro.app.testbank.activity.HomeCommentListActivity;
import com.zaltavan.dratatro.app.testbank.activity.HomeExamInfoListActivity;
import com.zaltavan.dratatro.app.testbank.activity.HomeHotListActivity;
import com.zaltavan.dratatro.app.testbank.activity.HomeSlArticleListActivity;
import com.zaltavan.dratatro.app.testbank.activity.HomeWorkActivity;
import com.zaltavan.dratatro.app.testbank.activity.HomeZJActivity;
import com.zaltavan.dratatro.base.BaseWebViewActivity;
import com.zaltavan.dratatro.entity.ArticleContentParamsEntity;
import com.zaltavan.dratatro.utils.PhotoViewActivity;
import com.zaltavan.dratatro.widget.dialog.ShareDiscoverDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import dratatro.zaltavan.com.xclibrary.course.mvp.ui.activity.SLCourseActivity;
import dratatro.zaltavan.com.xclibrary.vip.mvp.ui.activity.VipNewActivity;
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.ui.activity.SLZhenTiListActivity;

public class WebBannerActivity extends BaseActivity {
    /**
     * Extra keys are written by launch and read back in initView, so a change here must stay the
     * same on both sides.
     */
    public static final String TITLE = "title";
    public static final String URL = "url";
    public static final String IMGURL = "imgUrl";
    /**
     * Level value that marks a leaf node in the typeDetail action: level "0" opens the article
     * list for the relation id, and any other level, including a missing one, opens the topic
     * detail.
     */
    public static final String LEAFNODE = "0";
    //切面连接点，供 CheckLoginAspect 做登录校验
    private static JoinPoint.StaticPart buyCoursePart;
    private static JoinPoint.StaticPart alreadyMasterPart;
    private static JoinPoint.StaticPart liNianZhenTiPart;
    private static JoinPoint.StaticPart zhuanXiangPiGaiPart;
    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.iv_header_night)
    ImageView ivHeaderNight;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.iv_header_img)
    ImageView ivHeaderImg;
    @BindView(R.id.tv_header_txt)
    TextView tvHeaderTxt;
    @BindView(R.id.iv_header_tool)
    ImageView ivHeaderTool;
    @BindView(R.id.iv_header_share)
    ImageView ivHeaderShare;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.ll_header_kefu)
    LinearLayout llHeaderKefu;
    @BindView(R.id.ll_discover_content)
    LinearLayout llDiscoverContent;
    /**
     * Built in code in initView and added to llDiscoverContent rather than inflated from the
     * layout, so it stays null until initView runs; onPause, onResume and onDestroy check for
     * that.
     */
    private WebView mWvWebSite;
    /**
     * mUrl is the address actually loaded and may carry the appended token and userId, while
     * shareUrl keeps the raw extra so shared links leave them out; mTitle follows the page title
     * once onReceivedTitle fires.
     */
    private String mUrl, mTitle, mImgUrl, shareUrl;

    static {
        // Runs once at class load, so the four static parts exist before any wrapper method passes
        // them to Factory.makeJP.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // One Factory describes all four join points; each makeMethodSig call lists parameter
        // types and parameter names as colon-separated strings that must line up with the
        // wrapper's real parameters, e.g. alreadyMaster has three types and three names.
        Factory factory = new Factory("WebBannerActivity.java", WebBannerActivity.class);
        buyCoursePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "buyCourse", "com.zaltavan.dratatro.app.main.WebBannerActivity",
                "com.qualatec.commonlibrary.utils.H5ChapterEntity$ParamsBean", "mH5ChapterEntityParams", "", "void"), 657);
        alreadyMasterPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "alreadyMaster", "com.zaltavan.dratatro.app.main.WebBannerActivity",
                "java.lang.String:java.lang.String:boolean", "packageId:catalogId:isAotuIntent", "", "void"), 676);
        liNianZhenTiPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "liNianZhenTi", "com.zaltavan.dratatro.app.main.WebBannerActivity",
                "com.qualatec.commonlibrary.utils.H5ChapterEntity$ParamsBean", "mH5ChapterEntityParams", "", "void"), 699);
        zhuanXiangPiGaiPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "zhuanXiangPiGai", "com.zaltavan.dratatro.app.main.WebBannerActivity",
                "com.qualatec.commonlibrary.utils.H5ChapterEntity$ParamsBean", "mH5ChapterEntityParams", "", "void"), 704);
    }

    /**
     * Starts the activity with the three extras that initView reads; a null or empty URL means no
     * page is loaded, and an empty title leaves the header text as it is.
     */
    public static void launch(Activity activity, String title, String url, String imgUrl) {
        Intent mIntent = new Intent(activity, WebBannerActivity.class);
        mIntent.putExtra(TITLE, title);
        mIntent.putExtra(URL, url);
        mIntent.putExtra(IMGURL, imgUrl);
        activity.startActivity(mIntent);
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {
        // This registration is paired with the unregister in onDestroy, so onSubLoginEvent fires
        // only while this activity is alive.
        EventBus.getDefault().register(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mWvWebSite = null;
        mWvWebSite = new WebView(this);
        mWvWebSite.setLayoutParams(params);
        llDiscoverContent.addView(mWvWebSite);
        // The WebView fills llDiscoverContent but starts invisible, so the user sees the loading
        // dialog instead of a blank or half-drawn page until onPageFinished.
        mWvWebSite.setVisibility(View.INVISIBLE);
        mTitle = getIntent().getStringExtra(TITLE);
        mUrl = getIntent().getStringExtra(URL);
        // shareUrl is read before mUrl can be changed below, so the share dialog gets the address
        // without the credentials.
        shareUrl = getIntent().getStringExtra(URL);
        String token = MyApplication.getUserToken();
        String userId = MyApplication.getUserLoginId();
        // Credentials are appended only when the URL, token and user id all pass TUtils.isValue
        // and TUtils.isOwnSite accepts the URL; both values are Base64 encoded first. Example:
        // /page becomes /page?token=<t>&userId=<u>, while /page?a=1 becomes
        // /page?a=1&token=<t>&userId=<u>.
        if (TUtils.isValue(mUrl) && TUtils.isValue(token) && TUtils.isValue(userId) && TUtils.isOwnSite(mUrl)) {
            token = Base64.encode(token.getBytes());
            userId = Base64.encode(userId.getBytes());
            if (mUrl.indexOf("?") == -1)
                mUrl = mUrl + "?token=" + token + "&userId=" + userId;
            else
                mUrl = mUrl + "&token=" + token + "&userId=" + userId;
        }
        mImgUrl = getIntent().getStringExtra(IMGURL);
        // An empty extra title leaves the layout's header text in place until onReceivedTitle
        // supplies the page title.
        if (!TextUtils.isEmpty(mTitle))
            tvHeaderTitle.setText(mTitle);
        tvHeaderTitle.setTextSize(16);
        llHeaderKefu.setVisibility(View.GONE);
        // The share button is shown and the customer-service area hidden for every page this
        // activity opens.
        ivHeaderShare.setVisibility(View.VISIBLE);

        ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivHeaderShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mTitle and shareUrl are read when the button is tapped, so the dialog uses the
                // latest page title together with the original extra URL.
                new ShareDiscoverDialog(WebBannerActivity.this,v,mTitle,"我在申论一点通等你!",mImgUrl,shareUrl)
                        .showAnim(new Swing()).show();
            }
        });
        // With no URL, the WebView is never configured or loaded and stays invisible, leaving only
        // the header.
        if (!TextUtils.isEmpty(mUrl)) {
            WebSettings webSettings = mWvWebSite.getSettings();
            // JavaScript must stay enabled both for the injected image scripts and for page calls
            // into the androidjs and imagelistner bridges.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setAppCacheEnabled(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setSupportZoom(false);
            //设置默认编码
            webSettings.setDefaultTextEncodingName("utf-8");
            // Compatibility mode lets an HTTPS page load some HTTP resources instead of blocking
            // all of them.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            // The suffix and the app version name are added to the default user agent, so every
            // request from this view carries them.
            webSettings.setUserAgentString(webSettings.getUserAgentString() + "/hst/ShenLunYiDianTong" + AppUtil.getVersionName(this));
            // Two separate bridge instances are bound. The script injected by addImageClickListner
            // calls window.imagelistner.openImage, and either name exposes both doAction and
            // openImage to page script.
            mWvWebSite.addJavascriptInterface(new JavaScriptInterface(this), "androidjs");
            mWvWebSite.addJavascriptInterface(new JavaScriptInterface(this), "imagelistner");
            mWvWebSite.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    // An empty page title keeps the previous header text, so the extra title
                    // survives pages that report no title.
                    if (!TextUtils.isEmpty(title)) {
                        mTitle = title;
                        tvHeaderTitle.setText(mTitle);
                    }
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                }


                @Override
                public boolean onJsAlert(WebView view, String url, final String message, final JsResult result) {
                    //在这里拦截js的alert并进行自己的逻辑处理:
                    WebBannerActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The dialog is built and shown on the UI thread with a single confirm
                            // button; it only informs the user, because the JsResult has already
                            // been confirmed below.
                            final MaterialDialog dialog = new MaterialDialog(WebBannerActivity.this);
                            dialog.content(message)
                                    .btnNum(1)
                                    .btnText("确定")
                                    .showAnim(new Swing())
                                    .dismissAnim(new SlideBottomExit())
                                    .show();
                        }
                    });

                    //必须响应这个结果，否则下回js alert无效
                    result.confirm();
                    // Confirming at once lets the page script continue without waiting for the
                    // dialog. Returning true stops WebView from showing its own alert as well.
                    return true;
                }
            });
            mWvWebSite.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Each link followed inside the page loads in this same WebView, which builds
                    // the history that onKeyDown walks back through; the loading dialog shown here
                    // is cancelled in onPageFinished. Returning true even for an empty URL means
                    // that such a navigation is dropped.
                    if (!TextUtils.isEmpty(url)) {
                        mLoadingDialog.show(WebBannerActivity.this);
                        mWvWebSite.loadUrl(url);
                    }
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // The image scripts run after each finished page, because they only reach img
                    // elements already in the document: images are capped at the view width, and a
                    // click calls window.imagelistner.openImage with the image src.
                    imgReset(view);
                    addImageClickListner(view);
                    // Turns automatic image loading back on if it is off, so the page's images
                    // load once the page is done.
                    if (view != null && !view.getSettings().getLoadsImagesAutomatically()) {
                        view.getSettings().setLoadsImagesAutomatically(true);
                    }
                    // The view first becomes visible here, after the first page finishes loading.
                    mWvWebSite.setVisibility(View.VISIBLE);
                    mLoadingDialog.cancel();
                }
            });
            // The dialog stays up until onPageFinished cancels it.
            mLoadingDialog.show(this);

            mWvWebSite.loadUrl(mUrl);
        }
    }

    /**
     * Copies the whole stream into memory in chunks of up to 4096 bytes until read returns -1;
     * e.g. a 10000-byte stream could take reads of 4096, 4096 and 1808 bytes. The stream is left
     * open for the caller to close, and an IOException from read propagates.
     */
    public static byte[] toByteArray(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n = 0;
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
        }
        return output.toByteArray();
    }


    @Override
    public void getData() {
    }


    @Subscribe
    public void onSubLoginEvent(LoginEvent event) {
        // Reopens a fresh instance with the extra title, the current mUrl and the image URL, then
        // finishes this one, so initView runs again and re-reads the token and user id from
        // MyApplication.
        WebBannerActivity.this.launch(this, getIntent().getStringExtra(TITLE), mUrl, mImgUrl);
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // removeAllViews runs before destroy to detach the WebView's children; the null check
        // covers the time before initView creates the WebView. EventBus is unregistered last to
        // match the register in createActivity.
        if (mWvWebSite != null) {
            mWvWebSite.removeAllViews();
            mWvWebSite.destroy();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The WebView is paused and resumed along with the activity, so its page processing
        // follows the activity lifecycle.
        if (mWvWebSite != null)
            mWvWebSite.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWvWebSite != null)
            mWvWebSite.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history, which grows because shouldOverrideUrlLoading keeps
        // links in this view, and closes the activity only when there is no earlier page; other
        // keys go to the default handling.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (mWvWebSite.canGoBack()) {
                mWvWebSite.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 对图片进行重置大小，宽度就是手机屏幕宽度，高度根据宽度比便自动缩放
     **/
    private void imgReset(WebView webView) {
        // The script runs by loading a javascript: URL into the current page. Setting max-width to
        // 100% shrinks only images wider than the view and leaves smaller ones at their own size.
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%';   " +
                "}" +
                "})()");
    }

    //为图片注册点击事件
    private void addImageClickListner(WebView webView) {
        // Each img gets an onclick that passes its own src to the imagelistner bridge bound in
        // initView; images added to the page after this script runs get no handler.
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "    objs[i].onclick=function()  " +
                "    {  " +
                "        window.imagelistner.openImage(this.src);  " +
                "    }  " +
                "}" +
                "})()");
    }

    public class JavaScriptInterface {
        Activity activity;

        JavaScriptInterface(Activity activity) {
            this.activity = activity;
        }

        @JavascriptInterface
        public void openImage(String img) {
            //打开预览图
            PhotoViewActivity.launch(activity, img);
        }


        /**
         * Bridge methods are called on a WebView thread rather than the UI thread, so the work is
         * posted with runOnUiThread. A bare keyword is matched by the first switch; JSON that
         * carries a method is handled by the second.
         */
        @JavascriptInterface
        public void doAction(String string) {
            WebBannerActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String method = null;
                    Log.i("Rabbit", string);
                    //根据string 判断js执行函数
                    ArticleContentParamsEntity mParams = JsonMananger.jsonToBean(string, ArticleContentParamsEntity.class);
                    if (mParams != null) {
                        method = mParams.getMethod();
                    }
                    Log.i("Rabbit", string);
                    H5ChapterEntity mH5ChapterEntity = JsonMananger.jsonToBean(string, H5ChapterEntity.class);
                    H5ChapterEntity.ParamsBean mH5ChapterEntityParams = null;
                    if (mH5ChapterEntity != null){
                        method = mH5ChapterEntity.getMethod();
                        mH5ChapterEntityParams = mH5ChapterEntity.getParams();
                    }
                    // The whole raw string is compared with fixed keywords; e.g. "openVip" opens
                    // the VIP screen and "quanZhenMoNi" opens the mock list. A string that matches
                    // no keyword falls through to the method switch.
                    switch (string){
                        case "shenLun38":
                            HomeSlArticleListActivity.launch(activity);
                            break;
                        case "shenLunJiQiao":
                            HotTopicListDetailActivity.launch(activity, "20160811100000000007", "申论技巧");
                            break;
                        case "zaiXianPiGai":
                            HomeZJActivity.launch(activity);
                            break;
                        case "liNianZhenTi":
                            SLZhenTiListActivity.Companion.launch(activity);
                            break;
                        case "quanZhenMoNi":
                            MockListActivity.launch(activity);//全真模拟
                            break;
                        case "zhuanXiangPiGai":
                            SLSpecialListTitleActivity.launch(activity);
                            break;
                        case "reDianZhiShu":
                            HomeHotListActivity.launch(activity);
                            break;
                        case "shenLunFanWen":
                            HotTopicListDetailActivity.launch(activity, "20160811100000000001", "申论范文");
                            break;
                        case "buyZhuanXiang":
                            MineRechangeZXActivity.launch(activity);
                            break;
                        case "openVip":
                            VipNewActivity.Companion.launch(activity);
                            break;
                        case "kaoShiDaGang":
                            HomeExamInfoListActivity.launch(activity);//考试大纲
                            break;
                    }
                    // Runs only when a parse produced a non-empty method, independent of whether
                    // the keyword switch above matched.
                    if(!TextUtils.isEmpty(method)){
                        switch (method) {
                            case "typeDetail":
                                // Cases that read mParams.getParams() rely on the
                                // ArticleContentParamsEntity parse, while cases that use
                                // mH5ChapterEntityParams rely on the H5ChapterEntity parse.
                                String levelDetail = (String) mParams.getParams().get("level");
                                String nameDetail = (String) mParams.getParams().get("name");
                                String relationId = (String) mParams.getParams().get("relationId");
                                // Example: level "0" opens HotTopicListDetailActivity for
                                // relationId, while "1" or a missing level opens
                                // HotTopicDetailActivity.
                                if (LEAFNODE.equals(levelDetail)) {
                                    HotTopicListDetailActivity.launch(activity, relationId, nameDetail);
                                } else {
                                    HotTopicDetailActivity.launch(activity, relationId, nameDetail);
                                }
                                break;
                            case "mock":
                                //模考大赛
                                String mockId = (String) mParams.getParams().get("mockId");
                                MockInfoActivity.launch(activity, mockId);
                                break;
                            case "aticleTypeList":
                                //文章类别列表
                                String sysIdList = (String) mParams.getParams().get("sysId");
                                String nameList = (String) mParams.getParams().get("name");
                                HotTopicListDetailActivity.launch(activity, sysIdList, nameList);
                                break;
                            case "aticleTypeDetail":
                                //文章分类详情
                                String sysIdDetail = (String) mParams.getParams().get("sysId");
                                String nameDetailtype = (String) mParams.getParams().get("name");
                                HotTopicDetailActivity.launch(activity, sysIdDetail, nameDetailtype);
                                break;
                            case "aticleDetail":
                                //文章详情
                                String articleId = (String) mParams.getParams().get("articleId");
                                ArticleContentActivity.launch(activity, articleId);
                                break;
                            // Goes through the login-check wrapper instead of launching directly,
                            // unlike the liNianZhenTi case below, which opens the paper from the
                            // map's examPaperId without it.
                            case "examPaperDetail":
                                //历年真题详情
                                liNianZhenTi(mH5ChapterEntityParams);
                                break;
                            case "openUrl":
                                // The page's URL opens in BaseWebViewActivity with an empty title.
                                BaseWebViewActivity.launch(activity,
                                        mH5ChapterEntityParams.getUrl(), "");
                                break;
                            // A null address is turned into an empty string, so it shares to
                            // WeChat Moments like "weixin_zone" and like any unknown address.
                            case "shareCourse":
                                //分享课程
                                switch (mH5ChapterEntityParams.getAddress() != null ? mH5ChapterEntityParams.getAddress() : ""){
                                    case "qq":
                                        // Every platform branch requests share content with type
                                        // "01" and the params' package and catalog ids.
                                        shareContent(QQ.NAME, "01", mH5ChapterEntityParams.getPackageId(), mH5ChapterEntityParams.getCatalogId());
                                        break;
                                    case "qq_zone":
                                        shareContent(QZone.NAME, "01", mH5ChapterEntityParams.getPackageId(), mH5ChapterEntityParams.getCatalogId());
                                        break;
                                    case "weixin":
                                        shareContent(Wechat.NAME, "01", mH5ChapterEntityParams.getPackageId(), mH5ChapterEntityParams.getCatalogId());
                                        break;
                                    case "weixin_zone"://朋友圈
                                        shareContent(WechatMoments.NAME, "01", mH5ChapterEntityParams.getPackageId(), mH5ChapterEntityParams.getCatalogId());
                                        break;
                                    default:
                                        shareContent(WechatMoments.NAME, "01", mH5ChapterEntityParams.getPackageId(), mH5ChapterEntityParams.getCatalogId());
                                        break;
                                }
                                break;
                            // Goes through CheckLoginAspect before buyCourseBody runs its price
                            // check and opens the order screen.
                            case "buyCourse":
                                //购买课程
                                buyCourse(mH5ChapterEntityParams);
                                break;
                            case "toBuy":
                                //课程未购买
                                ToastUtil.showShortToast(MyApplication.getContext(),"请先购买课程！");
                                break;
                            case "toLogin":
                                //去登陆
                                ToastUtil.showLongToast(activity, "请先登录");
                                // Shows a toast and opens LoginActivity; if a LoginEvent is later
                                // posted, onSubLoginEvent reopens this page.
                                LoginActivity.launch(activity);
                                break;
                            // masteredOnly passes false, so only the update request is sent;
                            // mastered passes true, so HomeWorkActivity also opens after a
                            // non-null response.
                            case "masteredOnly":
                                //已掌握无作业
                                alreadyMaster(mH5ChapterEntityParams.getPackageId(),mH5ChapterEntityParams.getCatalogId(),false);

                                break;
                            case "mastered":
                                //已掌握有作业
                                alreadyMaster(mH5ChapterEntityParams.getPackageId(),mH5ChapterEntityParams.getCatalogId(),true);
                                break;
                            case "toConfirmOrder":
                                String goodsId = (String)mParams.getParams().get("goodsId");
                                // An empty or missing goodsId does nothing.
                                if(!TextUtils.isEmpty(goodsId)){
                                    SaleGoodsActivity.launch(activity,goodsId );
                                }
                                break;
                            case "quanZhenMoNi":
                                //全真模拟
                                String sysId = (String) mParams.getParams().get("sysId");
                                // The id must be a decimal string that fits in a long, e.g. "1024"
                                // becomes 1024L; the same holds for the ids in the next two cases.
                                SLZhenTiLastActivity.launch(activity, Long.parseLong(sysId),1);
                                break;
                            case "zhuanXiangPiGai":
                                //专项批改
                                String subjectTypeRelationId = (String) mParams.getParams().get("subjectTypeRelationId");
                                SLSpecialActivity.launch(activity, Long.parseLong(subjectTypeRelationId), "专项批改");
                                break;
                            case "liNianZhenTi":
                                //历年真题试卷
                                String mExamPaperId = (String) mParams.getParams().get("examPaperId");
                                SLZhenTiLastActivity.launch(activity, Long.parseLong(mExamPaperId),1);
                                break;
                            case "courseDetail":
                                //课程详情
                                ChapterDetailWebViewActivity.launch(WebBannerActivity.this,
                                        mH5ChapterEntityParams.getPackageId(), mH5ChapterEntityParams.getCatalogId(), mH5ChapterEntityParams.getResourceId(),
                                        "01");
                                break;
                            case "commentList":
                                //评论列表
                                String relationalType = mH5ChapterEntityParams.getRelationalType();
                                String commentRelationId = mH5ChapterEntityParams.getRelationId();
                                HomeCommentListActivity.launch(WebBannerActivity.this, relationalType, commentRelationId, null);
                                break;
                            // testDetail goes through the login-check wrapper and opens the
                            // special-practice screen from the resource id.
                            case "testDetail":
                                //测试详情
                                zhuanXiangPiGai(mH5ChapterEntityParams);
                                break;
                            case "toCourseIntro":
                                //课程简介
                                String packageId = (String) mParams.getParams().get("packageId");
                                SLCourseActivity.Companion.launch(activity, packageId);
                                break;
                            // Unknown methods are ignored.
                            default:
                                break;
                        }
                    }
                }
            });
        }
    }

    //经 CheckLoginAspect 校验登录后再执行 buyCourseBody
    private void buyCourse(H5ChapterEntity.ParamsBean mH5ChapterEntityParams) {
        try {
            // Builds a join point from the static part and the argument, then packs this, the
            // argument and the join point into the closure state in the order BuyCourseClosure.run
            // reads them. CheckLoginAspect then decides whether the closure runs buyCourseBody,
            // and any Throwable is rethrown unchanged through sneakyThrow.
            JoinPoint joinPoint = Factory.makeJP(buyCoursePart, this, this, mH5ChapterEntityParams);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] state = {this, mH5ChapterEntityParams, joinPoint};
            aspect.weaveJoinPoint(new BuyCourseClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

static final void buyCourseBody(WebBannerActivity activity, H5ChapterEntity.ParamsBean mH5ChapterEntityParams,
        JoinPoint joinPoint) {
    // The toast shows first, then the price check runs. For example, price "30" passes and opens
    // OrderDetailActivity for the package with ORDER_TYPE_08 and the goods type, while "29.9" or a
    // null price throws NumberFormatException, which is caught and only printed.
    ToastUtil.showShortToast(MyApplication.getContext(),"购买课程");
    //购买课程
    try {
        //价格不是整数时不下单
        Integer.valueOf(mH5ChapterEntityParams.getPrice()).intValue();
        OrderDetailActivity.launch(activity, mH5ChapterEntityParams.getPackageId(), APPConstant.ORDER_TYPE_08, mH5ChapterEntityParams.getGoodsType());
    } catch (NumberFormatException e) {
        e.printStackTrace();
    }
}

    //经 CheckLoginAspect 校验登录后再执行 alreadyMasterBody
    private void alreadyMaster(final String packageId,final String catalogId,final boolean isAotuIntent) {
        try {
            JoinPoint joinPoint = Factory.makeJP(alreadyMasterPart, this, this,
                    new Object[]{packageId, catalogId, Conversions.booleanObject(isAotuIntent)});
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            // The boolean is boxed with Conversions.booleanObject for both the join point
            // arguments and the closure state; AlreadyMasterClosure.run unboxes state[3], so this
            // order must match that run method.
            Object[] state = {this, packageId, catalogId, Conversions.booleanObject(isAotuIntent), joinPoint};
            aspect.weaveJoinPoint(new AlreadyMasterClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void alreadyMasterBody(final WebBannerActivity activity, final String packageId,
            final String catalogId, final boolean isAotuIntent, JoinPoint joinPoint) {
        // The response body is used only for a null check: a non-null response with isAotuIntent
        // true opens HomeWorkActivity for the catalog, and failures are dropped without notice.
        new HttpUtil().doGet("https://www.course-host.example/app/course/updateCourseResource/" + packageId + "/" + catalogId, new JsonCallBack() {
            @Override
            public void onSuccess(String response) {
                if (response == null) {
                    return;
                }
                if(isAotuIntent){
                    HomeWorkActivity.launch(activity, catalogId);
                }
            }

            @Override
            public void onFailed(Exception e) {
            }
        });
    }

    //经 CheckLoginAspect 校验登录后再执行 liNianZhenTiBody
    private void liNianZhenTi (H5ChapterEntity.ParamsBean mH5ChapterEntityParams) {
        try {
            // Same pattern as buyCourse, with LiNianZhenTiClosure running liNianZhenTiBody if the
            // aspect proceeds.
            JoinPoint joinPoint = Factory.makeJP(liNianZhenTiPart, this, this, mH5ChapterEntityParams);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] state = {this, mH5ChapterEntityParams, joinPoint};
            aspect.weaveJoinPoint(new LiNianZhenTiClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void liNianZhenTiBody(WebBannerActivity activity, H5ChapterEntity.ParamsBean mH5ChapterEntityParams,
            JoinPoint joinPoint) {
        // examPaperId must be a decimal string within long range; this path passes 2 as the last
        // argument, where the liNianZhenTi action in doAction passes 1.
        SLZhenTiLastActivity.launch(activity, Long.parseLong(mH5ChapterEntityParams.getExamPaperId()),2);

    }

    //经 CheckLoginAspect 校验登录后再执行 zhuanXiangPiGaiBody
    private void zhuanXiangPiGai (H5ChapterEntity.ParamsBean mH5ChapterEntityParams) {
        try {
            // Same pattern as buyCourse, with ZhuanXiangPiGaiClosure running zhuanXiangPiGaiBody
            // if the aspect proceeds.
            JoinPoint joinPoint = Factory.makeJP(zhuanXiangPiGaiPart, this, this, mH5ChapterEntityParams);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] state = {this, mH5ChapterEntityParams, joinPoint};
            aspect.weaveJoinPoint(new ZhuanXiangPiGaiClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void zhuanXiangPiGaiBody(WebBannerActivity activity, H5ChapterEntity.ParamsBean mH5ChapterEntityParams,
            JoinPoint joinPoint) {
        // resourceId must parse as a long; this path calls launchFromCourse, while the
        // zhuanXiangPiGai action in doAction calls launch with subjectTypeRelationId.
        SLSpecialActivity.launchFromCourse(activity, Long.parseLong(mH5ChapterEntityParams.getResourceId()),2);

    }







    /**
     * Fetches share content for the package and catalog from the course server, with type "01"
     * from every caller in this class, then shares a web page to the named platform. Title, text,
     * link and icon come from the result, and its single URL fills titleUrl, site, siteUrl and
     * url. A null parse or a failed request shares nothing, and the listener reports completion,
     * error or cancel by toast.
     */
    private void shareContent(final String platform, String type, String packageId, String catalogId) {
        new HttpUtil().doGet("https://www.course-host.example/app/common/share/"+type+  "/" + packageId + "/" + catalogId, new JsonCallBack() {
            @Override
            public void onSuccess(String response) {
                ShareEntity mShareEntity = JsonMananger.jsonToBean(response, ShareEntity.class);
                if (mShareEntity != null) {
                    ToastUtil.showLongToast(WebBannerActivity.this, "分享中..");
                    Platform.ShareParams shareParams = new Platform.ShareParams();
                    shareParams.setTitle(mShareEntity.getResult().getTitle());
                    shareParams.setText(mShareEntity.getResult().getContent());
                    shareParams.setTitleUrl(mShareEntity.getResult().getUrl());
                    shareParams.setSite(mShareEntity.getResult().getUrl());
                    shareParams.setSiteUrl(mShareEntity.getResult().getUrl());
                    shareParams.setUrl(mShareEntity.getResult().getUrl());
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                    shareParams.setImageUrl(mShareEntity.getResult().getIconImg());
                    // platform is a ShareSDK platform name such as QQ.NAME or WechatMoments.NAME,
                    // as chosen by the shareCourse action.
                    Platform sharePlatform = ShareSDK.getPlatform(platform);
                    // 设置分享事件回调
                    sharePlatform.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            ToastUtil.showLongToast(WebBannerActivity.this, "分享成功");
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            ToastUtil.showLongToast(WebBannerActivity.this, "分享失败");
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            ToastUtil.showLongToast(WebBannerActivity.this, "取消分享");
                        }
                    });
                    // 执行分享
                    sharePlatform.share(shareParams);
                }
            }
            @Override
            public void onFailed(Exception e) {
            }
        });
    }

    //切面抛出的受检异常原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure removes the cast to T at runtime, so any Throwable, checked or not, is thrown as
        // it is without wrapping. Declaring a RuntimeException return type lets callers write
        // throw sneakyThrow(...), so the compiler treats each catch block as ending there.
        throw (T) thrown;
    }
}
