/*
 * Shows one course chapter: its HTML body in a WebView built in code, an audio or video player
 * chosen by the resource type the server returns, and a bottom bar of like, favorite and comment
 * controls. createActivity reads the ids from the launch extras, initView builds and configures
 * the WebView and its listeners, and getData sends up to three GET requests whose callbacks fill
 * the page, the player and the counters. The page calls back through a JavaScript bridge whose
 * doAction message leads to other screens, purchases, sharing and local audio playback. A
 * one-second handler loop counts viewing seconds only between onResume and onPause, and key
 * presses upload that total. Like and favorite state is held in fields that are loaded from the
 * server and flipped locally before each request is sent.
 */
package com.zaltavan.dratatro.app.testbank.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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
import com.qualatec.commonlibrary.aspectj.CheckLogin;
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
import com.qualatec.commonlibrary.widget.LoginEvent;
import com.qualatec.commonlibrary.widget.MusicPlayerView;
import com.qualatec.commonlibrary.widget.MyJZVideoPlayerStandard;
import com.qualatec.commonlibrary.widget.PayEvent;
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
import com.zaltavan.dratatro.entity.GetAppChapterDetailEntity;
import com.zaltavan.dratatro.entity.InteractInfoEntity;
import com.zaltavan.dratatro.entity.PraiseEntity;
import com.zaltavan.dratatro.entity.TimerSaveEntity;
import com.zaltavan.dratatro.helper.jzplayer.MediaPlayHelper;
import com.zaltavan.dratatro.helper.jzplayer.utils.VideoUtils;
import com.zaltavan.dratatro.utils.EventBusUtil;
import com.zaltavan.dratatro.utils.PhotoViewActivity;
import com.zaltavan.dratatro.utils.ResUtil;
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

import org.greenrobot.eventbus.Subscribe;

import dratatro.zaltavan.com.xclibrary.course.mvp.ui.activity.SLCourseActivity;
import dratatro.zaltavan.com.xclibrary.vip.mvp.ui.activity.VipNewActivity;
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.ui.activity.SLZhenTiListActivity;

/**
 * 课程详情页
 */
public class ChapterDetailWebViewActivity extends BaseActivity {


    /**
     * launch writes these four keys and createActivity reads them back; PACKAGEID's key string is
     * "courseId", so code that builds its own Intent should use these constants rather than infer
     * keys from the field names.
     */
    public static final String CATALOGID = "catalogId";
    public static final String PACKAGEID = "courseId";
    public static final String RESOURCEID = "resourceId";
    public static final String RESOURCE_TYPE = "resource_type";
    public static final String URL = "url";
    public static final String LEAFNODE = "0";
    /**
     * Video player used only for resource types other than "01"; getAppChapterDetail starts
     * playback in it and attaches the offline-download listener, and onPause releases every Jzvd
     * video.
     */
    @BindView(R.id.jz_video)
    MyJZVideoPlayerStandard mJzVideoPlayerStandard;

    /**
     * Jzvd listener driven by the accelerometer; it is created in initView, registered in onResume
     * and unregistered in onPause, so it only gets readings while the screen is in the foreground.
     */
    private Jzvd.JZAutoFullscreenListener mSensorEventListener;

    private SensorManager mSensorManager;

    @BindView(R.id.fl_article_like)
    LinearLayout flArticleLike;
    @BindView(R.id.iv_article_like)
    ImageView ivArticleLike;
    @BindView(R.id.tv_article_likeNum)
    TextView tvArticleLikeNum;
    @BindView(R.id.fl_article_comment)
    LinearLayout flArticleComment;
    @BindView(R.id.iv_article_comment)
    ImageView ivArticleComment;
    @BindView(R.id.tv_article_commentNum)
    TextView tvArticleCommentNum;
    @BindView(R.id.fl_article_favo)
    LinearLayout flArticleFavo;
    @BindView(R.id.iv_article_favo)
    ImageView ivArticleFavo;
    @BindView(R.id.tv_article_favoNum)
    TextView tvArticleFavoNum;
    @BindView(R.id.tv_article_addComment)
    TextView tvArticleAddComment;

    @OnClick(R.id.ivMore)
    public void onViewClicked() {

        // Requests share data of type "01" for this chapter and shows the share dialog anchored on
        // the more button once the response parses.
        getShareInfo(mIvArticleMore, "01", courseId, catalogId);
    }

    @BindView(R.id.ivMore)
    ImageView mIvArticleMore;


    @BindView(R.id.ll_video)
    LinearLayout ll_video;


    /**
     * courseId and catalogId key every request here; goBack can reassign courseId from mSysidList,
     * while catalogId keeps its launch value.
     */
    private String courseId;
    private String resourceId;
    private String catalogId;
    private String vedioFileLength;

    /**
     * Built in initView rather than inflated, added to llArticleContent, and destroyed in
     * onDestroy.
     */
    private CustomWebview wvArticleContent;

    private int mLastYoption = 0;
    /**
     * Stack of course ids: getData pushes the launch courseId, and goBack pops the top and makes
     * the new top the current courseId.
     */
    private List<String> mSysidList = new ArrayList<>();
    @BindView(R.id.ll_article_content)
    LinearLayout llArticleContent;
    @BindView(R.id.music_player_view)
    MusicPlayerView mMusicPlayerView;
    // 播放音乐url
    private String musicUrl;
    private String musicTitle;
    /**
     * Audio duration in milliseconds, from the server's duration times 1000; playMusic passes it
     * to Song.setDuration.
     */
    private int musicUrlDuration;
    /**
     * Seconds counted by mRunnable while isTiming is true; saveTimer uploads the running total and
     * does not reset it.
     */
    private long learnTime = 0;
    /**
     * Set true in onResume and false in onPause, so the one-second loop keeps running in the
     * background but adds nothing while the screen is paused.
     */
    private boolean isTiming;

    private Handler mHandler = new Handler();
    /**
     * Ticks once per second for the life of the activity: initView calls run once to start it,
     * each run reposts itself 1000 ms later, and onDestroy removes the pending post.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // A tick while isTiming is false, such as one before onResume, adds nothing; 60
            // resumed ticks raise learnTime by 60 and the drag view shows FormatUtil's rendering
            // of the new total.
            if (isTiming) {
                learnTime++;
                dvTime.setText(FormatUtil.formatTime(learnTime));
            }
            // Reposting on every tick, counted or not, keeps the loop alive across pause and
            // resume; only removeCallbacks in onDestroy ends it.
            mHandler.postDelayed(this, 1000);
        }
    };

    @BindView(R.id.dv_time)
    DragView dvTime;
    private String resourceType;
    private boolean isDown;
    @BindView(R.id.fl_common_back)
    FrameLayout mIvBotttomLeft;

    @Override
    public int bindLayout() {
        return R.layout.activity_chapter_detail_webview;
    }


    @Override
    public void createActivity(Bundle bundle) {
        EventBusUtil.register(this);
        // getExtras is non-null when the screen is started through launch, which always puts all
        // four extras; each id falls back to an empty string, and an empty courseId makes getData
        // skip the article and interaction requests.
        courseId = getIntent().getExtras().getString(PACKAGEID, "");
        catalogId = getIntent().getExtras().getString(CATALOGID, "");
        resourceId = getIntent().getExtras().getString(RESOURCEID, "");
        resourceType = getIntent().getExtras().getString(RESOURCE_TYPE, "01");
    }

    @Override
    public void onBackPressedSupport() {
        // Lets the video player handle back first, for example to leave fullscreen; the activity's
        // own back handling runs only when the player does not consume the press.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counting resumes here; mRunnable reads this flag on its next tick.
        isTiming = true;
        if (wvArticleContent != null) {
            wvArticleContent.onResume();
        }
        // mSensorManager and mSensorEventListener are assigned in initView, so this relies on
        // initView having run before the first onResume.
        Sensor accelerometerSensor =
                mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mSensorManager.registerListener(mSensorEventListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the callback stops the timer loop, so the Handler no longer holds mRunnable,
        // which refers to this activity, after destruction.
        mHandler.removeCallbacks(mRunnable);
        if (wvArticleContent != null) {
            wvArticleContent.removeAllViews();
            wvArticleContent.destroy();
        }
        EventBusUtil.unRegister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops adding to learnTime while the screen is not in the foreground.
        isTiming = false;
        if (wvArticleContent != null) {
            wvArticleContent.onPause();
        }
        // Unregisters the accelerometer listener added in onResume, then releases all Jzvd players
        // so video stops whenever the screen pauses.
        mSensorManager.unregisterListener(mSensorEventListener);
        Jzvd.releaseAllVideos();
        // Writes -1f to the stored "speed" preference on every pause.
        SPUtil.put(this, "speed", -1f);
    }

    @Override
    public void initView() {
        // Starts the one-second timer loop; each extra call to run would start another
        // self-reposting chain and count seconds twice as fast.
        mRunnable.run();
        TimeUtils.testTime("initView--start");
        mJzVideoPlayerStandard.setIvDownLoadVis(true);
        // Both sensor objects are created here and first used by onResume.
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        mSensorEventListener = new Jzvd.JZAutoFullscreenListener();

        // The WebView is created in code with this activity as context and fills llArticleContent
        // through MATCH_PARENT params.
        wvArticleContent = new CustomWebview(this);
        wvArticleContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        wvArticleContent.setLayoutParams(params);
        llArticleContent.addView(wvArticleContent);
        wvArticleContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                wvArticleContent.reload();
                return false;
            }
        });

        mIvBotttomLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opens a bottom sheet bound to the WebView; its oneShare callback requests share data of
        // type "01" anchored on the tapped view.
        mIvArticleMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DiscoveryBottomDialog dialog = new DiscoveryBottomDialog(ChapterDetailWebViewActivity.this, wvArticleContent);
                dialog.setOnItemClick(new DiscoveryBottomDialog.OnItemClick() {
                    @Override
                    public void nightMode() {

                    }

                    @Override
                    public void dayMode() {

                    }

                    @Override
                    public void oneShare() {
                        getShareInfo(v, "01", courseId, catalogId);
                    }
                });
                dialog.show();
            }
        });


        WebSettings settings = wvArticleContent.getSettings();
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // JavaScript must be on for fontSizeChange, the injected image scripts and the bridge
        // objects below to run.
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(true);
        // SINGLE_COLUMN layout together with overview mode fits the chapter HTML to the screen
        // width, and zoom is off so the page scale stays fixed.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSupportZoom(false);
        settings.setDefaultTextEncodingName("utf-8");
        // 设置自定义User-Agent
        settings.setUserAgentString(settings.getUserAgentString() + "/hst/ShenLunYiDianTong/" + AppUtil.getVersionName(this));
        // The same bridge class is exposed under two names: imagelistner is the name the script
        // from addImageClickListner calls, and androidjs exposes the same methods, doAction
        // included, under a second name.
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

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Replaces the WebView's default alert with a one-button MaterialDialog that shows
                // the alert text, posted to the main thread.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        new MaterialDialog(ChapterDetailWebViewActivity.this)
                                .content(message)//
                                .btnNum(1)
                                .btnText("确定")
                                .showAnim(new Swing())//
                                .dismissAnim(new SlideBottomExit())//
                                .show();
                    }
                });
                // The JsResult is confirmed at once, before the user taps the button, so the
                // page's script continues right away; returning true keeps the default alert
                // dialog from also showing.
                result.confirm();
                return true;
            }
        });
        wvArticleContent.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                TimeUtils.testTime("onPageStarted");
                // Reads the saved font size, where -1 means none was saved.
                int wodSize = (int) SPUtil.get(ChapterDetailWebViewActivity.this, "wrod_size", -1);
                if (wodSize != -1) {
                    // The stored value is raised by one before sending: a saved 2 calls
                    // fontSizeChange('3'); doing this at page start applies it to each page that
                    // begins loading.
                    ++wodSize;
                    setWordSize(wvArticleContent, wodSize);
                }

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                TimeUtils.testTime("onPageFinished-----start");
                // Both scripts run after the page finishes so every img element exists: the first
                // caps each image at 100% width, the second gives each one an onclick that calls
                // openImage with its src.
                imgReset(view);
                addImageClickListner(view);
                // Turns automatic image loading back on if it is off; the view null check guards
                // the settings call.
                if (view !=null && !view.getSettings().getLoadsImagesAutomatically()) {
                        view.getSettings().setLoadsImagesAutomatically(true);
                }

                TimeUtils.testTime("onPageFinished-----end");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps any link navigation from loading in this WebView; the page
                // reaches the app only through the JavaScript bridge methods.
                return true;
            }

        });


        // Returning false leaves the long press unconsumed, so the WebView's default long-press
        // handling still runs.
        wvArticleContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });
        // One GoodView is shared by the like and favorite buttons, so both float their animation
        // from the same instance.
        final GoodView goodView = new GoodView(this);
        flArticleLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickLike(goodView);
            }
        });
        flArticleFavo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickFavorite(goodView);
            }
        });
        flArticleComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between the ends of the article: at scrollY 0 it jumps to
                // computeVerticalScrollRange, the full content height, and from any other position
                // it returns to the top.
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


        onHanddleMusicView();
        TimeUtils.testTime("initview---end");

    }


    @CheckLogin
    private void clickLike(GoodView goodView) {

        // State codes: "02" means not liked, so this branch likes; any other value, null from the
        // server included, takes the unlike branch below.
        if ("02".equals(isLike)) {
            ToastUtil.showShortToast(ChapterDetailWebViewActivity.this, "点赞成功");
            isLike = "01";
            // The count and icon change locally before praiseAction is sent, and nothing reads the
            // response; for example likeNum 0 becomes 1 and the hidden label appears with "1".
            if (++likeNum > 0) {
                tvArticleLikeNum.setVisibility(View.VISIBLE);
            }
            tvArticleLikeNum.setText(String.valueOf(likeNum) + "");
            ivArticleLike.setImageResource(R.mipmap.icon_article_like_sel);
            // Relational type "05" with catalogId as relation id and courseId as package id; the
            // page-driven praiseDelete and praiseSave pass their own type and a null package id
            // instead.
            praiseAction("https://www.course-host.example/app/v2/interact/praise/save", "05", catalogId, courseId);
            goodView.setImage(R.mipmap.icon_article_like_sel);
            goodView.show(ivArticleLike);
        } else {
            ToastUtil.showShortToast(ChapterDetailWebViewActivity.this, "取消点赞");
            isLike = "02";
            // Example: likeNum 1 drops to 0 and the label is hidden, though its text is still set
            // to "0" underneath.
            if (--likeNum == 0) {
                tvArticleLikeNum.setVisibility(View.GONE);
            }
            tvArticleLikeNum.setText(String.valueOf(likeNum) + "");
            ivArticleLike.setImageResource(R.mipmap.icon_article_like_nor);
            praiseAction("https://www.course-host.example/app/v2/interact/praise/delete", "05", catalogId, courseId);
            goodView.setImage(R.mipmap.icon_article_like_nor);
            goodView.show(ivArticleLike);
        }
    }

    @CheckLogin
    private void clickFavorite(GoodView goodView) {

        // Same rule as likes: "02" means not yet favorited, and any other value is treated as
        // favorited.
        if ("02".equals(isFavo)) {
            ToastUtil.showShortToast(ChapterDetailWebViewActivity.this, "收藏成功");
            isFavo = "01";
            // Local update as for likes: favoNum 3 becomes 4 and the label shows "4" before
            // favoAction posts.
            if (++favoNum > 0) {
                tvArticleFavoNum.setVisibility(View.VISIBLE);
            }

            tvArticleFavoNum.setText(String.valueOf(favoNum) + "");
            ivArticleFavo.setImageResource(R.mipmap.icon_article_favo_sel);
            // Favorites post relational type "03" to the collection endpoints, with the same
            // catalogId and courseId pairing as likes.
            favoAction("https://www.course-host.example/app/collection/article/save", "03", catalogId, courseId);
            goodView.setTextInfo("收藏成功", Color.parseColor("#ce3b3b"), 12);
            goodView.show(ivArticleFavo);
        } else {
            ToastUtil.showShortToast(ChapterDetailWebViewActivity.this, "取消收藏");
            isFavo = "02";
            // At 0 the label is hidden, matching how interactInfo hides zero counts.
            if (--favoNum == 0) {
                tvArticleFavoNum.setVisibility(View.GONE);
            }
            tvArticleFavoNum.setText(String.valueOf(favoNum) + "");
            ivArticleFavo.setImageResource(R.mipmap.xc_icon_star_black);
            favoAction("https://www.course-host.example/app/collection/article/delete", "03", catalogId, courseId);
            goodView.setTextInfo("取消收藏", Color.parseColor("#b5b5b5"), 12);
            goodView.show(ivArticleFavo);

        }
    }

    @CheckLogin
    private void goToComment() {
        // Opens the comment editor with relational type "04" for this chapter and course.
        SlArticleAddCommentActivity.launch(this, "04", catalogId, courseId);

    }

    private void onHanddleMusicView() {
        // When the shared Player singleton is already playing or paused from another screen, the
        // music view picks that playback up here.
        if (Player.getInstance().isPlaying() || Player.getInstance().isPauce()) {
            mMusicPlayerView.autoPlay();
        }
    }


    /**
     * 设置视频高度为屏幕宽度的 9/16
     *
     * @return
     */
    private RelativeLayout.LayoutParams setIvLayoutHeight() {
        // Changes and returns ll_video's existing params, so ll_video must sit in a RelativeLayout
        // or this cast throws.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_video.getLayoutParams();
        // 16:9 sizing from the screen width: a 1080-pixel-wide screen gives 1080 * 9 / 16 = 607
        // after integer division.
        layoutParams.height = ScreenUtil.getScreenWidth(this) * 9 / 16;
        return layoutParams;
    }

    //设置文字大小
    private void setWordSize(CustomWebview webView, int wodSize) {
        String str = String.valueOf(wodSize);
        // Calls fontSizeChange in the loaded page with the size as a quoted string; the page must
        // define that function for the call to take effect.
        webView.loadUrl("javascript:fontSizeChange('" + str + "')");
    }

    @Override
    public void getData() {
        // The chapter resource request always goes out, even with an empty courseId; the article
        // body and interaction counts are requested only when courseId is non-empty.
        getAppChapterDetail(courseId, catalogId);
        // Seeds the id stack that goBack pops.
        mSysidList.add(courseId);
        if (!TextUtils.isEmpty(courseId)) {
            getArticleContent(courseId, catalogId);
            interactInfo(courseId, catalogId);
        }

    }

    /**
     * 获取章节详情
     *
     * @param courseId
     * @param catalogId
     */
    private void getAppChapterDetail(String courseId, String catalogId) {
        TimeUtils.testTime("onSuccess---视频内容加载--start");
        // mLoadingDialog is shown by all three loaders started from getData and cancelled in their
        // callbacks.
        mLoadingDialog.show(this);
        HttpUtil httpUtil = new HttpUtil();
        httpUtil.doGet("https://www.course-host.example/app/course/getAppCourseResource/" + courseId + "/" + catalogId, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                if (mLoadingDialog != null) {
                    mLoadingDialog.cancel();
                }
                TimeUtils.testTime("onSuccess---视频内容加载");
                GetAppChapterDetailEntity entity = JsonMananger.jsonToBean(json, GetAppChapterDetailEntity.class);
                // Each level of the parsed response is null-checked; a missing level leaves the
                // screen with no player set up.
                if (entity != null && entity.getResult() != null) {
                    GetAppChapterDetailEntity.ResultBean result = entity.getResult();
                    if (result != null) {
                        GetAppChapterDetailEntity.ResultBean.CourseDetailBean courseDetailBean = result.getCourseDetail();
                        if (courseDetailBean != null) {
                            String type = courseDetailBean.getResourceType();
                            String soundUrl = courseDetailBean.getSoundUrl();
                            final String originalUrl = courseDetailBean.getOriginalUrl();
                            // A null or empty type prepares neither audio nor video; "01" prepares
                            // audio and every other value prepares video.
                            if (type != null && !"".equals(type)) {
                                if ("01".equals(type)) {
                                    // Audio playback is not started here; the page's "play" action
                                    // in doAction later passes these three fields to playMusic.
                                    musicUrl = soundUrl;
                                    // Seconds to milliseconds, cast to int: a duration of 125
                                    // gives 125000.
                                    musicUrlDuration = (int) (courseDetailBean.getUrlDuration() * 1000);
                                    courseDetailBean.getUrlDuration();
                                    musicTitle = courseDetailBean.getTitle();
                                    ll_video.setVisibility(View.GONE);
                                } else {
                                    // Resizes the video area to 16:9 of the screen width before
                                    // showing it.
                                    RelativeLayout.LayoutParams layoutParams = setIvLayoutHeight();
                                    ll_video.setLayoutParams(layoutParams);
                                    ll_video.setVisibility(View.VISIBLE);
                                    // 取视频首帧作为封面
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Bitmap firstBitmap = null;
                                            try {
                                                // The cover image is fetched over the network on its
                                                // own thread so the main thread is not blocked; the
                                                // URL is soundUrl with a fixed suffix, and on
                                                // IOException the bitmap stays null and that null is
                                                // still set on the thumbnail.
                                                firstBitmap = VideoUtils.getHttpBitmap(soundUrl + "?vframe/jpg/offset/0");
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                                            alphaAnimation.setDuration(100);//设置动画持续时间
                                            alphaAnimation.setFillAfter(false);
                                            if (null != mJzVideoPlayerStandard && null != mJzVideoPlayerStandard.thumbImageView) {
                                                final Bitmap finalFirstBitmap = firstBitmap;
                                                // ImageView changes must happen on the main thread,
                                                // so the bitmap and a 100 ms fade-in are applied
                                                // through runOnUiThread.
                                                runOnUiThread(new Runnable() {

                                                    @Override
                                                    public void run() {
                                                        if (null != mJzVideoPlayerStandard) {
                                                            mJzVideoPlayerStandard.thumbImageView.setAnimation(alphaAnimation);
                                                            mJzVideoPlayerStandard.thumbImageView.setImageBitmap(finalFirstBitmap);
                                                        }
                                                    }
                                                });
                                            }
                                        }
                                    }).start();
                                    // Playback uses originalUrl passed through ResUtil.dealUrl,
                                    // while the cover comes from soundUrl, so video chapters rely
                                    // on both fields.
                                    MediaPlayHelper.startPlay(ChapterDetailWebViewActivity.this, courseDetailBean.getTitle(), ResUtil.dealUrl(originalUrl), mJzVideoPlayerStandard);
                                    mJzVideoPlayerStandard.setOnVideoControlListener(new MyJZVideoPlayerStandard.OnVideoControlListener() {
                                        @Override
                                        public void offlineDown() {
                                            // Restores every stored download task and compares
                                            // each task's VideoModel url with originalUrl; an
                                            // exact match shows a toast and returns, so the same
                                            // video is not queued twice.
                                            List<DownloadTask> taskList = OkDownload.restore(DownloadManager.getInstance().getAll());
                                            if (taskList != null && taskList.size() > 0) {
                                                for (DownloadTask task : taskList) {
                                                    VideoModel extra1 = (VideoModel) task.progress.extra1;
                                                    if (extra1 != null && extra1.url.equals(originalUrl)) {
                                                        ToastUtil.showShortToast(MyApplication.getContext(), "缓存已存在!");
                                                        return;
                                                    }
                                                }
                                            }
                                            // startDownLoad runs only after the user confirms in
                                            // the two-button dialog.
                                            DialogHelper.alertTowValidlDialog(ChapterDetailWebViewActivity.this, "确认缓存视频?", Arrays.asList("取消", "确定"), new DialogHelper.OnItemClick() {
                                                @Override
                                                public void onOk() {
                                                    startDownLoad(courseDetailBean, originalUrl);
                                                }
                                            });
                                        }
                                    });
                                    TimeUtils.testTime("onSuccess---视频代码初始化");
                                }
                            }
                        }
                    }
                }

            }

            @Override
            public void onFailed(Exception e) {
                // A failed request only hides the loading dialog; no player is set up.
                if (mLoadingDialog != null) {
                    mLoadingDialog.cancel();
                }
            }
        });
    }

    /**
     * 开始下载
     *
     * @param courseDetailBean
     * @param originalUrl
     */
    private void startDownLoad(GetAppChapterDetailEntity.ResultBean.CourseDetailBean courseDetailBean, String originalUrl) {
        ToastUtil.showShortToast(MyApplication.getContext(), "已开始缓存...");
        // name=作者名字 title=章节名字 urlSize=文件大小 maxTime=时长 url=缓存地址
        VideoModel videoModel = new VideoModel();
        videoModel.title = courseDetailBean.getTitle();
        videoModel.name = courseDetailBean.getAuthorName();
        videoModel.urlSize = courseDetailBean.getUrlsize();
        // The duration in seconds becomes milliseconds before TimeUtils.getMinute formats it; 90
        // seconds gives 90000.
        videoModel.maxTime = TimeUtils.getMinute((int) (courseDetailBean.getUrlDuration() * 1.0 * 1000));
        videoModel.url = originalUrl;
        Intent videoIntent = new Intent(this, DownLoadVideoFinishService.class);
        Bundle videoBundle = new Bundle();
        // The whole VideoModel goes as a Serializable extra under "VIDEO_MODEL", and
        // DownLoadVideoFinishService carries out the download.
        videoBundle.putSerializable("VIDEO_MODEL", videoModel);
        videoIntent.putExtras(videoBundle);
        startService(videoIntent);

    }

    /**
     * 获取分享内容
     *
     * @param type
     * @param courseId
     * @param catalogId
     */
    private void getShareInfo(View view, String type, String courseId, String catalogId) {

        HttpUtil httpUtil = new HttpUtil();
        // The GET path is type/courseId/catalogId; both callers here pass type "01".
        httpUtil.doGet("https://www.course-host.example/app/common/share/" + type + "/" + courseId + "/" + catalogId, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                ShareEntity entity = JsonMananger.jsonToBean(json, ShareEntity.class);
                if (entity != null) {
                    // getResult is dereferenced without a check, so a response that parses must
                    // also contain a result object.
                    new ShareDialog(ChapterDetailWebViewActivity.this, view, entity.getResult().getTitle(),
                            entity.getResult().getContent(), entity.getResult().getUrl(), entity.getResult().getIconImg())
                            .showAnim(new Swing())
                            .show();
                }

            }

            @Override
            public void onFailed(Exception e) {

            }
        });
    }

    /**
     * 点赞和取消点赞
     *
     * @param url
     */
    private void praiseAction(String url, String relationalType, String relationId, String packageId) {
        HttpUtil httpUtil = new HttpUtil();
        PraiseEntity params = new PraiseEntity();
        params.setRelationalType(relationalType);
        params.setRelationId(relationId);
        params.setPackageId(packageId);
        Map<String, String> map = new HashMap<>();
        // The request body is the PraiseEntity as JSON, Base64-encoded from String.getBytes in the
        // platform default charset, and sent as the single form field encryptJson.
        String bean = JsonMananger.beanToJson(params);

        map.put("encryptJson", Base64.encode(bean.getBytes()));
        // Both callbacks are empty, so neither success nor failure changes the like state already
        // shown.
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
     * 收藏和取消收藏
     *
     * @param url
     */
    private void favoAction(String url, String relationalType, String relationId, String packageId) {
        HttpUtil httpUtil = new HttpUtil();

        PraiseEntity params = new PraiseEntity();
        params.setRelationalType(relationalType);
        params.setRelationId(relationId);
        params.setPackageId(packageId);
        Map<String, String> map = new HashMap<>();
        // Builds the same PraiseEntity and encryptJson field as praiseAction; only the URL and
        // relational type passed in differ.
        String bean = JsonMananger.beanToJson(params);

        map.put("encryptJson", Base64.encode(bean.getBytes()));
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
     * Interaction state, overwritten by interactInfo and flipped by clickLike and clickFavorite;
     * "01" selects the filled icon and "02" the outline one, and the counts stay 0 until the
     * server answers.
     */
    private String isLike = "02";
    private String isFavo = "02";
    private int likeNum = 0;
    private int favoNum = 0;
    private int commentNum = 0;

    /**
     * 1.点赞数量
     * 2.评论数量
     * 3.是否点赞
     * 4.是否收藏
     *
     * @param packageId 课程id
     * @param catalogId 文章id
     */
    private void interactInfo(String packageId, String catalogId) {
        TimeUtils.testTime("onSuccess---底部布局内容加载--start");
        // The loading dialog is cancelled only inside the non-null entity branch below.
        mLoadingDialog.show(this);
        HttpUtil httpUtil = new HttpUtil();
        httpUtil.doGet("https://www.course-host.example/app/course/getInteractionInfo/" + packageId + "/" + catalogId, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                TimeUtils.testTime("onSuccess---底部布局内容加载");

                InteractInfoEntity entity = JsonMananger.jsonToBean(json, InteractInfoEntity.class);

                if (entity != null) {
                    // getResult is dereferenced directly, so a parsed entity must carry a result.
                    isLike = entity.getResult().getIsPraise();
                    isFavo = entity.getResult().getIsCollection();
                    likeNum = entity.getResult().getPraiseNum();
                    favoNum = entity.getResult().getCollectionNum();
                    commentNum = entity.getResult().getCommentsNum();
                    // Each count label is hidden at 0 and shown otherwise; clickLike and
                    // clickFavorite keep that rule when they change counts locally.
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


                    tvArticleLikeNum.setText(String.valueOf(likeNum) + "");
                    tvArticleCommentNum.setText(String.valueOf(commentNum) + "");
                    tvArticleFavoNum.setText(String.valueOf(favoNum) + "");

                    // "01" selects the filled icon; any other value, null included, shows the
                    // outline icon.
                    if ("01".equals(isLike)) {
                        ivArticleLike.setImageResource(R.mipmap.icon_article_like_sel);
                    } else {
                        ivArticleLike.setImageResource(R.mipmap.icon_article_like_nor);
                    }

                    if ("01".equals(isFavo)) {
                        ivArticleFavo.setImageResource(R.mipmap.icon_article_favo_sel);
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
     * 已掌握
     *
     * @param isAotuIntent
     */
    @CheckLogin
    private void alreadyMaster(String packageId, String catalogId, boolean isAotuIntent) {
        HttpUtil httpUtil = new HttpUtil();
        // The package and catalog ids come from the page's parameters, not from this screen's
        // fields.
        httpUtil.doGet("https://www.course-host.example/app/course/updateCourseResource/" + packageId + "/" + catalogId, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                if (json == null) {
                    return;
                }
                // With isAotuIntent true, the page's "mastered" action, the homework screen opens
                // for the catalogId parameter; "masteredOnly" passes false and only sends the
                // update.
                if (isAotuIntent) {
                    HomeWorkActivity.launch(ChapterDetailWebViewActivity.this, catalogId);
                }
            }

            @Override
            public void onFailed(Exception e) {

            }
        });

    }

    private void getArticleContent(String packageId, String catalogId) {
        TimeUtils.testTime("onSuccess---文章内容加载--start");
        mLoadingDialog.show(this);
        HttpUtil httpUtil = new HttpUtil();
        // doGetForHtml hands back the raw HTML body, which is loaded directly rather than parsed
        // as JSON.
        httpUtil.doGetForHtml("https://www.course-host.example/app/course/getCourseResource/" + packageId + "/" + catalogId, new JsonCallBack() {
            @Override
            public void onSuccess(String html) {

                try {
                    TimeUtils.testTime("onSuccess---文章内容加载");
                    // The base URL lets relative links and images in the HTML resolve against the
                    // course host; the data is declared as UTF-8 text/html.
                    wvArticleContent.loadDataWithBaseURL("https://www.course-host.example", html, "text/html", "utf-8", null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (mLoadingDialog != null) {
                    mLoadingDialog.cancel();
                }
            }

            @Override
            public void onFailed(Exception e) {
                // Failing to load the article closes the whole screen.
                mLoadingDialog.cancel();
                finish();
            }
        });
    }


    private void goBack() {
        // Steps back through the WebView history first and finishes the activity only when there
        // is none.
        if (wvArticleContent.canGoBack()) {
            wvArticleContent.goBack();
            // The stack keeps its bottom entry: with [a, b] it removes b, sets courseId to a and
            // reloads counts for a; with only [a] nothing changes.
            if (mSysidList.size() - 1 > 0) {
                mSysidList.remove(mSysidList.size() - 1);
                courseId = mSysidList.get(mSysidList.size() - 1);
                interactInfo(courseId, catalogId);
            }
        } else {
            finish();
        }
    }


    private void shareContent(final String platformShareType, String type, String courseId, String catalogId) {
        HttpUtil httpUtil = new HttpUtil();
        httpUtil.doGet("https://www.course-host.example/app/common/share/" + type + "/" + courseId + "/" + catalogId, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                ShareEntity entity = JsonMananger.jsonToBean(json, ShareEntity.class);
                if (entity != null) {
                    ToastUtil.showLongToast(ChapterDetailWebViewActivity.this, "分享中..");
                    // The same share URL fills the title link, site, site URL and page URL, and
                    // the share is sent as a webpage.
                    Platform.ShareParams sp = new Platform.ShareParams();
                    sp.setTitle(entity.getResult().getTitle());  //标题
                    sp.setText(entity.getResult().getContent());   //内容
                    sp.setTitleUrl(entity.getResult().getUrl()); // 标题的超链接
                    sp.setSite(entity.getResult().getUrl());
                    sp.setSiteUrl(entity.getResult().getUrl());
                    sp.setUrl(entity.getResult().getUrl());
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    sp.setImageUrl(entity.getResult().getIconImg());
                    // platformShareType is a platform NAME constant chosen from the "shareCourse"
                    // address, and ShareSDK.getPlatform looks the platform up by that name.
                    Platform platform = ShareSDK.getPlatform(platformShareType);
                    platform.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            ToastUtil.showLongToast(ChapterDetailWebViewActivity.this, "分享成功");
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            ToastUtil.showLongToast(ChapterDetailWebViewActivity.this, "分享失败");
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            ToastUtil.showLongToast(ChapterDetailWebViewActivity.this, "取消分享");
                        }
                    });
                    // The listener set above reports completion, error and cancel from the
                    // platform as toasts.
                    platform.share(sp);
                }

            }

            @Override
            public void onFailed(Exception e) {

            }
        });
    }


    /**
     * Starts this screen with the four extras createActivity reads; doAction's "courseDetail" case
     * uses it to open another chapter with type "01".
     */
    public static void launch(Activity activity, String courseId, String catalogId, String resourceId, String resourceType) {
        Intent intent = new Intent(activity, ChapterDetailWebViewActivity.class);
        intent.putExtra(PACKAGEID, courseId);
        intent.putExtra(CATALOGID, catalogId);
        intent.putExtra(RESOURCEID, resourceId);
        intent.putExtra(RESOURCE_TYPE, resourceType);
        activity.startActivity(intent);
    }

    /**
     * 初始化图片处理
     *
     * @param web
     */
    private void imgReset(WebView web) {
        // Injected script: for every img element it sets style.maxWidth to 100%, so wide images
        // shrink to the WebView width instead of overflowing.
        web.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%';   " +
                "}" +
                "})()");
    }

    /**
     * 图片点击的回调接口
     */

    private void addImageClickListner(WebView web) {
        // Injected script: each img gets an onclick that passes its src to
        // window.imagelistner.openImage, which needs the interface registered under that name in
        // initView.
        web.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{"
                + "    objs[i].onclick=function()  " +
                "    {  " +
                "        window.imagelistner.openImage(this.src);  " +
                "    }  " +
                "}" +
                "})()");
    }

    /**
     * An inner class, so the Runnable in doAction can call this activity's methods and read its
     * fields, such as catalogId and the music fields.
     */
    public class JavaScriptInterface {

        Activity activity;

        JavaScriptInterface(Activity activity) {
            this.activity = activity;
        }

        /**
         * Called by the injected image click handler; opens the photo viewer for the tapped image
         * URL.
         */
        @JavascriptInterface
        public void openImage(String img) {
            PhotoViewActivity.launch(activity, img);
        }

        @JavascriptInterface
        public void doAction(final String json) {
            // Bridge methods run on a WebView background thread, so the whole dispatch is posted
            // to the main thread before it touches views or starts activities.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.i("Rabbit", json);
                    // A string that does not parse leaves method and params null, so only the
                    // raw-string keyword switch below can act on it.
                    H5ChapterEntity entity = JsonMananger.jsonToBean(json, H5ChapterEntity.class);
                    String method = null;
                    H5ChapterEntity.ParamsBean mH5ChapterEntityParams = null;
                    if (entity != null) {
                        method = entity.getMethod();
                        mH5ChapterEntityParams = entity.getParams();
                    }
                    TimeUtils.testTime("tag Rabbit---" + "Rabbit");

                    // The raw message, not the parsed method, is matched whole against three
                    // keywords here; the method switch below has cases with the same names and
                    // runs independently.
                    if (TUtils.isValue(json)) {
                        switch (json) {
                            case "quanZhenMoNi":
                                // 模拟考试列表
                                MockListActivity.launch(activity);
                                break;
                            case "liNianZhenTi":
                                // 真题
                                SLZhenTiListActivity.Companion.launch(activity);
                                break;
                            case "zhuanXiangPiGai":
                                // 专项批改
                                SLSpecialListTitleActivity.launch(activity);
                                break;
                        }
                    }

                    // params are read only in this branch, which needs a parsed entity; each case
                    // that reads params needs the page to have sent the fields it uses.
                    if (!TextUtils.isEmpty(method)) {

                        switch (method) {

                            case "toCourseIntro":
                                // 跳转到课程介绍页
                                SLCourseActivity.Companion.launch(activity, mH5ChapterEntityParams.getPackageId());

                                break;
                            case "buyCourse":
                                // 购买
                                buyCourse(mH5ChapterEntityParams);
                                break;
                            // "mastered" sends the update and then opens homework; "masteredOnly"
                            // below sends it without navigating.
                            case "mastered":
                                //已掌握
                                alreadyMaster(mH5ChapterEntityParams.getPackageId(), mH5ChapterEntityParams.getCatalogId(), true);
                                break;
                            case "toBuy":
                                // 为购买点击默认提示
                                ToastUtil.showShortToast(MyApplication.getContext(), "请先购买课程！");
                                break;
                            case "masteredOnly":
                                //已掌握
                                alreadyMaster(mH5ChapterEntityParams.getPackageId(), mH5ChapterEntityParams.getCatalogId(), false);
                                break;
                            // Uses this screen's catalogId field, not a page parameter.
                            case "testList":
                                //测试列表
                                HomeWorkActivity.launch(ChapterDetailWebViewActivity.this, catalogId);

                                break;

                            case "play":
                                //播放音乐
                                Log.d("tag", "run: " + "play");
                                // Plays the audio stored by getAppChapterDetail for "01" chapters;
                                // before that response arrives the title and URL are null and the
                                // duration is 0.
                                if (mMusicPlayerView != null) {
                                    playMusic(musicTitle, musicUrl, musicUrlDuration);
                                }
                                break;
                            // Opens the article in its own screen; courseId keeps this chapter's
                            // id, so like, favorite and share calls still target this chapter.
                            case "aticleDetail":
                                // 打开文章详情页
                                ArticleContentActivity.launch(ChapterDetailWebViewActivity.this, mH5ChapterEntityParams.getArticleId());
                                break;
                            // Opens the comment list by relational type and relation id from the
                            // page, with null as the third argument.
                            case "commentList":
                                // 评论列表
                                String modeType = mH5ChapterEntityParams.getRelationalType();
                                String articleId = mH5ChapterEntityParams.getRelationId();
                                String packageId = mH5ChapterEntityParams.getPackageId();
                                HomeCommentListActivity.launch(ChapterDetailWebViewActivity.this, modeType, articleId, null);
                                break;
                            case "praiseDelete":
                                //取消点赞
                                praiseDelete(mH5ChapterEntityParams);
                                break;
                            case "praiseSave":
                                //点赞
                                praiseSave(mH5ChapterEntityParams);
                                break;
                            case "shareCourse":
                                // A null address is treated as empty and, like any unknown
                                // address, falls to the default branch, which shares to the same
                                // platform as "weixin_zone".
                                switch (mH5ChapterEntityParams.getAddress() != null ? mH5ChapterEntityParams.getAddress() : "") {
                                    case "weixin":
                                        shareContent(Wechat.NAME, "01", mH5ChapterEntityParams.getPackageId(), mH5ChapterEntityParams.getCatalogId());
                                        break;
                                    case "weixin_zone":
                                        shareContent(WechatMoments.NAME, "01", mH5ChapterEntityParams.getPackageId(), mH5ChapterEntityParams.getCatalogId());
                                        break;
                                    case "qq_zone":
                                        shareContent(QZone.NAME, "01", mH5ChapterEntityParams.getPackageId(), mH5ChapterEntityParams.getCatalogId());
                                        break;
                                    case "qq":
                                        shareContent(QQ.NAME, "01", mH5ChapterEntityParams.getPackageId(), mH5ChapterEntityParams.getCatalogId());
                                        break;
                                    default:
                                        shareContent(WechatMoments.NAME, "01", mH5ChapterEntityParams.getPackageId(), mH5ChapterEntityParams.getCatalogId());
                                        break;
                                }
                                break;
                            // This method case opens the exam screen with mode 1 directly, while
                            // "examPaperDetail" goes through liNianZhenTi() with mode 2; both need
                            // examPaperId to be a decimal long, since Long.parseLong throws
                            // otherwise.
                            case "liNianZhenTi":
                                SLZhenTiLastActivity.launch(activity, Long.parseLong(mH5ChapterEntityParams.getExamPaperId()), 1);
                                break;
                            case "examPaperDetail":
                                // 历年真题试卷详情
                                liNianZhenTi(mH5ChapterEntityParams);
                                break;

                            case "quanZhenMoNi":
                                // 模拟考试列表
                                MockListActivity.launch(activity);
                                break;
                            case "zhuanXiangPiGai":
                                // 专项批改
                                SLSpecialActivity.launch(activity, Long.parseLong(mH5ChapterEntityParams.getSubjectTypeRelationId()));
                                break;
                            // Opens another instance of this screen for the page's ids, always
                            // with resource type "01".
                            case "courseDetail":
                                //详情
                                launch(ChapterDetailWebViewActivity.this, mH5ChapterEntityParams.getPackageId(), mH5ChapterEntityParams.getCatalogId(), mH5ChapterEntityParams.getResourceId(), "01");
                                break;

                            case "evaluationDetail":
                                //测评详情
                                SlExamActivity.launch(ChapterDetailWebViewActivity.this, mH5ChapterEntityParams.getResourceId());

                                break;
                            case "testDetail":
                                // 专项批改
                                zhuanXiangPiGai(mH5ChapterEntityParams);

                                break;
                            case "mock":
                                // 模拟考试
                                MockInfoActivity.launch(activity, mH5ChapterEntityParams.getMockId());

                                break;
                            case "typeDetail":
                                //标签详情
                                String level = mH5ChapterEntityParams.getLevel();
                                String typeId = mH5ChapterEntityParams.getRelationId();
                                String name = mH5ChapterEntityParams.getName();
                                // Level "0" opens the list detail; every other level, null
                                // included, opens the single-topic detail.
                                if ("0".equals(level)) {
                                    HotTopicListDetailActivity.launch(ChapterDetailWebViewActivity.this, typeId, name);
                                } else {
                                    HotTopicDetailActivity.launch(ChapterDetailWebViewActivity.this, typeId, name);
                                }

                                break;
                            // Opens the page-supplied URL in the shared web view screen with an
                            // empty second argument.
                            case "openUrl":
                                // 跳转外链接
                                BaseWebViewActivity.launch(activity, mH5ChapterEntityParams.getUrl(), "");
                                break;

                            case "openVip":
                                //打开VIP页面
                                VipNewActivity.Companion.launch(activity);
                                break;
                        }
                    }

                }
            });
        }


    }

    /**
     * 列年真题
     *
     * @param mH5ChapterEntityParams
     */
    @CheckLogin
    private void liNianZhenTi(H5ChapterEntity.ParamsBean mH5ChapterEntityParams) {
        // examPaperId must parse as a long; mode 2 here differs from the 1 used by the
        // "liNianZhenTi" method case.
        SLZhenTiLastActivity.launch(this, Long.parseLong(mH5ChapterEntityParams.getExamPaperId()), 2);
    }

    /**
     * 专项批改
     *
     * @param mH5ChapterEntityParams
     */
    @CheckLogin
    private void zhuanXiangPiGai(H5ChapterEntity.ParamsBean mH5ChapterEntityParams) {
        // resourceId must parse as a long; the special-practice screen opens with mode 2.
        SLSpecialActivity.launchFromCourse(this, Long.parseLong(mH5ChapterEntityParams.getResourceId()), 2);
    }

    /**
     * 取消点赞
     *
     * @param mH5ChapterEntityParams
     */
    @CheckLogin
    private void praiseDelete(H5ChapterEntity.ParamsBean mH5ChapterEntityParams) {
        // Unlike clickLike, these page-driven calls send a null package id and leave the bottom
        // bar's like count and icon untouched.
        ToastUtil.showShortToast(this, "取消点赞");
        String relationId = mH5ChapterEntityParams.getRelationId();
        praiseAction("https://www.course-host.example/app/v2/interact/praise/delete", mH5ChapterEntityParams.getRelationalType(), relationId, null);

    }

    /**
     * 点赞
     *
     * @param mH5ChapterEntityParams
     */
    @CheckLogin
    private void praiseSave(H5ChapterEntity.ParamsBean mH5ChapterEntityParams) {
        ToastUtil.showShortToast(this, "点赞成功");
        String relationId = mH5ChapterEntityParams.getRelationId();
        praiseAction("https://www.course-host.example/app/v2/interact/praise/save", mH5ChapterEntityParams.getRelationalType(), relationId, null);

    }

    /**
     * 购买
     *
     * @param mH5ChapterEntityParams
     */
    @CheckLogin
    private void buyCourse(H5ChapterEntity.ParamsBean mH5ChapterEntityParams) {

        ToastUtil.showShortToast(MyApplication.getContext(), "购买课程");
        // 课程Id 、商品类型、订单类型、创建订单
        try {
            // The price is parsed only as a check: a missing or non-numeric price throws
            // NumberFormatException, which is caught below, and no order screen opens; a numeric
            // price opens the order for the package with APPConstant.ORDER_TYPE_08 and the page's
            // goods type.
            Integer price = Integer.valueOf(mH5ChapterEntityParams.getPrice());
            OrderDetailActivity.launch(this, mH5ChapterEntityParams.getPackageId(), APPConstant.ORDER_TYPE_08, mH5ChapterEntityParams.getGoodsType());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }


    /**
     * 播放音频
     *
     * @param url
     */
    private void playMusic(String title, String url, int maxTime) {
        // The Song carries title, URL and duration in milliseconds, and MusicPlayerView plays it.
        Song song = new Song();
        song.setTitle(title);
        song.setPath(url);
        song.setDuration(maxTime);
        mMusicPlayerView.play(song);
    }


    /**
     * After a payment event the article HTML is fetched again so the page reflects the purchase;
     * the player and counts are left as they are.
     */
    @Subscribe
    public void onEventMainThread(PayEvent event) {
        // PayEvent为自定义Event
        // 支付成功都需要更新一下数据
        // 章节详情
        getArticleContent(courseId, catalogId);
    }

    /**
     * A login event fetches both the chapter resource and the article again; interaction counts
     * are not fetched again here.
     */
    @Subscribe
    public void onEventMainThread(LoginEvent event) {
        // 登录更新一下数据
        getAppChapterDetail(courseId, catalogId);
        getArticleContent(courseId, catalogId);
    }

    /**
     * Uploads only for a logged-in user with at least 15 counted seconds. The relation id is
     * this chapter's courseId.
     */
    private void saveTimer() {
        if (MyApplication.isLogin() && learnTime >= 15) {
            TimerSaveEntity parmas = new TimerSaveEntity();
            parmas.setRelationId(courseId);
            // Relation type 2 and the counted seconds go into the JSON body.
            parmas.setRelationType(2);
            parmas.setDuration(learnTime);
            String json = JsonMananger.beanToJson(parmas);
            // MyHttpUtil takes the upload URL and posts the JSON string; the success override is
            // empty, so nothing follows the upload.
            MyHttpUtil httpUtil = new MyHttpUtil<String>("https://www.course-host.example/practice/api/statistics/duration/upload") {
                @Override
                public void onDataSuccess(String data) {

                }
            };
            httpUtil.doPost(json);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key press, back included, tries an upload before default key handling; because
        // learnTime is not reset, repeated presses send the same growing total.
        saveTimer();
        return super.onKeyDown(keyCode, event);
    }
}
