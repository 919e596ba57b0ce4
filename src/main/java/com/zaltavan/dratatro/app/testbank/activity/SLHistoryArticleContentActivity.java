/*
 * Shows one history article from a remote service in a web view and lets the page's scripts drive
 * the app through a JavaScript bridge. getData reads the article id from the launch intent and
 * calls getArticleContent, which shows the loading dialog, fetches the article and loads its HTML.
 * It shows either the short or the full text, and toggles the VIP banner to match. Page scripts
 * call androidjs.doAction with a JSON command, which is parsed and run on the UI thread to open
 * other screens, share, or load another article in the same view. The loading dialog opened by
 * each fetch is cancelled by the network callback and again when page progress reaches 100.
 */
package com.zaltavan.dratatro.app.testbank.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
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
import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.flyco.animation.Attention.Swing;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.exam.SlExamActivity;
import com.zaltavan.dratatro.app.mine.activity.MineUpVipActivity;
import com.zaltavan.dratatro.app.shenlun.ZhenTi.SLZhenTiLastActivity;
import com.zaltavan.dratatro.entity.ArticleContentParamsEntity;
import com.zaltavan.dratatro.entity.SLHistoryEntity;
import com.zaltavan.dratatro.widget.CustomWebview;
import com.zaltavan.dratatro.widget.dialog.ShareArticleDialog;

import java.util.HashMap;

import dratatro.zaltavan.com.xclibrary.vip.mvp.ui.activity.VipNewActivity;

public class SLHistoryArticleContentActivity extends BaseActivity {

    /**
     * Intent extra key that launch writes the article id under and getData reads it back from.
     */
    public static final String ARTICLESYSID = "articleSysId";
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
    @BindView(R.id.wv_article_content)
    CustomWebview wvArticleContent;
    @BindView(R.id.ll_article_upVip)
    LinearLayout llArticleUpVip;
    @BindView(R.id.ll_slarticle_vip)
    LinearLayout llSlarticleVip;
    @BindView(R.id.tv_article_title)
    TextView tvArticleTitle;

    /**
     * Id taken from the intent in getData; articles loaded later through the bridge's
     * "aticleDetail" action do not update it.
     */
    private String sysid;

    public SLHistoryArticleContentActivity() {
    }

    /**
     * Entry point for other screens; the id travels as a String extra, and a null or empty id
     * makes getData skip the fetch, leaving the page blank.
     */
    public static void launch(Activity activity, String articleSysId) {
        Intent intent = new Intent(activity, SLHistoryArticleContentActivity.class);
        intent.putExtra(ARTICLESYSID, articleSysId);
        activity.startActivity(intent);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_article_slhistorywebview;
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    /**
     * Turns on the night, share and tool header icons and configures the web view; JavaScript must
     * stay enabled, or the page cannot reach the androidjs bridge registered below.
     */
    @Override
    public void initView() {
        ivHeaderNight.setVisibility(View.VISIBLE);
        ivHeaderShare.setVisibility(View.VISIBLE);
        ivHeaderTool.setVisibility(View.VISIBLE);
        tvHeaderTitle.setText("更新详情");
        ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //1.WebView的基本设置
        WebSettings settings = wvArticleContent.getSettings();
        settings.setJavaScriptEnabled(true);//设置支持js
        settings.setLoadWithOverviewMode(true);//设置加载的页面自动适应手机屏幕
        settings.setAppCacheEnabled(true);//是否使用缓存
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//自适应屏幕大小
        settings.setSupportZoom(true);//支持缩放
        settings.setDefaultTextEncodingName("utf-8");//设置编码格式
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        //2.WebView的交互操作回调
        wvArticleContent.addJavascriptInterface(new JavaScriptInterface(this), "androidjs");
        //3.设置WebChromeClient
        wvArticleContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    mLoadingDialog.cancel();
                }
            }
        });
        //4.设置WebViewClient
        wvArticleContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
    }

    /**
     * Bridge object exposed to page scripts; the stored activity is used only by the "openVip"
     * action.
     */
    public class JavaScriptInterface {
        Activity activity;

        JavaScriptInterface(Activity activity) {
            this.activity = activity;
        }

        @JavascriptInterface
        public void doAction(String jsonJavascriptData) {
            Log.i("Rabbit", jsonJavascriptData);
            final ArticleContentParamsEntity articleContentParamsEntity = JsonMananger.jsonToBean(jsonJavascriptData, ArticleContentParamsEntity.class);
            final String method = articleContentParamsEntity.getMethod();
            // A command with a null or empty method is ignored.
            if (!TextUtils.isEmpty(method)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        switch (method) {
                            case "evaluationList": {//测评
                                String articleId = (String) articleContentParamsEntity.getParams().get("articleId");
                                if (!TextUtils.isEmpty(articleId)) {
                                    SlExamActivity.launch(SLHistoryArticleContentActivity.this, articleId);
                                }
                                break;
                            }
                            case "share": {//分享
                                String address = (String) articleContentParamsEntity.getParams().get("address");
                                // Null is mapped to an empty string because switching on a null
                                // String throws; a missing or unrecognised address falls to the
                                // default and shares to WechatMoments.
                                switch (address != null ? address : "") {
                                    case "qq":
                                        shareContent(QQ.NAME);
                                        break;
                                    case "qq_zone":
                                        shareContent(QZone.NAME);
                                        break;
                                    case "weixin":
                                        shareContent(Wechat.NAME);
                                        break;
                                    case "weixin_zone":
                                        shareContent(WechatMoments.NAME);
                                        break;
                                    default:
                                        shareContent(WechatMoments.NAME);
                                        break;
                                }
                                break;
                            }
                            case "articleTopicList": {//专题列表
                                String relationId = (String) articleContentParamsEntity.getParams().get("relationId");
                                if (!TextUtils.isEmpty(relationId)) {
                                    HomeMoreArticleListActivity.launch(SLHistoryArticleContentActivity.this, "相关文章列表", relationId, "articleTopicList");
                                }
                                break;
                            }
                            case "commentList": {//评论列表
                                // Unlike the other actions, both values are passed on without an
                                // emptiness check, so null params reach the comment list screen.
                                String relationalType = (String) articleContentParamsEntity.getParams().get("relationalType");
                                String relationId = (String) articleContentParamsEntity.getParams().get("relationId");
                                HomeCommentListActivity.launch(SLHistoryArticleContentActivity.this, relationalType, relationId, null);
                                break;
                            }
                            case "historyList": {//申论38篇更新历史列表
                                String articleId = (String) articleContentParamsEntity.getParams().get("articleId");
                                if (!TextUtils.isEmpty(articleId)) {
                                    HomeMoreArticleListActivity.launch(SLHistoryArticleContentActivity.this, "申论38篇更新历史列表", articleId, "historyList");
                                }
                                break;
                            }
                            // Reloads the given article into this same web view and dialog instead
                            // of opening a new screen.
                            case "aticleDetail": {//申论38篇更新文章详情

                                String articleId = (String) articleContentParamsEntity.getParams().get("articleId");
                                if (!TextUtils.isEmpty(articleId)) {
                                    getArticleContent(articleId);
                                }
                                break;
                            }
                            case "examPaperDetail": {//真题 params.examPaperDetail
                                // The paper id is read from a param whose key is also
                                // "examPaperDetail" and is parsed to a long before launching the
                                // paper screen.
                                String articleId = (String) articleContentParamsEntity.getParams().get("examPaperDetail");
                                SLZhenTiLastActivity.launch(SLHistoryArticleContentActivity.this, Long.parseLong(articleId), 1);
                                break;
                            }
                            case "openVip": {
                                VipNewActivity.Companion.launch(JavaScriptInterface.this.activity);
                                break;
                            }

                        }
                    }
                });
            }
        }
    }

    @Override
    public void getData() {

        // An empty id means no request is made. The share and upgrade buttons are wired here
        // either way.
        sysid = getIntent().getStringExtra(ARTICLESYSID);
        if (!TextUtils.isEmpty(sysid)) {
            getArticleContent(sysid);
        }
        ivHeaderShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header share icon opens a dialog, while the bridge's "share" action calls
                // shareContent directly with a platform chosen by the page.
                new ShareArticleDialog(SLHistoryArticleContentActivity.this, view).showAnim(new Swing()).show();
            }
        });
        llArticleUpVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MineUpVipActivity.launch(SLHistoryArticleContentActivity.this);
            }
        });

    }

    /**
     * GETs the article by appending the id to the detail path and parses the reply into
     * SLHistoryEntity. A readAbility of "01" loads getSmallContent and shows the VIP banner; any
     * other value, null included, loads getContent and hides it. Relative links in the HTML
     * resolve against the site's base URL. A failed request only cancels the dialog, with no
     * message to the user.
     */
    private void getArticleContent(String sysid) {
        mLoadingDialog.show(this);
        HttpUtil httpUtil = new HttpUtil();
        String url = "https://www.study-portal.example/app/arti/article/shenlun38/history/detail/" + sysid;
        httpUtil.doGet(url, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                SLHistoryEntity slHistoryEntity = JsonMananger.jsonToBean(json, SLHistoryEntity.class);
                if (slHistoryEntity != null) {
                    try {
                        tvArticleTitle.setText(slHistoryEntity.getResult().getTitle());
                        // Comparing from the literal keeps a null readAbility out of a
                        // NullPointerException and sends it to the full-content branch.
                        if ("01".equals(slHistoryEntity.getResult().getReadAbility())) {
                            wvArticleContent.loadDataWithBaseURL("https://www.study-portal.example", slHistoryEntity.getResult().getSmallContent(), "text/html", "utf-8", null);
                            llSlarticleVip.setVisibility(View.VISIBLE);
                        } else {
                            wvArticleContent.loadDataWithBaseURL("https://www.study-portal.example", slHistoryEntity.getResult().getContent(), "text/html", "utf-8", null);
                            llSlarticleVip.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Placed after the try so the dialog closes even when parsing yields null or
                // throws.
                mLoadingDialog.cancel();
            }

            @Override
            public void onFailed(Exception e) {
                mLoadingDialog.cancel();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field can be null once unbind has cleared the bindings, hence the check here and in
        // onPause and onResume.
        if (wvArticleContent != null) {
            wvArticleContent.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (wvArticleContent != null) {
            // Pauses the web view together with the activity and resumes it in onResume.
            wvArticleContent.onPause();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (wvArticleContent != null) {
            wvArticleContent.onResume();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the web view's history and finishes the screen only when there is none;
        // returning true consumes the key. Other keys go to the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (wvArticleContent.canGoBack()) {
                        wvArticleContent.goBack();
                    } else {
                        finish();
                    }
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shares a fixed promotional title, text, link and image whatever article is open; only the
     * platform, given by a ShareSDK platform NAME, varies. The "分享中.." toast appears before
     * sharing starts, and the listener reports success, failure or cancel with a toast.
     */
    private void shareContent(String name) {
        ToastUtil.showLongToast(this, "分享中..");
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle("18天可以做什么？可以考上公务员！");//分享标题
        shareParams.setText("考试大纲、专项训练、申论38篇、真题在线、精选范文");//分享文本
        shareParams.setTitleUrl("http://www.share-portal.example/front/cn/share.html");
        shareParams.setSite("http://www.share-portal.example/front/cn/share.html");
        shareParams.setSiteUrl("http://www.share-portal.example/front/cn/share.html");
        shareParams.setUrl("http://www.share-portal.example/front/cn/share.html");
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        shareParams.setImageUrl("http://203.0.113.10:80/file/2016/09/05/1473083187747bi3uy.png");
        Platform platform = ShareSDK.getPlatform(name);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
                ToastUtil.showLongToast(SLHistoryArticleContentActivity.this, "分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtil.showLongToast(SLHistoryArticleContentActivity.this, "分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtil.showLongToast(SLHistoryArticleContentActivity.this, "取消分享");
            }
        });
        platform.share(shareParams);
    }

}
