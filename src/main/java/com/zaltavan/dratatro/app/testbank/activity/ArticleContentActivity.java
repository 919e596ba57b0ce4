/*
 * Shows one article as server-rendered HTML in a WebView that is built at runtime. Beside it sit a
 * native like, favorite and comment bar, an optional audio or video player picked by a separate
 * detail request, and a reading timer. getData starts three requests for the intent's article id:
 * the HTML body, the interaction counters and the media detail. Page scripts call
 * androidjs.doAction with a JSON message whose method field is dispatched to other screens or to
 * local actions. Eight private actions are woven. Each wrapper builds a join point and a closure
 * and hands them to CheckLoginAspect, and a static Body method does the work. A one-second
 * Runnable counts foreground seconds, which saveTimer uploads on the final back press.
 */
package com.zaltavan.dratatro.app.testbank.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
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
import butterknife.OnClick;

import cn.jzvd.Jzvd;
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
import com.qualatec.commonlibrary.utils.SPUtil;
import com.qualatec.commonlibrary.utils.ScreenUtil;
import com.qualatec.commonlibrary.utils.ShareEntity;
import com.qualatec.commonlibrary.utils.TUtils;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.qualatec.commonlibrary.widget.DragView;
import com.qualatec.commonlibrary.widget.FormatUtil;
import com.qualatec.commonlibrary.widget.MusicPlayerView;
import com.qualatec.commonlibrary.widget.MyJZVideoPlayerStandard;
import com.qualatec.commonlibrary.widget.ShareDialog;
import com.flyco.animation.Attention.Swing;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.widget.MaterialDialog;
import com.zaltavan.dratatro.APPConstant;
import com.zaltavan.dratatro.MyApplication;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.ariticle.activity.HotTopicDetailActivity;
import com.zaltavan.dratatro.app.ariticle.activity.HotTopicListDetailActivity;
import com.zaltavan.dratatro.app.exam.SlExamActivity;
import com.zaltavan.dratatro.app.mock.activity.MockInfoActivity;
import com.zaltavan.dratatro.app.mock.activity.MockListActivity;
import com.zaltavan.dratatro.app.offlineload.service.DownLoadVideoFinishService;
import com.zaltavan.dratatro.app.order.OrderDetailActivity;
import com.zaltavan.dratatro.app.shenlun.SLSpracitice.SLSpecialActivity;
import com.zaltavan.dratatro.app.shenlun.SLSpracitice.SLSpecialListTitleActivity;
import com.zaltavan.dratatro.app.shenlun.ZhenTi.SLZhenTiLastActivity;
import com.zaltavan.dratatro.base.BaseWebViewActivity;
import com.zaltavan.dratatro.entity.ArticleContentParamsEntity;
import com.zaltavan.dratatro.entity.CommonArticleDetailEntity;
import com.zaltavan.dratatro.entity.InteractInfoEntity;
import com.zaltavan.dratatro.entity.PraiseEntity;
import com.zaltavan.dratatro.entity.TimerSaveEntity;
import com.zaltavan.dratatro.helper.jzplayer.MediaPlayHelper;
import com.zaltavan.dratatro.helper.jzplayer.utils.VideoUtils;
import com.zaltavan.dratatro.utils.PhotoViewActivity;
import com.zaltavan.dratatro.utils.ResUtil;
import com.zaltavan.dratatro.utils.StatusBarUtil2;
import com.zaltavan.dratatro.utils.TimeUtils;
import com.zaltavan.dratatro.widget.CustomWebview;
import com.zaltavan.dratatro.widget.DialogHelper;
import com.zaltavan.dratatro.widget.dialog.DiscoveryBottomDialog;
import com.zaltavan.dratatro.zHttp.MyHttpUtil;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.talretra.data.model.Song;
import com.talretra.player.Player;
import com.wx.goodview.GoodView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jaygoo.library.m3u8downloader.model.VideoModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import dratatro.zaltavan.com.xclibrary.course.mvp.ui.activity.SLCourseActivity;
import dratatro.zaltavan.com.xclibrary.vip.mvp.ui.activity.VipNewActivity;
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.ui.activity.SLZhenTiListActivity;

/**
 * 文章详情
 */

public class ArticleContentActivity extends BaseActivity {

    /**
     * Intent extra key under which launch stores the article id. getData and onNewIntent read the
     * same key, so all three must agree on it.
     */
    public static final String ARTICLESYSID = "articleSysId";
    public static final String LEAFNODE = "0";
    @BindView(R.id.ll_article_content)
    LinearLayout llArticleContent;
    /**
     * Created in initView instead of being bound from the layout. Every page load, script
     * injection, scroll check and history step goes through this instance, and onDestroy destroys
     * it.
     */
    private CustomWebview wvArticleContent;
    @BindView(R.id.fl_common_back)
    FrameLayout mIvBotttomLeft;
    @BindView(R.id.ivMore)
    ImageView mIvArticleMore;
    @BindView(R.id.ll_video)
    LinearLayout ll_video;
    @BindView(R.id.jz_video)
    MyJZVideoPlayerStandard mJzVideoPlayerStandard;
    @BindView(R.id.music_player_view)
    MusicPlayerView mMusicPlayerView;
    @BindView(R.id.dv_time)
    DragView dvTime;
    private int mLastYoption = 0;
    /**
     * Id of the article whose counters and actions are current. goBack and the aticleDetail bridge
     * action reassign it, and saveTimer, shareContent and the like and favorite bodies read it at
     * the moment they run.
     */
    private String sysid;
    /**
     * Stack of article ids in visit order. getData pushes the first id, aticleDetail pushes each
     * linked one, and goBack pops so that sysid follows the previous entry. Example: [A, B]
     * becomes [A] after one goBack, and sysid becomes A.
     */
    private List<String> mSysidList = new ArrayList<>();
    /**
     * Cleared only after the login check and the 15-second check pass. A back press that saves
     * nothing therefore leaves it set.
     */
    private boolean saveOnce = true; //一次计时只要保存一次，防止重复保存
    /**
     * Counted in whole seconds, one per tick of mRunnable while isTiming is true. It is shown on
     * dvTime and sent as the duration by saveTimer.
     */
    private long learnTime = 0; //学习时间
    private Handler mHandler = new Handler();
    /**
     * A tick that reschedules itself. It reposts every 1000 ms whether or not timing is active, so
     * a pause only stops the count. The loop ends only when onDestroy removes the callback.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (isTiming) {
                learnTime++;
                dvTime.setText(FormatUtil.formatTime(learnTime));
            }
            mHandler.postDelayed(this, 1000);
        }
    };
    /**
     * Cached by getCommonArticleDetail when resourceType is 01 and used later by the play bridge
     * action. They stay null or 0 when the article has no audio. The duration is the server value
     * multiplied by 1000.
     */
    private String musicUrl;
    private String musicTitle;
    private int musicUrlDuration;
    /**
     * Set in onResume and cleared in onPause, so learnTime counts only the time the screen is in
     * the foreground.
     */
    private boolean isTiming;
    private boolean isDown;

    /**
     * Starts a screen for the given article id. The bridge's aticleDetail action also uses it to
     * open linked articles.
     */
    public static void launch(Activity activity, String sysid) {
        Intent intent = new Intent(activity, ArticleContentActivity.class);
        intent.putExtra(ARTICLESYSID, sysid);
        activity.startActivity(intent);
    }

    @Override
    public void initView() {
        // Runs the first tick directly on the UI thread, and each tick then reposts itself. A
        // second direct call would start a second loop, and learnTime would then grow two seconds
        // per second.
        mRunnable.run();
        mJzVideoPlayerStandard.setIvDownLoadVis(true);
        StatusBarUtil2.setColor(this, ContextCompat.getColor(this, R.color.text_color_white), 0);
        StatusBarUtil2.MIUISetStatusBarLightMode(getWindow(), true);
        StatusBarUtil2.FlymeSetStatusBarLightMode(getWindow(), true);
        // The WebView is created and given match-parent size inside llArticleContent. It must
        // exist before the settings, bridges and clients below are attached to it.
        wvArticleContent = new CustomWebview(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT
        );
        wvArticleContent.setLayoutParams(params);
        llArticleContent.addView(wvArticleContent);
        wvArticleContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                wvArticleContent.reload();
                return false;
            }
        });
        // The on-screen back button and the hardware back key share goBack, so both step through
        // WebView history before leaving the screen.
        mIvBotttomLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        mIvArticleMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bottom dialog receives the WebView itself.
                DiscoveryBottomDialog dialog = new DiscoveryBottomDialog(ArticleContentActivity.this, wvArticleContent);
                dialog.setOnItemClick(new DiscoveryBottomDialog.OnItemClick() {
                    @Override
                    public void dayMode() {

                    }

                    @Override
                    public void nightMode() {

                    }

                    @Override
                    public void oneShare() {

                    }
                });
                dialog.show();
            }
        });
        // JavaScript must stay enabled: font resizing, image sizing, image click handlers and the
        // doAction bridge all run through page scripts.
        WebSettings settings = wvArticleContent.getSettings();
        // 设置与Js交互的权限
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        //开启 Application Caches 功能
        settings.setAppCacheEnabled(true);
        //自适应屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSupportZoom(false);
        settings.setDefaultTextEncodingName("utf-8");
        String ua = settings.getUserAgentString();
        // The user agent becomes the stock agent followed by the app marker path and this app's
        // version name from AppUtil.
        settings.setUserAgentString(ua + "/hst/ShenLunYiDianTong/" + AppUtil.getVersionName(this));
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Two separate bridge objects of the same class. Pages call window.androidjs.doAction for
        // actions, and the script from addImageClickListner calls window.imagelistner.openImage.
        // Renaming either one breaks the script that uses it.
        wvArticleContent.addJavascriptInterface(new JavaScriptInterface(ArticleContentActivity.this), "androidjs");
        wvArticleContent.addJavascriptInterface(new JavaScriptInterface(ArticleContentActivity.this), "imagelistner");
        wvArticleContent.setWebChromeClient(new WebChromeClient() {
            //网页有新的标题过来的时候回调
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            // The alert text is shown in a native MaterialDialog on the UI thread.
            // result.confirm() runs at once, so the page script resumes without waiting for the
            // user. Returning true keeps the WebView from showing its own alert dialog.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MaterialDialog mMaterialDialog = new MaterialDialog(ArticleContentActivity.this)
                                .content(message)
                                .btnNum(1)
                                .btnText("确定");
                        mMaterialDialog.showAnim(new Swing())
                                .dismissAnim(new SlideBottomExit())
                                .show();
                    }
                });
                result.confirm();
                return true;
            }
        });
        wvArticleContent.setWebViewClient(new WebViewClient() {
            /**
             * 第一步
             * @param view
             * @param url
             * @param favicon
             */
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            /**
             * 第二步
             * @param view
             * @param url
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                // Font size preference stored under the key wrod_size, or -1 when it was never
                // set. The page gets the stored value plus one; a stored 2 produces
                // fontSizeChange('3').
                int wordSize = (int) SPUtil.get(ArticleContentActivity.this, "wrod_size", -1);
                if (wordSize != -1) {
                    setWordSize(wvArticleContent, wordSize + 1);
                }
                // Both scripts run after the page finishes, when the img elements exist. Widths
                // are capped first, then click handlers are attached. Images the page adds later
                // get neither.
                imgReset(view);
                addImageClickListner(view);
                // Turns automatic image loading back on if it was off, so a page loaded with
                // images blocked fetches them once it has finished.
                if (view != null && !view.getSettings().getLoadsImagesAutomatically()) {
                    view.getSettings().setLoadsImagesAutomatically(true);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView the host has handled every navigation, so links
                // inside the article never open in place. Leaving the article happens only through
                // the JavaScript bridge.
                return true;
            }
        });
        wvArticleContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //屏蔽长按事件，
                return false;
            }
        });

    }


    /**
     * Sizes the video container as a 16:9 box at full screen width. Example: 1080 px wide gives
     * 1080*9/16 = 607 px tall after integer division. The cast requires ll_video to sit in a
     * RelativeLayout. The caller reapplies the returned params.
     */
    private RelativeLayout.LayoutParams setIvLayoutHeight() {
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) ll_video.getLayoutParams();
        int screenWidth = ScreenUtil.getScreenWidth(this);
        linearParams.height = screenWidth * 9 / 16;// 按16:9设置高度
        return linearParams;
    }

    /**
     * Calls the page's own fontSizeChange function with the size quoted as a string. It has an
     * effect only once the page has loaded, which is why onPageFinished calls it.
     */
    private void setWordSize(CustomWebview webview, int size) {
        webview.loadUrl("javascript:fontSizeChange('" + size + "')");

    }

    /**
     * Receives a new article in this existing instance. setIntent makes later getIntent calls see
     * the new extras, and then the HTML body and the counters are reloaded for the new id.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        sysid = getIntent().getStringExtra(ARTICLESYSID);
        if (!TextUtils.isEmpty(sysid)) {
            getArticleContent(sysid);
            interactInfo(sysid);
        }
    }

    /**
     * 计时保存
     */
    private void saveTimer() {
        // Three checks in this order: not yet saved, user logged in, at least 15 counted seconds.
        // Example: at 14 seconds it returns and saveOnce stays true; at 15 it posts once, and
        // later calls do nothing.
        if (saveOnce) {//防止关闭时重复保存
            if (MyApplication.isLogin()) {
                if (learnTime < 15) {
                    return;
                }
                saveOnce = false;
                // The upload body holds the article id, relation type 2 and the counted seconds as
                // duration, serialized to JSON. The response is ignored.
                TimerSaveEntity entity = new TimerSaveEntity();
                    entity.setRelationId(sysid);
                    entity.setRelationType(2);
                    entity.setDuration(learnTime);
                    String json = JsonMananger.beanToJson(entity);
                MyHttpUtil<String> httpUtil = new MyHttpUtil<String>("https://www.app-host.example/practice/api/statistics/duration/upload") {
                    @Override
                    public void onDataSuccess(String result) {
                    }

                };
                    httpUtil.doPost(json);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes counting and the WebView, then reattaches the music view when a player session
        // is still playing or paused.
        isTiming = true;
        if (wvArticleContent != null) {
            wvArticleContent.onResume();
        }
        onHanddleMusicView();
    }

    @Override
    public void getData() {
        // The id from the launch intent is pushed as the bottom of mSysidList before the emptiness
        // check. When an id is present, three independent requests load the HTML body, the like,
        // favorite and comment counters, and the audio or video detail.
        sysid = getIntent().getStringExtra(ARTICLESYSID);
        mSysidList.add(sysid);
        if (!TextUtils.isEmpty(sysid)) {
            getArticleContent(sysid);
            interactInfo(sysid);
            getCommonArticleDetail(sysid);
        }
        // One GoodView pop-up is shared by the like and favorite buttons.
        final GoodView goodView = new GoodView(this);
        flArticleLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickLike(goodView);
            }
        });
        flArticleFavo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickFavorite(goodView);
            }
        });
        flArticleComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Works as a jump toggle. At the very top it scrolls to the end of the content;
                // anywhere else it scrolls back to the top.
                if (wvArticleContent.getScrollY() == 0) {
                    wvArticleContent.scrollTo(0, wvArticleContent.computeVerticalScrollRange());
                } else {
                    wvArticleContent.scrollTo(0, 0);
                }
            }
        });
        tvArticleAddComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adding a comment goes through the woven goToComment wrapper, not straight to the
                // comment screen.
                goToComment();
            }
        });
    }

    /**
     * Join-point descriptions for the eight woven private methods. Each is built once in the
     * static block and combined on every call with the live this, target and arguments in
     * Factory.makeJP.
     */
    private static JoinPoint.StaticPart clickLikeJoinPoint;
    private static JoinPoint.StaticPart clickFavoriteJoinPoint;
    private static JoinPoint.StaticPart goToCommentJoinPoint;
    private static JoinPoint.StaticPart alreadyMasterJoinPoint;
    private static JoinPoint.StaticPart zhuanXiangPiGaiJoinPoint;
    private static JoinPoint.StaticPart praiseDeleteJoinPoint;
    private static JoinPoint.StaticPart praiseSaveJoinPoint;
    private static JoinPoint.StaticPart buyCourseJoinPoint;

    // 登录检查切面所需的连接点信息
    static {
        // Each entry records a method-execution join point from a method signature: modifier code,
        // method name, declaring class, colon-separated parameter types and names, exceptions and
        // return type. The names must match the private methods the wrappers stand for.
        Factory factory = new Factory("ArticleContentActivity.java", ArticleContentActivity.class);
        clickLikeJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "clickLike",
                        "com.zaltavan.dratatro.app.testbank.activity.ArticleContentActivity", "com.wx.goodview.GoodView",
                        "goodView", "", "void"), 494);
        clickFavoriteJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "clickFavorite",
                        "com.zaltavan.dratatro.app.testbank.activity.ArticleContentActivity", "com.wx.goodview.GoodView",
                        "goodView", "", "void"), 529);
        goToCommentJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "goToComment",
                        "com.zaltavan.dratatro.app.testbank.activity.ArticleContentActivity", "", "", "", "void"), 564);
        alreadyMasterJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "alreadyMaster",
                        "com.zaltavan.dratatro.app.testbank.activity.ArticleContentActivity",
                        "java.lang.String:java.lang.String:boolean", "packageId:catalogId:isAotuIntent", "", "void"), 1265);
        zhuanXiangPiGaiJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "zhuanXiangPiGai",
                        "com.zaltavan.dratatro.app.testbank.activity.ArticleContentActivity",
                        "com.qualatec.commonlibrary.utils.H5ChapterEntity$ParamsBean", "mH5ChapterEntityParams", "", "void"),
                1287);
        praiseDeleteJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "praiseDelete",
                        "com.zaltavan.dratatro.app.testbank.activity.ArticleContentActivity",
                        "com.zaltavan.dratatro.entity.ArticleContentParamsEntity", "articleContentParamsEntity", "", "void"),
                1292);
        praiseSaveJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "praiseSave",
                        "com.zaltavan.dratatro.app.testbank.activity.ArticleContentActivity",
                        "com.zaltavan.dratatro.entity.ArticleContentParamsEntity", "articleContentParamsEntity", "", "void"),
                1300);
        buyCourseJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "buyCourse",
                        "com.zaltavan.dratatro.app.testbank.activity.ArticleContentActivity",
                        "com.qualatec.commonlibrary.utils.H5ChapterEntity$ParamsBean", "mH5ChapterEntityParams", "", "void"),
                1308);
    }

    @BindView(R.id.iv_article_like)
    ImageView ivArticleLike;
    @BindView(R.id.tv_article_likeNum)
    TextView tvArticleLikeNum;
    @BindView(R.id.iv_article_comment)
    ImageView ivArticleComment;
    @BindView(R.id.tv_article_commentNum)
    TextView tvArticleCommentNum;
    @BindView(R.id.iv_article_favo)
    ImageView ivArticleFavo;
    @BindView(R.id.tv_article_favoNum)
    TextView tvArticleFavoNum;
    @BindView(R.id.tv_article_addComment)
    TextView tvArticleAddComment;
    @BindView(R.id.fl_article_like)
    LinearLayout flArticleLike;
    @BindView(R.id.fl_article_favo)
    LinearLayout flArticleFavo;
    @BindView(R.id.fl_article_comment)
    LinearLayout flArticleComment;
    /**
     * Like and favorite flags from the server; 01 shows the selected icon. The click bodies treat
     * only 02 as unset, so any other value, including null, is toggled off on the next click.
     */
    private String isLike = "02";
    private String isFavo = "02";
    /**
     * Counts shown beside the icons. interactInfo overwrites them from the server, and the click
     * bodies change them locally by one without waiting for a reply.
     */
    private int likeNum = 0;
    private int favoNum = 0;
    private int commentNum = 0;

    /**
     * 喜欢
     *
     * @param goodView
     */
    private void clickLike(GoodView goodView) {
        try {
            // Packs this activity, the GoodView and the join point in the order ClickLikeClosure
            // reads them, then hands the linked closure to the aspect. clickLikeBody runs only if
            // the advice invokes the closure. Anything thrown is rethrown unchanged through
            // sneakyThrow.
            JoinPoint joinPoint = Factory.makeJP(clickLikeJoinPoint, this, this, goodView);
            CheckLoginAspect aspectOf = CheckLoginAspect.aspectOf();
            Object[] stateObj = new Object[]{this, goodView, joinPoint};
            aspectOf.weaveJoinPoint(new ClickLikeClosure(stateObj).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Optimistic toggle: the icon, label and counter change first, then praiseAction posts save or
     * delete for relation type 01 without checking the reply. Example: isLike 02 with likeNum 4
     * becomes 01 with 5, and the label is shown.
     */
    static final void clickLikeBody(ArticleContentActivity activity, GoodView goodView, JoinPoint joinPoint) {
        if ("02".equals(activity.isLike)) {
            ToastUtil.showShortToast(activity, "点赞成功");
            activity.isLike = "01";
            activity.likeNum += 1;
            if (activity.likeNum > 0) {
                activity.tvArticleLikeNum.setVisibility(View.VISIBLE);
            }
            activity.tvArticleLikeNum.setText(String.valueOf(activity.likeNum));
            activity.ivArticleLike.setImageResource(R.mipmap.icon_article_like_sel);
            activity.praiseAction("https://www.app-host.example/app/v2/interact/praise/save", "01", activity.sysid);
            goodView.setImage(R.mipmap.icon_article_like_sel);
            goodView.show(activity.ivArticleLike);
        } else {
            ToastUtil.showShortToast(activity, "取消点赞");
            activity.isLike = "02";
            activity.likeNum -= 1;
            // The label hides only at exactly zero, the same rule interactInfo uses.
            if (activity.likeNum == 0) {
                activity.tvArticleLikeNum.setVisibility(View.GONE);
            }
            activity.tvArticleLikeNum.setText(String.valueOf(activity.likeNum));
            activity.ivArticleLike.setImageResource(R.mipmap.icon_article_like_nor);
            activity.praiseAction("https://www.app-host.example/app/v2/interact/praise/delete", "01", activity.sysid);
            goodView.setImage(R.mipmap.icon_article_like_nor);
            goodView.show(activity.ivArticleLike);
        }
    }

    /**
     * 收藏
     *
     * @param goodView
     */
    private void clickFavorite(GoodView goodView) {
        try {
            // Same packing and hand-off as clickLike; ClickFavoriteClosure reads the state back.
            JoinPoint joinPoint = Factory.makeJP(clickFavoriteJoinPoint, this, this, goodView);
            CheckLoginAspect aspectOf = CheckLoginAspect.aspectOf();
            Object[] stateObj = new Object[]{this, goodView, joinPoint};
            aspectOf.weaveJoinPoint(new ClickFavoriteClosure(stateObj).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Mirror of clickLikeBody for favorites. It toggles isFavo, changes favoNum by one, swaps the
     * star icon and posts to the collection save or delete endpoint through favoAction. The
     * GoodView shows red text on save and grey text on removal.
     */
    static final void clickFavoriteBody(ArticleContentActivity activity, GoodView goodView, JoinPoint joinPoint) {
        if ("02".equals(activity.isFavo)) {
            ToastUtil.showShortToast(activity, "收藏成功");
            activity.isFavo = "01";
            activity.favoNum += 1;
            if (activity.favoNum > 0) {
                activity.tvArticleFavoNum.setVisibility(View.VISIBLE);
            }
            activity.tvArticleFavoNum.setText(String.valueOf(activity.favoNum));
            activity.ivArticleFavo.setImageResource(R.mipmap.xc_icon_star_red);
            activity.favoAction("https://www.app-host.example/app/collection/article/save", "01", activity.sysid);
            goodView.setTextInfo("收藏成功", Color.parseColor("#ce3b3b"), 12);
            goodView.show(activity.ivArticleFavo);
        } else {
            ToastUtil.showShortToast(activity, "取消收藏");
            activity.isFavo = "02";
            activity.favoNum -= 1;
            if (activity.favoNum == 0) {
                activity.tvArticleFavoNum.setVisibility(View.GONE);
            }
            activity.tvArticleFavoNum.setText(String.valueOf(activity.favoNum));
            activity.ivArticleFavo.setImageResource(R.mipmap.xc_icon_star_black);
            activity.favoAction("https://www.app-host.example/app/collection/article/delete", "01", activity.sysid);
            goodView.setTextInfo("取消收藏", Color.parseColor("#b5b5b5"), 12);
            goodView.show(activity.ivArticleFavo);
        }

    }

    /**
     * 跳转评论
     */
    private void goToComment() {
        try {
            // With no method arguments, the state array holds only this activity and the join
            // point, which matches GoToCommentClosure's indexes 0 and 1.
            JoinPoint joinPoint = Factory.makeJP(goToCommentJoinPoint, this, this);
            CheckLoginAspect aspectOf = CheckLoginAspect.aspectOf();
            Object[] stateObj = new Object[]{this, joinPoint};
            aspectOf.weaveJoinPoint(new GoToCommentClosure(stateObj).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Opens the comment editor for relation type 01 and the sysid current at run time.
     */
    static final void goToCommentBody(ArticleContentActivity activity, JoinPoint joinPoint) {
        SlArticleAddCommentActivity.launch(activity, "01", activity.sysid);
    }

    /**
     * 播放音频
     *
     * @param title
     * @param musicUrl
     */
    private void playMusic(String title, String musicUrl, int urlDuration) {
        // Wraps the cached title, url and scaled duration in a Song for the player view. With no
        // audio cached, these are null and 0.
        Song song = new Song();
        song.setTitle(title);
        song.setPath(musicUrl);
        song.setDuration(urlDuration);
        mMusicPlayerView.play(song);
    }

    private void onHanddleMusicView() {
        // Reattaches only an existing player session, playing or paused. Nothing starts when the
        // player is idle.
        if (Player.getInstance().isPlaying() || Player.getInstance().isPauce()) {
            mMusicPlayerView.autoPlay();
        }
    }

    /**
     * Fetches share data for the given relation type and id and opens the share dialog anchored at
     * v. getResult is used without a null check, and failures are silent.
     */
    private void getShareInfo(final View v, String relationalType, String relationId) {
        HttpUtil httpUtil = new HttpUtil();
        String url = "https://www.app-host.example/app/common/share/" + relationalType + "/" + relationId;
        httpUtil.doGet(url, new JsonCallBack() {

            @Override
            public void onSuccess(String json) {
                ShareEntity entity = JsonMananger.jsonToBean(json, ShareEntity.class);
                if (entity != null) {
                    ShareDialog shareDialog = new ShareDialog(ArticleContentActivity.this, v, entity.getResult().getTitle(),
                            entity.getResult().getContent(), entity.getResult().getUrl(), entity.getResult().getIconImg());
                    shareDialog.showAnim(new Swing())
                            .show();
                }
            }

            @Override
            public void onFailed(Exception e) {
            }
        });
    }

    private void getCommonArticleDetail(String sysid) {
        // Shows the shared loading dialog. It is cancelled by whichever runs first: this request's
        // callbacks, interactInfo's success, or getArticleContent's failure.
        mLoadingDialog.show(this);
        HttpUtil httpUtil = new HttpUtil();
        String url = "https://www.app-host.example/app/v3/arti/AppArticle/detail/" + sysid;
        httpUtil.doGet(url, new JsonCallBack() {

            @Override
            public void onSuccess(String json) {
                if (mLoadingDialog != null) {
                    mLoadingDialog.cancel();
                }
                CommonArticleDetailEntity entity = JsonMananger.jsonToBean(json, CommonArticleDetailEntity.class);
                if (entity != null && entity.getResult() != null) {
                    final CommonArticleDetailEntity.ResultBean resultBean = entity.getResult();
                    if (resultBean != null) {
                        // resourceType selects the media. 01 caches the audio fields for the later
                        // play action and returns early. 02 sets up the video player. Any other
                        // non-empty type only reaches the timing log.
                        String resourceType = resultBean.getResourceType();
                        final String soundUrl = resultBean.getResourceUrl();
                        final String originalUrl = resultBean.getOriginalUrl();
                        if (resourceType != null && !"".equals(resourceType)) {
                            if ("01".equals(resourceType)) {
                                musicUrl = soundUrl;
                                // Example: a duration of 95.5 becomes 95500.
                                musicUrlDuration = (int) (resultBean.getUrlDuration() * 1000);
                                musicTitle = resultBean.getTitle();
                                return;
                            } else if ("02".equals(resourceType)) {
                                // Video branch: the container is sized to 16:9 and made visible
                                // before playback starts.
                                RelativeLayout.LayoutParams linearParams = setIvLayoutHeight();
                                ll_video.setLayoutParams(linearParams);
                                ll_video.setVisibility(View.VISIBLE);
                                /**
                                 * 缩略图
                                 */
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The thumbnail is fetched off the UI thread from the
                                        // resource url with a frame query appended. On IOException
                                        // the bitmap stays null, which clears the thumbnail. The
                                        // bitmap and a 100 ms fade-in are applied back on the UI
                                        // thread.
                                        Bitmap first = null;
                                        try {
                                            first = VideoUtils.getHttpBitmap(soundUrl + "?vframe/jpg/offset/0");
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }

                                        final Bitmap finalFirstBitmap = first;

                                        //透明变深色
                                        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
                                        animation.setDuration(100);
                                        animation.setFillAfter(false);
                                        if (mJzVideoPlayerStandard != null && mJzVideoPlayerStandard.thumbImageView != null) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (mJzVideoPlayerStandard != null) {
                                                        mJzVideoPlayerStandard.thumbImageView.setAnimation(animation);
                                                        mJzVideoPlayerStandard.thumbImageView.setImageBitmap(finalFirstBitmap);
                                                    }
                                                }
                                            });

                                        }
                                    }
                                }).start();
                                // Playback uses originalUrl after ResUtil.dealUrl, while the
                                // thumbnail came from resourceUrl.
                                MediaPlayHelper.startPlay(ArticleContentActivity.this, resultBean.getTitle(), ResUtil.dealUrl(originalUrl), mJzVideoPlayerStandard);
                                mJzVideoPlayerStandard.setOnVideoControlListener(new MyJZVideoPlayerStandard.OnVideoControlListener() {
                                    @Override
                                    public void offlineDown() {
                                        // Before a download is offered, the restored download
                                        // tasks are scanned. A task whose VideoModel url equals
                                        // originalUrl counts as an existing cache, and the user
                                        // gets only a toast.
                                        List<DownloadTask> taskList = OkDownload.restore(DownloadManager.getInstance().getAll());
                                        if (taskList != null && taskList.size() > 0) {
                                            for (DownloadTask task : taskList) {
                                                VideoModel lessionModel = (VideoModel) task.progress.extra1;
                                                if (lessionModel != null && lessionModel.url.equals(originalUrl)) {
                                                    ToastUtil.showShortToast(MyApplication.getContext(), "缓存已存在!");
                                                    return;
                                                }
                                            }
                                        }
                                        // The download starts only after the user picks the
                                        // confirm option.
                                        DialogHelper.alertTowValidlDialog(ArticleContentActivity.this, "确认缓存视频?", Arrays.asList("取消", "确定"), new DialogHelper.OnItemClick() {
                                            @Override
                                            public void onOk() {
                                                startDownLoad(resultBean, originalUrl);
                                            }
                                        });
                                    }
                                });
                            }
                            TimeUtils.testTime("onSuccess---视频代码初始化");

                        }

                    }
                }
            }

            @Override
            public void onFailed(Exception e) {
                if (mLoadingDialog != null) {
                    mLoadingDialog.cancel();
                }
            }
        });
    }

    /**
     * 开始下载
     *
     * @param resultBean
     * @param originalUrl
     */
    private void startDownLoad(CommonArticleDetailEntity.ResultBean resultBean, String originalUrl) {
        // Builds the VideoModel for the download service: title, size, display length from the
        // duration scaled by 1000, and originalUrl, the same url offlineDown compares against.
        // Example: a duration of 125.0 gives getMinute(125000).
        ToastUtil.showShortToast(MyApplication.getContext(), "已开始缓存...");
        VideoModel lessionModel = new VideoModel();
        lessionModel.title = resultBean.getTitle();
        lessionModel.urlSize = resultBean.getUrlsize();
        double urlDuration = resultBean.getUrlDuration();
        urlDuration = urlDuration * 1.0;
        urlDuration = urlDuration * 1000;
        lessionModel.maxTime = TimeUtils.getMinute((int) urlDuration);
        lessionModel.url = originalUrl;
        // The model is passed as a Serializable extra under VIDEO_MODEL, and the service must read
        // the same key.
        Intent intent = new Intent(ArticleContentActivity.this, DownLoadVideoFinishService.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("VIDEO_MODEL", lessionModel);
        intent.putExtras(bundle);
        startService(intent);
    }

    /**
     * The relation type and id are serialized to JSON, Base64-encoded and sent as the form field
     * encryptJson. Both callbacks are empty, so the optimistic UI change stays whatever the server
     * answers.
     */
    private void praiseAction(String url, String type, String relationId) {
        HttpUtil httpUtil = new HttpUtil();
        PraiseEntity entity = new PraiseEntity();
        entity.setRelationalType(type);
        entity.setRelationId(relationId);
        String json = JsonMananger.beanToJson(entity);
        Map<String, String> map = new HashMap<>();
        byte[] bytedes = json.getBytes();
        String encode = Base64.encode(bytedes);
        map.put("encryptJson", encode);
        httpUtil.doPost(url, map, new JsonCallBack() {

            @Override
            public void onSuccess(String json) {

            }

            @Override
            public void onFailed(Exception e) {
            }
        });
    }

    /**
     * Same request shape as praiseAction, used by the favorite toggle for the collection
     * endpoints.
     */
    private void favoAction(String url, String type, String sysid) {
        HttpUtil httpUtil = new HttpUtil();
        PraiseEntity entity = new PraiseEntity();
        entity.setRelationalType(type);
        entity.setRelationId(sysid);
        String json = JsonMananger.beanToJson(entity);
        Map<String, String> map = new HashMap<>();
        byte[] bytedes = json.getBytes();
        String encode = Base64.encode(bytedes);
        map.put("encryptJson", encode);
        httpUtil.doPost(url, map, new JsonCallBack() {

            @Override
            public void onSuccess(String json) {
            }

            @Override
            public void onFailed(Exception e) {
            }
        });
    }


    /**
     * Loads the server's like, favorite and comment state for an article and replaces the local
     * fields, which undoes any optimistic change. goBack calls it again after popping the id
     * stack.
     */
    private void interactInfo(String sysid) {
        HttpUtil httpUtil = new HttpUtil();
        String url = "https://www.app-host.example/app/v3/arti/article/interact/info/" + sysid;
        httpUtil.doGet(url, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                InteractInfoEntity entity = JsonMananger.jsonToBean(json, InteractInfoEntity.class);
                if (entity != null) {
                    // getResult is read without a null check, so the response must carry a result
                    // object.
                    isLike = entity.getResult().getIsPraise();
                    isFavo = entity.getResult().getIsCollection();
                    likeNum = entity.getResult().getPraiseNum();
                    favoNum = entity.getResult().getCollectionNum();
                    commentNum = entity.getResult().getCommentsNum();
                    // Each count label is visible only for a non-zero count.
                    if (commentNum == 0) {
                        tvArticleCommentNum.setVisibility(View.GONE);
                    } else {
                        tvArticleCommentNum.setVisibility(View.VISIBLE);
                    }
                    if (favoNum == 0) {
                        tvArticleFavoNum.setVisibility(View.GONE);
                    } else {
                        tvArticleFavoNum.setVisibility(View.VISIBLE);
                    }
                    if (likeNum == 0) {
                        tvArticleLikeNum.setVisibility(View.GONE);
                    } else {
                        tvArticleLikeNum.setVisibility(View.VISIBLE);
                    }
                    tvArticleLikeNum.setText(String.valueOf(likeNum));
                    tvArticleCommentNum.setText(String.valueOf(commentNum));
                    tvArticleFavoNum.setText(String.valueOf(favoNum));
                    // 01 selects the highlighted icon; any other value shows the normal one.
                    if ("01".equals(isLike)) {
                        ivArticleLike.setImageResource(R.mipmap.icon_article_like_sel);
                    } else {
                        ivArticleLike.setImageResource(R.mipmap.icon_article_like_nor);
                    }
                    if ("01".equals(isFavo)) {
                        ivArticleFavo.setImageResource(R.mipmap.xc_icon_star_red);
                    } else {
                        ivArticleFavo.setImageResource(R.mipmap.xc_icon_star_black);
                    }
                    if (mLoadingDialog != null) {
                        mLoadingDialog.cancel();
                    }
                }
            }

            @Override
            public void onFailed(Exception e) {
            }
        });
    }

    /**
     * Fetches the article as finished HTML. A failed fetch closes the screen.
     */
    private void getArticleContent(String sysid) {
        mLoadingDialog.show(this);
        HttpUtil httpUtil = new HttpUtil();
        String url = "https://www.app-host.example/app/v3/arti/article/detail/" + sysid;
        httpUtil.doGetForHtml(url, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                try {
                    // Loading with the site root as base URL makes relative image and link paths
                    // in the HTML resolve against that host.
                    wvArticleContent.loadDataWithBaseURL("https://www.app-host.example", json, "text/html", "utf-8", null);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailed(Exception e) {
                if (mLoadingDialog != null) {
                    mLoadingDialog.cancel();
                }
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the one-second tick. The WebView's child views are removed before it is destroyed.
        mHandler.removeCallbacks(mRunnable);
        if (wvArticleContent != null) {
            wvArticleContent.removeAllViews();
            wvArticleContent.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground stops every Jzvd player and freezes the reading timer.
        Jzvd.releaseAllVideos();
        isTiming = false;
        if (wvArticleContent != null) {
            wvArticleContent.onPause();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key presses go to goBack and are always consumed. Leaving the screen happens only
        // through goBack's own call to onBackPressedSupport.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) { //按下的如果是BACK
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Steps back in the WebView's own history when it can. Otherwise it leaves through
     * onBackPressedSupport, the only path shown that saves the timer.
     */
    private void goBack() {
        if (wvArticleContent.canGoBack()) {
            wvArticleContent.goBack();
            // The bottom entry is never popped. With size 1 the test 0 > 0 fails, and sysid is
            // kept.
            if (mSysidList.size() - 1 > 0) {
                mSysidList.remove(mSysidList.size() - 1);
                sysid = mSysidList.get(mSysidList.size() - 1);
                interactInfo(sysid);
            }
        } else {
            onBackPressedSupport();
        }
    }

    /**
     * Shares the current sysid straight to a ShareSDK platform chosen by name. The content comes
     * from the same share endpoint as getShareInfo, and the listener reports the outcome in
     * toasts.
     */
    private void shareContent(final String shareType, String relationalType) {
        HttpUtil httpUtil = new HttpUtil();
        String url = "https://www.app-host.example/app/common/share/" + relationalType + "/" + sysid;
        httpUtil.doGet(url, new JsonCallBack() {

            @Override
            public void onSuccess(String json) {
                ShareEntity entity = JsonMananger.jsonToBean(json, ShareEntity.class);
                if (entity != null) {
                    //分享
                    ToastUtil.showLongToast(ArticleContentActivity.this, "分享中..");
                    Platform.ShareParams sp = new Platform.ShareParams();
                    sp.setTitle(entity.getResult().getTitle());
                    sp.setText(entity.getResult().getContent());
                    sp.setTitleUrl(entity.getResult().getUrl()); // 标题的超链接
                    sp.setSite(entity.getResult().getUrl());
                    sp.setSiteUrl(entity.getResult().getUrl());
                    sp.setUrl(entity.getResult().getUrl());
                    // Title link, site, site url and url all carry the same address, and the share
                    // type is a web page.
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    sp.setImageUrl(entity.getResult().getIconImg());
                    Platform platform = ShareSDK.getPlatform(shareType);
                    platform.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            ToastUtil.showLongToast(ArticleContentActivity.this, "分享成功");
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            ToastUtil.showLongToast(ArticleContentActivity.this, "分享失败");
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            ToastUtil.showLongToast(ArticleContentActivity.this, "取消分享");
                        }
                    });
                    platform.share(sp);
                }
            }

            @Override
            public void onFailed(Exception e) {

            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_article_webview;
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {
    }

    //重设大小
    private void imgReset(WebView webView) {
        // The injected script caps every img at the page width with max-width 100%.
        webView.loadUrl("javascript:(function(){" + "var objs = document.getElementsByTagName('img'); "
                + "for(var i=0;i<objs.length;i++)  " + "{"
                + "var img = objs[i]; " + "      img.style.maxWidth = '100%';   }" + "})()");
    }

    //重点图片添加点击事件
    private void addImageClickListner(WebView webView) {
        // Sets each img's onclick to pass its src to window.imagelistner.openImage, which reaches
        // JavaScriptInterface.openImage and the photo viewer.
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

    @OnClick(R.id.ivMore)
    public void onViewClicked() {
        // Share type 01 with the current article id; the dialog is anchored at the more button.
        getShareInfo(mIvArticleMore, "01", sysid);
    }


    private void alreadyMaster(final String packageId, final String catalogId, final boolean isAutoIntent) {//已掌握跳转下一道试题
        try {
            // The boolean is boxed with Conversions because join-point args and closure state are
            // Object arrays. AlreadyMasterClosure unboxes state[3] the same way.
            JoinPoint joinPoint = Factory.makeJP(alreadyMasterJoinPoint, this, this, new Object[]{packageId, catalogId, Conversions.booleanObject(isAutoIntent)});
            CheckLoginAspect aspectOf = CheckLoginAspect.aspectOf();
            Object[] stateObj = new Object[]{this, packageId, catalogId, Conversions.booleanObject(isAutoIntent), joinPoint};
            aspectOf.weaveJoinPoint(new AlreadyMasterClosure(stateObj).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Calls the course resource update endpoint with the package and catalog ids. Failures are
     * ignored.
     */
    static final void alreadyMasterBody(final ArticleContentActivity activity, final String packageId, final String
            catalogId, final boolean isAutoIntent, JoinPoint joinPoint) {
        HttpUtil httpUtil = new HttpUtil();
        httpUtil.doGet("https://www.app-host.example/app/course/updateCourseResource/" + packageId + "/" + catalogId, new JsonCallBack() {

            @Override
            public void onSuccess(String json) {
                // On any non-null reply, the flag decides: the mastered action, where it is true,
                // opens HomeWorkActivity for the catalog, and masteredOnly stays on this screen.
                if (json == null) {
                    return;
                }
                if (isAutoIntent) {
                    HomeWorkActivity.launch(activity, catalogId);
                }
            }

            @Override
            public void onFailed(Exception e) {
            }
        });
    }

    private void zhuanXiangPiGai(H5ChapterEntity.ParamsBean mH5ChapterEntityParams) {//整张专项批改
        try {
            // Reached from the bridge's testDetail action, with the page's typed params bean as
            // the single argument.
            JoinPoint joinPoint = Factory.makeJP(zhuanXiangPiGaiJoinPoint, this, this, mH5ChapterEntityParams);
            CheckLoginAspect aspectOf = CheckLoginAspect.aspectOf();
            Object[] stateObj = new Object[]{this, mH5ChapterEntityParams, joinPoint};
            aspectOf.weaveJoinPoint(new ZhuanXiangPiGaiClosure(stateObj).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void zhuanXiangPiGaiBody(ArticleContentActivity activity, H5ChapterEntity.ParamsBean mH5ChapterEntityParams,
            JoinPoint joinPoint) {
        // resourceId must be a numeric string. Otherwise Long.parseLong throws
        // NumberFormatException, which is not caught here.
        SLSpecialActivity.launchFromCourse(activity, Long.parseLong(mH5ChapterEntityParams.getResourceId()), 2);
    }

    private void praiseDelete(ArticleContentParamsEntity articleContentParamsEntity) {//取消点赞
        try {
            JoinPoint joinPoint = Factory.makeJP(praiseDeleteJoinPoint, this, this, articleContentParamsEntity);
            CheckLoginAspect aspectOf = CheckLoginAspect.aspectOf();
            Object[] stateObj = new Object[]{this, articleContentParamsEntity, joinPoint};
            aspectOf.weaveJoinPoint(new PraiseDeleteClosure(stateObj).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Handles a like removal requested by the page. relationId and relationalType come from the
     * page's params map, and unlike clickLikeBody no native counter or icon changes.
     */
    static final void praiseDeleteBody(ArticleContentActivity activity, ArticleContentParamsEntity articleContentParamsEntity,
            JoinPoint joinPoint) {
        ToastUtil.showShortToast(activity, "取消点赞");
        String relationId = (String) articleContentParamsEntity.getParams().get("relationId");
        activity.praiseAction("https://www.app-host.example/app/v2/interact/praise/delete", (String) articleContentParamsEntity.getParams()
                .get("relationalType"), relationId);
    }

    private void praiseSave(ArticleContentParamsEntity articleContentParamsEntity) {//点赞
        try {
            JoinPoint joinPoint = Factory.makeJP(praiseSaveJoinPoint, this, this, articleContentParamsEntity);
            CheckLoginAspect aspectOf = CheckLoginAspect.aspectOf();
            Object[] stateObj = new Object[]{this, articleContentParamsEntity, joinPoint};
            aspectOf.weaveJoinPoint(new PraiseSaveClosure(stateObj).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Page-driven like: same inputs and endpoint family as praiseDeleteBody, posting to the save
     * endpoint instead.
     */
    static final void praiseSaveBody(ArticleContentActivity activity, ArticleContentParamsEntity articleContentParamsEntity, JoinPoint
            joinPoint) {
        ToastUtil.showShortToast(activity, "点赞成功");
        String relationId = (String) articleContentParamsEntity.getParams().get("relationId");
        activity.praiseAction("https://www.app-host.example/app/v2/interact/praise/save", (String) articleContentParamsEntity.getParams().get
                ("relationalType"), relationId);
    }

    private void buyCourse(H5ChapterEntity.ParamsBean mH5ChapterEntityParams) {
        try {
            JoinPoint joinPoint = Factory.makeJP(buyCourseJoinPoint, this, this, mH5ChapterEntityParams);
            CheckLoginAspect aspectOf = CheckLoginAspect.aspectOf();
            Object[] stateObj = new Object[]{this, mH5ChapterEntityParams, joinPoint};
            aspectOf.weaveJoinPoint(new BuyCourseClosure(stateObj).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The price must parse as an Integer before the order screen opens. 199 proceeds; 19.9 or null
     * throws NumberFormatException, which is caught, so only the toast appears.
     */
    static final void buyCourseBody(ArticleContentActivity activity, H5ChapterEntity.ParamsBean mH5ChapterEntityParams,
            JoinPoint joinPoint) {
        ToastUtil.showShortToast(MyApplication.getContext(), "购买课程");
        try {
            Integer singlePrice = Integer.valueOf(mH5ChapterEntityParams.getPrice());
            OrderDetailActivity.launch(activity, mH5ChapterEntityParams.getPackageId(), APPConstant.ORDER_TYPE_08, mH5ChapterEntityParams
                    .getGoodsType());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public class JavaScriptInterface {

        Activity activity;

        JavaScriptInterface(Activity activity) {
            this.activity = activity;
        }

        @JavascriptInterface//sdk17版本以上加上注解
        public void openImage(String img) {
            // Opens the tapped image's src in the full-screen photo viewer.
            PhotoViewActivity.launch(activity, img);
        }

        @JavascriptInterface//sdk17版本以上加上注解
        public void doAction(final String url) {
            // The work moves to the UI thread because it starts activities and reads and writes
            // fields that the UI callbacks also use.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.i("Rabbit", url);
                    // The same string is parsed twice: as ArticleContentParamsEntity for method
                    // and a loose params map, and as H5ChapterEntity for a typed params bean.
                    // method stays null unless the first parse yields an entity.
                    ArticleContentParamsEntity entity = JsonMananger.jsonToBean(url, ArticleContentParamsEntity.class);
                    String method = null;
                    if (entity != null) {
                        method = entity.getMethod();
                    }
                    H5ChapterEntity chapterEntity = JsonMananger.jsonToBean(url, H5ChapterEntity.class);
                    H5ChapterEntity.ParamsBean paramsBean = null;
                    if (chapterEntity != null) {
                        paramsBean = chapterEntity.getParams();
                    }
                    // A bare keyword is matched against the raw string first. zhuanXiangPiGai and
                    // liNianZhenTi also exist as method values below, where they lead to different
                    // screens.
                    if (TUtils.isValue(url)) {
                        switch (url) {
                            case "zhuanXiangPiGai": //专项批改
                                SLSpecialListTitleActivity.launch(activity);
                                break;
                            case "quanZhenMoNi":    //全真模拟
                                MockListActivity.launch(activity);
                                break;
                            case "liNianZhenTi":    //历年真题
                                SLZhenTiListActivity.Companion.launch(activity);
                                break;
                        }
                    }
                    // JSON messages dispatch on the method field. Cases that read paramsBean need
                    // a params object that H5ChapterEntity can parse, and cases that read
                    // entity.getParams() need that map to be present.
                    if (!TextUtils.isEmpty(method)) {
                        switch (method) {
                            //相关文章列表
                            case "hotTopicList":
                                // The related article list opens only when relationId is
                                // non-empty.
                                String relationId = (String) entity.getParams().get("relationId");
                                if (!TextUtils.isEmpty(relationId)) {
                                    HomeMoreArticleListActivity.launch(ArticleContentActivity.this, "相关文章列表", relationId, "hotTopicList");
                                }
                                break;
                            //评论列表
                            case "commentList":
                                String relationalType = (String) entity.getParams().get("relationalType");
                                String relationIdComment = (String) entity.getParams().get("relationId");
                                // Type and id are passed through unchecked, and no extra filter is
                                // given.
                                HomeCommentListActivity.launch(ArticleContentActivity.this, relationalType, relationIdComment, null);
                                break;
                            //文章详情
                            case "aticleDetail":
                                // Makes the linked article current and pushes it onto mSysidList
                                // before opening a screen for it.
                                sysid = (String) entity.getParams().get("articleId");
                                mSysidList.add(sysid);
                                launch(ArticleContentActivity.this, sysid);
                                break;
                            //跳转评测
                            case "evaluationList":
                                String articleId = (String) entity.getParams().get("articleId");
                                if (!TextUtils.isEmpty(articleId)) {
                                    SlExamActivity.launch(ArticleContentActivity.this, articleId);
                                }
                                break;
                            //分享
                            case "share":
                                String address = (String) entity.getParams().get("address");
                                // A missing address becomes the empty string, so the switch cannot
                                // throw on null. The empty string and any unknown value share to
                                // WeChat Moments.
                                switch (address != null ? address : "") {
                                    case "qq":
                                        shareContent(QQ.NAME, "01");
                                        break;
                                    case "weixin":
                                        shareContent(Wechat.NAME, "01");
                                        break;
                                    case "weixin_zone":
                                        shareContent(WechatMoments.NAME, "01");
                                        break;
                                    case "qq_zone":
                                        shareContent(QZone.NAME, "01");
                                        break;
                                    default:
                                        shareContent(WechatMoments.NAME, "01");
                                        break;
                                }
                                break;
                            //相关考题列表
                            case "examPaperTopicList":
                                String relationId2 = (String) entity.getParams().get("relationId");
                                // Both exam list cases use the same title and differ only in the
                                // type string passed on.
                                HomeMoreZTListActivity.launch(ArticleContentActivity.this, "相关考题列表", relationId2, "examPaperTopicList");
                                break;
                            //相关真题列表
                            case "examPaperHotTopicList":
                                String relationId3 = (String) entity.getParams().get("relationId");

                                HomeMoreZTListActivity.launch(ArticleContentActivity.this, "相关考题列表", relationId3, "examPaperHotTopicList");
                                break;
                            //热点标签列表
                            case "typeDetail":
                                String level = (String) entity.getParams().get("level");
                                String relationId4 = (String) entity.getParams().get("relationId");
                                String name = (String) entity.getParams().get("name");
                                // Level 0 opens the topic list view; any other level opens the
                                // single topic view.
                                if ("0".equals(level)) {
                                    HotTopicListDetailActivity.launch(ArticleContentActivity.this, relationId4, name);
                                } else {
                                    HotTopicDetailActivity.launch(ArticleContentActivity.this, relationId4, name);
                                }
                                break;
                            case "articleTopicList":
                                String relationId5 = (String) entity.getParams().get("relationId");
                                if (!TextUtils.isEmpty(relationId5)) {
                                    HomeMoreArticleListActivity.launch(ArticleContentActivity.this, "相关文章列表", relationId5, "articleTopicList");
                                }
                                break;
                            //申论38篇更新历史列表
                            case "historyList":
                                String articleId1 = (String) entity.getParams().get("articleId");
                                if (!TextUtils.isEmpty(articleId1)) {
                                    HomeMoreArticleListActivity.launch(ArticleContentActivity.this, "申论38篇更新历史列表", articleId1, "historyList");
                                }
                                break;
                            //申论38篇文章更新历史跳转文章详情
                            case "shenlun38historyDetial":
                                String sysId = (String) entity.getParams().get("sysId");
                                if (!TextUtils.isEmpty(sysId)) {
                                    SLHistoryArticleContentActivity.launch(ArticleContentActivity.this, sysId);
                                }
                                break;
                            //考题列表
                            case "examPaperDetail":
                                String examPaperId = (String) entity.getParams().get("examPaperId");
                                // examPaperId must be numeric, or parseLong throws.
                                SLZhenTiLastActivity.launch(ArticleContentActivity.this, Long.parseLong(examPaperId), 1);
                                break;
                            //跳转评测
                            case "evaluationDetail":
                                SlExamActivity.launch(ArticleContentActivity.this, paramsBean.getResourceId());
                                break;
                            //播放音频
                            case "play":
                                // Plays what getCommonArticleDetail cached. For articles without
                                // audio, the title and url are null.
                                if (mMusicPlayerView != null) {
                                    playMusic(musicTitle, musicUrl, musicUrlDuration);
                                }
                                break;
                            case "masteredOnly":
                                // masteredOnly and mastered differ only in the isAutoIntent flag
                                // passed to alreadyMaster.
                                alreadyMaster(paramsBean.getPackageId(), paramsBean.getCatalogId(), false);
                                break;
                            case "mastered":
                                alreadyMaster(paramsBean.getPackageId(), paramsBean.getCatalogId(), true);
                                break;
                            //专项批改列表
                            case "zhuanXiangPiGai":
                                // The method form takes subjectTypeRelationId and launches
                                // directly, while testDetail below goes through the woven wrapper
                                // with resourceId.
                                SLSpecialActivity.launch(activity, Long.parseLong(paramsBean.getSubjectTypeRelationId()));
                                break;
                            //单体做题
                            case "testDetail":
                                zhuanXiangPiGai(paramsBean);
                                break;
                            //点赞
                            case "praiseSave":
                                // Page-driven like changes pass the whole parsed entity; the
                                // bodies read the relation type and id from its params map.
                                praiseSave(entity);
                                break;
                            //取消点赞
                            case "praiseDelete":
                                praiseDelete(entity);
                                break;
                            //课程详情
                            case "courseDetail":
                                // Opens the chapter page with package, catalog and resource ids,
                                // and type 01.
                                ChapterDetailWebViewActivity.launch(ArticleContentActivity.this, paramsBean.getPackageId(), paramsBean
                                        .getCatalogId(), paramsBean.getResourceId(), "01");
                                break;
                            //打开H5(站内h5地址)
                            case "openUrl":
                                BaseWebViewActivity.launch(activity, paramsBean.getUrl(), "");
                                break;
                            //购买课程
                            case "buyCourse":
                                // Buying goes through the woven wrapper, so the aspect runs before
                                // the price check in buyCourseBody.
                                buyCourse(paramsBean);
                                break;
                            //开通会员
                            case "openVip":
                                VipNewActivity.Companion.launch(activity);
                                break;
                            //申论模拟
                            case "mock":
                                MockInfoActivity.launch(activity, paramsBean.getMockId());
                                break;
                            //跳转到课程详情
                            case "toCourseIntro":
                                SLCourseActivity.Companion.launch(activity, paramsBean.getPackageId());
                                break;
                            case "toBuy":
                                // Only a toast; nothing is opened.
                                ToastUtil.showShortToast(MyApplication.getContext(), "请先购买课程！");
                                break;
                            case "liNianZhenTi"://历年真题列表
                                SLZhenTiLastActivity.launch(activity, Long.parseLong(paramsBean.getExamPaperId()), 1);
                                break;
                        }
                    }
                }
            });

            //对应h5中的调用，window.androidjs.doAction(url);
        }
    }

    @Override
    public void onBackPressedSupport() {
        // 播放器先处理返回（如退出全屏）
        if (Jzvd.backPress()) {
            return;
        }
        // The timer is uploaded only on this exit path, after the player has declined the back
        // press.
        saveTimer();
        super.onBackPressedSupport();
    }

    /**
     * Rethrows any Throwable, checked ones included, without wrapping it. The cast to T is
     * unchecked under erasure, so nothing is converted at runtime. The RuntimeException return
     * type lets callers write throw sneakyThrow(...), so the compiler sees that the path ends.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
