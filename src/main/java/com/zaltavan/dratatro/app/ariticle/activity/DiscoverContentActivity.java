/*
 * Shows one discover article in a WebView built at runtime, with a bottom bar to like, favorite,
 * jump through comments and add a comment. initView creates and configures the WebView. getData
 * reads the article id from the intent, fetches the article HTML and its interaction counts, and
 * wires the bar buttons. The like and favorite state lives in isLike, isFavo and three counters.
 * The interaction-info response overwrites them, and each button click updates them and the views
 * before posting the change to the server. Pages call back through a JavaScript bridge whose
 * doAction routes a JSON message by its method field to other screens, to sharing or to like
 * requests. After each page load, injected scripts cap image widths and make every image open a
 * full-screen viewer.
 */
package com.zaltavan.dratatro.app.ariticle.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zaltavan.dratatro.app.testbank.activity.ArticleContentActivity;
import com.zaltavan.dratatro.app.testbank.activity.HomeCommentListActivity;
import com.zaltavan.dratatro.app.testbank.activity.HomeMoreArticleListActivity;
import com.zaltavan.dratatro.app.testbank.activity.HomeMoreZTListActivity;
import com.zaltavan.dratatro.app.testbank.activity.SLHistoryArticleContentActivity;
import com.zaltavan.dratatro.app.testbank.activity.SlArticleAddCommentActivity;
import com.zaltavan.dratatro.entity.ArticleContentParamsEntity;
import com.zaltavan.dratatro.entity.InteractInfoEntity;
import com.zaltavan.dratatro.entity.PraiseEntity;
import com.zaltavan.dratatro.utils.PhotoViewActivity;
import com.zaltavan.dratatro.utils.StatusBarUtil2;
import com.zaltavan.dratatro.widget.CustomWebview;
import com.wx.goodview.GoodView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dratatro.zaltavan.com.xclibrary.vip.mvp.ui.activity.VipNewActivity;

/**
 * Uses mLoadingDialog from the base class: getArticleContent shows it, and it is cancelled either
 * when the page finishes or when the HTML request fails.
 */
public class DiscoverContentActivity extends BaseActivity {
    /**
     * Intent extra key; launch writes it, and getData and onNewIntent read it back.
     */
    public static final String ARTICLESYSID = "articleSysId";
    /**
     * Created in initView rather than bound from the layout, then added to llArticleContent. It
     * stays invisible until a page finishes loading.
     */
    private CustomWebview wvArticleContent;
    /**
     * Id that the bar buttons, add-comment, sharing and interactInfo act on. getData, onNewIntent
     * and back navigation replace it.
     */
    private String sysid;
    /**
     * Id stack for back navigation. getData pushes the first id, and the back key pops it while
     * more than one remains.
     */
    private List<String> mSysidList = new ArrayList<>();
    private int mLastYoption = 0;
    private boolean isDown;


    /**
     * Container that receives the runtime WebView with match-parent size.
     */
    @BindView(R.id.ll_article_content)
    LinearLayout llArticleContent;

    /**
     * Comment count, shown only when interactInfo reports a nonzero value.
     */
    @BindView(R.id.tv_article_commentNum)
    TextView tvArticleCommentNum;
    /**
     * Favorite count. It is hidden at zero and re-shown when a click raises it above zero.
     */
    @BindView(R.id.tv_article_favoNum)
    TextView tvArticleFavoNum;
    /**
     * Like count, with the same zero-hides rule as the favorite count.
     */
    @BindView(R.id.tv_article_likeNum)
    TextView tvArticleLikeNum;

    /**
     * Tapping it opens the add-comment screen for the current sysid.
     */
    @BindView(R.id.tv_article_addComment)
    TextView tvArticleAddComment;

    @BindView(R.id.iv_article_like)
    ImageView ivArticleLike;
    @BindView(R.id.iv_article_favo)
    ImageView ivArticleFavo;
    @BindView(R.id.iv_article_comment)
    ImageView ivArticleComment;

    /**
     * Tap target of the like toggle; ivArticleLike inside it shows the selected or normal icon.
     */
    @BindView(R.id.fl_article_like)
    FrameLayout flArticleLike;
    /**
     * Tap target of the favorite toggle.
     */
    @BindView(R.id.fl_article_favo)
    FrameLayout flArticleFavo;
    /**
     * Tap target that jumps the WebView between its top and its bottom.
     */
    @BindView(R.id.fl_article_comment)
    FrameLayout flArticleComment;

    /**
     * A click adds a like only when this equals "02"; any other value makes the click remove one.
     * interactInfo overwrites it, and only "01" draws the selected icon.
     */
    private String isLike = "02";

    /**
     * Follows the same "01"/"02" rules as isLike, for the favorite toggle.
     */
    private String isFavo = "02";
    /**
     * Counter that the like click raises or lowers by one; interactInfo resets it from the server.
     */
    private int likeNum = 0;
    private int favoNum = 0;
    private int commentNum = 0;

    /**
     * Starts this screen with the article id stored under ARTICLESYSID.
     */
    public static void launch(Activity activity, String articleSysid) {
        Intent intent = new Intent(activity, DiscoverContentActivity.class);
        intent.putExtra(ARTICLESYSID, articleSysid);
        activity.startActivity(intent);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_discover_content;
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {
    }


    /**
     * Builds the WebView by hand, adds it to the layout, then sets up its settings, JS bridges,
     * alert handling and load callbacks. getData later loads content into it.
     */
    @Override
    public void initView() {
        StatusBarUtil2.setColor(this, ContextCompat.getColor(this, R.color.bg_primary_white), 0);
        StatusBarUtil2.MIUISetStatusBarLightMode(getWindow(), true);
        StatusBarUtil2.FlymeSetStatusBarLightMode(getWindow(), true);
        // The view is hidden right after being added so the page is not shown before
        // onPageFinished has run the image scripts.
        wvArticleContent = new CustomWebview(this);
        // Compatibility mode lets the WebView load some plain-HTTP subresources inside a secure
        // page.
        wvArticleContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        wvArticleContent.setLayoutParams(params);
        llArticleContent.addView(wvArticleContent);
        wvArticleContent.setVisibility(View.INVISIBLE);

        WebSettings webSettings = wvArticleContent.getSettings();
        //支持js脚本
        webSettings.setJavaScriptEnabled(true);
        // 设置是否能够加载内容的大小超出webView屏幕
        webSettings.setLoadWithOverviewMode(true);
        // 设置缓存是否可用
        webSettings.setAppCacheEnabled(true);
        // Single-column layout and no zoom, with max-width set on images after load, keep the
        // article at screen width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        // Appends an app marker and the version name to the default agent, giving "<default
        // agent>/hst/ShenLunYiDianTong/<versionName>".
        String ua = webSettings.getUserAgentString();
        webSettings.setUserAgentString(ua + "/hst/ShenLunYiDianTong/" + AppUtil.getVersionName(this));
        // Two separate bridge instances under two names. The image-click script calls
        // imagelistner.openImage, so renaming that name breaks image taps; page actions can arrive
        // through either name.
        wvArticleContent.addJavascriptInterface(new JavaScriptInterface(this), "androidjs");
        wvArticleContent.addJavascriptInterface(new JavaScriptInterface(this), "imagelistner");

        // Only alert handling adds behavior here; the title and progress overrides just call
        // super.
        wvArticleContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            // Shows the page's alert text in a one-button MaterialDialog, but confirms the
            // JsResult at once, so the script continues without waiting for the tap. Returning
            // true keeps the WebView's own alert from appearing.
            @Override
            public boolean onJsAlert(WebView webView, String url, final String message, JsResult result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final MaterialDialog dialog = new MaterialDialog(DiscoverContentActivity.this);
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

        wvArticleContent.setWebViewClient(new WebViewClient() {
            // Runs after every finished load, including a goBack or a new article. It first caps
            // image widths, then attaches the image-tap handlers, then turns automatic image
            // loading on if it was off. Only then does it reveal the view and cancel the loading
            // dialog.
            @Override
            public void onPageFinished(WebView view, String url) {
                imgReset(view);
                addImageClickListner(view);
                if (view != null) {
                    if (!view.getSettings().getLoadsImagesAutomatically()) {
                        view.getSettings().setLoadsImagesAutomatically(true);
                    }
                }
                wvArticleContent.setVisibility(View.VISIBLE);
                mLoadingDialog.cancel();
            }

            // Returning true stops every link in the page from navigating the WebView; moving to
            // other content goes through the JS bridge instead.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });

        // Returning false leaves long presses to the default handling.
        wvArticleContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });
    }

    /**
     * Stores the intent's id and always pushes it onto mSysidList, even when it is empty. Loading
     * only starts for a non-empty id. The click listeners are then attached whether or not loading
     * started.
     */
    @Override
    public void getData() {
        sysid = getIntent().getStringExtra(ARTICLESYSID);
        mSysidList.add(sysid);
        if (!TextUtils.isEmpty(sysid)) {
            getArticleContent(sysid);
            interactInfo(sysid);
        }

        //点赞动画
        final GoodView goodView = new GoodView(this);
        //点赞
        flArticleLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Local toggle followed by a server request whose result is ignored, so a failed
                // request leaves the UI changed. Example: with likeNum 0 and isLike "02", a click
                // gives "01" and 1 and shows the count. A second click returns "02" and 0 and
                // hides it again.
                if ("02".equals(isLike)) {
                    ToastUtil.showShortToast(DiscoverContentActivity.this, "点赞成功");
                    isLike = "01";
                    likeNum++;
                    if (likeNum > 0) {
                        tvArticleLikeNum.setVisibility(View.VISIBLE);
                    }
                    tvArticleLikeNum.setText(String.valueOf(likeNum));
                    ivArticleLike.setImageResource(R.mipmap.icon_article_like_sel);
                    // The first argument after the URL becomes the relational type and the second
                    // becomes the relation id. Here that gives type "02" and the current sysid.
                    praiseAction("https://www.exam-app.example/app/v2/interact/praise/save", "02", sysid);
                    goodView.setImage(R.mipmap.icon_article_like_sel);
                    goodView.show(ivArticleLike);
                } else {
                    ToastUtil.showShortToast(DiscoverContentActivity.this, "取消点赞");
                    isLike = "02";
                    likeNum--;
                    if (likeNum == 0) {
                        tvArticleLikeNum.setVisibility(View.GONE);
                    }
                    tvArticleLikeNum.setText(String.valueOf(likeNum));
                    ivArticleLike.setImageResource(R.mipmap.icon_article_like_nor);
                    praiseAction("https://www.exam-app.example/app/v2/interact/praise/delete", "02", sysid);
                    goodView.setImage(R.mipmap.icon_article_like_nor);
                    goodView.show(ivArticleLike);
                }
            }
        });

        //收藏
        flArticleFavo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle pattern as the like button, with favoAction, the collection
                // endpoints and a text popup. The popup is red when adding and grey when removing.
                if ("02".equals(isFavo)) {
                    ToastUtil.showShortToast(DiscoverContentActivity.this, "收藏成功");
                    isFavo = "01";
                    favoNum++;
                    if (favoNum > 0) {
                        tvArticleFavoNum.setVisibility(View.VISIBLE);
                    }
                    tvArticleFavoNum.setText(String.valueOf(favoNum));
                    ivArticleFavo.setImageResource(R.mipmap.icon_article_favo_sel);
                    favoAction("https://www.exam-app.example/app/collection/article/save", "02", sysid);
                    goodView.setTextInfo("收藏成功", Color.parseColor("#ce3b3b"), 12);
                    goodView.show(ivArticleFavo);
                } else {
                    ToastUtil.showShortToast(DiscoverContentActivity.this, "取消收藏");
                    isFavo = "02";
                    favoNum--;
                    if (favoNum == 0) {
                        tvArticleFavoNum.setVisibility(View.GONE);
                    }
                    tvArticleFavoNum.setText(String.valueOf(favoNum));
                    ivArticleFavo.setImageResource(R.mipmap.icon_article_favo_nor);
                    favoAction("https://www.exam-app.example/app/collection/article/delete", "02", sysid);
                    goodView.setTextInfo("取消收藏", Color.parseColor("#b5b5b5"), 12);
                    goodView.show(ivArticleFavo);
                }
            }
        });

        //评论
        flArticleComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A view at the very top scrolls to the full content height, which reaches the
                // bottom. Any other position returns to the top, so repeated taps alternate
                // between the ends.
                if (wvArticleContent.getScrollY() == 0) {
                    wvArticleContent.scrollTo(0, wvArticleContent.computeVerticalScrollRange());

                } else {
                    wvArticleContent.scrollTo(0, 0);
                }

            }
        });

        //添加评论
        tvArticleAddComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes relational type "02", the same type used by the bar's like and favorite
                // requests.
                SlArticleAddCommentActivity.launch(DiscoverContentActivity.this, "02", sysid);
            }
        });
    }


    private void getShareInfo(final View v, String articleSysid, String articleTitle) {
        new HttpUtil().doGet("https://www.exam-app.example/app/common/share/" + articleSysid + "/" + articleTitle, new JsonCallBack() {
            @Override
            public void onSuccess(final String json) {
                final ShareEntity entity = JsonMananger.jsonToBean(json, ShareEntity.class);
                if (entity != null) {
                    final ShareDialog dialog = new ShareDialog(DiscoverContentActivity.this, v, entity.getResult().getTitle(),
                            entity.getResult().getContent(), entity.getResult().getUrl(),
                            entity.getResult().getIconImg());
                    dialog.showAnim(new Swing())
                            .show();
                }
            }

            @Override
            public void onFailed(Exception e) {

            }
        });
    }

    //    点赞
    private void praiseAction(String url, String relationalType, String relationId) {
        // Serializes a PraiseEntity with the given type and id to JSON. It Base64-encodes the
        // bytes in the default charset (UTF-8 on Android) and posts them as the single
        // "encryptJson" form field. Both callbacks are empty, so the result never reaches the UI.
        HttpUtil httpUtil = new HttpUtil();
        PraiseEntity praiseEntity = new PraiseEntity();
        praiseEntity.setRelationalType(relationalType);

        praiseEntity.setRelationId(relationId);
        Map<String, String> params = new HashMap<>();
        params.put("encryptJson", Base64.encode(JsonMananger.beanToJson(praiseEntity).getBytes()));
        httpUtil.doPost(url, params, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
            }

            @Override
            public void onFailed(Exception e) {
            }
        });
    }

    //    收藏
    private void favoAction(String url, String relationalType, String relationId) {
        // Builds the same payload shape as praiseAction; only the URL the caller passes differs.
        HttpUtil httpUtil = new HttpUtil();
        PraiseEntity favoEntity = new PraiseEntity();

        favoEntity.setRelationalType(relationalType);
        favoEntity.setRelationId(relationId);
        Map<String, String> params = new HashMap<>();
        params.put("encryptJson", Base64.encode(JsonMananger.beanToJson(favoEntity).getBytes()));
        httpUtil.doPost(url, params, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
            }

            @Override
            public void onFailed(Exception e) {
            }
        });
    }

    //    交互
    private void interactInfo(String articleSysid) {
        // Replaces all five interaction fields from the response, so it must finish before the
        // toggles reflect the server. Each count view is shown only when its count is nonzero, and
        // only "01" selects an icon. If the request fails or the JSON does not parse, the defaults
        // stay ("02", zeros).
        new HttpUtil().doGet("https://www.exam-app.example/app/common/discoverPush/interact/info/" + articleSysid, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                InteractInfoEntity entity = JsonMananger.jsonToBean(json, InteractInfoEntity.class);
                if (entity != null) {
                    isLike = entity.getResult().getIsPraise();
                    isFavo = entity.getResult().getIsCollection();
                    likeNum = entity.getResult().getPraiseNum();
                    favoNum = entity.getResult().getCollectionNum();
                    commentNum = entity.getResult().getCommentsNum();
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
                    tvArticleCommentNum.setText(String.valueOf(commentNum));
                    tvArticleFavoNum.setText(String.valueOf(favoNum));
                    tvArticleLikeNum.setText(String.valueOf(likeNum));
                    if ("01".equals(isLike)) {
                        ivArticleLike.setImageResource(R.mipmap.icon_article_like_sel);
                    } else {
                        ivArticleLike.setImageResource(R.mipmap.icon_article_like_nor);
                    }
                    if ("01".equals(isFavo)) {
                        ivArticleFavo.setImageResource(R.mipmap.icon_article_favo_sel);
                    } else {
                        ivArticleFavo.setImageResource(R.mipmap.icon_article_favo_nor);
                    }
                }
            }

            @Override
            public void onFailed(Exception e) {

            }
        });
    }

    /**
     * Shows the loading dialog, then fetches the article as raw HTML. On success the HTML goes
     * into the WebView and onPageFinished hides the dialog. On failure the dialog is cancelled and
     * the screen closes.
     */
    private void getArticleContent(String articleSysid) {
        mLoadingDialog.show(this);
        new HttpUtil().doGetForHtml("https://www.exam-app.example/app/common/discoverPush/detail/" + articleSysid, new JsonCallBack() {
            @Override
            public void onSuccess(final String json) {
                try {
                    // The site origin is the base URL, so relative links and images resolve
                    // against it; the null history URL is passed to the WebView as is.
                    wvArticleContent.loadDataWithBaseURL("https://www.exam-app.example", json, "text/html", "utf-8", null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(Exception e) {
                mLoadingDialog.cancel();
                finish();
            }
        });
    }


    /**
     * Handles a new intent delivered to this instance. setIntent makes getIntent return it, then
     * the new article and its counts load into the same WebView, which adds an entry to its back
     * history.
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
     * Frees the WebView after the activity is torn down; the null check covers destruction before
     * initView ran.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wvArticleContent != null) {
            wvArticleContent.destroy();
        }
    }

    /**
     * Pauses the WebView's work along with the activity.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (wvArticleContent != null) {
            wvArticleContent.onPause();
        }
    }

    /**
     * Resumes the WebView paused in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (wvArticleContent != null) {
            wvArticleContent.onResume();
        }
    }

    /**
     * Back with WebView history goes back one page and consumes the key. If the stack holds more
     * than one id, it also drops the top id and reloads counts for the new top. Example: stack [a,
     * b] gives 2 - 1 = 1 > 0, so b is removed, sysid becomes a, and a's counts reload. With [a]
     * only the page changes. Without history the screen closes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (wvArticleContent.canGoBack()) {
                        wvArticleContent.goBack();
                        if ((mSysidList.size() - 1) > 0) {
                            mSysidList.remove(mSysidList.size() - 1);
                            sysid = mSysidList.get(mSysidList.size() - 1);
                            interactInfo(sysid);
                        }

                    } else {
                        finish();
                    }
                    return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    public class JavaScriptInterface {

        Activity activity;

        JavaScriptInterface(Activity activity) {
            this.activity = activity;
        }

        /**
         * Receives an image's src from the script added after page load and opens it in the photo
         * viewer.
         */
        @JavascriptInterface
        public void openImage(String img) {
            PhotoViewActivity.launch(activity, img);
        }

        /**
         * Bridge calls run off the UI thread, so the work is posted to it. The message is parsed
         * into ArticleContentParamsEntity, and its method picks a case. A null entity, an empty
         * method or an unknown method does nothing. Example: method "share" with address "qq"
         * calls shareContent(QQ.NAME, "02").
         */
        @JavascriptInterface
        public void doAction(final String name) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.i("Rabbit", name);
                    ArticleContentParamsEntity entity = JsonMananger.jsonToBean(name, ArticleContentParamsEntity.class);
                    String method = null;
                    if (entity != null) {
                        method = entity.getMethod();
                    }
                    if (!TextUtils.isEmpty(method)) {
                        switch (method) {
                            //       文章详情
                            case "aticleDetail":
                                // The opened article shows in ArticleContentActivity, so sysid
                                // keeps the displayed discover article id.
                                String articleId = entity.getParams().get("articleId");
                                if (!TextUtils.isEmpty(articleId)) {
                                    ArticleContentActivity.launch(DiscoverContentActivity.this, articleId);
                                }
                                break;
                            //            试卷详情
                            case "examPaperDetail":
                                // Parses the id as a long and opens the paper with a second
                                // argument of 1.
                                String examPaperId = entity.getParams().get("examPaperId");
                                SLZhenTiLastActivity.launch(DiscoverContentActivity.this, Long.parseLong(examPaperId), 1);
                                break;
                            //            申论真题更新历史详情
                            case "shenlun38historyDetial":
                                String sysId = entity.getParams().get("sysId");
                                if (!TextUtils.isEmpty(sysId)) {
                                    SLHistoryArticleContentActivity.launch(DiscoverContentActivity.this, sysId);
                                }
                                break;
                            //            相关文章列表    文章详情页
                            case "articleTopicList":
                                // This case and "hotTopicList" open the same list screen with the
                                // same title; only the last argument differs.
                                String relationId4 = entity.getParams().get("relationId");
                                if (!TextUtils.isEmpty(relationId4)) {
                                    HomeMoreArticleListActivity.launch(DiscoverContentActivity.this, "相关文章列表", relationId4, "articleTopicList");
                                }
                                break;
                            //            热点考题   首页更多
                            case "hotTopicList":
                                String relationId5 = entity.getParams().get("relationId");
                                if (!TextUtils.isEmpty(relationId5)) {
                                    HomeMoreArticleListActivity.launch(DiscoverContentActivity.this, "相关文章列表", relationId5, "hotTopicList");
                                }
                                break;
                            //        相关考题  首页更多 文章详情页
                            case "examPaperTopicList":
                                // Unlike the article lists, the two paper-list cases pass
                                // relationId without an empty check.
                                String relationId1 = entity.getParams().get("relationId");
                                HomeMoreZTListActivity.launch(DiscoverContentActivity.this, "相关考题列表", relationId1, "examPaperTopicList");
                                break;

                            case "examPaperHotTopicList":
                                String relationId2 = entity.getParams().get("relationId");
                                HomeMoreZTListActivity.launch(DiscoverContentActivity.this, "相关考题列表", relationId2, "examPaperHotTopicList");
                                break;
                            //            申论38篇更新历史 更多
                            case "historyList":
                                // Reads the "articleId" parameter, not "relationId", and uses it
                                // as the list's relation id.
                                String relationId3 = entity.getParams().get("articleId");
                                if (!TextUtils.isEmpty(relationId3)) {
                                    HomeMoreArticleListActivity.launch(DiscoverContentActivity.this, "申论38篇更新历史列表", relationId3, "historyList");
                                }
                                break;
                            //            开通会员
                            case "openVip":
                                // Opens the membership screen through the bridge's stored
                                // activity.
                                VipNewActivity.Companion.launch(activity);
                                break;
                            //            测评
                            case "evaluationList":
                                // The evaluation screen also takes its id from the "articleId"
                                // parameter.
                                String relationId6 = entity.getParams().get("articleId");
                                if (!TextUtils.isEmpty(relationId6)) {
                                    SlExamActivity.launch(DiscoverContentActivity.this, relationId6);
                                }
                                break;
                            //            文章分享
                            case "share":
                                // A missing address becomes "" because a switch on a null String
                                // would throw. The default case therefore shares to WechatMoments
                                // for missing and unknown addresses alike.
                                String address = entity.getParams().get("address");
                                switch (address != null ? address : "") {
                                    case "weixin":
                                        shareContent(Wechat.NAME, "02");
                                        break;
                                    case "weixin_zone":
                                        shareContent(WechatMoments.NAME, "02");
                                        break;
                                    case "qq":
                                        shareContent(QQ.NAME, "02");
                                        break;
                                    case "qq_zone":
                                        shareContent(QZone.NAME, "02");
                                        break;
                                    default:
                                        shareContent(WechatMoments.NAME, "02");
                                        break;
                                }
                                break;
                            //            文章评论列表    文章详情
                            case "commentList":
                                // Relational type and id come from the page as is, and the fourth
                                // launch argument is null.
                                String relationalType = entity.getParams().get("relationalType");
                                String relationId9 = entity.getParams().get("relationId");
                                HomeCommentListActivity.launch(DiscoverContentActivity.this, relationalType, relationId9, null);
                                break;
                            // Page-driven likes send the page's own type and id and leave isLike,
                            // likeNum and the bar views untouched.
                            case "praiseSave":   //            点赞
                                ToastUtil.showShortToast(DiscoverContentActivity.this, "点赞成功");
                                String relationId7 = entity.getParams().get("relationId");
                                String relationalType1 = entity.getParams().get("relationalType");
                                praiseAction("https://www.exam-app.example/app/v2/interact/praise/save", relationalType1, relationId7);
                                break;
                            case "praiseDelete": //           取消点赞
                                ToastUtil.showShortToast(DiscoverContentActivity.this, "取消点赞");
                                String relationId8 = entity.getParams().get("relationId");
                                String relationalType2 = entity.getParams().get("relationalType");
                                praiseAction("https://www.exam-app.example/app/v2/interact/praise/delete", relationalType2, relationId8);
                                break;

                            default:
                                break;
                        }
                    }
                }
            });
        }
    }

    //    分享内容
    private void shareContent(String platformName, String articleType) {
        // The first parameter is the ShareSDK platform name given to getPlatform. The share
        // text, link and icon come from the server response.
        new HttpUtil().doGet("https://www.exam-app.example/app/common/share/" + articleType + "/" + sysid, new JsonCallBack() {
            // A parsed response builds a webpage share whose four link fields all hold the same
            // URL, with the server's title, text and icon. A listener toasts success, error or
            // cancel, then the share starts. If parsing fails, nothing is shown.
            @Override
            public void onSuccess(final String json) {
                final ShareEntity entity = JsonMananger.jsonToBean(json, ShareEntity.class);
                if (entity != null) {
                    ToastUtil.showLongToast(DiscoverContentActivity.this, "分享中..");
                    Platform.ShareParams sp = new Platform.ShareParams();
                    sp.setTitle(entity.getResult().getTitle());  //标题
                    sp.setText(entity.getResult().getContent()); //内容
                    sp.setTitleUrl(entity.getResult().getUrl());    //点击链接
                    sp.setSite(entity.getResult().getUrl());    //链接
                    sp.setSiteUrl(entity.getResult().getUrl()); //链接
                    sp.setUrl(entity.getResult().getUrl()); //链接
                    // Webpage type makes the platform render a link card from the title, text, URL
                    // and image.
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    sp.setImageUrl(entity.getResult().getIconImg());

                    Platform platform = ShareSDK.getPlatform(platformName);
                    platform.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            ToastUtil.showLongToast(DiscoverContentActivity.this, "分享成功");
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            ToastUtil.showLongToast(DiscoverContentActivity.this, "分享失败");

                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            ToastUtil.showLongToast(DiscoverContentActivity.this, "取消分享");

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

    //     js图片适应
    private void imgReset(WebView webView) {
        // Sets max-width 100% on every img found when the script runs, so wide images shrink to
        // the WebView width.
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++) " +
                " {" +
                "var img = objs[i];  " +
                "     img.style.maxWidth = '100%';   " +
                "}" +
                "})()");
    }

    //打开大图
    private void addImageClickListner(WebView webView) {
        // 这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，函数的功能是在图片点击的时候调用本地java接口并传递url过去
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
}
