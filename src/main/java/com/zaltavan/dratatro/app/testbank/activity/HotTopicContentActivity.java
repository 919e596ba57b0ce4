/*
 * Shows one hot-topic article as server-rendered HTML in a WebView, with a bottom bar for likes,
 * comments and sharing. The article id arrives as an intent extra. It drives two requests: one
 * fetches the page HTML, the other fetches the like state and the like and comment counts. The
 * page talks back through a JavaScript bridge whose doAction method sends named commands to other
 * screens or to the like endpoints. Commenting and liking are routed through CheckLoginAspect,
 * which decides whether the real bodies (the *AroundBody methods) run at all. initView must run
 * before getData, because getData's handlers and loads use the WebView that initView creates.
 */
package com.zaltavan.dratatro.app.testbank.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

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
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.ShareEntity;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.qualatec.commonlibrary.widget.ShareDialog;
import com.flyco.animation.Attention.Swing;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.widget.MaterialDialog;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.exam.SlExamActivity;
import com.zaltavan.dratatro.app.shenlun.ZhenTi.SLZhenTiLastActivity;
import com.zaltavan.dratatro.entity.ArticleContentParamsEntity;
import com.zaltavan.dratatro.entity.InteractInfoEntity;
import com.zaltavan.dratatro.entity.PraiseEntity;
import com.zaltavan.dratatro.utils.PhotoViewActivity;
import com.zaltavan.dratatro.utils.StatusBarUtil2;
import com.zaltavan.dratatro.widget.CustomBubblePopup;
import com.zaltavan.dratatro.widget.CustomWebview;
import com.wx.goodview.GoodView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import dratatro.zaltavan.com.xclibrary.vip.mvp.ui.activity.VipNewActivity;

/**
 * Keeps the state of the article being shown: sysid, the stack of visited ids and the like/comment
 * counts. Every network callback and bridge call writes into this shared state.
 */
public class HotTopicContentActivity extends BaseActivity {
    @BindView(R.id.ll_article_content)
    LinearLayout llArticleContent;

    @BindView(R.id.tv_article_addComment)
    TextView tvArticleAddComment;
    @BindView(R.id.ll_header_kefu)
    LinearLayout llHeaderKefu;
    @BindView(R.id.iv_header_tool)
    ImageView ivHeaderTool;
    /**
     * Intent extra key holding the article id; launch writes it, and getData and onNewIntent read
     * it.
     */
    public static final String ARTICLESYSID = "articleSysId";
    @BindView(R.id.iv_header_img)
    ImageView ivHeaderImg;
    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.iv_header_share)
    ImageView ivHeaderShare;
    @BindView(R.id.iv_header_night)
    ImageView ivHeaderNight;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_header_txt)
    TextView tvHeaderTxt;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.iv_article_like)
    ImageView ivArticleLike;
    @BindView(R.id.tv_article_likeNum)
    TextView tvArticleLikeNum;
    @BindView(R.id.fl_article_like)
    FrameLayout flArticleLike;
    @BindView(R.id.iv_article_comment)
    ImageView ivArticleComment;
    @BindView(R.id.tv_article_commentNum)
    TextView tvArticleCommentNum;
    @BindView(R.id.fl_article_comment)
    FrameLayout flArticleComment;
    @BindView(R.id.iv_article_more)
    FrameLayout mIvArticleMore;
    @BindView(R.id.iv_bottom_left)
    ImageView mIvBotttomLeft;
    @BindView(R.id.rl_toolbar)
    RelativeLayout mRlToolbar;
    /**
     * Id of the article whose interaction data is current. Sharing, commenting and liking all use
     * it, and goBack rewinds it.
     */
    private String sysid;
    /**
     * Built in code in initView rather than bound from the layout, so it is null until initView
     * runs; lifecycle callbacks check for null before using it.
     */
    private CustomWebview wvArticleContent;

    /**
     * Stack of article ids kept alongside the WebView history; goBack pops it so sysid follows
     * back navigation.
     */
    private List<String> mSysidList = new ArrayList<>();
    private String isLike = "02";  //是否点赞     01：是；02：否
    /**
     * Shown in the like badge; the badge is hidden whenever this is 0.
     */
    private int likeNum = 0;  //点赞数量
    private int commentNum = 0;  //评论数量

    // 登录检查切面织入所用的连接点
    private static JoinPoint.StaticPart goToCommentPart;
    private static JoinPoint.StaticPart clickLikePart;
    private static JoinPoint.StaticPart praiseDeletePart;
    private static JoinPoint.StaticPart praiseSavePart;

    static {
        // Runs once when the class loads, so every static join-point part exists before any
        // instance can call goToComment, clickLike, praiseSave or praiseDelete.
        initJoinPoints();
    }

    /**
     * Describes each intercepted method's signature (name, declaring class, parameter types and
     * names, void return) in a static part. The aspect then receives a join point that matches the
     * real method it guards.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("HotTopicContentActivity.java", HotTopicContentActivity.class);
        goToCommentPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "goToComment",
                "com.zaltavan.dratatro.app.testbank.activity.HotTopicContentActivity", "", "", "", "void"), 414);
        clickLikePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "clickLike",
                "com.zaltavan.dratatro.app.testbank.activity.HotTopicContentActivity", "com.wx.goodview.GoodView",
                "goodView", "", "void"), 419);
        praiseDeletePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "praiseDelete",
                "com.zaltavan.dratatro.app.testbank.activity.HotTopicContentActivity",
                "com.zaltavan.dratatro.entity.ArticleContentParamsEntity", "articleContentParamsEntity", "", "void"),
                835);
        praiseSavePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "praiseSave",
                "com.zaltavan.dratatro.app.testbank.activity.HotTopicContentActivity",
                "com.zaltavan.dratatro.entity.ArticleContentParamsEntity", "articleContentParamsEntity", "", "void"),
                843);
    }

    /**
     * Single entry point for other screens; the id travels as the ARTICLESYSID extra and is read
     * back in getData.
     */
    public static void launch(Activity activity, String articleSysId) {
        Intent intent = new Intent(activity, HotTopicContentActivity.class);
        intent.putExtra(ARTICLESYSID, articleSysId);
        activity.startActivity(intent);
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_hottopic_webview;
    }

    @Override
    public void initView() {
        // Sets a white status bar with dark icons; the MIUI and Flyme calls apply light mode on
        // those systems as well.
        StatusBarUtil2.setColor(this, ContextCompat.getColor(this, R.color.text_color_white), 0);
        StatusBarUtil2.MIUISetStatusBarLightMode(getWindow(), true);
        StatusBarUtil2.FlymeSetStatusBarLightMode(getWindow(), true);
        mRlToolbar.setVisibility(View.GONE);
        // Adds the WebView to the content container at full size and keeps it INVISIBLE until
        // onPageFinished, so a half-rendered page is never shown.
        wvArticleContent = new CustomWebview(this);
        // Compatibility mode lets an HTTPS page load some plain-HTTP sub-resources, such as
        // images, instead of blocking them all.
        wvArticleContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        wvArticleContent.setLayoutParams(params);
        llArticleContent.addView(wvArticleContent);
        wvArticleContent.setVisibility(View.INVISIBLE);
        ivHeaderShare.setVisibility(View.VISIBLE);
        ivHeaderTool.setVisibility(View.VISIBLE);
        tvHeaderTitle.setText("话题指数详情");
        ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebSettings webSetting = wvArticleContent.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setSupportZoom(false);
        webSetting.setDefaultTextEncodingName("utf-8");
        //在默认UserAgent后追加应用标识和版本号
        webSetting.setUserAgentString(webSetting.getUserAgentString() + "/hst/ShenLunYiDianTong/" + AppUtil.getVersionName(this));
        // The same bridge class is exposed under two names. The injected image script calls it as
        // imagelistner, and the page calls doAction through androidjs. Only @JavascriptInterface
        // methods are reachable from JavaScript.
        wvArticleContent.addJavascriptInterface(new JavaScriptInterface(this), "androidjs");
        wvArticleContent.addJavascriptInterface(new JavaScriptInterface(this), "imagelistner");
        wvArticleContent.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }


            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            // Replaces the WebView's own alert with a MaterialDialog that has a single confirm
            // button.
            @Override
            public boolean onJsAlert(WebView view, String url, final String message,
                                     final JsResult result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final MaterialDialog dialog = new MaterialDialog(HotTopicContentActivity.this);
                        dialog.content(message)
                                .btnNum(1)
                                .btnText("确定")
                                .showAnim(new Swing())
                                .dismissAnim(new SlideBottomExit())
                                .show();
                    }
                });
                // The JsResult is confirmed at once, so page script continues without waiting for
                // the dialog to close. Returning true stops the WebView from showing its default
                // alert as well.
                result.confirm();
                return true;
            }
        });

        wvArticleContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Both scripts depend on the DOM being complete, which is why they run here:
                // images are limited to the page width, then each image gets a click handler that
                // calls openImage.
                imgReset(view);
                addImageClickListner(view);
                if (view != null) {
                    // Turns automatic image loading back on if it was off, so images load once the
                    // page has finished.
                    if (!view.getSettings().getLoadsImagesAutomatically()) {
                        view.getSettings().setLoadsImagesAutomatically(true);
                    }
                }
                // Reveals the page and closes the loading dialog that getArticleContent opened;
                // this is the only place a successful load dismisses it.
                wvArticleContent.setVisibility(View.VISIBLE);
                mLoadingDialog.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Returning true tells the WebView not to load any navigated URL itself. Links
                // inside the page therefore do nothing, and the page has to use the JavaScript
                // bridge to move elsewhere.
                return true;
            }
        });

        wvArticleContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves long-press handling to the WebView's default behaviour.
                return false;
            }
        });

        //工具栏设置弹窗
        ivHeaderTool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a bubble popup anchored under the tool icon; the popup receives the
                // WebView itself.
                new CustomBubblePopup(HotTopicContentActivity.this, wvArticleContent)
                        .gravity(Gravity.BOTTOM)
                        .anchorView(view)
                        .triangleWidth(20)
                        .triangleHeight(10)
                        .showAnim(null)
                        .dismissAnim(null)
                        .show();
            }
        });
        //更多
        mIvArticleMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "more" button and the header share icon both fetch share data with page code
                // "03" for the current sysid.
                getShareInfo(view, "03", sysid);
            }
        });
        mIvBotttomLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }

    /**
     * 设置文字大小
     */
    private void setWordSize(CustomWebview webView, int size) {
        // Calls the page's own fontSizeChange function with the size as a quoted string; this only
        // works if the loaded HTML defines that function.
        webView.loadUrl("javascript:fontSizeChange('" + size + "')");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //当activity已经在返回栈中，并且有intent新进来的话，是不会调用onCreate()方法，而会调用onNewIntent()方法
        setIntent(intent);
        // Reads the id from the new intent, which setIntent above made current. The article and
        // its interaction data are then reloaded in the same WebView, so the WebView history gains
        // an entry that goBack can return to.
        sysid = getIntent().getStringExtra(ARTICLESYSID);
        if (!TextUtils.isEmpty(sysid)) {
            getArticleContent(sysid);
            interactInfo(sysid);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes resume and pause through to the WebView so page timers and media follow the
        // activity lifecycle; the null check covers calls made before initView.
        if (wvArticleContent != null) {
            wvArticleContent.onResume();
        }
    }

    @Override
    public void getData() {
        // The first id becomes the bottom of mSysidList. It is pushed even when empty, but nothing
        // is loaded for an empty id.
        sysid = getIntent().getStringExtra(ARTICLESYSID);
        mSysidList.add(sysid);
        if (!TextUtils.isEmpty(sysid)) {
            getArticleContent(sysid);
            interactInfo(sysid);
        }
        // One GoodView is shared by every like click and plays the floating like animation over
        // the like icon.
        final GoodView goodView = new GoodView(this);

        flArticleLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickLike(goodView);
            }
        });

        flArticleComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts as a toggle. At the very top it jumps to the end of the scroll range (where
                // the comments are rendered); from any other position it returns to the top.
                if (wvArticleContent.getScrollY() == 0) {
                    wvArticleContent.scrollTo(0, wvArticleContent.computeVerticalScrollRange());
                } else {
                    wvArticleContent.scrollTo(0, 0);
                }
            }
        });

        tvArticleAddComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToComment();
            }
        });

        ivHeaderShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getShareInfo(view, "03", sysid);
            }
        });
    }

    /**
     * 跳转到发表评论页（经登录检查切面执行）
     */
    private void goToComment() {
        // Builds a join point for this call and hands the aspect a closure holding this and the
        // join point. The aspect decides, through its login check, whether goToCommentAroundBody
        // runs.
        try {
            JoinPoint joinPoint = Factory.makeJP(goToCommentPart, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] closureArgs = {this, joinPoint};
            aspect.weaveJoinPoint(new GoToCommentClosure2(closureArgs).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect, checked or not, is thrown again unchanged through
            // rethrow.
            throw rethrow(throwable);
        }
    }

    /**
     * The real comment action: opens the add-comment screen with relational type "03" for the
     * current article.
     */
    static final void goToCommentAroundBody(HotTopicContentActivity activity, JoinPoint joinPoint) {
        SlArticleAddCommentActivity.launch(activity, "03", activity.sysid);
    }


    /**
     * Guarded the same way as goToComment; the closure also carries the GoodView so
     * clickLikeAroundBody can animate it.
     */
    private void clickLike(GoodView goodView) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickLikePart, this, this, goodView);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] closureArgs = {this, goodView, joinPoint};
            aspect.weaveJoinPoint(new ClickLikeClosure2(closureArgs).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Toggles the like on the UI first and then reports it to the server; the request result is
     * ignored, so the UI does not change back if the call fails. For example, isLike "02" and
     * likeNum 3 become "01" and 4 with the badge shown, and a second tap restores "02" and 3.
     */
    static final void clickLikeAroundBody(HotTopicContentActivity activity, GoodView goodView, JoinPoint joinPoint) {
        if ("02".equals(activity.isLike)) {
            ToastUtil.showShortToast(activity, "点赞成功");
            activity.isLike = "01";
            activity.likeNum += 1;
            // A count that rises from 0 to 1 must make the badge visible again, because
            // interactInfo hides it at 0.
            if (activity.likeNum > 0) {
                activity.tvArticleLikeNum.setVisibility(View.VISIBLE);
            }
            activity.tvArticleLikeNum.setText(String.valueOf(activity.likeNum));
            activity.ivArticleLike.setImageResource(R.mipmap.icon_article_like_sel);
            // Relational type "04" marks this like as applying to a hot-topic article identified
            // by sysid.
            activity.praiseAction("https://www.exam-app.example/app/v2/interact/praise/save", "04", activity.sysid);

            goodView.setImage(R.mipmap.icon_article_like_sel);
            goodView.show(activity.ivArticleLike);
        } else {
            ToastUtil.showShortToast(activity, "取消点赞");
            activity.isLike = "02";
            activity.likeNum -= 1;
            // The badge is hidden when the count falls back to exactly 0, matching the rule in
            // interactInfo.
            if (activity.likeNum == 0) {
                activity.tvArticleLikeNum.setVisibility(View.GONE);
            }
            activity.tvArticleLikeNum.setText(String.valueOf(activity.likeNum));
            activity.ivArticleLike.setImageResource(R.mipmap.icon_article_like_nor);
            activity.praiseAction("https://www.exam-app.example/app/v2/interact/praise/delete", "04", activity.sysid);

            goodView.setImage(R.mipmap.icon_article_like_nor);
            goodView.show(activity.ivArticleLike);
        }

    }

    /**
     * 对外分享获取分享参数
     *
     * @param view      父布局
     * @param pageCode  页码
     * @param articleId 文章ID
     */
    private void getShareInfo(final View view, final String pageCode, final String articleId) {

        HttpUtil httpUtil = new HttpUtil();
        // The page code and article id are path segments of the share endpoint. A null parse
        // result shows nothing, and failures are ignored without any message.
        httpUtil.doGet("https://www.exam-app.example/app/common/share/" + pageCode + "/" + articleId, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                ShareEntity shareEntity = JsonMananger.jsonToBean(json, ShareEntity.class);
                if (shareEntity != null) {
                    new ShareDialog(HotTopicContentActivity.this, view,
                            shareEntity.getResult().getTitle(),
                            shareEntity.getResult().getContent(),
                            shareEntity.getResult().getUrl(),
                            shareEntity.getResult().getIconImg()).showAnim(new Swing()).show();
                }

            }

            @Override
            public void onFailed(Exception e) {

            }
        });
    }

    /**
     * 点赞取消点赞接口
     */
    private void praiseAction(String url, String relationalType, String relationId) {
        // Sends a like or unlike: url selects the operation, and the body carries relational type
        // and relation id.
        HttpUtil httpUtil = new HttpUtil();
        PraiseEntity praiseEntity = new PraiseEntity();
        praiseEntity.setRelationalType(relationalType);
        praiseEntity.setRelationId(relationId);
        Map<String, String> params = new HashMap<>();
        // The PraiseEntity is turned into JSON, then the JSON bytes are Base64-encoded and sent as
        // the single form field encryptJson.
        params.put("encryptJson", Base64.encode(JsonMananger.beanToJson(praiseEntity).getBytes()));
        // Both callbacks are empty, so neither success nor failure affects the UI or the local
        // counters.
        httpUtil.doPost(url, params, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {

            }

            @Override
            public void onFailed(Exception e) {

            }
        });
    }

    /**
     * 话题指数文章的点赞评论信息获取
     */
    private void interactInfo(String articleId) {
        // Loads the server's view of the like and comment state for one article. It runs on first
        // load, on a new intent and after each goBack, so the bar always reflects the article in
        // sysid.
        new HttpUtil().doGet("https://www.exam-app.example/app/v2/interact/hotTopic/interact/info/" + articleId, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                InteractInfoEntity interactInfoEntity = JsonMananger.jsonToBean(json, InteractInfoEntity.class);
                if (interactInfoEntity != null) {
                    // The server values overwrite the local fields. Any optimistic change from
                    // clickLikeAroundBody is replaced by whatever the server reports.
                    isLike = interactInfoEntity.getResult().getIsPraise();
                    likeNum = interactInfoEntity.getResult().getPraiseNum();
                    commentNum = interactInfoEntity.getResult().getCommentsNum();
                    // A count of 0 hides its badge and any other value shows it; for example,
                    // commentsNum 0 hides the comment badge and praiseNum 5 shows "5".
                    if (commentNum == 0) {
                        tvArticleCommentNum.setVisibility(View.GONE);
                    } else {
                        tvArticleCommentNum.setVisibility(View.VISIBLE);
                    }
                    tvArticleCommentNum.setText(String.valueOf(commentNum));
                    if (likeNum == 0) {
                        tvArticleLikeNum.setVisibility(View.GONE);
                    } else {
                        tvArticleLikeNum.setVisibility(View.VISIBLE);
                    }
                    tvArticleLikeNum.setText(String.valueOf(likeNum));
                    // "01" means liked and selects the highlighted icon; every other value,
                    // including null, shows the normal icon.
                    if ("01".equals(isLike)) {
                        ivArticleLike.setImageResource(R.mipmap.icon_article_like_sel);
                    } else {
                        ivArticleLike.setImageResource(R.mipmap.icon_article_like_nor);
                    }
                }
            }

            @Override
            public void onFailed(Exception e) {

            }
        });
    }

    /**
     * 获取文章内容
     */
    private void getArticleContent(String articleId) {
        // The dialog opened here is closed either in onPageFinished after a successful load or in
        // onFailed below.
        mLoadingDialog.show(this);
        HttpUtil httpUtil = new HttpUtil();
        httpUtil.doGetForHtml("https://www.exam-app.example/app/v2/interact/hotTopic/detail/" + articleId, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {

                try {
                    // The HTML is loaded against the site's base URL, so relative links and
                    // resources in it resolve against that host.
                    wvArticleContent.loadDataWithBaseURL("https://www.exam-app.example", json, "text/html", "utf-8", null);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // When fetching the article fails, the screen closes instead of showing an empty page.
            @Override
            public void onFailed(Exception e) {
                mLoadingDialog.cancel();
                HotTopicContentActivity.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //释放webView资源
        if (null != wvArticleContent) {
            // Child views are removed before destroy; the WebView is not used again after destroy.
            wvArticleContent.removeAllViews();
            wvArticleContent.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (wvArticleContent != null) {
            wvArticleContent.onPause();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are routed to goBack so they step back through article history before the
        // activity closes.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 返回上一级文章
     */
    private void goBack() {
        // The WebView history comes from the loads done in getData and onNewIntent. goBack pops
        // the top id and refreshes interaction data for the id now on top; for example, [A, B]
        // becomes [A] with sysid A. If only one id is stored, the list and sysid stay as they are.
        if (wvArticleContent.canGoBack()) {
            wvArticleContent.goBack();
            if (mSysidList.size() - 1 > 0) {
                mSysidList.remove(mSysidList.size() - 1);
                sysid = mSysidList.get(mSysidList.size() - 1);
                interactInfo(sysid);
            }
        } else {
            finish();
        }
    }

    /**
     * 分享
     *
     * @param name 分享平台名称
     */

    private void shareContent(String name) {
        // Shares a fixed title, text, link and image as a web page rather than data for the
        // current article, and reports the outcome with a toast.
        ToastUtil.showLongToast(HotTopicContentActivity.this, "分享中..");
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle("18天可以做什么？可以考上公务员！");
        sp.setText("考试大纲、专项训练、申论38篇、真题在线、精选范文");
        sp.setTitleUrl("http://share.exam-app.example/front/cn/share.html");  //网友点进链接后，可以看到分享的详情
        sp.setSite("http://share.exam-app.example/front/cn/share.html");
        sp.setSiteUrl("http://share.exam-app.example/front/cn/share.html");
        sp.setUrl("http://share.exam-app.example/front/cn/share.html");
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setImageUrl("http://203.0.113.10:80/file/2016/09/05/1473083187747bi3uy.png");

        // The platform is looked up by its ShareSDK name; doAction passes names such as
        // WechatMoments.NAME or QQ.NAME.
        Platform platform = ShareSDK.getPlatform(name);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtil.showLongToast(HotTopicContentActivity.this, "分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtil.showLongToast(HotTopicContentActivity.this, "分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtil.showLongToast(HotTopicContentActivity.this, "取消分享");
            }
        });
        platform.share(sp);
    }

    /**
     * 调用JS方法设置图片。
     */
    private void imgReset(WebView webView) {
        // Injected after the page loads. It caps every img at 100% of its container width so wide
        // images fit the single-column layout.
        String js = "javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%';   " +
                "}" +
                "})()";
        webView.loadUrl(js);
    }

    /**
     * 调用js方法给图片添加点击事件
     */
    private void addImageClickListner(WebView webView) {
        // 这段js函数的功能就是，遍历所有的img节点，并添加onclick函数，函数的功能是在图片点击的时候调用本地java接口并传递url过去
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

    /**
     * Bridge object exposed to page JavaScript. The WebView calls its methods on a background
     * thread, not the UI thread.
     */
    public class JavaScriptInterface {
        Activity activity;

        /**
         * Holds the activity used to launch screens for image preview and VIP.
         */
        JavaScriptInterface(Activity activity) {
            this.activity = activity;
        }

        /**
         * 点击图片大图预览
         *
         * @param img 图片地址
         */
        @JavascriptInterface
        public void openImage(String img) {
            // Called by the click handler that addImageClickListner injects, with the clicked
            // image's src.
            PhotoViewActivity.launch(activity, img);
        }


        /**
         * 与js交互时用到的方法，在js里直接调用的
         */
        @JavascriptInterface
        public void doAction(String json) {

            // Work moves to the UI thread because the bridge call comes from a WebView background
            // thread, and the code below touches views and starts activities.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.i("Rabbit", json);
                    String command = null;
                    // The page sends JSON with a method name and a params map. If parsing yields
                    // null or an empty method, nothing happens.
                    ArticleContentParamsEntity articleContentParamsEntity = JsonMananger.jsonToBean(json, ArticleContentParamsEntity.class);

                    if (articleContentParamsEntity != null) {
                        command = articleContentParamsEntity.getMethod();

                    }

                    if (!TextUtils.isEmpty(command)) {
                        switch (command) {
                            case "share":
                                String address = (String) articleContentParamsEntity.getParams().get("address");
                                // A missing address becomes "" because a switch on a null String
                                // would throw. Any value that is not recognised, "" included,
                                // falls back to WechatMoments.
                                switch (address != null ? address : "") {
                                    case "weixin_zone": // 微信朋友圈
                                        HotTopicContentActivity.this.shareContent(WechatMoments.NAME);
                                        break;
                                    case "weixin": // 微信
                                        HotTopicContentActivity.this.shareContent(Wechat.NAME);
                                        break;
                                    case "qq_zone": // QQ空间
                                        HotTopicContentActivity.this.shareContent(QZone.NAME);
                                        break;
                                    case "qq": // QQ好友
                                        HotTopicContentActivity.this.shareContent(QQ.NAME);
                                        break;
                                    default:
                                        HotTopicContentActivity.this.shareContent(WechatMoments.NAME);
                                        break;
                                }
                                break;
                            case "praiseSave": // 点赞按钮
                                HotTopicContentActivity.this.praiseSave(articleContentParamsEntity);
                                break;
                            case "praiseDelete": // 取消点赞按钮
                                HotTopicContentActivity.this.praiseDelete(articleContentParamsEntity);
                                break;
                            case "aticleDetail": // 相关文章详情
                                // Each navigation command takes one id from params, cast to
                                // String. Most cases skip the launch when that id is empty.
                                String articleId = (String) articleContentParamsEntity.getParams().get("articleId");
                                if (!TextUtils.isEmpty(articleId)) {
                                    ArticleContentActivity.launch(HotTopicContentActivity.this, articleId);
                                }
                                break;
                            case "articleTopicList": //相关内容列表
                                String relationId = (String) articleContentParamsEntity.getParams().get("relationId");
                                if (!TextUtils.isEmpty(relationId)) {
                                    HomeMoreArticleListActivity.launch(HotTopicContentActivity.this, "相关文章列表", relationId, "articleTopicList");
                                }
                                break;
                            case "historyList": // 申论38篇更新历史列表
                                String articleRelationId = (String) articleContentParamsEntity.getParams().get("articleId");
                                if (!TextUtils.isEmpty(articleRelationId)) {
                                    HomeMoreArticleListActivity.launch(HotTopicContentActivity.this, "申论38篇更新历史列表", articleRelationId, "historyList");
                                }
                                break;
                            case "evaluationList": // 测试评估列表
                                String testRelationId = (String) articleContentParamsEntity.getParams().get("articleId");
                                if (!TextUtils.isEmpty(testRelationId)) {
                                    SlExamActivity.launch(HotTopicContentActivity.this, testRelationId);
                                }
                                break;
                            case "commentList": // 评论更多列表
                                String relationalType = (String) articleContentParamsEntity.getParams().get("relationalType");
                                String commentRelationId = (String) articleContentParamsEntity.getParams().get("relationId");
                                // Launched even when relationalType or relationId is missing; the
                                // last argument is passed as null.
                                HomeCommentListActivity.launch(HotTopicContentActivity.this, relationalType, commentRelationId,null);
                                break;
                            case "hotTopicList": // 话题指数
                                String hotTopicRelationId = (String) articleContentParamsEntity.getParams().get("relationId");
                                if (!TextUtils.isEmpty(hotTopicRelationId)) {
                                    HomeMoreArticleListActivity.launch(HotTopicContentActivity.this, "相关文章列表", hotTopicRelationId, "hotTopicList");
                                }
                                break;
                            case "shenlun38historyDetial": // 申论38更新历史详情
                                String sysId = (String) articleContentParamsEntity.getParams().get("sysId");
                                if (!TextUtils.isEmpty(sysId)) {
                                    SLHistoryArticleContentActivity.launch(HotTopicContentActivity.this, sysId);
                                }
                                break;
                            case "examPaperDetail": // 考卷详情
                                String examPaperId = (String) articleContentParamsEntity.getParams().get("examPaperId");
                                // The exam paper id arrives as a string and is parsed into a long
                                // before the paper screen opens.
                                SLZhenTiLastActivity.launch(HotTopicContentActivity.this, Long.parseLong(examPaperId), 1);
                                break;
                            case "examPaperHotTopicList": // 话题指数文章相关考卷列表
                                String paperTopicRelationId = (String) articleContentParamsEntity.getParams().get("relationId");
                                HomeMoreZTListActivity.launch(HotTopicContentActivity.this, "相关考题列表", paperTopicRelationId, "examPaperHotTopicList");
                                break;
                            case "examPaperTopicList": // 考卷相关考题列表
                                String examTopicRelationId = (String) articleContentParamsEntity.getParams().get("relationId");
                                HomeMoreZTListActivity.launch(HotTopicContentActivity.this, "相关考题列表", examTopicRelationId, "examPaperTopicList");
                                break;
                            case "openVip":  // VIP专享
                                // Uses the activity held by the bridge, not the outer instance, to
                                // open the VIP screen.
                                VipNewActivity.Companion.launch(activity);
                                break;
                            default:
                                break;
                        }
                    }
                }
            });
        }
    }

    /**
     * 点赞（经登录检查切面执行）
     */
    private void praiseSave(ArticleContentParamsEntity articleContentParamsEntity) {
        // The like command from page JavaScript is guarded by the same login aspect as the native
        // like button, using the praiseSave join point.
        try {
            JoinPoint joinPoint = Factory.makeJP(praiseSavePart, this, this, articleContentParamsEntity);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] closureArgs = {this, articleContentParamsEntity, joinPoint};
            aspect.weaveJoinPoint(new PraiseSaveClosure2(closureArgs).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Runs only when the aspect invokes PraiseSaveClosure2.
     */
    static final void praiseSaveAroundBody(HotTopicContentActivity activity, ArticleContentParamsEntity articleContentParamsEntity,
                                           JoinPoint joinPoint) {
        // Unlike clickLikeAroundBody, this uses the page's relationalType and relationId and does
        // not touch the native like counters or icon.
        ToastUtil.showShortToast(activity, "点赞成功");
        String relationId = (String) articleContentParamsEntity.getParams().get("relationId");
        activity.praiseAction("https://www.exam-app.example/app/v2/interact/praise/save", (String) articleContentParamsEntity.getParams().get("relationalType"), relationId);
    }

    /**
     * 取消点赞（经登录检查切面执行）
     */
    private void praiseDelete(ArticleContentParamsEntity articleContentParamsEntity) {
        // The unlike command from page JavaScript passes through the login aspect in the same way
        // as praiseSave.
        try {
            JoinPoint joinPoint = Factory.makeJP(praiseDeletePart, this, this, articleContentParamsEntity);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] closureArgs = {this, articleContentParamsEntity, joinPoint};
            aspect.weaveJoinPoint(new PraiseDeleteClosure2(closureArgs).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Runs only when the aspect invokes PraiseDeleteClosure2.
     */
    static final void praiseDeleteAroundBody(HotTopicContentActivity activity, ArticleContentParamsEntity articleContentParamsEntity,
                                             JoinPoint joinPoint) {
        // Sends the unlike with the page-supplied type and id. The native like bar is not changed.
        ToastUtil.showShortToast(activity, "取消点赞");
        String relationId = (String) articleContentParamsEntity.getParams().get("relationId");
        activity.praiseAction("https://www.exam-app.example/app/v2/interact/praise/delete", (String) articleContentParamsEntity.getParams().get("relationalType"), relationId);
    }

    // 将切面抛出的异常不经包装地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At each call site T is inferred as an unchecked type, so checked throwables pass through
        // without being declared or wrapped. The RuntimeException return type lets callers write
        // throw rethrow(...) so their catch block ends in a throw.
        throw (T) thrown;
    }
}
