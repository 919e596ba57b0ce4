/*
 * Bridges a web page's JavaScript to native Android screens and actions. The methods marked
 * @JavascriptInterface are the ones page scripts can call once the object is added to a WebView.
 * doAction first matches a fixed set of plain keywords that open activities by class name. Any
 * other string is parsed as JSON into an H5ChapterEntity, whose method field drives a second
 * dispatch in haveParams. Several branches check BaseApplication.isLogin() and fall back to
 * gotoLogin. The mastery and share branches make an HTTP GET through HttpUtil, and its
 * JsonCallBack then opens a screen or starts a ShareSDK share, using the host activity for every
 * intent and toast.
 */
package com.qualatec.commonlibrary.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.base.BaseApplication;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.just.agentweb.AgentWeb;

import java.util.HashMap;

/**
 * <p>Description  : H5和安卓实现交互
 */
public class AndroidInterfaceWeb {
    public static final String JS_NAME = "androidjs";//js名称
    /**
     * Compared with ParamsBean.getLevel() in the typeDetail branch: level "0" opens
     * HotTopicListDetailActivity, and any other level, including null, opens
     * HotTopicDetailActivity.
     */
    public static final String LEAFNODE = "0";//叶子节点
    /**
     * Share type codes placed as the first path segment of the share request; the shareCourse
     * branch only ever passes SHARE_ARTICLE.
     */
    public static final String SHARE_ARTICLE = "01";//文章
    public static final String SHARE_DISCOVER = "02";//发现
    public static final String SHARE_TOPIC = "03";//专题
    public static final String SHARE_CHAPTER = "04";//章节
    private AgentWeb agent;
    /**
     * Host activity, used as the Context for every class-name intent, for startActivity and for
     * toasts, so it must stay valid while the page can still call in.
     */
    private Activity activity;
    /**
     * Optional receiver of page heights; when it is null, resize does nothing.
     */
    private WebJsInterfaceCallback interfaceCallback;

    /**
     * Stores the collaborators without checks; only interfaceCallback is null-guarded later, so
     * activity must be non-null for any navigation branch.
     */
    public AndroidInterfaceWeb(AgentWeb agent, Activity activity, WebJsInterfaceCallback interfaceCallback) {
        this.agent = agent;
        this.activity = activity;
        this.interfaceCallback = interfaceCallback;
    }

    /**
     * 动态获取webview 高度
     *
     * @param h5Height 高度
     */
    @JavascriptInterface
    public void resize(final float h5Height) {
        // JavaScript interface methods are invoked on a WebView-owned background thread, not the
        // UI thread, so the callback receives the height on that thread.
        if (null != interfaceCallback) {
            interfaceCallback.webHeight(h5Height);
        }
    }

    /**
     * Entry point for navigation requests from the page: type is either one of the keywords below
     * or a JSON string. Keywords are matched first, so a JSON payload only reaches haveParams
     * through default. TUtils.isValue gates the whole dispatch, so a value it rejects does
     * nothing.
     */
    @JavascriptInterface
    public void doAction(String type) {
        if (TUtils.isValue(type)) {
            switch (type) {
                case "reDianZhiShu":
                    // Each keyword branch builds an explicit intent from a class-name string, so
                    // the target only has to exist in the installed app at runtime; a missing
                    // class surfaces as an exception from startActivity.
                    Intent intent1 = new Intent();
                    intent1.setClassName(activity, "com.zaltavan.dratatro.app.testbank.activity.HomeHotListActivity");
                    activity.startActivity(intent1);
                    break;
                case "openVip"://跳转VIP开通页面
                    StartUtil.goVIP(activity);
                    break;
                case "shenLunFanWen"://申论范文
                    Intent intent2 = new Intent();
                    intent2.setClassName(activity, "com.zaltavan.dratatro.app.ariticle.activity.HotTopicListDetailActivity");
                    // Fixed column id and title for the list screen; shenLunJiQiao opens the same
                    // activity with a different id and title.
                    intent2.putExtra("SysId", "20160811100000000001");
                    intent2.putExtra("columnName", "申论范文");
                    activity.startActivity(intent2);
                    break;
                case "shenLunJiQiao"://申论技巧
                    Intent intent4 = new Intent();
                    intent4.setClassName(activity, "com.zaltavan.dratatro.app.ariticle.activity.HotTopicListDetailActivity");
                    intent4.putExtra("SysId", "20160811100000000007");
                    intent4.putExtra("columnName", "申论技巧");
                    activity.startActivity(intent4);
                    break;
                case "shenLun38"://申论38讲
                    Intent intent3 = new Intent();
                    intent3.setClassName(activity, "com.zaltavan.dratatro.app.testbank.activity.HomeSlArticleListActivity");
                    activity.startActivity(intent3);
                    break;
                case "zhuanXiangPiGai"://专项批改
                    Intent intent5 = new Intent();
                    intent5.setClassName(activity, "com.zaltavan.dratatro.app.shenlun.SLSpracitice.SLSpecialListTitleActivity");
                    activity.startActivity(intent5);
                    break;
                case "liNianZhenTi"://历年真题
                    Intent intent6 = new Intent();
                    intent6.setClassName(activity, "dratatro.zaltavan.com.xclibrary.zhenti.mvp.ui.activity.SLZhenTiListActivity");
                    activity.startActivity(intent6);
                    break;
                case "kaoShiDaGang"://考试大纲
                    Intent intent16 = new Intent();
                    intent16.setClassName(activity, "com.zaltavan.dratatro.app.testbank.activity.HomeExamInfoListActivity");
                    activity.startActivity(intent16);
                    break;
                case "quanZhenMoNi"://全真模拟
                    Intent intent17 = new Intent();
                    intent17.setClassName(activity, "com.zaltavan.dratatro.app.mock.activity.MockListActivity");
                    activity.startActivity(intent17);
                    break;
                case "zaiXianPiGai"://在线批改
                    Intent intent18 = new Intent();
                    intent18.setClassName(activity, "com.zaltavan.dratatro.app.testbank.activity.HomeZJActivity");
                    activity.startActivity(intent18);
                    break;
                case "buyZhuanXiang"://购买专享
                    Intent intent19 = new Intent();
                    intent19.setClassName(activity, "com.zaltavan.dratatro.app.mine.activity.MineRechangeZXActivity");
                    activity.startActivity(intent19);
                    break;
                // Any non-keyword string goes to haveParams for JSON parsing. openVip,
                // zhuanXiangPiGai, quanZhenMoNi and liNianZhenTi also exist as method names there,
                // but as bare strings they are caught above and never reach haveParams.
                default:
                    haveParams(type);
                    break;
            }
        }
    }

    /**
     * Parses the string into H5ChapterEntity and switches on its method. If parsing yields null or
     * the method is empty, nothing happens; an unknown method also does nothing, because the
     * switch has no default.
     */
    private void haveParams(String type) {
        H5ChapterEntity h5Entity = JsonMananger.jsonToBean(type, H5ChapterEntity.class);
        //判断是否有参数
        String method = null;
        H5ChapterEntity.ParamsBean paramsBean = null;
        if (null != h5Entity) {
            method = h5Entity.getMethod();
            paramsBean = h5Entity.getParams();
        }
        // Every branch that reads paramsBean needs the payload to carry params whenever method is
        // set, since paramsBean is used without a further null check.
        if (!TextUtils.isEmpty(method)) {
            switch (method) {
                case "typeDetail"://查询是文章还是文章列表
                    // level picks the target, e.g. level "0" with relationId "5" opens the list
                    // screen with SysId "5", while level "2" opens the detail screen; both get the
                    // same SysId and columnName extras.
                    String level = paramsBean.getLevel();//是否是叶子节点
                    String relationId = paramsBean.getRelationId();
                    String name = paramsBean.getName();
                    //0 是叶子节点
                    if (LEAFNODE.equals(level)) {
                        Intent intent = new Intent();
                        intent.setClassName(activity, "com.zaltavan.dratatro.app.ariticle.activity.HotTopicListDetailActivity");
                        intent.putExtra("SysId", relationId);
                        intent.putExtra("columnName", name);
                        activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.setClassName(activity, "com.zaltavan.dratatro.app.ariticle.activity.HotTopicDetailActivity");
                        intent.putExtra("SysId", relationId);
                        intent.putExtra("columnName", name);
                        activity.startActivity(intent);
                    }
                    break;
                case "aticleTypeDetail"://文章列表  有话题的
                    // Same extras as typeDetail, but keyed from sysId rather than relationId, with
                    // the target fixed instead of chosen by level.
                    Intent intent = new Intent();
                    intent.setClassName(activity, "com.zaltavan.dratatro.app.ariticle.activity.HotTopicDetailActivity");
                    intent.putExtra("SysId", paramsBean.getSysId());
                    intent.putExtra("columnName", paramsBean.getName());
                    activity.startActivity(intent);
                    break;
                case "aticleTypeList"://文章列表  没有话题层的
                    Intent intent2 = new Intent();
                    intent2.setClassName(activity, "com.zaltavan.dratatro.app.ariticle.activity.HotTopicListDetailActivity");
                    intent2.putExtra("SysId", paramsBean.getSysId());
                    intent2.putExtra("columnName", paramsBean.getName());
                    activity.startActivity(intent2);
                    break;
                case "aticleDetail"://文章详细页面
                    Intent intent3 = new Intent();
                    // The article screen reads its id under the key articleSysId, not SysId as the
                    // list screens do.
                    intent3.setClassName(activity, "com.zaltavan.dratatro.app.testbank.activity.ArticleContentActivity");
                    intent3.putExtra("articleSysId", paramsBean.getArticleId());
                    activity.startActivity(intent3);
                    break;
                case "shareCourse":
                    String address = paramsBean.getAddress();//获取分享的类型
                    // A null address is mapped to an empty string because switching on a null
                    // String throws NullPointerException. The empty string and any unrecognised
                    // address fall to default, which shares to WeChat Moments.
                    switch (address != null ? address : "") {
                        case "qq"://分享QQ
                            shareContent(QQ.NAME, SHARE_ARTICLE, paramsBean.getPackageId(), paramsBean.getCatalogId());
                            break;
                        case "qq_zone"://QQ空间
                            shareContent(QZone.NAME, SHARE_ARTICLE, paramsBean.getPackageId(), paramsBean.getCatalogId());
                            break;
                        case "weixin"://微信
                            shareContent(Wechat.NAME, SHARE_ARTICLE, paramsBean.getPackageId(), paramsBean.getCatalogId());
                            break;
                        case "weixin_zone"://微信朋友圈
                            shareContent(WechatMoments.NAME, SHARE_ARTICLE, paramsBean.getPackageId(), paramsBean.getCatalogId());
                            break;
                        default:
                            shareContent(WechatMoments.NAME, SHARE_ARTICLE, paramsBean.getPackageId(), paramsBean.getCatalogId());
                            break;
                    }
                    break;
                case "buyCourse"://购买课程
                    buyCourse(paramsBean);
                    break;
                case "toBuy"://立即购买 进行提示
                    // Only shows a prompt; no screen is opened.
                    ToastUtil.showShortToast(activity,"请先购买课程！");
                    break;
                case "examPaperDetail"://进入真题详情
                    // Goes through a login check and opens the paper with recordType 2. The
                    // liNianZhenTi method below opens the same activity with recordType 1 and no
                    // login check.
                    liNianZhenTi(paramsBean);
                    break;
                case "evaluationDetail"://进入详情
                    Intent intent202 = new Intent();
                    intent202.setClassName(activity, "com.zaltavan.dratatro.app.exam.SlExamActivity");
                    // The extra key here is lowercase sysId, unlike the SysId used by the article
                    // screens.
                    intent202.putExtra("sysId", paramsBean.getResourceId());
                    activity.startActivity(intent202);
                    break;
                case "zhuanXiangPiGai"://专项批改
                    Intent intent204 = new Intent();
                    intent204.setClassName(activity, "com.zaltavan.dratatro.app.shenlun.SLSpracitice.SLSpecialActivity");
                    // Long.parseLong throws NumberFormatException for a null or non-numeric id,
                    // and nothing in this branch catches it, so the exception leaves doAction.
                    // testDetail reaches the same activity from resourceId instead.
                    intent204.putExtra("SHENLUN_PEATICE_ID", Long.parseLong(paramsBean.getSubjectTypeRelationId()));
                    activity.startActivity(intent204);
                    break;
                case "mastered"://已掌握，并跳转练习
                    // mastered and masteredOnly send the same request; true makes the success
                    // callback also open the practice screen for catalogId.
                    alreadyMaster(paramsBean.getPackageId(), paramsBean.getCatalogId(), true);
                    break;
                case "masteredOnly"://已掌握
                    alreadyMaster(paramsBean.getPackageId(), paramsBean.getCatalogId(), false);
                    break;
                case "openUrl":
                    Intent intent15 = new Intent();
                    intent15.setClassName(activity, "com.zaltavan.dratatro.base.BaseWebViewActivity");
                    // Opens a generic web view on the page-supplied url with an empty title.
                    intent15.putExtra("urlPath", paramsBean.getUrl());
                    intent15.putExtra("title", "");
                    activity.startActivity(intent15);
                    break;
                case "openVip"://跳转VIP开通页面
                    StartUtil.goVIP(activity);
                    break;
                case "mock"://模考
                    Intent intent18 = new Intent();
                    intent18.setClassName(activity, "com.zaltavan.dratatro.app.mock.activity.MockInfoActivity");
                    intent18.putExtra("mock_id", paramsBean.getMockId());
                    activity.startActivity(intent18);
                    break;
                case "quanZhenMoNi"://全真模拟
                    Intent intent192 = new Intent();
                    intent192.setClassName(activity, "com.zaltavan.dratatro.app.shenlun.ZhenTi.SLZhenTiLastActivity");
                    // The full mock paper is opened from sysId parsed as a long, with recordType
                    // 1; a non-numeric sysId throws before any screen opens.
                    intent192.putExtra("paperId", Long.parseLong(paramsBean.getSysId()));
                    intent192.putExtra("recordType", 1);
                    activity.startActivity(intent192);
                    break;
                case "testDetail"://测试详情
                    zhuanXiangPiGai(paramsBean);
                    break;
                case "commentList"://评论列表
                    // type and sysId come from relationalType and relationId; package_id is always
                    // sent as an empty string.
                    String type1 = paramsBean.getRelationalType();
                    String sysId = paramsBean.getRelationId();
                    String packageId = paramsBean.getPackageId();
                    Intent intent191 = new Intent();
                    intent191.setClassName(activity, "com.zaltavan.dratatro.app.testbank.activity.HomeCommentListActivity");
                    intent191.putExtra("type", type1);
                    intent191.putExtra("sysId", sysId);
                    intent191.putExtra("package_id", "");
                    activity.startActivity(intent191);
                    break;
                case "liNianZhenTi"://历年真题题目
                    Intent intent197 = new Intent();
                    intent197.setClassName(activity, "com.zaltavan.dratatro.app.shenlun.ZhenTi.SLZhenTiLastActivity");
                    intent197.putExtra("paperId", Long.parseLong(paramsBean.getExamPaperId()));
                    intent197.putExtra("recordType", 1);
                    activity.startActivity(intent197);
                    break;
                case "courseDetail"://课程详情
                    Intent intent12 = new Intent();
                    intent12.setClassName(activity, "com.zaltavan.dratatro.app.testbank.activity.ChapterDetailWebViewActivity");
                    intent12.putExtra("courseId", paramsBean.getPackageId());
                    intent12.putExtra("catalogId", paramsBean.getCatalogId());
                    intent12.putExtra("resourceId", paramsBean.getResourceId());
                    // The three ids are forwarded as strings exactly as received; only
                    // resource_type is fixed.
                    intent12.putExtra("resource_type", "01");//资源类型
                    activity.startActivity(intent12);
                    break;
                case "toLogin"://去登录
                    // The prompt is shown first, then login opens through StartUtil.
                    ToastUtil.showLongToast(activity, "请先登录");
                    gotoLogin();
                    break;
                case "toConfirmOrder"://去商品结算
                    // A null or empty goodsId makes the branch a no-op instead of opening checkout
                    // without an id.
                    if (!TextUtils.isEmpty(paramsBean.getGoodsId())) {
                        Intent intent1987 = new Intent();
                        intent1987.setClassName(activity, "com.zaltavan.dratatro.app.goods.SaleGoodsActivity");
                        intent1987.putExtra("goodsId", paramsBean.getGoodsId());
                        activity.startActivity(intent1987);
                    }
                    break;
                case "toCourseIntro"://课程简介
                    Intent intent203 = new Intent();
                    intent203.setClassName(activity, "dratatro.zaltavan.com.xclibrary.course.mvp.ui.activity.SLCourseActivity");
                    // The course screen receives the package id under the key xc_value.
                    intent203.putExtra("xc_value", paramsBean.getPackageId());
                    activity.startActivity(intent203);
                    break;
            }
        }
    }

    /**
     * 购买课程，跳转订单页
     *
     * @param paramsBean
     */
    private void buyCourse(H5ChapterEntity.ParamsBean paramsBean) {
        // A logged-in user gets a toast and then the order screen, with RELATION_TYPE fixed to
        // "08" and the package and goods type passed through; otherwise the login screen opens
        // instead.
        if (BaseApplication.isLogin()) {
            ToastUtil.showShortToast(activity, "购买课程");
            try {
                Intent intent1988 = new Intent();
                intent1988.setClassName(activity, "com.zaltavan.dratatro.app.order.OrderDetailActivity");
                intent1988.putExtra("RELATION_ID", paramsBean.getPackageId());
                intent1988.putExtra("RELATION_TYPE", "08");
                intent1988.putExtra("GOODS_TYPE", paramsBean.getGoodsType());
                activity.startActivity(intent1988);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            gotoLogin();
        }
    }

    /**
     * 标掌握
     *
     * @param packageId：课程系列ID
     * @param catalogId：章节ID
     * @param isAotuIntent：是否自动跳转到练习
     */
    private void alreadyMaster(String packageId, final String catalogId, final boolean isAotuIntent) {
        // Requires login. The request path ends in packageId/catalogId, e.g. packageId "12" and
        // catalogId "34" end the path in /12/34. A null value becomes the text "null" in the path
        // through string concatenation.
        if (BaseApplication.isLogin()) {
            HttpUtil httpUtil = new HttpUtil();
            httpUtil.doGet("https://api.example/app/course/updateCourseResource/" + packageId + "/" + catalogId, new JsonCallBack() {
                @Override
                public void onSuccess(String json) {
                    // Any non-null response body counts as success; its content is not inspected
                    // before navigating.
                    if (null == json) return;
                    if (isAotuIntent) {
                        Intent intent1989 = new Intent();
                        intent1989.setClassName(activity, "com.zaltavan.dratatro.app.testbank.activity.HomeWorkActivity");
                        intent1989.putExtra("catalog_id", catalogId);
                        activity.startActivity(intent1989);
                    }
                }

                // Failures are ignored, so no toast or navigation follows a failed request.
                @Override
                public void onFailed(Exception e) {

                }
            });

        } else {
            gotoLogin();
        }
    }

    /**
     * 进入真题详情
     *
     * @param paramsBean
     */
    private void liNianZhenTi(H5ChapterEntity.ParamsBean paramsBean) {
        // Opens the same target as the liNianZhenTi method branch, but behind a login check and
        // with recordType 2 instead of 1.
        if (BaseApplication.isLogin()) {
            Intent intent196 = new Intent();
            intent196.setClassName(activity, "com.zaltavan.dratatro.app.shenlun.ZhenTi.SLZhenTiLastActivity");
            intent196.putExtra("paperId", Long.parseLong(paramsBean.getExamPaperId()));
            intent196.putExtra("recordType", 2);
            activity.startActivity(intent196);
        } else {
            gotoLogin();
        }
    }


    /**
     * 测试详情，进入专项批改
     *
     * @param paramsBean
     */
    private void zhuanXiangPiGai(H5ChapterEntity.ParamsBean paramsBean) {
        // Opens the same activity as the zhuanXiangPiGai method branch, but the id comes from
        // resourceId and SHENLUN_PEATICE_FROMCOURSE 2 is added.
        if (BaseApplication.isLogin()) {
            Intent intent193 = new Intent();
            intent193.setClassName(activity, "com.zaltavan.dratatro.app.shenlun.SLSpracitice.SLSpecialActivity");
            intent193.putExtra("SHENLUN_PEATICE_ID", Long.parseLong(paramsBean.getResourceId()));
            intent193.putExtra("SHENLUN_PEATICE_FROMCOURSE", 2);
            activity.startActivity(intent193);
        } else {
            gotoLogin();
        }
    }

    /**
     * 分享H5页面的
     *
     * @param platform
     */
    private void shareContent(final String platform, String shareType, String packageId, final String catalogId) {
        // Fetches share metadata from the server, then shares a web page through ShareSDK on the
        // chosen platform. The path is shareType/packageId/catalogId, e.g. ("01", "7", "9") ends
        // in /01/7/9. The share outcome is reported only through toasts.
        HttpUtil httpUtil = new HttpUtil();
        httpUtil.doGet("https://api.example/app/common/share/" + shareType + "/" + packageId + "/" + catalogId, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                // A response that fails to parse yields null and skips the share without a
                // message; a parsed entity is expected to have a non-null result.
                ShareEntity shareEntity = JsonMananger.jsonToBean(json, ShareEntity.class);
                if (null != shareEntity) {
                    ToastUtil.showLongToast(activity, "分享中..");
                    Platform.ShareParams sp = new Platform.ShareParams();
                    sp.setTitle(shareEntity.getResult().getTitle());
                    sp.setText(shareEntity.getResult().getContent());
                    // The single url fills the title link, site, site url and target url, so each
                    // platform gets the same link whichever field it reads.
                    sp.setTitleUrl(shareEntity.getResult().getUrl()); // 标题的超链接
                    sp.setSite(shareEntity.getResult().getUrl());
                    sp.setSiteUrl(shareEntity.getResult().getUrl());
                    sp.setUrl(shareEntity.getResult().getUrl());
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    sp.setImageUrl(shareEntity.getResult().getIconImg());
                    // platform is one of the QQ, QZone, Wechat or WechatMoments NAME constants
                    // chosen in the shareCourse branch.
                    Platform plat = ShareSDK.getPlatform(platform);
                    // The listener is set on the platform instance before share is called, so the
                    // outcome toast can fire for this share.
                    plat.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            ToastUtil.showLongToast(activity, "分享成功");
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            ToastUtil.showLongToast(activity, "分享失败");
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            ToastUtil.showLongToast(activity, "取消分享");
                        }
                    });
                    plat.share(sp);
                }
            }

            // Request failures are ignored; no share starts and no message is shown.
            @Override
            public void onFailed(Exception e) {

            }
        });
    }


    /**
     * Shared by every login-gated branch and the toLogin method; it opens login through StartUtil
     * with the host activity.
     */
    public void gotoLogin() {
        StartUtil.goLogin(activity);
    }


}
