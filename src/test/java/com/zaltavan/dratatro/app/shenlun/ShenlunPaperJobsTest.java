/*
 * Exercises the 申论 past-paper, correction, mock-contest, record and evaluation screens. Tests
 * either start from a 申论 home tile through tile(index), which relaunches the app via shenlunHome,
 * or build a single activity directly with Robolectric and an Intent; screens launched along the
 * way are obtained with start or nextStarted. paperData registers every response that paper 71 and
 * its essay question 81 need, with the ticket balance as its only parameter, and answerField waits
 * until that question's page is built. Dialog buttons are pressed by their visible text through
 * tap and find, so those tests depend on the exact Chinese labels.
 */
package com.zaltavan.dratatro.app.shenlun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lljjcoder.style.citylist.CityListSelectActivity;
import com.qualatec.commonlibrary.utils.SPUtil;
import com.zaltavan.dratatro.AppJobTest;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.mock.activity.MockInfoActivity;
import com.zaltavan.dratatro.app.mock.activity.MockListActivity;
import com.zaltavan.dratatro.app.mock.activity.MockRankingActivity;
import com.zaltavan.dratatro.app.order.OrderDetailActivity;
import com.zaltavan.dratatro.app.shenlun.Correction.SLManualActivity;
import com.zaltavan.dratatro.app.shenlun.SLSpracitice.SLSpecialActivity;
import com.zaltavan.dratatro.app.shenlun.ZhenTi.SLZhenTiCommitActivity;
import com.zaltavan.dratatro.app.shenlun.ZhenTi.SLZhenTiLastActivity;
import com.zaltavan.dratatro.app.shenlun.event.SLZhenTiManualWorkEvent;
import com.zaltavan.dratatro.app.shenlun.record.SLRecordListActivity;
import com.zaltavan.dratatro.app.testbank.activity.ArticleContentActivity;
import dratatro.zaltavan.com.xclibrary.correct.mvp.ui.activity.SLCorrectActivity;
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.ui.activity.SLEvaluateActivity;
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.ui.activity.SLExamTypeActivity;
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.ui.fragment.SLEvaluateDetailFragment;
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.ui.fragment.SLEvaluateFragment;
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.ui.fragment.SLEvaluateIngFragment;
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.ui.fragment.SLEvaluateThreeFragment;
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.ui.fragment.SLEvaluateTitleFragment;
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.ui.fragment.SLExamTypeFragment;
import dratatro.zaltavan.com.xclibrary.home.mvp.ui.fragment.SLHomeFragment;
import dratatro.zaltavan.com.xclibrary.widget.dialog.VipDialog;
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.ui.activity.SLZhenTiListActivity;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * J13–J17: past papers, manual correction, mock contests, answer records and the evaluation, from the Home tab's
 * 申论 tiles, against the backend stand-in.
 */
public class ShenlunPaperJobsTest extends AppJobTest {
    /**
     * Paper 71 with material id 5 and one essay question, 81. paperData registers this body on two
     * hosts.
     */
    private static final String PAPER = "{\"status\":200,\"result\":{\"paperId\":71,\"collectionStatus\":0,"
            + "\"materialIds\":\"5\",\"slExamPaperEssayQuestionList\":[{\"essayQuestionId\":81,"
            + "\"essayQuestionNum\":\"一\",\"answerSituation\":\"已作答\"}]}}";

    @Test
    public void j13APastPaperIsAnsweredSavedAndSubmittedWholeForManualCorrection() throws Exception {
        // The list holds one paper, 71, and paperData(2) gives the account two tickets. The POST
        // result 901 is expected later as the success screen's commitSuccessID.
        answerPlain("www.api-host.example/practice/api/sl/exam/papers/.GET",
                "{\"status\":200,\"result\":[{\"paperId\":71,\"paperName\":\"国考卷\",\"answerCount\":9}]}");
        paperData(2);
        answer("www.exam-practice.example/practice/api/sl/exam/71/paper.POST", "{\"status\":200,\"result\":901}");
        click(tile(2));
        SLZhenTiListActivity list = start(SLZhenTiListActivity.class);
        RecyclerView papers = list.findViewById(R.id.rvZhenTi);
        waitFor(() -> papers.getAdapter().getItemCount() == 1);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) papers.getAdapter();
        rows.getOnItemClickListener().onItemClick(rows, papers, 0);

        SLZhenTiLastActivity paper = start(SLZhenTiLastActivity.class);
        EditText answer = answerField(paper);
        answer.setText("要点一");
        // With text in the field, the answer button saves through a PUT whose body is checked for
        // the typed answer.
        click(paper.findViewById(R.id.shenlun_special_wantanswer_btn));
        waitFor(() -> requests().contains("PUT https://api.exam-site.example/practice/api/sl/exam/paper/"));
        assertTrue(requests().contains("\"userAnswer\":\"要点一\""));
        drain();

        // Saving leads to the commit screen. The test waits for that screen's money/account/03
        // request, which carries the ticket balance, before pressing its button.
        SLZhenTiCommitActivity commit = start(SLZhenTiCommitActivity.class);
        waitFor(() -> requests().contains("money/account/03"));
        drain();
        click(commit.findViewById(R.id.tv_zhenti_commit_to_teacher_btn));
        // The mode dialog offers 人工批改. With two tickets, the next dialog asks whether to use one,
        // and confirming is expected to send the whole-paper POST with intelligenceStatus 1 and
        // finish the paper screen.
        tap(ShadowDialog.getLatestDialog(), "人工批改");
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "还有2张整卷批改券，是否使用？"));
        tap(ShadowDialog.getLatestDialog(), "使用");
        waitFor(() -> requests().contains("POST https://www.exam-practice.example/practice/api/sl/exam/71/paper"));
        waitFor(() -> paper.isFinishing());
        assertTrue(requests().contains("\"intelligenceStatus\":1"));
        // The success screen is named by string and is expected to receive 901, the result of the
        // POST.
        Intent done = nextStarted("com.zaltavan.dratatro.app.shenlun.SLSpracitice.SLCommitSuccessActivity");
        assertEquals(901L, done.getLongExtra("commitSuccessID", 0));
    }

    @Test
    public void j14TheManualHubShowsTheTicketsOpensTheFreeTrialAndOrdersAPackage() throws Exception {
        String host = "www.exam-service.example/";
        // Coupon types 02, 03 and 04 carry 3, 0 and 1. These are expected in the small, all and
        // big counters respectively.
        answer(host + "app/v2/money/coupon/list.GET", "{\"status\":200,\"result\":[{\"sysId\":\"s2\",\"type\":\"02\","
                + "\"num\":3},{\"sysId\":\"s3\",\"type\":\"03\",\"num\":0},"
                + "{\"sysId\":\"s4\",\"type\":\"04\",\"num\":1}]}");
        // The banner's relationLink 612 is expected as the practice id when the free-trial button
        // is pressed.
        answer(host + "practice/api/common/banner/3.GET", "{\"status\":200,\"result\":{\"imgUrl\":"
                + "\"http://img.exam-cdn.example/free.png\",\"relationLink\":\"612\"}}");
        // There are two coupon bags. The count-5 bag, priced 120, is marked isRecommend 01, and
        // 120 is the price the buy screen is expected to show.
        answerPlain("www.api-host.example/app/v2/money/order/toSubmit.POST", "{\"status\":200,\"result\":"
                + "{\"relationData\":{\"hstCorrectCouponBagList\":[{\"count\":1,\"price\":\"30\",\"vipPrice\":\"20\"},"
                + "{\"count\":5,\"price\":\"120\",\"vipPrice\":\"90\",\"isRecommend\":\"01\"}]}}}");
        click(tile(4));
        SLManualActivity manual = start(SLManualActivity.class);
        TextView small = manual.findViewById(R.id.shenlun_manual_small_leave);
        waitFor(() -> "3".equals(small.getText().toString()));
        assertEquals("0", ((TextView) manual.findViewById(R.id.shenlun_manual_all_leave)).getText().toString());
        assertEquals("1", ((TextView) manual.findViewById(R.id.shenlun_manual_big_leave)).getText().toString());
        waitFor(() -> requests().contains("banner/3"));
        drain();
        click(manual.findViewById(R.id.manual_freequan_btn));
        Intent trial = nextStarted(SLSpecialActivity.class.getName());
        assertEquals(612L, trial.getLongExtra(SLSpecialActivity.SHENLUN_PRACTICE_ID, 0));

        click(manual.findViewById(R.id.tvBuy));
        SLCorrectActivity buy = start(SLCorrectActivity.class);
        TextView price = buy.findViewById(R.id.tvPice);
        waitFor(() -> "120".equals(price.getText().toString()));
        // The order intent is expected to carry relation s2 of type 02, quantity 4 and total 120.
        click(buy.findViewById(R.id.tvSubmit));
        Intent order = nextStarted(OrderDetailActivity.class.getName());
        assertEquals("s2", order.getStringExtra("RELATION_ID"));
        assertEquals("02", order.getStringExtra("RELATION_TYPE"));
        assertEquals(4, order.getIntExtra("GOODS_NUM", 0));
        assertEquals("120", order.getStringExtra("GOODS_TOTALMONEY"));
        // The checkout's own toSubmit response must be registered before the activity is built,
        // since setup runs its start-up requests. The screen is expected to show total 120 and
        // quantity 4 even though this response lists price 30.
        answer("www.shop-api.example/app/v2/money/order/toSubmit.POST",
                "{\"status\":200,\"result\":{\"relationData\":{\"name\":\"批改券\",\"price\":\"30\"}}}");
        OrderDetailActivity checkout = Robolectric.buildActivity(OrderDetailActivity.class, order).setup().get();
        waitFor(() -> "120".equals(text(checkout, R.id.tv_total_price)));
        assertEquals("4", text(checkout, R.id.tv_course_num));
    }

    @Test
    public void j15AMockContestShowsItsSignUpButtonOrdersItAndShowsTheRanking() throws Exception {
        String host = "www.exam-portal.example/practice/api/sl/exam/";
        answer(host + "mocks.GET", "{\"status\":200,\"result\":[{\"mockId\":\"m1\",\"mockName\":\"模考\"}]}");
        // Status 5 with price 9.9 is expected to give the button text 立即报名，¥9.9 and the state 未报名.
        answer(host + "m1/mock.GET", "{\"status\":200,\"result\":{\"mockId\":\"m1\",\"paperId\":\"71\",\"analysisId\":"
                + "\"a1\",\"content\":\"<p>规则</p>\",\"status\":5,\"price\":\"9.9\",\"applyNum\":40}}");
        // The ranking response holds the user's own row, rank 7, and two list rows. Those two rows
        // are expected to become the ranking ListView's two items.
        answer(host + "m1/mock/rankings.GET", "{\"status\":200,\"result\":{\"slExamMockRankingDTO\":"
                + "{\"rankingNum\":\"7\",\"score\":\"66\",\"userName\":\"Li\"},\"slExamMockRankingList\":["
                + "{\"sysId\":\"r1\",\"rankingNum\":\"1\",\"score\":\"88\",\"userName\":\"Wu\"},"
                + "{\"sysId\":\"r2\",\"rankingNum\":\"4\",\"score\":\"80\",\"userName\":\"Xu\"}]}}");
        click(tile(5));
        MockListActivity mocks = start(MockListActivity.class);
        RecyclerView list = mocks.findViewById(R.id.lv_discovery_hot_topic);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The request log is one multi-line string. The (?s) flag lets .* cross newlines, while
        // [^\n]* keeps encryptJson on the same line as the mocks query.
        assertTrue(requests().matches("(?s).*sl/exam/mocks\\?[^\\n]*&encryptJson=.*"));
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        rows.getOnItemClickListener().onItemClick(rows, list, 0);

        MockInfoActivity info = start(MockInfoActivity.class);
        TextView buy = info.findViewById(R.id.tv_buy);
        waitFor(() -> "立即报名，¥9.9".equals(buy.getText().toString()));
        assertEquals("未报名", ((TextView) info.findViewById(R.id.tv_mock_state)).getText().toString());
        // Signing up is expected to open checkout for mock m1 with relation type 09.
        click(buy);
        Intent order = nextStarted(OrderDetailActivity.class.getName());
        assertEquals("m1", order.getStringExtra("RELATION_ID"));
        assertEquals("09", order.getStringExtra("RELATION_TYPE"));

        click(info.findViewById(R.id.ll_mock_ranking));
        MockRankingActivity ranking = start(MockRankingActivity.class);
        TextView mine = ranking.findViewById(R.id.tv_mock_ranking_num);
        waitFor(() -> "7".equals(mine.getText().toString()));
        assertEquals(2, ((ListView) ranking.findViewById(R.id.lv_discovery_hot_topic)).getAdapter().getCount());
    }

    @Test
    public void j16TheAnswerRecordsListEachRecordAndOpenItOrItsUrgentOrderAndRedoItsPaper() throws Exception {
        // Record 31 has type 2 and status 2. Record 32 has type 1, status 3 and urgentStatus 1.
        answer("www.api-host.example/practice/api/sl/exam/records.GET", "{\"status\":200,\"result\":["
                + "{\"recordId\":31,\"type\":2,\"title\":\"国考卷\",\"answerSituation\":\"待批改\",\"status\":2},"
                + "{\"recordId\":32,\"type\":1,\"title\":\"概括题\",\"answerSituation\":\"已批改 得分8\",\"status\":3,"
                + "\"urgentStatus\":1}]}");
        click(tile(3));
        SLRecordListActivity records = start(SLRecordListActivity.class);
        RecyclerView list = records.findViewById(R.id.rv_record_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // A RecyclerView creates no child views until it is measured and laid out, so the test
        // does both by hand before reading rows with getChildAt.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View second = list.getChildAt(1);
        // Row 1 is expected to show 已批改, not the full 已批改 得分8 text, and its urgent button to read
        // 已加急.
        assertEquals("已批改", AppJobTest.<TextView>in(second, R.id.tv_type).getText().toString());
        assertEquals("已加急", AppJobTest.<TextView>in(second, R.id.quick_btn).getText().toString());
        // Row 0's urgent button is expected to open checkout for record 31 with relation type 10
        // and goods type 02.
        click(in(list.getChildAt(0), R.id.quick_btn));
        Intent urgent = nextStarted(OrderDetailActivity.class.getName());
        assertEquals("31", urgent.getStringExtra("RELATION_ID"));
        assertEquals("10", urgent.getStringExtra("RELATION_TYPE"));
        assertEquals("02", urgent.getStringExtra("GOODS_TYPE"));

        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Clicking record 32 is expected to open special practice with record id 32.
        rows.getOnItemClickListener().onItemClick(rows, list, 1);
        assertEquals(32L, nextStarted(SLSpecialActivity.class.getName())
                .getLongExtra(SLSpecialActivity.SHENLUN_PRACTICE_RECORD_ID, 0));

        // These responses are registered only now, before row 0 is clicked, and serve the record
        // screen. Record 31 yields paper 71 and question record 41, whose detail has status 3.
        answer("api.exam-site.example/practice/api/sl/exam/31/paperEssayQuestion/records.GET", "{\"status\":200,"
                + "\"result\":{\"paperId\":71,\"score\":8,\"materialIds\":\"5\",\"slExamPaperEssayQuestionListDTO\":"
                + "[{\"paperEssayQuestionRecordId\":41,\"essayQuestionId\":81,\"essayQuestionNum\":\"一\"}]}}");
        answer("www.exam-app.example/practice/api/sl/exam/41/paperEssayQuestion/record.GET", "{\"status\":200,"
                + "\"result\":{\"essayQuestionId\":81,\"question\":\"概括\",\"vipStatus\":\"0\",\"status\":3}}");
        rows.getOnItemClickListener().onItemClick(rows, list, 0);
        SLZhenTiLastActivity record = start(SLZhenTiLastActivity.class);
        assertEquals(31L, record.getIntent().getLongExtra(SLZhenTiLastActivity.SHENLUN_ZHENTI_PAPERRECORDID, 0));
        TextView redo = record.findViewById(R.id.shenlun_special_wantanswer_btn);
        // For this record the answer button is expected to read 重新作答. Pressing it should fetch
        // paper 71 again, with material 5 in the path.
        waitFor(() -> "重新作答".equals(redo.getText().toString()));
        click(redo);
        waitFor(() -> requests().contains("GET https://api.exam-site.example/practice/api/sl/exam/71/5/paper"));
    }

    @Test
    public void j17TheEvaluationIsAnsweredAndItsReportShowsTheRadarScores() throws Exception {
        String host = "www.api-host.example/practice/api/report/";
        answerPlain(host + "isExistLearningRepor.POST", "{\"status\":200,\"result\":-1}");
        // Builds six topics, T1 to T6, each with two routes. For example, i = 2 gives route ids 20
        // (topicValue 1) and 21 (topicValue 0). Option 0 is clicked on every page.
        StringBuilder topics = new StringBuilder("{\"status\":200,\"result\":[");
        for (int i = 1; i <= 6; i++) {
            topics.append(i > 1 ? "," : "").append("{\"topicName\":\"T").append(i).append("\",\"routes\":[{\"id\":")
                    .append(10 * i).append(",\"topicValue\":1,\"topicName\":\"A\"},{\"id\":").append(10 * i + 1)
                    .append(",\"topicValue\":0,\"topicName\":\"B\"}]}");
        }
        answerPlain(host + "getUserLearningReportTopic.POST", topics + "]}");
        answerPlain(host + "getUserLearningReporEssayQuestiontTopic.POST", "{\"status\":200,\"result\":"
                + "[{\"typeName\":\"概括\",\"isSlXc\":0},{\"typeName\":\"对策\",\"isSlXc\":0}]}");
        answerPlain(host + "userMessage.POST", "{\"status\":200,\"result\":\"ok\"}");
        answerPlain(host + "getSLReportByUser.POST", "{\"status\":200,\"result\":{\"desc\":\"继续努力\"}}");
        answerPlain(host + "getSLEssayQuestionScoreByUser.POST", "{\"status\":200,\"result\":[{\"typeName\":\"概括\","
                + "\"userRank\":12.5},{\"typeName\":\"对策\",\"userRank\":6.256}]}");
        // The evaluation opens from the ivEai icon on a freshly started 申论 home.
        click(shenlunHome().getView().findViewById(R.id.ivEai));
        SLEvaluateActivity evaluate = start(SLEvaluateActivity.class);
        SLEvaluateFragment first = fragment(evaluate.getSupportFragmentManager(), SLEvaluateFragment.class);
        waitFor(() -> requests().contains("getUserLearningReportTopic"));
        drain();
        click(first.getView().findViewById(R.id.tvSubmit));
        SLEvaluateIngFragment questions = fragment(evaluate.getSupportFragmentManager(), SLEvaluateIngFragment.class);
        ViewPager pages = questions.getView().findViewById(R.id.vpEvaluate);
        // Choosing option 0 on each of the six topic pages advances the pager. After six choices
        // it is expected to sit on page 6, the area page.
        for (int i = 0; i < 6; i++) {
            RecyclerView options = page(pages, i).findViewById(R.id.rvEvaluate);
            BaseQuickAdapter<?, ?> choices = (BaseQuickAdapter<?, ?>) options.getAdapter();
            choices.getOnItemClickListener().onItemClick(choices, options, 0);
        }
        assertEquals(6, pages.getCurrentItem());
        View area = page(pages, 6);
        // The area picker is started for a result. The test builds that activity from the captured
        // intent, clicks the first city, and passes the result code and intent back to the
        // evaluation through receiveResult, since Robolectric does not deliver results by itself.
        click(area.findViewById(R.id.tvArea));
        ShadowActivity.IntentForResult pick = shadowOf(evaluate).getNextStartedActivityForResult();
        CityListSelectActivity cities = Robolectric.buildActivity(CityListSelectActivity.class, pick.intent)
                .setup().get();
        ListView names = (ListView) ((ViewGroup) cities.findViewById(android.R.id.content)).getChildAt(0);
        names.performItemClick(null, 0, 0);
        shadowOf(evaluate).receiveResult(pick.intent, shadowOf(cities).getResultCode(),
                shadowOf(cities).getResultIntent());
        click(area.findViewById(R.id.tvSubmit));
        assertEquals(7, pages.getCurrentItem());

        View scores = page(pages, 7);
        RecyclerView types = scores.findViewById(R.id.rvQuestion);
        waitFor(() -> types.getAdapter().getItemCount() == 2);
        // Measured and laid out by hand so that both type rows exist as child views.
        types.measure(0, 0);
        types.layout(0, 0, 1080, 1920);
        for (int i = 0; i < 2; i++) {
            RecyclerView levels = types.getChildAt(i).findViewById(R.id.rvChoice);
            BaseQuickAdapter<?, ?> choices = (BaseQuickAdapter<?, ?>) levels.getAdapter();
            // Type row 0 picks level 1 and row 1 picks level 2. The userMessage body is then
            // expected to carry scores 6 and 7.
            choices.getOnItemClickListener().onItemClick(choices, levels, i + 1);
        }
        click(scores.findViewById(R.id.tvSubmit));
        waitFor(() -> requests().contains("getSLEssayQuestionScoreByUser"));
        // The report fragment is nested inside the child fragment manager of
        // SLEvaluateTitleFragment.
        SLEvaluateDetailFragment report = fragment(fragment(evaluate.getSupportFragmentManager(),
                SLEvaluateTitleFragment.class).getChildFragmentManager(), SLEvaluateDetailFragment.class);
        TextView total = report.getView().findViewById(R.id.tvAllScore);
        // The score response lists userRank 12.5 and 6.256, which add up to 18.756. The total is
        // expected to read 18.75.
        waitFor(() -> "18.75".equals(total.getText().toString()));
        TextView encourage = report.getView().findViewById(R.id.tvEncourage);
        waitFor(() -> "继续努力".equals(encourage.getText().toString()));
        // Only the log from the first userMessage request onwards is searched, so earlier requests
        // cannot satisfy the assertion.
        String sent = requests().substring(requests().indexOf("report/userMessage"));
        assertTrue(sent, sent.contains("\"gender\":10") && sent.contains("\"examSubject\":1")
                && sent.contains("\"score\":6") && sent.contains("\"score\":7"));
        // After this evaluation the stored exam type is expected to be 1. The subject-switch test
        // expects 0.
        assertEquals(1, SPUtil.get(evaluate, "xc_exam_type", -1));
    }

    @Test
    public void aPaperIsSubmittedOnlyAnsweredAndForManualCorrectionOnlyWithATicketOrForAiOnlyAsVip() throws Exception {
        // With paperData(0) the account has no tickets, so the manual path has to end at payment.
        paperData(0);
        SLZhenTiLastActivity paper = Robolectric.buildActivity(SLZhenTiLastActivity.class,
                new Intent().putExtra(SLZhenTiLastActivity.PAPER_ID, 71L)).setup().get();
        EditText answer = answerField(paper);
        // Pressing the button on an empty field is expected only to toast 请先作答. The save PUT
        // follows once text is entered.
        click(paper.findViewById(R.id.shenlun_special_wantanswer_btn));
        assertTrue(ShadowToast.showedToast("请先作答"));
        answer.setText("要点");
        click(paper.findViewById(R.id.shenlun_special_wantanswer_btn));
        waitFor(() -> requests().contains("PUT https://api.exam-site.example/practice/api/sl/exam/paper/"));
        drain();
        SLZhenTiCommitActivity commit = start(SLZhenTiCommitActivity.class);
        waitFor(() -> requests().contains("money/account/03"));
        drain();
        click(commit.findViewById(R.id.tv_zhenti_commit_to_teacher_btn));
        Dialog modes = ShadowDialog.getLatestDialog();
        // The mode dialog is kept in modes and tapped twice. 智能批改 is expected to open VipDialog.
        // 人工批改 then shows the out-of-tickets dialog, whose 去付款 opens checkout for paper 71 with
        // relation type 03.
        tap(modes, "智能批改");
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);
        tap(modes, "人工批改");
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "整卷批改券 批改次数不足"));
        tap(ShadowDialog.getLatestDialog(), "去付款");
        Intent order = nextStarted(OrderDetailActivity.class.getName());
        assertEquals("71", order.getStringExtra("RELATION_ID"));
        assertEquals("03", order.getStringExtra("RELATION_TYPE"));
        // No whole-paper POST may appear on this path.
        assertFalse(requests().contains("POST https://www.exam-practice.example/practice/api/sl/exam/71/paper"));
    }

    @Test
    public void aFailedManualCorrectionOfAnEarlierRecordClosesItsLoadingDialog() throws Exception {
        paperData(0);
        // The manual-correction request is answered with status 500.
        answer("www.exam-practice.example/practice/api/sl/exam/artificial/correct.POST", "{\"status\":500,\"message\":\"忙\"}");
        SLZhenTiLastActivity paper = Robolectric.buildActivity(SLZhenTiLastActivity.class,
                new Intent().putExtra(SLZhenTiLastActivity.PAPER_ID, 71L)).setup().get();
        answerField(paper).setText("要点");
        click(paper.findViewById(R.id.shenlun_special_wantanswer_btn));
        waitFor(() -> requests().contains("PUT https://api.exam-site.example/practice/api/sl/exam/paper/"));
        drain();
        // The commit intent is launched again with commitSuccessID 5 set, so the screen is built
        // for an earlier record.
        Intent earlier = nextStarted(SLZhenTiCommitActivity.class.getName()).putExtra("commitSuccessID", 5L);
        Robolectric.buildActivity(SLZhenTiCommitActivity.class, earlier).setup();
        waitFor(() -> requests().contains("money/account/03"));
        drain();
        // Posting the manual-work event with false is what sends artificial/correct here. After
        // the failure, the latest dialog is expected to be closed.
        EventBus.getDefault().post(new SLZhenTiManualWorkEvent(false));
        waitFor(() -> requests().contains("artificial/correct"));
        drain();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aPapersStudyTimeIsUploadedOnceAndOnlyFromFifteenSeconds() throws Exception {
        paperData(0);
        answer("api.exam-site.example/practice/api/statistics/duration/upload.POST", "{\"status\":200}");
        // Written with putNotDelete before either screen is built.
        SPUtil.putNotDelete(RuntimeEnvironment.getApplication(), "notice", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SLZhenTiLastActivity.class)
                .putExtra(SLZhenTiLastActivity.PAPER_ID, 71L);
        // Both visits use the same intent, and answerField waits for the question to load before
        // time runs. Idling the main looper for a duration advances the simulated clock: 14
        // seconds on the first visit, 15 on the second.
        SLZhenTiLastActivity shortVisit = Robolectric.buildActivity(SLZhenTiLastActivity.class, intent).setup().get();
        answerField(shortVisit);
        ShadowLooper.idleMainLooper(14, TimeUnit.SECONDS);
        shortVisit.onBackPressedSupport();
        SLZhenTiLastActivity longVisit = Robolectric.buildActivity(SLZhenTiLastActivity.class, intent).setup().get();
        answerField(longVisit);
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        longVisit.onBackPressedSupport();
        // Back is pressed twice on the second visit. The log must still hold exactly one upload,
        // shown by equal first and last indices, with duration 15 and relationId "71" as a string.
        longVisit.onBackPressedSupport();
        waitFor(() -> requests().contains("duration/upload"));
        drain();
        String log = requests();
        assertEquals(log.indexOf("duration/upload"), log.lastIndexOf("duration/upload"));
        assertTrue(log, log.contains("\"duration\":15") && log.contains("\"relationId\":\"71\""));
    }

    @Test
    public void theMockButtonFollowsTheMocksStatus() throws Exception {
        String info = "www.exam-portal.example/practice/api/sl/exam/m1/mock.GET";
        // Statuses 0, 3 and 6 are served in turn, each new answer replacing the earlier one for
        // the same key. pause then resume is expected to fetch the mock again.
        answer(info, mock(0));
        ActivityController<MockInfoActivity> screen = Robolectric.buildActivity(MockInfoActivity.class,
                new Intent().putExtra("mock_id", "m1")).setup();
        TextView buy = screen.get().findViewById(R.id.tv_buy);
        waitFor(() -> "立即作答".equals(buy.getText().toString()));
        // Status 0 is expected to show 立即作答 and open paper 71 with record type 3 and GONE_BTN
        // false.
        click(buy);
        Intent sit = nextStarted(SLZhenTiLastActivity.class.getName());
        assertEquals(71L, sit.getLongExtra(SLZhenTiLastActivity.PAPER_ID, 0));
        assertEquals(3, sit.getIntExtra(SLZhenTiLastActivity.RECORDD_TYPE, 0));
        assertFalse(sit.getBooleanExtra(SLZhenTiLastActivity.GONE_BTN, false));

        answer(info, mock(3));
        screen.pause().resume();
        waitFor(() -> "查看批改".equals(buy.getText().toString()));
        TextView state = screen.get().findViewById(R.id.tv_mock_state);
        assertEquals("已批改，得分：66 分", state.getText().toString());
        // Status 3 is expected to show 查看批改 with score 66 and open the paper with GONE_BTN true.
        // The resolving row is expected to open analysis a1.
        click(buy);
        Intent look = nextStarted(SLZhenTiLastActivity.class.getName());
        assertTrue(look.getBooleanExtra(SLZhenTiLastActivity.GONE_BTN, false));
        click(screen.get().findViewById(R.id.ll_mock_look_resolving));
        Intent analysis = nextStarted(ArticleContentActivity.class.getName());
        assertEquals("a1", analysis.getStringExtra(ArticleContentActivity.ARTICLESYSID));

        answer(info, mock(6));
        screen.pause().resume();
        waitFor(() -> "等待开考".equals(buy.getText().toString()));
        // Status 6 is expected to show 等待开考, and both the button and the download row only toast.
        click(buy);
        assertTrue(ShadowToast.showedToast("等待开考"));
        click(screen.get().findViewById(R.id.ll_mock_down));
        assertTrue(ShadowToast.showedToast("开考后才可以下载！"));
    }

    @Test
    public void switchingTheExamSubjectAsksFirstAndSendsTheNewSubjectsScores() throws Exception {
        String host = "www.api-host.example/practice/api/report/";
        // isExistLearningRepor answers 1, and the single essay type has isSlXc 1.
        answerPlain(host + "isExistLearningRepor.POST", "{\"status\":200,\"result\":1}");
        answerPlain(host + "getUserLearningReporEssayQuestiontTopic.POST", "{\"status\":200,\"result\":"
                + "[{\"typeName\":\"判断\",\"isSlXc\":1}]}");
        answerPlain(host + "updateLearningRepor.POST", "{\"status\":200,\"result\":\"ok\"}");
        SLExamTypeActivity types = Robolectric.buildActivity(SLExamTypeActivity.class).setup().get();
        SLExamTypeFragment choice = fragment(types.getSupportFragmentManager(), SLExamTypeFragment.class);
        // Submitting without changing the choice is expected to finish the screen with no dialog.
        click(choice.getView().findViewById(R.id.tvSubmit));
        assertTrue(types.isFinishing());

        // Clicking ivXC changes the choice, so submitting first asks through a dialog. Its 去测评 is
        // expected to lead to SLEvaluateThreeFragment in the same activity.
        click(choice.getView().findViewById(R.id.ivXC));
        click(choice.getView().findViewById(R.id.tvSubmit));
        tap(ShadowDialog.getLatestDialog(), "去测评");
        SLEvaluateThreeFragment scores = fragment(types.getSupportFragmentManager(), SLEvaluateThreeFragment.class);
        RecyclerView list = scores.getView().findViewById(R.id.rvQuestion);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView levels = list.getChildAt(0).findViewById(R.id.rvChoice);
        BaseQuickAdapter<?, ?> choices = (BaseQuickAdapter<?, ?>) levels.getAdapter();
        // Level 2 on the single type is expected to send score 14 with examSubject 0.
        choices.getOnItemClickListener().onItemClick(choices, levels, 2);
        click(scores.getView().findViewById(R.id.tvSubmit));
        // The stored exam type is expected to become 0, and a new SLExamTypeActivity to start with
        // xc_mode 0. The default of -11 keeps a missing extra from passing.
        waitFor(() -> Integer.valueOf(0).equals(SPUtil.get(types, "xc_exam_type", -1)));
        String sent = requests().substring(requests().indexOf("updateLearningRepor"));
        assertTrue(sent, sent.contains("\"examSubject\":0") && sent.contains("\"score\":14"));
        assertEquals(0, nextStarted(SLExamTypeActivity.class.getName()).getIntExtra("xc_mode", -11));
    }

    /**
     * Mock m1 for paper 71 with score 66 and price 9.9. Only the status varies, and it selects the
     * button state.
     */
    private static String mock(int status) {
        return "{\"status\":200,\"result\":{\"mockId\":\"m1\",\"paperId\":\"71\",\"analysisId\":\"a1\","
                + "\"content\":\"<p>规则</p>\",\"status\":" + status + ",\"score\":\"66\",\"price\":\"9.9\"}}";
    }

    /**
     * The tickets value is served as the balanceNum of money/account/03. Two tickets give the
     * "还有2张" prompt, and zero gives the 批改次数不足 payment prompt.
     */
    private void paperData(int tickets) throws Exception {
        answer("api.exam-site.example/practice/api/sl/exam/71/1/paper.GET", PAPER);
        answer("api.exam-site.example/practice/api/sl/exam/materials.POST",
                "{\"status\":200,\"result\":[{\"title\":\"材料一\",\"content\":\"<p>材料</p>\"}]}");
        answer("www.exam-app.example/practice/api/sl/exam/71/81/1/essayQuestion.GET", "{\"status\":200,\"result\":"
                + "{\"essayQuestionId\":81,\"paperId\":71,\"question\":\"概括\",\"requirement\":\"全面\","
                + "\"vipStatus\":\"0\",\"status\":1,\"limitCount\":300}}");
        answer("api.exam-site.example/practice/api/sl/exam/paper/essayQuestion/answerV2.PUT", "{\"status\":200}");
        answer("www.exam-practice.example/practice/api/sl/exam/71/1/paper.GET", PAPER);
        answer("www.exam-practice.example/app/v2/money/account/03.GET",
                "{\"status\":200,\"result\":{\"balanceNum\":" + tickets + "}}");
    }

    /** The answer field of the paper's first question, once the question has loaded. */
    private EditText answerField(SLZhenTiLastActivity paper) throws InterruptedException {
        // Waits until the pager has its single question page and the question request has been
        // logged. drain runs before the field is read.
        ViewPager questions = paper.findViewById(R.id.viewpager_bottom);
        waitFor(() -> questions.getAdapter() != null && questions.getAdapter().getCount() == 1);
        waitFor(() -> page(questions, 0) != null && requests().contains("/71/81/1/essayQuestion"));
        drain();
        return page(questions, 0).findViewById(R.id.shenlun_zhenti_answer_et);
    }

    /** The 申论 home of the app started anew, its header shown. */
    private SLHomeFragment shenlunHome() throws Exception {
        // copyStartData has to come before main(). knowledge_type_view is waited for because
        // callers read the tiles right after.
        copyStartData();
        SLHomeFragment home = fragment(homeTab(main()).getChildFragmentManager(), SLHomeFragment.class);
        waitFor(() -> home.getView().findViewById(R.id.knowledge_type_view) != null);
        return home;
    }

    /**
     * Each call relaunches the app through shenlunHome. In these tests, index 2 opens past papers,
     * 3 records, 4 manual correction and 5 mock contests.
     */
    private View tile(int index) throws Exception {
        SLHomeFragment home = shenlunHome();
        ViewGroup tiles = (ViewGroup) ((ViewGroup) home.getView().findViewById(R.id.knowledge_type_view)).getChildAt(0);
        return tiles.getChildAt(index);
    }

    /**
     * Returns the view of the fragment that getItem gives for the index. That view is null until
     * the fragment's view is created, which is what answerField waits on.
     */
    private static View page(ViewPager pager, int index) {
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** Clicks the view showing that text in the dialog. */
    private static void tap(Dialog dialog, String text) {
        // The text serves as the assertion message, so a failure names the label that was wanted.
        assertNotNull(text, dialog);
        View view = find(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        click(view);
    }

    /**
     * Depth-first search, in child order, for the first TextView whose text equals the string
     * exactly. Returns null when nothing below matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
