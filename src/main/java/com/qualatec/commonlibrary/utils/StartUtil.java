/*
 * Opens screens by building explicit Intents that name each target activity by its fully qualified
 * class-name string, attach that screen's extras under fixed string keys, and call startActivity
 * on the supplied Activity or Context. Because targets are plain strings, nothing checks at
 * compile time that a class exists, so a renamed or missing target only fails when launched, with
 * ActivityNotFoundException. The methods share no state. needlogin alone reads login state from
 * BaseApplication. Every extra key must match, character for character, the key the receiving
 * screen reads.
 */
package com.qualatec.commonlibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.qualatec.commonlibrary.base.BaseApplication;
import com.qualatec.commonlibrary.parse.JsonMananger;

import java.util.List;

public class StartUtil {


    /**
     * FLAG_ACTIVITY_CLEAR_TOP means that if the login screen is already in the task, the
     * activities above it are finished and it comes to the front, rather than a second login
     * screen being stacked on top.
     */
    public static void goLogin(Activity activity) {
        Intent intent = new Intent();
        intent.setClassName(activity, "com.zaltavan.dratatro.app.login.activity.LoginActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * Does the same as the Activity overload. No FLAG_ACTIVITY_NEW_TASK is added, so the Context
     * passed in needs to be able to start an activity without a new task, such as an Activity.
     */
    public static void goLogin(Context activity) {
        Intent intent = new Intent();
        intent.setClassName(activity, "com.zaltavan.dratatro.app.login.activity.LoginActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }


    /**
     * Returns true when BaseApplication reports a logged-in user, and then starts nothing.
     * Otherwise it opens the login screen as goLogin does and returns false. Callers go ahead with
     * their action only on true.
     */
    public static boolean needlogin(Context context) {
        boolean islogin = BaseApplication.isLogin();
        if (islogin)
            return true;
        else {
            Intent intent = new Intent();
            intent.setClassName(context, "com.zaltavan.dratatro.app.login.activity.LoginActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
        return false;
    }


    /**
     * Shares its target activity with goPrivacyProtocolActivity. The receiver tells the two apart
     * only by the url_path and title extras, so both methods must keep using those same keys.
     */
    public static void goRegAgreeMentActivity(Context context) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.zaltavan.dratatro.app.login.activity.PrivacyProtocolActivity");
        intent.putExtra("url_path", "https://h5.tutor.example/shenlun/agreement");
        intent.putExtra("title", "用户协议");
        context.startActivity(intent);
    }

    public static void goPrivacyProtocolActivity(Context context) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.zaltavan.dratatro.app.login.activity.PrivacyProtocolActivity");
        intent.putExtra("url_path", "https://h5.tutor.example/shenlun/privacy");
        intent.putExtra("title", "隐私协议");
        context.startActivity(intent);
    }

    /**
     * Like goLogin, this clears activities above an existing instance of the target instead of
     * stacking a new one.
     */
    public static void goVIP(Activity activity) {
        Intent intent = new Intent();
        intent.setClassName(activity, "dratatro.zaltavan.com.xclibrary.vip.mvp.ui.activity.VipNewActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);

    }


    /**
     * Three keys are camelCase but resource_type uses an underscore. The receiver must read
     * exactly these spellings, or it gets null.
     */
    public static void goChapterDetail(Activity activity, String courseId, String catalogId, String resourceId, String resourceType) {
        Intent intent = new Intent();
        intent.setClassName(activity, "com.zaltavan.dratatro.app.testbank.activity.ChapterDetailWebViewActivity");

        intent.putExtra("courseId", courseId);
        intent.putExtra("catalogId", catalogId);
        intent.putExtra("resourceId", resourceId);
        intent.putExtra("resource_type", resourceType);


        activity.startActivity(intent);
    }


    /**
     * Puts the same four extras as the Activity overload. Change both together so the two entry
     * points stay identical.
     */
    public static void goChapterDetail(Context context, String courseId, String catalogId, String resourceId, String resourceType) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.zaltavan.dratatro.app.testbank.activity.ChapterDetailWebViewActivity");

        intent.putExtra("courseId", courseId);
        intent.putExtra("catalogId", catalogId);
        intent.putExtra("resourceId", resourceId);
        intent.putExtra("resource_type", resourceType);


        context.startActivity(intent);
    }


    /**
     * The only overload that sends GOODS_groupBookingId. The other two leave that key out
     * entirely.
     */
    public static void goOrderDetail(Activity activity, String groupBookingId, String relationId, String relationType, String goodsType) {
        Intent intent = new Intent();
        intent.setClassName(activity, "com.zaltavan.dratatro.app.order.OrderDetailActivity");
        intent.putExtra("GOODS_groupBookingId", groupBookingId);
        intent.putExtra("RELATION_ID", relationId);
        intent.putExtra("RELATION_TYPE", relationType);
        intent.putExtra("GOODS_TYPE", goodsType);
        activity.startActivity(intent);
    }

    /**
     * No GOODS_groupBookingId is put, so getStringExtra on that key returns null in the receiver.
     */
    public static void goOrderDetail(Activity activity, String relationId, String relationType, String goodsType) {
        Intent intent = new Intent();
        intent.setClassName(activity, "com.zaltavan.dratatro.app.order.OrderDetailActivity");
        intent.putExtra("RELATION_ID", relationId);
        intent.putExtra("RELATION_TYPE", relationType);
        intent.putExtra("GOODS_TYPE", goodsType);
        activity.startActivity(intent);
    }


    /**
     * num goes in as an int, moneyAmount as a String and isJk as a boolean under
     * GOODS_OrderChoseFlag. The receiver has to use the matching typed getters, or it gets
     * defaults.
     */
    public static void goOrderDetail(Activity activity, String relationId, String relationType, String goodsType, int num, String moneyAmount, boolean isJk) {
        Intent intent = new Intent();
        intent.setClassName(activity, "com.zaltavan.dratatro.app.order.OrderDetailActivity");
        intent.putExtra("RELATION_ID", relationId);
        intent.putExtra("RELATION_TYPE", relationType);
        intent.putExtra("GOODS_TYPE", goodsType);


        intent.putExtra("GOODS_NUM", num);
        intent.putExtra("GOODS_TOTALMONEY", moneyAmount);
        intent.putExtra("GOODS_OrderChoseFlag", isJk);


        activity.startActivity(intent);
    }

    /**
     * paperId is stored as a long. A receiver calling getIntExtra("paperId", 0) would get 0, not
     * the id, so it must use getLongExtra. recordType is an int.
     */
    public static void goSLZhenTi(Activity activity, long paperId, int recordType) {
        Intent intent = new Intent();
        intent.setClassName(activity, "com.zaltavan.dratatro.app.shenlun.ZhenTi.SLZhenTiLastActivity");
        intent.putExtra("paperId", paperId);
        intent.putExtra("recordType", recordType);
        activity.startActivity(intent);
    }

    public static void goSLSpecial(Activity activity, long practiceId) {
        Intent intent = new Intent();
        intent.setClassName(activity, "com.zaltavan.dratatro.app.shenlun.SLSpracitice.SLSpecialActivity");
        intent.putExtra("SHENLUN_PEATICE_ID", practiceId);
        activity.startActivity(intent);
    }

    /**
     * Adds SHENLUN_PEATICE_TITLE on top of the id. The one-argument overload leaves the title
     * absent, so the receiver has to handle null.
     */
    public static void goSLSpecial(Activity activity, long practiceId, String practiceTitle) {
        Intent intent = new Intent();
        intent.setClassName(activity, "com.zaltavan.dratatro.app.shenlun.SLSpracitice.SLSpecialActivity");
        intent.putExtra("SHENLUN_PEATICE_ID", practiceId);

        intent.putExtra("SHENLUN_PEATICE_TITLE", practiceTitle);
        activity.startActivity(intent);
    }

    public static void goArticle(Activity activity, String articleSysId) {
        Intent intent = new Intent();
        intent.setClassName(activity, "com.zaltavan.dratatro.app.testbank.activity.ArticleContentActivity");
        intent.putExtra("articleSysId", articleSysId);
        activity.startActivity(intent);
    }

    /**
     * Uses the same articleSysId key as goArticle but opens a different activity.
     */
    public static void goDiscover(Activity activity, String articleSysId) {
        Intent intent = new Intent();
        intent.setClassName(activity, "com.zaltavan.dratatro.app.ariticle.activity.DiscoverContentActivity");

        intent.putExtra("articleSysId", articleSysId);
        activity.startActivity(intent);
    }

    /**
     * planId, taskId and recommendTime are long extras and isStep is a boolean. As with paperId,
     * reading them with int getters yields the default value.
     */
    public static void goTaskDetail(Activity activity, String title, long planId, long taskId, long recommendTime, boolean isStep) {
        Intent intent = new Intent();
        intent.setClassName(activity, "com.zaltavan.dratatro.app.plan.task.TaskDetailActivity");


        intent.putExtra("title", title);
        intent.putExtra("planId", planId);
        intent.putExtra("taskId", taskId);

        intent.putExtra("recommendTime", recommendTime);

        intent.putExtra("isStep", isStep);

        activity.startActivity(intent);
    }

    public static void goFanKui(Context context) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.zaltavan.dratatro.app.mine.activity.SuggestionsActivity");
        context.startActivity(intent);
    }

    public static void goSLRecordListActivity(Context context) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.zaltavan.dratatro.app.shenlun.record.SLRecordListActivity");
        context.startActivity(intent);
    }


    public static void goMockListActivity(Context context) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.zaltavan.dratatro.app.mock.activity.MockListActivity");
        context.startActivity(intent);
    }


    public static void goSLSpecialListTitleActivity(Context context) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.zaltavan.dratatro.app.shenlun.SLSpracitice.SLSpecialListTitleActivity");
        context.startActivity(intent);
    }

    public static void goSLManualActivity(Context context) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.zaltavan.dratatro.app.shenlun.Correction.SLManualActivity");
        context.startActivity(intent);
    }


    public static void goArticleFundActivity(Context context) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.zaltavan.dratatro.app.knowledge.article.ArticleFundActivity");
        context.startActivity(intent);
    }

    /**
     * The key is SysId with a capital S, unlike the articleSysId key used by the article methods.
     */
    public static void goHotTopicDetailActivity(Context context, String sysId, String columnName) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.zaltavan.dratatro.app.ariticle.activity.HotTopicDetailActivity");
        intent.putExtra("SysId", sysId);
        intent.putExtra("columnName", columnName);
        context.startActivity(intent);
    }

    public static void goWebBannerActivity(Context context, String title, String url, String imgUrl) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.zaltavan.dratatro.app.main.WebBannerActivity");
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("imgUrl", imgUrl);
        context.startActivity(intent);
    }


    public static void goMockInfoActivity(Context context,String mockId) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.zaltavan.dratatro.app.mock.activity.MockInfoActivity");
        intent.putExtra("mock_id", mockId);
        context.startActivity(intent);
    }



    public static void goSelectTypeActivity(Activity activity,String type){
        Intent intent = new Intent();
        intent.setClassName(activity, "com.zaltavan.dratatro.app.dratezo.zhenti.activity.SelectTypeActivity");

        intent.putExtra("type",type);
        activity.startActivity(intent);
    }


    /**
     * The whole list travels as one string produced by JsonMananger.beanToJson under imgUrl, not
     * as a list extra, so the receiver must parse it back. index is the int position of the image
     * shown first.
     */
    public static void goPhotoViewList(Context context, int index, List<String> path) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.zaltavan.dratatro.utils.PhotoViewListActivity");
        intent.putExtra("imgUrl", JsonMananger.beanToJson(path));
        intent.putExtra("position", index);
        context.startActivity(intent);
    }

    public static void goMineRechargeActivity(Context context) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.zaltavan.dratatro.app.mine.activity.MineRechargeActivity");
        // money is always sent as the int -1, so the receiver reads it with getIntExtra.
        intent.putExtra("money", -1);
        context.startActivity(intent);

    }


 /**
     *  跳转客服
     */
    public static void goKeFu(Context context) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.zaltavan.dratatro.app.mine.activity.ServiceActivity");
        context.startActivity(intent);
    }

    /**
     *  跳转福利界面
     */
    public static void goXinKeGift(Context context) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.zaltavan.dratatro.app.main.XinKeActivity");
        // The page address goes under key_url, not the url_path or url keys used by the other web
        // screens.
        intent.putExtra("key_url", "https://h5.tutor.example/mkt/newguest");
        context.startActivity(intent);
    }


}
