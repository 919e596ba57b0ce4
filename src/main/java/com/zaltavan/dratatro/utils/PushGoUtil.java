/*
 * Turns a received push message into navigation. The message type code picks a target screen, and
 * the entity's related content or sys id is copied into that screen's intent extras before the
 * screen is started. Every started intent carries FLAG_ACTIVITY_NEW_TASK, so the passed context
 * does not have to be an Activity. Nothing is kept between calls; the class holds one static
 * method.
 */
package com.zaltavan.dratatro.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.qualatec.commonlibrary.global.CommonGlobal;
import com.zaltavan.dratatro.app.ariticle.activity.DiscoverContentActivity;
import com.zaltavan.dratatro.app.main.WebBannerActivity;
import com.zaltavan.dratatro.app.main.XinKeActivity;
import com.zaltavan.dratatro.app.mine.activity.MineCommentDetailActivity;
import com.zaltavan.dratatro.app.shenlun.SLSpracitice.SLSpecialActivity;
import com.zaltavan.dratatro.app.shenlun.ZhenTi.SLZhenTiLastActivity;
import com.zaltavan.dratatro.app.testbank.activity.ArticleContentActivity;
import com.zaltavan.dratatro.entity.PushEntity;

import dratatro.zaltavan.com.xclibrary.course.mvp.ui.activity.SLCourseActivity;
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity.VCriterionActivity;
import dratatro.zaltavan.com.xclibrary.mine.mvp.ui.activity.MyCommissionActivity;
import dratatro.zaltavan.com.xclibrary.mock.mvp.ui.activity.XCMockListActivity;
import dratatro.zaltavan.com.xclibrary.pintuan.mvp.ui.activity.PinTuanActivity;
import dratatro.zaltavan.com.xclibrary.vip.mvp.ui.activity.VipNewActivity;

public class PushGoUtil {
    /**
     * 10申论专题解析未提交（申论，专题训练）
     * 11申论公开课
     * 20模考大赛
     * <p>
     * 12国考百科
     * 13分销中心
     * 14最新活动
     * <p>
     * <p>
     * 01公告系统
     * 02精华文章
     * 03申论专题解析
     * 04申论真题
     * 05会员专区
     * 06申论精讲课列表
     * 07热点速递列表
     * 08已收藏
     * 09已发布
     * 15新课活动
     */

    static public void doStartActivity(PushEntity pushEntity, Context mContext) {
        // Switches on the two-character type string. A null type throws NullPointerException, and
        // any code not listed, such as "16", falls to default and starts nothing.
        switch (pushEntity.getMsgType()) {
            case "01":
                // Type 01 treats related content as a web address and shows it with the push
                // title.
                Intent intent = new Intent(mContext, WebBannerActivity.class);
                intent.putExtra("title", pushEntity.getTitle());
                intent.putExtra("url", pushEntity.getRelatedContent());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                break;
            // Types 02 and 07 both send related content as articleSysId, but to different article
            // screens.
            case "02":
                Intent articleIntent = new Intent(mContext, ArticleContentActivity.class);
                articleIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                articleIntent.putExtra("articleSysId", pushEntity.getRelatedContent());
                mContext.startActivity(articleIntent);
                break;
            case "03":
                Intent slzhuanti = new Intent(mContext, SLSpecialActivity.class);
                // Related content must be a decimal number here. For example "12345" becomes
                // 12345L, while text or an empty value makes parseLong throw NumberFormatException
                // before any screen opens.
                slzhuanti.putExtra(SLSpecialActivity.SHENLUN_PRACTICE_RECORD_ID, Long.parseLong(pushEntity.getRelatedContent()));
                // The screen title is fixed to this literal rather than taken from the push, and
                // gone_btn false is passed alongside it.
                slzhuanti.putExtra(SLSpecialActivity.SHENLUN_PRACTICE_TITLE, "综合分析");
                slzhuanti.putExtra("gone_btn", false);
                slzhuanti.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(slzhuanti);
                break;
            case "04":
                Intent slzhenti = new Intent(mContext, SLZhenTiLastActivity.class);
                // Type 04 passes the parsed id as paperId, whereas type 10 opens the same activity
                // with a record id key and recordType 1.
                slzhenti.putExtra("paperId", Long.parseLong(pushEntity.getRelatedContent()));
                slzhenti.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(slzhenti);
                break;
            case "05":
                Intent vipIntent = new Intent(mContext, VipNewActivity.class);
                vipIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(vipIntent);
                break;
            case "06":
                // Here and in types 10 to 20, the intent is built against the application context
                // but still started through the passed context; the new-task flag lets that work
                // from either.
                Intent slcourseIntent = new Intent(CommonGlobal.getApplicationContext(), SLCourseActivity.class);
                slcourseIntent.putExtra("xc_value", pushEntity.getRelatedContent());
                slcourseIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(slcourseIntent);
                break;
            case "07":
                Intent discoverIntent = new Intent(mContext, DiscoverContentActivity.class);
                discoverIntent.putExtra("articleSysId", pushEntity.getRelatedContent());
                discoverIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(discoverIntent);
                break;
            case "08":
            // Types 08 and 09 share one target and, unlike the rest, send the entity's sys id
            // instead of its related content.
            case "09":
                Intent MineCommentDetailIntent = new Intent(mContext, MineCommentDetailActivity.class);
                MineCommentDetailIntent.putExtra(MineCommentDetailActivity.SYSID, pushEntity.getSysId());
                MineCommentDetailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(MineCommentDetailIntent);
                break;
            case "10":
                Intent slpracticeIntent = new Intent(CommonGlobal.getApplicationContext(), SLZhenTiLastActivity.class);
                // Same parse rule as type 03: non-numeric related content throws before the
                // activity starts.
                slpracticeIntent.putExtra(SLZhenTiLastActivity.SHENLUN_ZHENTI_PAPERRECORDID, Long.parseLong(pushEntity.getRelatedContent()));
                slpracticeIntent.putExtra("recordType", 1);
                slpracticeIntent.putExtra("gone_btn", false);
                slpracticeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PendingIntent.getActivity(CommonGlobal.getApplicationContext(), 0, slpracticeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                mContext.startActivity(slpracticeIntent);
                break;
            case "11":
                Intent slGonKeIntent = new Intent(CommonGlobal.getApplicationContext(), SLCourseActivity.class);
                // Type 11 opens the same course screen as type 06, with the same xc_value extra.
                slGonKeIntent.putExtra("xc_value", pushEntity.getRelatedContent());
                slGonKeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PendingIntent.getActivity(CommonGlobal.getApplicationContext(), 0, slGonKeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                mContext.startActivity(slGonKeIntent);
                break;
            case "12":
                // Type 12 carries no extras, so the target screen opens without push data.
                Intent internationalIntent = new Intent(CommonGlobal.getApplicationContext(), VCriterionActivity.class);
                internationalIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PendingIntent.getActivity(CommonGlobal.getApplicationContext(), 0, internationalIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                mContext.startActivity(internationalIntent);
                break;
            case "13":
                Intent commsionIntent = new Intent(CommonGlobal.getApplicationContext(), MyCommissionActivity.class);
                commsionIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(commsionIntent);
                break;
            case "14":
                // Type 14 forwards related content under xc_value, the same key the course types
                // use.
                Intent xDialogIntent = new Intent(CommonGlobal.getApplicationContext(), PinTuanActivity.class);
                xDialogIntent.putExtra("xc_value", pushEntity.getRelatedContent());
                xDialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(xDialogIntent);
                break;
            case "15":
                Intent webIntent = new Intent(CommonGlobal.getApplicationContext(), XinKeActivity.class);
                // Type 15 ignores the push payload and always opens a fixed address under key_url.
                webIntent.putExtra("key_url", "https://h5.promo.example/mkt/newguest");
                webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(webIntent);
                break;
            case "20":
                // Type 20 opens the mock list with no extras.
                Intent mockIntent = new Intent(CommonGlobal.getApplicationContext(), XCMockListActivity.class);
                mockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(mockIntent);
                break;
            default:
                break;
        }
    }
}
