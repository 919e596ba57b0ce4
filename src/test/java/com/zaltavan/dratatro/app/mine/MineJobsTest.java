/*
 * Walks the Mine tab's profile, settings, messages, comments, collections, orders, logout and
 * cache-clearing paths under Robolectric. Each test registers backend answers first, then taps
 * through from a newly built main screen. Checks read shown texts, started intents, the request
 * log from requests(), SPUtil preferences and the local message table. sent decodes the
 * encryptJson body of a named request, while row and withText search view trees by exact text
 * because list answers may bind in any order. Two tests cover replies that arrive after the asking
 * screen has changed tab or been destroyed.
 */
package com.zaltavan.dratatro.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualatec.commonlibrary.common.UserDataUtil;
import com.qualatec.commonlibrary.utils.SPUtil;
import com.qualatec.commonlibrary.utils.StorageUtil;
import com.qualatec.commonlibrary.widget.OutLoginEvent;
import com.zaltavan.dratatro.AppJobTest;
import com.zaltavan.dratatro.MyApplication;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.dratezo.train.activity.SpecialPracticeActivity;
import com.zaltavan.dratatro.app.mine.activity.MineAletrNameActivity;
import com.zaltavan.dratatro.app.mine.activity.MineBindMobileActivity;
import com.zaltavan.dratatro.app.mine.activity.MineCommentActivity;
import com.zaltavan.dratatro.app.mine.activity.MineCommentDetailActivity;
import com.zaltavan.dratatro.app.mine.activity.MineForgetPwdActivity;
import com.zaltavan.dratatro.app.mine.activity.MineInforActivity;
import com.zaltavan.dratatro.app.mine.activity.MineMessageActivity;
import com.zaltavan.dratatro.app.mine.activity.MineSettingActivity;
import com.zaltavan.dratatro.app.mine.activity.SuggestionsActivity;
import com.zaltavan.dratatro.app.mine.fragment.MineCommentFragment;
import com.zaltavan.dratatro.app.mine.fragment.MineMessageNotifyFragment;
import com.zaltavan.dratatro.app.mine.fragment.MineMessageWarningFragment;
import com.zaltavan.dratatro.app.testbank.activity.ArticleContentActivity;
import com.zaltavan.dratatro.entity.dbEntity.DbMessage;
import com.zaltavan.dratatro.helper.DbLitepalHelper;
import dratatro.zaltavan.com.xclibrary.collection.mvp.ui.activity.XCCollectionActivity;
import dratatro.zaltavan.com.xclibrary.collection.mvp.ui.activity.XCCollectionExamActivity;
import dratatro.zaltavan.com.xclibrary.collection.mvp.ui.fragment.XCCollectionFragment;
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity.FriendCommentActivity;
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.fragment.DynamicCommentsFragment;
import dratatro.zaltavan.com.xclibrary.order.mvp.ui.activity.SLOrderActivity;
import dratatro.zaltavan.com.xclibrary.widget.dialog.VipDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

/**
 * J44–J49, reached from the Mine tab's rows as the app joins them, against the backend stand-in.
 */
public class MineJobsTest extends AppJobTest {
    /**
     * OK is the bare success answer reused wherever a screen only needs the call to succeed.
     * CAPTCHA supplies the token that the code-sending flows ask for first.
     */
    private static final String OK = "{\"status\":200,\"result\":\"ok\"}";
    private static final String CAPTCHA = "{\"status\":200,\"result\":{\"token\":\"cap1\"}}";

    @Test
    public void j44TheProfileIsShownRenamedAMobileBoundAndThePasswordChanged() throws Exception {
        String user = "www.app-server.example/app/user/";
        answer(user + "userInfo.GET", "{\"status\":200,\"result\":{\"userId\":\"u7\",\"name\":\"Li\",\"mobile\":"
                + "\"13812345678\",\"province\":\"浙江\",\"city\":\"杭州\",\"town\":\"西湖\",\"weChat\":true}}");
        answer(user + "updateUser.POST", OK);
        // Captcha token and sending are answered on both hosts used below: the bindMobile one and
        // the revisePassword one. Each flow can then fetch its code from its own host.
        for (String host : new String[]{"www.app-host.example", "api.example"}) {
            answer(host + "/api/user/getCaptchaToken.POST", CAPTCHA);
            answer(host + "/api/user/sendCaptcha.POST", OK);
        }
        answer("www.app-host.example/app/user/bindMobile.POST", OK);
        answer("api.example/api/user/revisePassword.POST", OK);
        click(in(mine().getView(), R.id.ll_mine_information));
        MineInforActivity infor = start(MineInforActivity.class);
        // The stored mobile 13812345678 is shown masked as 138****5678. The place row joins
        // province, city and town with single spaces, and weChat true shows as 已绑定.
        waitFor(() -> "138****5678".equals(text(infor, R.id.tv_mine_phone)));
        assertEquals("浙江 杭州 西湖", text(infor, R.id.tv_mine_place));
        assertEquals("已绑定", text(infor, R.id.tv_mine_wechat));
        assertEquals("未绑定", text(infor, R.id.tv_mine_qq));

        click(infor.findViewById(R.id.ll_mine_alterName));
        MineAletrNameActivity name = start(MineAletrNameActivity.class);
        EditText nameField = name.findViewById(R.id.et_mine_alertName);
        assertEquals("Li", nameField.getText().toString());
        nameField.setText("Wang");
        click(name.findViewById(R.id.tv_header_right));
        assertTrue(name.isFinishing());
        // Splitting on the userInfo path into three pieces means two requests. The second one
        // follows saving the new name.
        waitFor(() -> requests().split("GET https://www.app-server.example/app/user/userInfo").length == 3);
        // sent decodes the body of the latest updateUser request, which must carry the new name.
        assertTrue(sent("/app/user/updateUser").contains("\"name\":\"Wang\""));

        click(infor.findViewById(R.id.ll_mine_phone));
        MineBindMobileActivity bind = start(MineBindMobileActivity.class);
        bind.<EditText>findViewById(R.id.et_login_phone).setText("13912345678");
        click(bind.findViewById(R.id.tv_login_getCode));
        waitFor(() -> ShadowToast.showedToast("发送验证码成功"));
        bind.<EditText>findViewById(R.id.et_login_checkCode).setText("2468");
        click(bind.findViewById(R.id.tv_login_fwd));
        waitFor(bind::isFinishing);
        String bound = sent("/app/user/bindMobile");
        assertTrue(bound, bound.contains("13912345678") && bound.contains("2468"));

        click(infor.findViewById(R.id.ll_mine_alterPwd));
        MineForgetPwdActivity password = start(MineForgetPwdActivity.class);
        // The password screen shows only the masked number, yet the revisePassword body below
        // carries the full one.
        assertEquals("138****5678", text(password, R.id.et_login_phone));
        // The bind flow already toasted 发送验证码成功. The reset makes the next wait see this screen's
        // own toast.
        ShadowToast.reset();
        click(password.findViewById(R.id.tv_login_getCode));
        waitFor(() -> ShadowToast.showedToast("发送验证码成功"));
        password.<EditText>findViewById(R.id.et_login_checkCode).setText("1357");
        password.<EditText>findViewById(R.id.et_login_password).setText("newpass1");
        click(password.findViewById(R.id.tv_login_fwd));
        waitFor(password::isFinishing);
        assertTrue(ShadowToast.showedToast("密码修改成功"));
        String revised = sent("/api/user/revisePassword");
        assertTrue(revised, revised.contains("\"mobile\":\"13812345678\"") && revised.contains("newpass1"));
    }

    @Test
    public void j45SettingsTurnOnEyeCareShowTheUpdateNotesAndSendFeedback() throws Exception {
        answer("www.exam-portal.example/practice/api/common/feedback.POST", "{\"status\":200,\"message\":\"感谢反馈\"}");
        // attr3 holds a backslash followed by n: the Java literal escapes it twice and the JSON
        // once. The dialog shows a real line break there, so the screen turns that pair into a
        // newline.
        answer("www.update-server.example/api/common/bas/entity/AndroidVersion/00.GET", "{\"status\":200,\"result\":"
                + "{\"attr1\":\"4.1.0\",\"attr2\":\"normal\",\"attr3\":\"修复Android 14\\\\n优化下载\"}}");
        click(in(mine().getView(), R.id.fl_mine_settings));
        MineSettingActivity settings = start(MineSettingActivity.class);
        click(settings.findViewById(R.id.ll_mine_love_eyes));
        assertTrue(ShadowToast.showedToast("开启护眼模式"));
        assertTrue(settings.<CheckBox>findViewById(R.id.mine_setting_eyes).isChecked());
        // Turning eye care on ticks the checkbox and stores 10 under isCloseEyes.
        assertEquals(10, SPUtil.get(settings, "isCloseEyes", 0));
        shadowOf(settings.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(settings.findViewById(R.id.ll_mine_version));
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "修复Android 14\n优化下载") != null);

        click(settings.findViewById(R.id.ll_mine_helper));
        SuggestionsActivity feedback = start(SuggestionsActivity.class);
        click(feedback.findViewById(R.id.tv_submit));
        // An empty text is refused with 请输入内容. The next submit sends the typed content and toasts
        // the server's message before finishing.
        assertTrue(ShadowToast.showedToast("请输入内容"));
        feedback.<EditText>findViewById(R.id.et_yjfk).setText("解析有错字");
        click(feedback.findViewById(R.id.tv_submit));
        waitFor(feedback::isFinishing);
        assertTrue(ShadowToast.showedToast("感谢反馈"));
        assertTrue(requests().contains("\"content\":\"解析有错字\""));
    }

    @Test
    public void j46MessagesAreListedMarkedReadAndFollowedToTheirTarget() throws Exception {
        String msg = "www.exam-app.example/app/v2/msg/";
        // The answers hold two unread notices, n1 (type 02, pointing at article a5) and n2 (type
        // 05), plus one unread warning, w1, of type 08.
        answer(msg + "massMessage/list.POST", "{\"status\":200,\"result\":[{\"sysId\":\"n1\",\"type\":\"02\","
                + "\"title\":\"新文章\",\"objectId\":\"a5\",\"pushDate\":\"2026-12-01\",\"pushTime\":\"08:00\","
                + "\"readState\":\"02\"},{\"sysId\":\"n2\",\"type\":\"05\",\"title\":\"会员\",\"readState\":\"02\"}]}");
        answer(msg + "userMessage/list.POST", "{\"status\":200,\"result\":[{\"sysId\":\"w1\",\"type\":\"08\","
                + "\"title\":\"回复\",\"readState\":\"02\"}]}");
        answer(msg + "userMessage/toRead/w1.GET", OK);
        click(in(mine().getView(), R.id.ll_mine_message));
        MineMessageActivity messages = start(MineMessageActivity.class);
        RecyclerView notices = in(fragment(messages.getSupportFragmentManager(), MineMessageNotifyFragment.class)
                .getView(), R.id.lv_mine_accountDetail);
        waitFor(() -> notices.getAdapter().getItemCount() == 2);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) notices.getAdapter();
        // Row 0 is n2 although n1 was answered first, so the article notice sits at row 1.
        assertEquals("n2", ((DbMessage) rows.getItem(0)).getSysId());
        rows.getOnItemClickListener().onItemClick(rows, notices, 1);
        assertEquals("a5", nextStarted(ArticleContentActivity.class.getName()).getStringExtra("articleSysId"));
        // Opening n1 marks it read in the local message table, turning readState 02 into 01.
        assertEquals("01", DbLitepalHelper.getInstance().findAllListWhere(DbMessage.class, "sysId = ?", "n1").get(0)
                .getReadState());

        // Page 1 holds the warnings. Opening w1 starts the comment detail with its sysId and sends
        // toRead for it.
        messages.<ViewPager>findViewById(R.id.vp_account_content).setCurrentItem(1);
        RecyclerView warnings = in(fragment(messages.getSupportFragmentManager(), MineMessageWarningFragment.class)
                .getView(), R.id.lv_mine_accountDetail);
        waitFor(() -> warnings.getAdapter().getItemCount() == 1);
        BaseQuickAdapter<?, ?> warning = (BaseQuickAdapter<?, ?>) warnings.getAdapter();
        warning.getOnItemClickListener().onItemClick(warning, warnings, 0);
        assertEquals("w1", nextStarted(MineCommentDetailActivity.class.getName())
                .getStringExtra(MineCommentDetailActivity.SYSID));
        waitFor(() -> requests().contains("GET https://www.exam-app.example/app/v2/msg/userMessage/toRead/w1"));
    }

    @Test
    public void j47MyCommentsLeadBackToTheCommentedQuestionArticleAndCircleComment() throws Exception {
        // relationType 02 points at question 88 and relationType 01 at article a5, so the two rows
        // lead to different screens.
        answerPlain("www.api-host.example/practice/api/comment/myComments.GET", "{\"status\":200,\"result\":["
                + "{\"id\":\"c1\",\"title\":\"第3题\",\"content\":\"好题\",\"relationType\":\"02\",\"relationId\":\"88\","
                + "\"user\":{\"nickname\":\"Li\"}},{\"id\":\"c2\",\"title\":\"论担当\",\"content\":\"写得好\","
                + "\"relationType\":\"01\",\"relationId\":\"a5\",\"user\":{\"nickname\":\"Li\"}}]}");
        click(in(mine().getView(), R.id.ll_mine_myomment));
        MineCommentActivity comments = start(MineCommentActivity.class);
        RecyclerView list = in(fragment(comments.getSupportFragmentManager(), MineCommentFragment.class).getView(),
                R.id.rvFriend);
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals("好题", AppJobTest.<TextView>in(list.getChildAt(0), R.id.tv_comment_content).getText().toString());
        click(in(list.getChildAt(0), R.id.ll_comment_content));
        Intent question = nextStarted(SpecialPracticeActivity.class.getName());
        // A question comment opens practice with errorOrCollectFlag 4, and the string relationId
        // 88 is passed as a long.
        assertEquals(4, question.getIntExtra("errorOrCollectFlag", 0));
        assertEquals(88L, question.getLongExtra("questionId", 0));
        answer("www.exam-host.example/practice/api/xc/exam/88/question.GET", "{\"status\":200,\"result\":{\"id\":88,"
                + "\"type\":2,\"question\":\"第3题\",\"userAnswer\":\"A\",\"xcExamQuestionOptionDOList\":[{},{}]}}");
        // The recorded intent is built into a real activity to check that flag 4 loads the single
        // question. The screen then shows 1/1, the 评论记录题 title and no multi-choice confirm button.
        SpecialPracticeActivity practice = Robolectric.buildActivity(SpecialPracticeActivity.class, question).setup().get();
        waitFor(() -> "1/1".equals(text(practice, R.id.tv_practice_no)));
        assertEquals("评论记录题", text(practice, R.id.tv_practice_title));
        assertEquals(View.GONE, practice.findViewById(R.id.special_practice_mul_ok_btn).getVisibility());
        click(in(list.getChildAt(1), R.id.ll_comment_content));
        assertEquals("a5", nextStarted(ArticleContentActivity.class.getName()).getStringExtra(ArticleContentActivity.ARTICLESYSID));

        answerPlain("www.api-host.example/circle/api/dynamic/comments.GET", "{\"status\":200,\"result\":[{\"commentId\":61,"
                + "\"commentText\":\"同意\",\"dynamicId\":9,\"dynamicText\":\"今天打卡\"}]}");
        comments.<ViewPager>findViewById(R.id.vp_account_content).setCurrentItem(1);
        RecyclerView circle = in(fragment(comments.getSupportFragmentManager(), DynamicCommentsFragment.class).getView(),
                R.id.rvFriend);
        waitFor(() -> circle.getChildCount() == 1);
        click(row(circle, "同意"));
        // The commentId 61, not the dynamicId 9, is handed on as xc_id.
        assertEquals(61L, nextStarted(FriendCommentActivity.class.getName()).getLongExtra("xc_id", 0));
    }

    @Test
    public void aCommentAnsweredAfterTheQuestionWasLeftIsStillToasted() throws Exception {
        answer("www.exam-host.example/practice/api/xc/exam/88/question.GET", "{\"status\":200,\"result\":{\"id\":88,"
                + "\"type\":2,\"question\":\"第3题\",\"xcExamQuestionOptionDOList\":[{},{}]}}");
        answer("www.exam-site.example/practice/api/comment/comments.POST", OK);
        // This intent is the one a question-comment row produces: flag 4 and question 88.
        Intent question = new Intent(RuntimeEnvironment.getApplication(), SpecialPracticeActivity.class)
                .putExtra("errorOrCollectFlag", 4).putExtra("questionId", 88L);
        ActivityController<SpecialPracticeActivity> practice = Robolectric.buildActivity(SpecialPracticeActivity.class,
                question).setup();
        waitFor(() -> "1/1".equals(text(practice.get(), R.id.tv_practice_no)));
        click(practice.get().findViewById(R.id.practice_comment_btn));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_comment_et)).setText("好题");
        dialog.findViewById(R.id.dialog_comment_bt).performClick();
        // The activity is torn down after the comment is submitted but possibly before its answer
        // is handled. The 评论成功 toast must still appear.
        practice.pause().stop().destroy();
        waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void j48CollectedQuestionsArePractisedAgainAndTheAllEntryNeedsXingceVip() throws Exception {
        String api = "www.api-host.example/practice/api/";
        // The answers give one question group, 言语理解 with 2 questions, and one paper group, 时政. row
        // finds each by its text because the two lists may bind in either order.
        answerPlain(api + "xc/exam/collection/list.GET", "{\"status\":200,\"result\":[{\"typeName\":\"言语理解\","
                + "\"typeId\":1,\"questionIdNum\":2}]}");
        answerPlain(api + "ss/exam/pastPaper/collection/questions.GET", "{\"status\":200,\"result\":{\"title\":\"时政\","
                + "\"questionNum\":4}}");
        String options = ",\"type\":1,\"collectionStatus\":1,\"xcExamQuestionOptionDOList\":[{\"questionOption\":\"对\","
                + "\"rightStatus\":1},{\"questionOption\":\"错\"}]}";
        // Both questions share the same option list: type 1, already collected, with the first
        // option marked right.
        answerPlain(api + "xc/exam/collection/question/1.GET", "{\"status\":200,\"result\":[{\"id\":501,\"question\":"
                + "\"甲\",\"questionNum\":1" + options + ",{\"id\":502,\"question\":\"乙\",\"questionNum\":2" + options + "]}");
        click(in(mine().getView(), R.id.ll_mine_myFavo));
        XCCollectionActivity collection = start(XCCollectionActivity.class);
        collection.<ViewPager>findViewById(R.id.vpCollection).setCurrentItem(1);
        waitFor(() -> questionPage(collection) != null);
        RecyclerView groups = in(questionPage(collection).getView(), R.id.rvCollection);
        waitFor(() -> groups.getAdapter().getItemCount() == 2 && groups.getChildCount() == 2);
        assertEquals("2道", AppJobTest.<TextView>in(row(groups, "言语理解"), R.id.tvNum).getText().toString());

        click(row(groups, "时政"));
        // Tapping the 时政 group shows a VipDialog instead of opening it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof VipDialog);
        click(row(groups, "言语理解"));
        waitFor(() -> requests().contains("collection/question/1?"));
        // Once the question request is logged, drain lets its answer arrive so the exam screen
        // starts with both pages.
        drain();
        XCCollectionExamActivity exam = start(XCCollectionExamActivity.class);
        assertEquals(2, exam.<ViewPager>findViewById(R.id.vp_exam).getAdapter().getCount());
        assertTrue(requests().contains("GET https://www.api-host.example/practice/api/xc/exam/collection/question/1"));
        // Question 501 arrived with collectionStatus 1, so tapping the star sends a DELETE that
        // removes it from the collection.
        click(exam.findViewById(R.id.iv_exam_star));
        waitFor(() -> requests().contains("DELETE https://www.api-host.example/practice/api/xc/exam/eai/eai/collection/501"));
    }

    @Test
    public void j49OrdersAreListedWithTheirStateAndAGroupBuyOpensItsGroup() throws Exception {
        // orderState 02 shows as 已支付. State 05 on an order carrying a groupBookingId shows as
        // 已支付，待成团.
        answerPlain("www.api-host.example/app/v2/money/order/myOrder.POST", "{\"status\":200,\"result\":[{\"orderNo\":"
                + "\"N1001\",\"orderState\":\"02\",\"discountPrice\":\"99.00\",\"relationData\":{\"name\":\"申论VIP\"}},"
                + "{\"orderNo\":\"N1002\",\"orderState\":\"05\",\"discountPrice\":\"49.00\",\"groupBookingId\":\"g7\"}]}");
        click(in(mine().getView(), R.id.ll_mine_my_order));
        SLOrderActivity orders = start(SLOrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.rvBig);
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals("订单号：N1001", AppJobTest.<TextView>in(list.getChildAt(0), R.id.tvOrderNum).getText().toString());
        assertEquals("已支付", AppJobTest.<TextView>in(list.getChildAt(0), R.id.tvGoodsStage).getText().toString());
        assertEquals("申论VIP", AppJobTest.<TextView>in(list.getChildAt(0), R.id.tvTitle).getText().toString());
        assertEquals("已支付，待成团", AppJobTest.<TextView>in(list.getChildAt(1), R.id.tvPinState).getText().toString());
        // My orders are requested 20 per page.
        assertTrue(sent("/app/v2/money/order/myOrder").contains("\"pageSize\":20"));
        click(list.getChildAt(1));
        // The group row starts the group-buy activity, matched here by its class name, and passes
        // groupBookingId as xc_value.
        assertEquals("g7", nextStarted("dratatro.zaltavan.com.xclibrary.pintuan.mvp.ui.activity.PinTuanActivity")
                .getStringExtra("xc_value"));
    }

    @Test
    public void loggingOutClearsTheSessionAndTheVipFlagsAndPostsOutLoginEvent() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // VIP flags and the exam type are set first so the logout can be seen clearing them. vip
        // and free_vip end up false, while xc_vip and xc_exam_type are removed.
        for (String flag : new String[]{"vip", "xc_vip", "free_vip"}) {
            SPUtil.put(app, flag, true);
        }
        SPUtil.put(app, "xc_exam_type", 2);
        OutLogins outLogins = new OutLogins();
        // The subscriber is registered only around the exit tap, so its count reflects just this
        // logout; exactly one event is expected.
        EventBus.getDefault().register(outLogins);
        click(in(mine().getView(), R.id.fl_mine_settings));
        MineSettingActivity settings = start(MineSettingActivity.class);
        click(settings.findViewById(R.id.tv_mine_exit));
        EventBus.getDefault().unregister(outLogins);
        assertTrue(settings.isFinishing());
        assertEquals(1, outLogins.count);
        assertFalse(MyApplication.isLogin());
        assertNull(MyApplication.getUserLoginId());
        // After logout the cached user info is kept but its name is empty, and the login id is
        // null.
        assertEquals("", UserDataUtil.getUserInfo().getResult().getName());
        assertEquals(false, SPUtil.get(app, "vip", true));
        assertEquals(false, SPUtil.get(app, "free_vip", true));
        assertFalse(SPUtil.contains(app, "xc_vip"));
        assertFalse(SPUtil.contains(app, "xc_exam_type"));
        // A settings screen opened after logout hides the exit row.
        MineSettingActivity loggedOut = Robolectric.buildActivity(MineSettingActivity.class).setup().get();
        assertEquals(View.GONE, loggedOut.findViewById(R.id.tv_mine_exit).getVisibility());
    }

    @Test
    public void theCacheSizeAddsTheCacheImageAndVideoFoldersAndClearingEmptiesThem() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Three files of 1024, 512 and 1024 bytes go into the cache, image and offline-video
        // folders. They total 2560 bytes, shown as 2.50K (2560 / 1024).
        File cache = write(new File(app.getExternalCacheDir(), "pic/a.bin"), 1024);
        File image = write(new File(StorageUtil.IMAGE_DIR, "b.jpg"), 512);
        File video = write(new File(StorageUtil.DOWNLOAD_DIR + "/offline/video/v1/c.mp4"), 1024);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(in(mine().getView(), R.id.fl_mine_settings));
        MineSettingActivity settings = start(MineSettingActivity.class);
        waitFor(() -> "2.50K".equals(text(settings, R.id.tv_mine_cache)));

        click(settings.findViewById(R.id.ll_mine_clear));
        // Confirming 清除 resets the label to 0K at once, while the file deletions are awaited.
        // Clearing also stores true under first.
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "清除"));
        assertEquals("0K", text(settings, R.id.tv_mine_cache));
        waitFor(() -> !cache.exists() && !image.exists() && !video.exists());
        assertEquals(true, SPUtil.get(app, "first", false));
    }

    public static class OutLogins {
        int count;

        @Subscribe
        public void onOutLogin(OutLoginEvent event) {
            count++;
        }
    }

    /**
     * Each call builds a new main screen through main() and switches it to the Mine tab before
     * returning that tab's fragment.
     */
    private static MineFragment mine() throws InterruptedException {
        FragmentActivity main = main();
        click(main.findViewById(R.id.ll_tab_mine));
        return fragment(main.getSupportFragmentManager(), MineFragment.class);
    }

    /**
     * Returns the XCCollectionFragment with xc_type 1 once its view exists, or null so waitFor can
     * poll until the page has been created.
     */
    private static Fragment questionPage(FragmentActivity activity) {
        return activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof XCCollectionFragment
                && f.requireArguments().getInt("xc_type") == 1 && f.getView() != null).findFirst().orElse(null);
    }

    /** The row of the list (answers arrive in any order) that shows that text. */
    private static View row(RecyclerView list, String text) {
        // Searches only the children laid out at the moment. An AssertionError naming the text
        // fails the test when no row shows it.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text);
    }

    /**
     * Depth-first search for a TextView whose whole text equals text. It returns the first match
     * in child order, or null when the subtree has none.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static File write(File file, int size) throws Exception {
        // mkdirs creates any missing folders first. The file is then filled with size zero bytes,
        // so its length equals size.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[size]);
        return file;
    }

    /** The JSON of the encryptJson parameter of the last request whose line names that path. */
    private String sent(String path) throws Exception {
        // lastIndexOf picks the latest request naming path. The first encryptJson= after it is
        // read (12 is that key's length) up to the next & or whitespace, then URL-decoded and
        // Base64-decoded into UTF-8 JSON. A path absent from the log gives index -1, and substring
        // throws.
        String log = requests();
        String from = log.substring(log.lastIndexOf(path));
        String value = from.substring(from.indexOf("encryptJson=") + 12).split("[&\\s]")[0];
        return new String(Base64.getDecoder().decode(URLDecoder.decode(value, "UTF-8")), StandardCharsets.UTF_8);
    }
}
