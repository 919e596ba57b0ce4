/*
 * Shows a page in a WebView and turns messages from that page into screens inside the app. launch
 * puts the page address in the Intent, and initView reads it back. When a login token and user id
 * exist, initView adds both to the address in Base64 form before loading. The page calls doAction
 * through the "androidjs" bridge. doAction matches either a bare keyword or a JSON message with a
 * method and params, then opens an activity, shares a course or calls the server. The four guarded
 * actions go through CheckLoginAspect before their static body methods run, and the back key walks
 * the WebView history first.
 */
package com.zaltavan.dratatro.app.main;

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

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.zaltavan.dratatro.app.testbank.activity.HomeZJActivity;
import com.zaltavan.dratatro.app.testbank.activity.HomeWorkActivity;
import com.zaltavan.dratatro.base.BaseWebViewActivity;
import com.zaltavan.dratatro.entity.ArticleContentParamsEntity;
import com.zaltavan.dratatro.utils.StatusBarUtil2;

import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import dratatro.zaltavan.com.xclibrary.course.mvp.ui.activity.SLCourseActivity;
import dratatro.zaltavan.com.xclibrary.mine.mvp.dialog.XinKeRuleDialog;
import dratatro.zaltavan.com.xclibrary.vip.mvp.ui.activity.VipNewActivity;
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.ui.activity.SLZhenTiListActivity;

public class XinKeActivity extends BaseActivity {
    /**
     * Compared with the "level" param in the typeDetail message. A level equal to "0" opens the
     * topic list page, and any other level opens the topic detail page.
     */
    public static final String LEAFNODE = "0";
    /**
     * Intent extra key that launch writes and initView reads to get the page address.
     */
    public static final String URL = "key_url";
    /**
     * Static signatures for the four guarded methods, filled once by initJoinPoints and used each
     * time a JoinPoint is built for one of those methods.
     */
    private static JoinPoint.StaticPart buyCoursePart;
    private static JoinPoint.StaticPart alreadyMasterPart;
    private static JoinPoint.StaticPart liNianZhenTiPart;
    private static JoinPoint.StaticPart zhuanXiangPiGaiPart;
    /**
     * Injected by ButterKnife from R.id.root_webview. It is used by initView, the back key
     * handling and the lifecycle methods.
     */
    @BindView(R.id.root_webview)
    WebView mWebView;
    /**
     * Created on the first tap on the rule label and then reused for every later tap, so at most
     * one dialog instance exists for each activity.
     */
    private XinKeRuleDialog mDialog;

    static {
        // Runs when the class loads, so every static part is set before any guarded method can
        // build a JoinPoint from it.
        initJoinPoints();
    }

    // 登录检查切面所需的方法签名
    private static void initJoinPoints() {
        // Builds one method-execution signature for each guarded method. Each signature gives the
        // declaring class, the parameter types and names joined with colons, and a void return, so
        // these must match the real method declarations.
        Factory factory = new Factory("XinKeActivity.java", XinKeActivity.class);
        // buyCourse, liNianZhenTi and zhuanXiangPiGai all take a single
        // H5ChapterEntity.ParamsBean, so their three signatures differ only in the method name.
        buyCoursePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "buyCourse", "com.zaltavan.dratatro.app.main.XinKeActivity",
                "com.qualatec.commonlibrary.utils.H5ChapterEntity$ParamsBean", "mH5ChapterEntityParams", "", "void"), 391);
        alreadyMasterPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "alreadyMaster", "com.zaltavan.dratatro.app.main.XinKeActivity",
                "java.lang.String:java.lang.String:boolean", "packageId:catalogId:isAotuIntent", "", "void"), 410);
        liNianZhenTiPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "liNianZhenTi", "com.zaltavan.dratatro.app.main.XinKeActivity",
                "com.qualatec.commonlibrary.utils.H5ChapterEntity$ParamsBean", "mH5ChapterEntityParams", "", "void"), 433);
        zhuanXiangPiGaiPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "zhuanXiangPiGai", "com.zaltavan.dratatro.app.main.XinKeActivity",
                "com.qualatec.commonlibrary.utils.H5ChapterEntity$ParamsBean", "mH5ChapterEntityParams", "", "void"), 438);
    }

    /**
     * Starts this screen with the page address in the URL extra. Any token and user id parameters
     * are added later in initView, not here.
     */
    public static void launch(Activity from, String url) {
        Intent intent = new Intent(from, XinKeActivity.class);
        intent.putExtra(URL, url);
        from.startActivity(intent);
    }

    @Override
    public void getData() {
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_xinke;
    }

    @Override
    public void initView() {
        // Sets the status bar to the xinke colour and turns on light mode through both the MIUI
        // and the Flyme calls, so whichever one fits the device applies.
        StatusBarUtil2.setColor(this, ContextCompat.getColor(this, R.color.xinke), 0);
        StatusBarUtil2.MIUISetStatusBarLightMode(getWindow(), true);
        StatusBarUtil2.FlymeSetStatusBarLightMode(getWindow(), true);

        // May be null when the starter gave no address. The isEmpty check below then skips all
        // WebView setup and loading.
        String url = getIntent().getStringExtra(URL);

        String token = MyApplication.getUserToken();
        String userId = MyApplication.getUserLoginId();

        // 如果URL存在，而且token，userid都已经有了，就加进去
        if (TUtils.isValue(url) && TUtils.isValue(token) && TUtils.isValue(userId)) {
            // The token and user id are added only when the address, the token and the user id all
            // pass TUtils.isValue. Otherwise the page loads without them.
            String baseToken = Base64.encode(token.getBytes());
            String baseId = Base64.encode(userId.getBytes());

            // The separator depends on whether a query already exists. For example, "a/b" becomes
            // "a/b?token=X&userId=Y", and "a/b?c=1" becomes "a/b?c=1&token=X&userId=Y".
            if (!url.contains("?")) {
                url += "?token=" + baseToken + "&userId=" + baseId;
            } else {
                url += "&token=" + baseToken + "&userId=" + baseId;
            }
        }

        // Checked after the parameters are added, so an empty address leaves the WebView
        // unconfigured and blank.
        if (!TextUtils.isEmpty(url)) {
            WebSettings settings = mWebView.getSettings();
            //设置在WebView内部是否允许使用js, 默认禁用。
            settings.setJavaScriptEnabled(true);
            //将图片调整到适合webView的大小
            settings.setLoadWithOverviewMode(true);
            // 使用缓存，当缓存可用时加载，否则从网络加载
            settings.setAppCacheEnabled(true);
            // 关闭webview中缩放按钮
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setSupportZoom(false);
            // 以utf-8格式解析网页
            settings.setDefaultTextEncodingName("utf-8");
            //设置https页面可加载http图片，不加载http脚本
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            // Adds a marker to the default user agent with the app version name attached directly,
            // with no separator. The page can read this to detect the app.
            settings.setUserAgentString(settings.getUserAgentString() + "/hst/ShenLunYiDianTong" + AppUtil.getVersionName(this));

            // Exposes the bridge to page scripts under the name "androidjs", so a page calls
            // androidjs.doAction(message). JavaScript must already be enabled above for this to
            // work.
            mWebView.addJavascriptInterface(new JavaScriptInterface(this), "androidjs");
            // Both overrides only call super, so titles and progress are not shown anywhere.
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                }
            });
            // Keeps navigation inside this WebView: every non-empty link is loaded here, and an
            // empty link is ignored while still being marked handled.
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                    if (!TextUtils.isEmpty(s)) {
                        mWebView.loadUrl(s);
                    }
                    return true;// 返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
                }

                @Override
                public void onPageFinished(WebView webView, String s) {
                    //页面加载完成时调用
                }
            });
            // Loads the possibly extended address only after the settings, the bridge and the
            // clients are in place, so the first page already sees all of them.
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    @OnClick({R.id.iv_header_left, R.id.tv_rule})
    public void onViewClicked(View view) {
        // iv_header_left closes the screen without going through the WebView history, unlike the
        // back key. tv_rule shows the rule dialog.
        switch (view.getId()) {
            case R.id.iv_header_left:
                finish();
                break;
            case R.id.tv_rule:
                if (mDialog == null) {
                    mDialog = new XinKeRuleDialog(this);
                }
                mDialog.show();
                break;
        }
    }

    /**
     * js和android 交互
     */
    public class JavaScriptInterface {
        /**
         * The activity handed in at construction. Every launch in doAction starts from it, except
         * the few cases that use XinKeActivity.this directly.
         */
        Activity activity;

        JavaScriptInterface(Activity ac) {
            activity = ac;
        }

        /**
         * Called from page scripts on a WebView background thread. The work is posted with
         * runOnUiThread because it launches activities and shows toasts.
         */
        @JavascriptInterface
        public void doAction(final String str) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.i("Rabbit", str);
                    // The message is parsed twice. This first parse gives the article-style params
                    // map that the aticle, mock, toCourseIntro and toConfirmOrder cases read with
                    // get.
                    ArticleContentParamsEntity articleContentParamsEntity = JsonMananger.jsonToBean(str, ArticleContentParamsEntity.class);
                    String method = null;
                    if (articleContentParamsEntity != null) {
                        method = articleContentParamsEntity.getMethod();
                    }

                    Log.i("Rabbit", str);
                    // The second parse gives typed ParamsBean fields. When it succeeds, its method
                    // replaces the one taken from the first parse.
                    H5ChapterEntity chapterEntity = JsonMananger.jsonToBean(str, H5ChapterEntity.class);
                    H5ChapterEntity.ParamsBean params = null;
                    if (chapterEntity != null) {
                        method = chapterEntity.getMethod();
                        params = chapterEntity.getParams();
                    }


                    //新客页面，应用内跳转
                    switch (str) {

                        // A bare keyword message matches here on the whole raw string. For
                        // example, the message "openVip" opens VipNewActivity. A JSON message
                        // matches none of these cases, so only the method switch below acts on it.
                        case "reDianZhiShu":
                            HomeHotListActivity.launch(activity);
                            break;
                        case "zaiXianPiGai":
                            HomeZJActivity.launch(activity);
                            break;
                        case "kaoShiDaGang":
                            HomeExamInfoListActivity.launch(activity);
                            break;
                        case "shenLunFanWen":
                            HotTopicListDetailActivity.launch(activity, "20160811100000000001", "申论范文");
                            break;
                        case "shenLunJiQiao":
                            HotTopicListDetailActivity.launch(activity, "20160811100000000007", "申论技巧");
                            break;
                        case "zhuanXiangPiGai":
                            SLSpecialListTitleActivity.launch(activity);
                            break;
                        case "liNianZhenTi":
                            SLZhenTiListActivity.Companion.launch(activity);
                            break;
                        case "quanZhenMoNi":
                            MockListActivity.launch(activity);
                            break;
                        case "shenLun38":
                            HomeSlArticleListActivity.launch(activity);
                            break;
                        case "openVip":
                            VipNewActivity.Companion.launch(activity);
                            break;
                        case "buyZhuanXiang":
                            MineRechangeZXActivity.launch(activity);
                            break;
                            default:
                                break;
                    }

                    // Runs only when a method was found. A bare keyword has none, so it is handled
                    // by the keyword switch alone.
                    if (!TextUtils.isEmpty(method)) {
                        switch (method) {
                            case "aticleTypeList":
                                // Map values are cast to String, so the page must send these
                                // params as JSON strings.
                                String sysId = (String) articleContentParamsEntity.getParams().get("sysId");
                                String name = (String) articleContentParamsEntity.getParams().get("name");
                                HotTopicListDetailActivity.launch(activity, sysId, name);
                                break;
                            case "typeDetail":
                                String level = (String) articleContentParamsEntity.getParams().get("level");
                                String aticleTypeName = (String) articleContentParamsEntity.getParams().get("name");
                                String relationId = (String) articleContentParamsEntity.getParams().get("relationId");
                                // For example, level "0" opens HotTopicListDetailActivity with
                                // relationId, and level "1" opens HotTopicDetailActivity with the
                                // same id and name.
                                if (LEAFNODE.equals(level)) {
                                    //非叶子
                                    HotTopicListDetailActivity.launch(activity, relationId, aticleTypeName);
                                } else {
                                    HotTopicDetailActivity.launch(activity, relationId, aticleTypeName);
                                }
                                break;
                            case "aticleTypeDetail":
                                String detailSysId = (String) articleContentParamsEntity.getParams().get("sysId");
                                String detailName = (String) articleContentParamsEntity.getParams().get("name");
                                HotTopicDetailActivity.launch(activity, detailSysId, detailName);
                                break;
                            case "aticleDetail":
                                String aticleId = (String) articleContentParamsEntity.getParams().get("articleId");
                                ArticleContentActivity.launch(activity, aticleId);
                                break;
                            case "liNianZhenTi":
                                String examPaperId = (String) articleContentParamsEntity.getParams().get("examPaperId");
                                SLZhenTiLastActivity.launch(activity, Long.parseLong(examPaperId), 1);
                                break;
                            case "zhuanXiangPiGai":
                                String subjectTypeRelationId = (String) articleContentParamsEntity.getParams().get("subjectTypeRelationId");
                                SLSpecialActivity.launch(activity, Long.parseLong(subjectTypeRelationId), "专项批改");
                                break;
                            case "mock":
                                String mockId = (String) articleContentParamsEntity.getParams().get("mockId");
                                MockInfoActivity.launch(activity, mockId);
                                break;
                            case "quanZhenMoNi":
                                String paperId = (String) articleContentParamsEntity.getParams().get("sysId");
                                SLZhenTiLastActivity.launch(activity, Long.parseLong(paperId), 1);
                                break;
                            case "commentList":
                                // The commentList, courseDetail, shareCourse, mastered,
                                // masteredOnly, openUrl and buyCourse cases read the typed params
                                // bean and not the map.
                                String relationalType = params.getRelationalType();
                                String id = params.getRelationId();
                                HomeCommentListActivity.launch(XinKeActivity.this, relationalType, id, null);
                                break;
                            case "courseDetail":
                                //跳转到课程播放页
                                ChapterDetailWebViewActivity.launch(XinKeActivity.this, params.getPackageId(), params.getCatalogId(), params.getResourceId(), "01");
                                break;
                            case "examPaperDetail":
                                liNianZhenTi(params);
                                break;
                            case "testDetail":
                                zhuanXiangPiGai(params);
                                break;
                            case "toLogin":
                                ToastUtil.showLongToast(activity, "请先登录");
                                LoginActivity.launch(activity);
                                break;
                            case "shareCourse":
                                // A null address is turned into an empty string. Any other or
                                // unknown value falls back to WechatMoments.NAME, the same
                                // platform used for "weixin_zone".
                                switch (params.getAddress() != null ? params.getAddress() : "") {
                                    case "weixin":
                                        shareContent(Wechat.NAME, "01", params.getPackageId(), params.getCatalogId());
                                        break;
                                    case "qq":
                                        shareContent(QQ.NAME, "01", params.getPackageId(), params.getCatalogId());
                                        break;
                                    case "weixin_zone":
                                        shareContent(WechatMoments.NAME, "01", params.getPackageId(), params.getCatalogId());
                                        break;
                                    case "qq_zone":
                                        shareContent(QZone.NAME, "01", params.getPackageId(), params.getCatalogId());
                                        break;
                                    default:
                                        shareContent(WechatMoments.NAME, "01", params.getPackageId(), params.getCatalogId());
                                        break;
                                }
                                break;
                            case "mastered":
                                alreadyMaster(params.getPackageId(), params.getCatalogId(), true);
                                break;
                            case "masteredOnly":
                                alreadyMaster(params.getPackageId(), params.getCatalogId(), false);
                                break;
                            case "toBuy":
                                ToastUtil.showShortToast(MyApplication.getContext(), "请先购买课程！");
                                break;
                            case "toCourseIntro":
                                // Passed to SLCourseActivity unchecked. toConfirmOrder, by
                                // contrast, opens an activity only when goodsId is not empty.
                                String packageId = (String) articleContentParamsEntity.getParams().get("packageId");
                                SLCourseActivity.Companion.launch(activity, packageId);
                                break;
                            case "openUrl":
                                BaseWebViewActivity.launch(activity, params.getUrl(), "");
                                break;
                            case "toConfirmOrder":
                                String goodsId = (String) articleContentParamsEntity.getParams().get("goodsId");
                                if (!TextUtils.isEmpty(goodsId)) {
                                    SaleGoodsActivity.launch(activity, goodsId);
                                }
                                break;
                            // examPaperDetail, testDetail, mastered, masteredOnly and buyCourse go
                            // through the login-checked wrappers and not straight to their bodies.
                            case "buyCourse":
                                buyCourse(params);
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
     * Fetches share data for one course chapter, then shares it as a web page on the named share
     * platform. The "01" type passed by every caller becomes the first path segment.
     */
    private void shareContent(final String platform, final String type, String packageId, String chapterId) {
        // The request is asynchronous, so the share starts later in onSuccess and not before
        // shareContent returns.
        new HttpUtil().doGet("https://www.exam-course.example/app/common/share/" + type + "/" + packageId + "/" + chapterId, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                // A parse that gives null stops the share without any toast. A non-null entity
                // shows "分享中.." before the platform call.
                ShareEntity shareEntity = JsonMananger.jsonToBean(json, ShareEntity.class);
                if (shareEntity != null) {
                    ToastUtil.showLongToast(XinKeActivity.this, "分享中..");
                    Platform.ShareParams sp = new Platform.ShareParams();
                    sp.setTitle(shareEntity.getResult().getTitle());
                    sp.setText(shareEntity.getResult().getContent());
                    sp.setTitleUrl(shareEntity.getResult().getUrl()); // 标题的超链接
                    // One result URL fills the title link, site, site URL and page URL fields
                    // alike.
                    sp.setSite(shareEntity.getResult().getUrl());
                    sp.setSiteUrl(shareEntity.getResult().getUrl());
                    sp.setUrl(shareEntity.getResult().getUrl());
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    sp.setImageUrl(shareEntity.getResult().getIconImg());
                    // Chooses the platform by the name the caller passed. The listener below
                    // reports success, failure or cancel through a toast.
                    Platform p = ShareSDK.getPlatform(platform);
                    p.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            ToastUtil.showLongToast(XinKeActivity.this, "分享成功");
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            ToastUtil.showLongToast(XinKeActivity.this, "分享失败");
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            ToastUtil.showLongToast(XinKeActivity.this, "取消分享");
                        }
                    });
                    // Sends the share only after the listener is attached, so the outcome of this
                    // share is reported by it.
                    p.share(sp);
                }
            }

            // A network failure is ignored: the user gets no toast and no share starts.
            @Override
            public void onFailed(Exception ex) {

            }
        });

    }


    /**
     * 已掌握 要考虑到是否自动跳转到作业
     */
    private void alreadyMaster(final String packageId, final String catalogId, final boolean isAotuIntent) {
        // All four guarded wrappers follow the same steps: build a JoinPoint from the static part,
        // collect the activity, the arguments and the point into one array, and hand a closure
        // over that array to CheckLoginAspect.weaveJoinPoint.
        try {
            // The boolean is boxed with Conversions.booleanObject, because the JoinPoint arguments
            // and the state array hold only objects.
            JoinPoint point = Factory.makeJP(alreadyMasterPart, this, this, new Object[]{packageId, catalogId, Conversions.booleanObject(isAotuIntent)});
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            // The order is this, packageId, catalogId, the boxed flag and the point, which matches
            // the parameter order of alreadyMasterBody.
            Object[] state = {this, packageId, catalogId, Conversions.booleanObject(isAotuIntent), point};
            // 登录检查通过后执行 alreadyMasterBody
            aspect.weaveJoinPoint(new AlreadyMasterClosure2(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets any Throwable, checked or not, leave this method unchanged without a
            // throws clause.
            throw rethrow(throwable);
        }
    }

    /**
     * Marks a chapter as mastered on the server. The "mastered" message passes true, so homework
     * opens afterwards, and "masteredOnly" passes false, so only the update happens.
     */
    static final void alreadyMasterBody(final XinKeActivity activity, final String packageId, final String catalogId, final boolean isAotuIntent, JoinPoint point) {
        HttpUtil httpUtil = new HttpUtil();
        // Both ids go directly into the request path. A failure is ignored, so nothing opens and
        // nothing is shown.
        httpUtil.doGet("https://www.exam-course.example/app/course/updateCourseResource/" + packageId + "/" + catalogId, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                // A null response is treated as not done, so homework does not open even when
                // isAotuIntent is true.
                if (null == json) return;
                // HomeWorkActivity gets only catalogId. packageId is used only in the request
                // path.
                if (isAotuIntent) {
                    HomeWorkActivity.launch(activity, catalogId);
                }
            }

            @Override
            public void onFailed(Exception ex) {

            }
        });
    }


    /**
     * 历年真题
     */
    private void liNianZhenTi(H5ChapterEntity.ParamsBean mH5ChapterEntityParams) {
        // Same steps as alreadyMaster, with a state array of this, the params bean and the point
        // to match liNianZhenTiBody.
        try {
            JoinPoint point = Factory.makeJP(liNianZhenTiPart, this, this, mH5ChapterEntityParams);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] state = {this, mH5ChapterEntityParams, point};
            // 登录检查通过后执行 liNianZhenTiBody
            aspect.weaveJoinPoint(new LiNianZhenTiClosure2(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Reached from the examPaperDetail message. It reads examPaperId from the typed bean, whereas
     * the liNianZhenTi method case reads it from the map.
     */
    static final void liNianZhenTiBody(XinKeActivity activity, H5ChapterEntity.ParamsBean mH5ChapterEntityParams, JoinPoint point) {
        // Passes 2 as the last argument, where the map-based liNianZhenTi and quanZhenMoNi cases
        // pass 1. For example, examPaperId "42" opens paper 42 with 2.
        SLZhenTiLastActivity.launch(activity, Long.parseLong(mH5ChapterEntityParams.getExamPaperId()), 2);
    }

    /**
     * 专项批改
     */
    private void zhuanXiangPiGai(H5ChapterEntity.ParamsBean mH5ChapterEntityParams) {
        // Same steps as liNianZhenTi, with a state array built for zhuanXiangPiGaiBody.
        try {
            JoinPoint point = Factory.makeJP(zhuanXiangPiGaiPart, this, this, mH5ChapterEntityParams);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] state = {this, mH5ChapterEntityParams, point};
            // 登录检查通过后执行 zhuanXiangPiGaiBody
            aspect.weaveJoinPoint(new ZhuanXiangPiGaiClosure2(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Reached from the testDetail message. It opens the special practice screen through
     * launchFromCourse, using the bean's resourceId as the numeric id.
     */
    static final void zhuanXiangPiGaiBody(XinKeActivity activity, H5ChapterEntity.ParamsBean mH5ChapterEntityParams, JoinPoint point) {
        // The resourceId string is parsed as a long, so "7" becomes 7L. It passes 2, while the
        // zhuanXiangPiGai method case uses launch with a title instead.
        SLSpecialActivity.launchFromCourse(activity, Long.parseLong(mH5ChapterEntityParams.getResourceId()),2);
    }


    /**
     * 购买课程
     */
    private void buyCourse(H5ChapterEntity.ParamsBean mH5ChapterEntityParams) {
        // Same steps as the other wrappers, with a state array built for buyCourseBody.
        try {
            JoinPoint point = Factory.makeJP(buyCoursePart, this, this, mH5ChapterEntityParams);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] state = {this, mH5ChapterEntityParams, point};
            // 登录检查通过后执行 buyCourseBody
            aspect.weaveJoinPoint(new BuyCourseClosure2(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The toast is shown before the price check, so it appears even when the order screen then
     * fails to open.
     */
    static final void buyCourseBody(XinKeActivity activity, H5ChapterEntity.ParamsBean mH5ChapterEntityParams, JoinPoint point) {
        // Uses the application context and not the activity for the toast.
        ToastUtil.showShortToast(MyApplication.getContext(), "购买课程");
        try {
            // 价格不是数字时不进入订单界面
            Integer.valueOf(mH5ChapterEntityParams.getPrice()).intValue();
            // Reached only when the price parses as an int. For example, "199" opens the order
            // detail screen with packageId, ORDER_TYPE_08 and goodsType, while "19.9" or a null
            // price throws NumberFormatException and skips it.
            OrderDetailActivity.launch(activity, mH5ChapterEntityParams.getPackageId(), APPConstant.ORDER_TYPE_08, mH5ChapterEntityParams.getGoodsType());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * The unchecked cast to T has no effect at run time because of erasure, so the original
     * Throwable is thrown as it is.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write "throw rethrow(t)", so their catch
        // blocks end in a throw and need no return.
        throw (T) thrown;
    }

    // 覆盖返回键事件，判读webview能否返回
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down action is handled here. Key-up events and all other keys go to super.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) { //如果按下的是回退键
                // Back first steps through the WebView's own history. The activity closes only
                // when there is no earlier page left.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();//返回上一个页面
                } else {
                    finish();
                }
                // Returning true consumes the back key, so the default back handling in super
                // never also runs and finishes the screen.
                return true;
            }
        }
        // Any key other than back, and any back key-up event, reaches the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The WebView is torn down after super.onDestroy. The null check covers the case where the
        // view was never bound.
        super.onDestroy();
        // Child views are removed before destroy. After this the WebView must not be used again.
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }

    @Override
    public void onPause() {
        // Pauses the WebView together with the activity, and onResume below resumes it.
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    protected void onResume() {
        // Resumes the WebView that onPause paused, after super.onResume, with the same null check.
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }
}
