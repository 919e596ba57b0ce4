/*
 * Drives the app end to end under Robolectric against canned server replies. Each test first
 * registers JSON or HTML replies keyed by host, path and HTTP method. It then starts screens,
 * clicks views and waits until lists fill, and checks started intents' extras, dialog text, toasts
 * and the shared request log. Replies must be registered before the screen that loads them starts,
 * and each waitFor must come before any click that needs the loaded data. The helpers at the
 * bottom find views by type or text, call a web page's JavaScript bridge by reflection, and decode
 * the Base64 form field that requests carry.
 */
package com.zaltavan.dratatro.app.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualatec.commonlibrary.utils.SPUtil;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zaltavan.dratatro.AppJobTest;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.ariticle.ArticleFragment;
import com.zaltavan.dratatro.app.exam.ZtExamDetailActivity;
import com.zaltavan.dratatro.app.goods.SaleGoodsActivity;
import com.zaltavan.dratatro.app.goods.SaleMyOrderActivity;
import com.zaltavan.dratatro.app.main.MainActivity;
import com.zaltavan.dratatro.app.main.WebBannerActivity;
import com.zaltavan.dratatro.app.mine.MineFragment;
import com.zaltavan.dratatro.app.mine.activity.MineUpVipActivity;
import com.zaltavan.dratatro.app.plan.task.TaskDetailActivity;
import com.zaltavan.dratatro.app.plan.task.TaskDetailTestActivity;
import com.zaltavan.dratatro.app.plan.task.TaskDetailTestCardFragment;
import com.zaltavan.dratatro.app.plan.task.TaskDetailTestFragment;
import com.zaltavan.dratatro.app.plan.task.TaskDetailVideoActivity;
import com.zaltavan.dratatro.app.plan.task.TaskQuestionResultActivity;
import com.zaltavan.dratatro.app.shenlun.SLSpracitice.SLSpecialActivity;
import com.zaltavan.dratatro.app.shenlun.ZhenTi.SLZhenTiLastActivity;
import com.zaltavan.dratatro.app.testbank.activity.ArticleContentActivity;
import com.zaltavan.dratatro.app.testbank.activity.HomeExamInfoListActivity;
import com.zaltavan.dratatro.app.testbank.activity.HomeFWArticleListActivity;
import com.zaltavan.dratatro.app.testbank.activity.HomeSearchActivity;
import com.zaltavan.dratatro.app.testbank.activity.HomeSlArticleListActivity;
import com.zaltavan.dratatro.app.testbank.activity.HomeZJActivity;
import com.zaltavan.dratatro.app.testbank.activity.HomeZjExplainActivity;
import com.zaltavan.dratatro.app.testbank.activity.HomeZtParamsActivity;
import com.zaltavan.dratatro.wxapi.WXPayEntryActivity;

import dratatro.zaltavan.com.xclibrary.evaluate.mvp.ui.activity.SLEvaluateActivity;
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.ui.fragment.SLEvaluateDetailFragment;
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.ui.fragment.SLEvaluateTitleFragment;
import dratatro.zaltavan.com.xclibrary.plan.mvp.ui.activity.SLPlanDetailActivity;
import dratatro.zaltavan.com.xclibrary.widget.dialog.VipDialog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J56–J58: a learning plan and its tasks from the learning report, and the older correction, article and goods
 * screens that H5 pages open.
 */
public class PlanJobsTest extends AppJobTest {
    /**
     * Key prefixes for the learning API; tests append a plan id, "plan/tasks" and so on.
     * Throughout, PLAN replies are registered with answerPlain and PRACTICE replies with answer.
     */
    private static final String PLAN = "www.api-host.example/practice/api/sl/learning/";
    private static final String PRACTICE = "www.exam-practice.example/practice/api/sl/learning/";
    /**
     * Two choice rows, A then B, spliced into each question and review record; the quiz later taps
     * index 1, which is B, the userAnswer the submit check looks for.
     */
    private static final String OPTIONS = "\"questionOptionList\":[{\"option\":\"A\",\"optionValue\":\"a\"},"
            + "{\"option\":\"B\",\"optionValue\":\"b\"}]";

    /**
     * Runs report, plan list, plan detail, join, task list, a two-question quiz with only Q1
     * answered, submit through the unfinished-paper dialog, then the result and the read-only
     * review of Q2.
     */
    @Test
    public void j56APlanFromTheLearningReportIsJoinedAndItsQuizTaskAnsweredSubmittedAndReviewed() throws Exception {
        String report = "www.api-host.example/practice/api/report/";
        answerPlain(report + "isExistLearningRepor.POST", "{\"status\":200,\"result\":1}");
        // The report's plan list holds one plan, id 8, which the detail stub below serves; the
        // wait further down expects exactly one row.
        answerPlain(report + "getSLReportByUser.POST", "{\"status\":200,\"result\":{\"plan\":[{\"planId\":8,"
                + "\"planName\":\"立意进阶\",\"status\":0,\"chargeType\":1}]}}");
        // The brief "七天" is what the detail wait reads back from tvDetail to know this reply has
        // been applied.
        answerPlain(PLAN + "8/plan.GET", "{\"status\":200,\"result\":{\"planName\":\"立意进阶\",\"brief\":\"七天\","
                + "\"stage\":\"初级\",\"type\":1,\"chargeType\":1,\"status\":0,\"count\":3,\"totalDay\":7}}");
        // lockStatus 1 marks a task that opens once the plan is joined; the VIP test shows that
        // lockStatus 0 gives the star-rating message instead.
        answerPlain(PLAN + "plan/tasks.GET", "{\"status\":200,\"result\":[{\"taskId\":81,\"taskName\":\"审题\","
                + "\"star\":\"2\",\"recommendTime\":20,\"lockStatus\":1}]}");
        answerPlain(PLAN + "8/plan.PUT", "{\"status\":200,\"result\":\"ok\"}");
        // relationType 3 is the kind that opens the quiz screen; the next test maps types 1, 2, 4
        // and 5 to the other screens.
        answer(PRACTICE + "plan/task.GET", "{\"status\":200,\"result\":[{\"taskId\":81,\"name\":\"小测\",\"status\":2,"
                + "\"recommendTime\":10,\"relationType\":3,\"relationId\":\"q\"}]}");
        // Two questions, so the pager count is 2 and the header starts at "1/2".
        answer("www.exam-app.example/practice/api/sl/learning/81/testQuestions.GET", "{\"status\":200,\"result\":["
                + "{\"questionId\":1,\"type\":1,\"question\":\"Q1\"," + OPTIONS + "},"
                + "{\"questionId\":2,\"type\":1,\"question\":\"Q2\"," + OPTIONS + "}]}");
        answer(PRACTICE + "taskTestAnswer.PUT", "{\"status\":200,\"result\":\"ok\"}");
        // Q1 right with B, Q2 left empty with rightStatus 0; the result list shows one cell per
        // record, and cell 1 opens the review at "2/2".
        answer("api.example/practice/api/sl/learning/8/81/testReport.GET", "{\"status\":200,\"result\":{\"encourage\":"
                + "\"再接再厉\",\"star\":\"2\",\"questionRecordList\":[{\"question\":\"Q1\",\"correctOption\":\"B\","
                + "\"userAnswer\":\"B\",\"rightStatus\":1," + OPTIONS + "},{\"question\":\"Q2\",\"correctOption\":\"A\","
                + "\"userAnswer\":\"\",\"rightStatus\":0," + OPTIONS + "}]}}");
        MainActivity main = main();
        click(main.findViewById(R.id.ll_tab_mine));
        click(fragment(main.getSupportFragmentManager(), MineFragment.class).getView().findViewById(R.id.ll_report));
        SLEvaluateActivity evaluate = start(SLEvaluateActivity.class);
        // The learning-report fragment sits in the child manager of the title fragment, not in the
        // activity's own manager.
        SLEvaluateDetailFragment learning = fragment(fragment(evaluate.getSupportFragmentManager(),
                SLEvaluateTitleFragment.class).getChildFragmentManager(), SLEvaluateDetailFragment.class);
        RecyclerView plans = learning.getView().findViewById(R.id.rvPlan);
        // Adapters fill only after the stubbed reply arrives, so the click waits for the single
        // plan row.
        waitFor(() -> plans.getAdapter().getItemCount() == 1);
        itemClick(plans, 0);

        SLPlanDetailActivity plan = start(SLPlanDetailActivity.class);
        RecyclerView tasks = plan.findViewById(R.id.rvPlanDetail);
        waitFor(() -> tasks.getAdapter().getItemCount() == 1 && "七天".equals(text(plan, R.id.tvDetail)));
        // Joining sends the plan PUT; the button text changing to "已参与" shows the reply was
        // handled.
        click(plan.findViewById(R.id.flSubmit));
        waitFor(() -> "已参与".equals(text(plan, R.id.tvSubmit)));
        itemClick(tasks, 0);
        // After joining, the task row opens the task detail with the task id and isStep set.
        Intent task = nextStarted(TaskDetailActivity.class.getName());
        assertEquals(81L, task.getLongExtra("taskId", 0));
        assertTrue(task.getBooleanExtra("isStep", false));

        // The captured intent is fed to buildActivity so the detail screen gets the same extras
        // the plan screen put in.
        RecyclerView items = Robolectric.buildActivity(TaskDetailActivity.class, task).setup().get()
                .findViewById(R.id.rv_task_detail);
        waitFor(() -> items.getAdapter().getItemCount() == 1);
        itemClick(items, 0);
        TaskDetailTestActivity quiz = start(TaskDetailTestActivity.class);
        TaskDetailTestFragment questions = fragment(quiz.getSupportFragmentManager(), TaskDetailTestFragment.class);
        ViewPager pages = questions.getView().findViewById(R.id.vp_answer_question);
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        assertEquals("1/2", text(questions.getView(), R.id.tv_header_title));
        // instantiateItem returns the existing page fragment at 0; its option list adapter gets
        // the child click directly.
        RecyclerView options = ((Fragment) pages.getAdapter().instantiateItem(pages, 0)).getView()
                .findViewById(R.id.rv_task_detail_option);
        BaseQuickAdapter<?, ?> choices = (BaseQuickAdapter<?, ?>) options.getAdapter();
        // Tapping option index 1 (B) records the answer, and the pager moves on to question 2,
        // which the next line asserts.
        choices.getOnItemChildClickListener().onItemChildClick(choices, options, 1);
        assertEquals(1, pages.getCurrentItem());
        // rl_right opens the answer card, whose submit button leads to the unfinished-paper prompt
        // because Q2 is still blank.
        click(questions.getView().findViewById(R.id.rl_right));
        TaskDetailTestCardFragment card = fragment(quiz.getSupportFragmentManager(), TaskDetailTestCardFragment.class);
        click(card.getView().findViewById(R.id.tv_submit));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您还有题目没做完,是否要交卷", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        // This dialog button submits: the quiz finishes and the answer PUT appears in the log.
        click(confirm.findViewById(R.id.dialog_shenlun_exam_out_cancel));
        waitFor(quiz::isFinishing);
        // Cutting the log at the first "taskTestAnswer" keeps the checks to the submit request and
        // what follows it.
        String sent = requests().substring(requests().indexOf("taskTestAnswer"));
        assertTrue(sent, sent.contains("\"questionId\":1") && sent.contains("\"userAnswer\":\"B\"")
                && sent.contains("\"planId\":8"));

        // The result screen loads the test report for plan 8, task 81; clicking cell 1 reopens the
        // quiz screen on question 2.
        TaskQuestionResultActivity result = start(TaskQuestionResultActivity.class);
        RecyclerView cells = result.findViewById(R.id.rv_evaluate_result);
        waitFor(() -> cells.getAdapter().getItemCount() == 2);
        assertEquals("再接再厉", text(result, R.id.tv_evaluate_detail));
        itemClick(cells, 1);
        TaskDetailTestActivity review = start(TaskDetailTestActivity.class);
        View reviewed = fragment(review.getSupportFragmentManager(), TaskDetailTestFragment.class).getView();
        assertEquals("2/2", text(reviewed, R.id.tv_header_title));
        // In review mode the answer-card button is hidden.
        assertEquals(View.GONE, reviewed.findViewById(R.id.rl_right).getVisibility());
    }

    /**
     * Plan 9 has chargeType 2. Joining first shows the VIP dialog and sends no PUT. Once the Mine
     * tab has stored "vip" from the status reply and the screen has resumed and reloaded, joining
     * goes through. Task 92, with lockStatus 0, stays locked.
     */
    @Test
    public void aVipPlanIsJoinedOnlyOnceTheServerSaysVipAndItsTasksOpenOnlyJoinedAndUnlocked() throws Exception {
        answerPlain(PLAN + "9/plan.GET", "{\"status\":200,\"result\":{\"planName\":\"冲刺\",\"type\":1,"
                + "\"chargeType\":2,\"status\":0}}");
        answerPlain(PLAN + "plan/tasks.GET", "{\"status\":200,\"result\":[{\"taskId\":91,\"taskName\":\"一\","
                + "\"lockStatus\":1},{\"taskId\":92,\"taskName\":\"二\",\"lockStatus\":0}]}");
        answerPlain(PLAN + "9/plan.PUT", "{\"status\":200,\"result\":\"ok\"}");
        answer("www.exam-portal.example/circle/api/dynamic/user/status.PUT", "{\"status\":200,\"result\":{\"isSlVip\":1}}");
        // The plan id arrives as the long extra "xc_value".
        ActivityController<SLPlanDetailActivity> screen = Robolectric.buildActivity(SLPlanDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SLPlanDetailActivity.class).putExtra("xc_value", 9L)).setup();
        SLPlanDetailActivity plan = screen.get();
        RecyclerView tasks = plan.findViewById(R.id.rvPlanDetail);
        // The reply has no stage, and the screen shows "其他" in its place.
        waitFor(() -> tasks.getAdapter().getItemCount() == 2 && "其他".equals(text(plan, R.id.tvStage)));
        itemClick(tasks, 0);
        // Before the plan is joined, even an unlocked task only prompts the user to join.
        waitFor(() -> shows(plan.getWindow().getDecorView(), "参与计划解锁任务"));
        click(plan.findViewById(R.id.flSubmit));
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);
        assertFalse(requests().contains("PUT https://www.api-host.example/practice/api/sl/learning/9/plan"));

        MainActivity main = main();
        click(main.findViewById(R.id.ll_tab_mine));
        // Opening the Mine tab fetches the user status with isSlVip 1, and the flag lands in
        // SPUtil under "vip".
        waitFor(() -> (boolean) SPUtil.get(main, "vip", false));
        // Pause and resume make the plan screen fetch plan 9 again, now with the stored VIP flag.
        screen.pause().resume();
        // Splitting on the GET line gives one more piece than matches, so length 3 means plan 9
        // has been fetched twice: at setup and on resume.
        waitFor(() -> requests().split("GET https://www.api-host.example/practice/api/sl/learning/9/plan").length == 3);
        drain();
        click(plan.findViewById(R.id.flSubmit));
        waitFor(() -> "已参与".equals(text(plan, R.id.tvSubmit)));
        assertTrue(requests().contains("PUT https://www.api-host.example/practice/api/sl/learning/9/plan"));
        // Task 92 (lockStatus 0) shows the star-rating unlock message instead of opening.
        itemClick(tasks, 1);
        waitFor(() -> shows(plan.getWindow().getDecorView(), "上一任务正确率达到3.5颗星才能解锁下一任务哦~"));
        itemClick(tasks, 0);
        Intent task = nextStarted(TaskDetailActivity.class.getName());
        assertEquals(91L, task.getLongExtra("taskId", 0));
        // Here the started task carries isStep false, unlike the report flow above.
        assertFalse(task.getBooleanExtra("isStep", true));
    }

    /**
     * One task list with four items of different kinds and states; each click is checked against
     * the screen and extras it starts.
     */
    @Test
    public void aTaskShowsEachItemsDoneStateAndOpensTheScreenOfItsKind() throws Exception {
        // Statuses 1, 2, 0, 0 map to "已完成", "未完成", "未参与", "未参与"; relation types 1, 2, 4 and 5 open
        // the article, video, essay-practice and paper screens.
        answer(PRACTICE + "plan/task.GET", "{\"status\":200,\"result\":[{\"taskId\":5,\"name\":\"读\",\"status\":1,"
                + "\"relationType\":1,\"relationId\":\"a7\"},{\"taskId\":5,\"name\":\"看\",\"status\":2,\"relationType\":2,"
                + "\"relationId\":\"v3\"},{\"taskId\":6,\"name\":\"写\",\"status\":0,\"relationType\":4,\"relationId\":\"44\"},"
                + "{\"taskId\":6,\"name\":\"卷\",\"status\":0,\"relationType\":5,\"relationId\":\"55\"}]}");
        // The video reply is keyed on relationId v3, the id of the second item.
        answer("api.example/practice/api/sl/learning/plan/task/v3/video.GET", "{\"status\":200,\"result\":{\"title\":"
                + "\"审题要点\",\"brief\":\"三步\",\"videoUrl\":\"http://img.exam-cdn.example/v.mp4\"}}");
        // recommendTime 30 renders as "推荐学习时长: 30分钟".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class).putExtra("title", "第一天")
                .putExtra("planId", 2L).putExtra("taskId", 5L).putExtra("recommendTime", 30L).putExtra("isStep", true);
        TaskDetailActivity task = Robolectric.buildActivity(TaskDetailActivity.class, intent).setup().get();
        RecyclerView items = task.findViewById(R.id.rv_task_detail);
        waitFor(() -> items.getAdapter().getItemCount() == 4);
        assertEquals("推荐学习时长: 30分钟", text(task, R.id.tv_xxsc));
        // Without a measure and layout the RecyclerView has no child rows, and getChildAt would
        // return null.
        items.measure(0, 0);
        items.layout(0, 0, 1080, 1920);
        String[] states = {"已完成", "未完成", "未参与", "未参与"};
        for (int i = 0; i < 4; i++) {
            assertEquals(states[i], text(items.getChildAt(i), R.id.tv_state));
        }
        itemClick(items, 0);
        // The article item's relationId is passed on unchanged as the string article id.
        assertEquals("a7", nextStarted(ArticleContentActivity.class.getName()).getStringExtra(ArticleContentActivity.ARTICLESYSID));
        itemClick(items, 2);
        // The string relationId "44" arrives as long 44, and the item's own taskId 6 goes along as
        // taskID.
        Intent essay = nextStarted(SLSpecialActivity.class.getName());
        assertEquals(44L, essay.getLongExtra("SHENLUN_PEATICE_ID", 0));
        assertEquals(6L, essay.getLongExtra("taskID", 0));
        itemClick(items, 3);
        assertEquals(55L, nextStarted(SLZhenTiLastActivity.class.getName()).getLongExtra("paperId", 0));
        // The video item is clicked last; the video screen fills its title and brief from the v3
        // reply.
        itemClick(items, 1);
        TaskDetailVideoActivity video = start(TaskDetailVideoActivity.class);
        waitFor(() -> "审题要点".equals(text(video, R.id.tv_spbt)));
        assertEquals("三步", text(video, R.id.tv_introduce));
    }

    /**
     * An H5 bridge call opens the correction screen with two tabs. The tests check the mock row
     * text, the year filter round trip through the picker, the tap targets of both lists, and the
     * explanation page that the same bridge message closes.
     */
    @Test
    public void j57TheOnlineCorrectionPageFromAnH5PageFiltersItsPaperListsAndOpensAPaper() throws Exception {
        // The same list path on two hosts: the first reply, one paper, feeds tab 0, and the
        // second, two papers, feeds tab 1.
        String list = "/app/v2/paper/examPaper/paper/correction/list.POST";
        answer("www.app-host.example" + list, "{\"status\":200,\"result\":[{\"sysId\":\"41\",\"paperName\":\"模拟一\","
                + "\"state\":\"03\",\"markingScore\":\"85\",\"answerNum\":12}]}");
        answer("www.exam-service.example" + list, "{\"status\":200,\"result\":[{\"sysId\":\"42\",\"paperName\":\"国考\","
                + "\"state\":\"01\"},{\"sysId\":\"43\",\"paperName\":\"省考\",\"state\":\"00\"}]}");
        // Year choices for the filter; the test later picks the entry at index 1.
        answer("www.exam-app.example/api/common/bas/List/PaperYear/false.GET", "{\"status\":200,\"result\":[{\"name\":"
                + "\"全部\"},{\"name\":\"2026\"}]}");
        act(h5Page(), "zaiXianPiGai");
        HomeZJActivity correction = start(HomeZJActivity.class);
        ViewPager tabs = correction.findViewById(R.id.vp_home_zj);
        assertEquals("历年真题", tabs.getAdapter().getPageTitle(1));
        View mock = ((Fragment) tabs.getAdapter().instantiateItem(tabs, 0)).getView();
        View past = ((Fragment) tabs.getAdapter().instantiateItem(tabs, 1)).getView();
        ListView mocks = mock.findViewById(R.id.lv_home_zjList);
        ListView papers = past.findViewById(R.id.lv_home_zjList);
        waitFor(() -> mocks.getCount() == 1 && papers.getCount() == 2);
        // Building the row with getView checks the text without layout: state "03" with
        // markingScore 85 gives "已批改，得分：85分".
        View row = mocks.getAdapter().getView(0, null, mocks);
        assertEquals("已批改，得分：85分", text(row, R.id.tv_article_type));
        assertEquals("已有12人作答", text(row, R.id.tv_article_click));

        click(past.findViewById(R.id.ll_zj_year));
        HomeZtParamsActivity years = start(HomeZtParamsActivity.class);
        ListView values = years.findViewById(R.id.lv_home_ztParams);
        waitFor(() -> values.getCount() == 2);
        // Picking a year closes the picker, sets the tab's year label and triggers one new list
        // request.
        values.performItemClick(null, 1, 0);
        assertTrue(years.isFinishing());
        assertEquals("2026", text(past, R.id.tv_zj_year));
        waitFor(() -> sent("\"year\":\"2026\"").size() == 1);
        // That request's JSON carries the chosen year and paperType "真题".
        assertTrue(sent("\"year\":\"2026\"").get(0).contains("\"paperType\":\"真题\""));
        // Row 1 of the past papers is id 43, sent as a string extra; the mock paper 41 goes to the
        // essay paper screen as a long.
        papers.performItemClick(null, 1, 0);
        assertEquals("43", nextStarted(ZtExamDetailActivity.class.getName()).getStringExtra("examPaperId"));
        mocks.performItemClick(null, 0, 0);
        assertEquals(41L, nextStarted(SLZhenTiLastActivity.class.getName()).getLongExtra("paperId", 0));

        // The header button opens the correction explanation page in a web view.
        click(correction.findViewById(R.id.ll_header_kefu));
        HomeZjExplainActivity explain = start(HomeZjExplainActivity.class);
        assertEquals("https://www.exam-site.example/mobile/cn/corr-explain.html", shadowOf(webView(explain)).getLastLoadedUrl());
        // The same bridge message on the explanation page closes it.
        act(explain, "zaiXianPiGai");
        assertTrue(explain.isFinishing());
    }

    /**
     * H5 bridge calls open the exam-outline and lesson lists, a goods order, a payment that is
     * first cancelled and then completed, and the model-essay search.
     */
    @Test
    public void j58TheVipArticleListsAndAGoodsOrderFromAnH5PageOpenTheOrdersOnlyOncePaid() throws Exception {
        answer("www.exam-portal.example/api/v3/arti/article/typeId/list.POST", "{\"status\":200,\"result\":[{\"sysId\":"
                + "\"e1\",\"title\":\"大纲\"}]}");
        answer("api.example/api/v3/arti/type/parentId/list.POST", "{\"status\":200,\"result\":[{\"sysId\":\"p1\","
                + "\"columnName\":\"经济类\"}]}");
        answer("api.example/api/v3/arti/article/typeId/list.POST", "{\"status\":200,\"result\":[{\"sysId\":\"s1\","
                + "\"title\":\"第一讲\"},{\"sysId\":\"s2\",\"title\":\"第二讲\"}]}");
        // HTML replies: the goods and order screens load them as data with a base URL, and the
        // test compares the loaded data.
        answerPlain("www.api-host.example/app/goods/toConfirmOrder/g1.GET", "<p>确认订单</p>");
        answerPlain("www.shop.example/app/goods/myOrder.GET", "<p>我的订单</p>");
        answer("www.exam-portal.example/api/arti/article/shenlunCount/totalCount/01.GET", "{\"status\":200,\"result\":"
                + "{\"totalCount\":38}}");
        answer("www.testbank.example/api/v3/arti/article/titleSearch/list.POST", "{\"status\":200,\"result\":[{\"sysId\":"
                + "\"f1\",\"title\":\"论担当\"}]}");
        Activity page = h5Page();
        act(page, "kaoShiDaGang");
        HomeExamInfoListActivity outline = start(HomeExamInfoListActivity.class);
        ListView articles = outline.findViewById(R.id.lv_home_hot);
        waitFor(() -> articles.getCount() == 1);
        articles.performItemClick(null, 0, 0);
        assertEquals("e1", nextStarted(ArticleContentActivity.class.getName()).getStringExtra(ArticleContentActivity.ARTICLESYSID));
        // The outline's header button leads to the VIP upgrade screen.
        click(outline.findViewById(R.id.ll_header_kefu));
        nextStarted(MineUpVipActivity.class.getName());

        act(page, "shenLun38");
        HomeSlArticleListActivity lessons = start(HomeSlArticleListActivity.class);
        ListView rows = lessons.findViewById(R.id.lv_home_articleList);
        // The lesson list has loaded both its articles and its type list before the type picker is
        // opened.
        waitFor(() -> rows.getCount() == 2 && requests().contains("parentId/list"));
        drain();
        click(lessons.findViewById(R.id.ll_slarticle_type));
        Dialog types = ShadowDialog.getLatestDialog();
        ListView names = (ListView) find(types.getWindow().getDecorView(), ListView.class);
        // Index 1 is the reply's only type, so the dialog list holds one extra row ahead of it;
        // picking it sets the label and requests lessons for p1.
        names.performItemClick(null, 1, 0);
        assertEquals("经济类", text(lessons, R.id.tv_slarticle_type));
        waitFor(() -> sent("\"sysId\":\"p1\"").size() == 1);

        // Bridge messages can be JSON with a method and params; toConfirmOrder with goodsId g1
        // loads the confirm page for g1.
        act(page, "{\"method\":\"toConfirmOrder\",\"params\":{\"goodsId\":\"g1\"}}");
        SaleGoodsActivity goods = start(SaleGoodsActivity.class);
        waitFor(() -> shadowOf(webView(goods)).getLastLoadDataWithBaseURL() != null);
        assertEquals("<p>确认订单</p>", shadowOf(webView(goods)).getLastLoadDataWithBaseURL().data);
        // toPay opens the pay entry screen, which at first toasts a cancel and starts nothing.
        act(goods, "{\"method\":\"toPay\",\"params\":{\"orderId\":\"o5\"}}");
        WXPayEntryActivity pay = start(WXPayEntryActivity.class);
        assertTrue(ShadowToast.showedToast("支付取消"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // Once the test SDK delivers a result to the pay screen, it opens the order list page.
        WXAPIFactory.deliverForTest(pay, 5, 0);
        SaleMyOrderActivity orders = start(SaleMyOrderActivity.class);
        waitFor(() -> shadowOf(webView(orders)).getLastLoadDataWithBaseURL() != null);
        assertEquals("<p>我的订单</p>", shadowOf(webView(orders)).getLastLoadDataWithBaseURL().data);

        act(orders, "shenLunFanWen");
        HomeFWArticleListActivity essays = start(HomeFWArticleListActivity.class);
        // The count reply of 38 becomes the tip "共有38篇范文".
        waitFor(() -> "共有38篇范文".equals(text(essays, R.id.tv_fw_tip)));
        click(essays.findViewById(R.id.et_fw_search));
        HomeSearchActivity search = start(HomeSearchActivity.class);
        AppJobTest.<TextView>in(search.getWindow().getDecorView(), R.id.et_search).setText("担当");
        click(search.findViewById(R.id.tv_search));
        ListView found = search.findViewById(R.id.lv_search_article);
        waitFor(() -> found.getCount() == 1);
        // The search request sends the typed title along with a fixed sysId.
        assertTrue(sent("\"title\":\"担当\"").get(0).contains("\"sysId\":\"20160811100000000001\""));
        found.performItemClick(null, 0, 0);
        assertEquals("f1", nextStarted(ArticleContentActivity.class.getName()).getStringExtra(ArticleContentActivity.ARTICLESYSID));
    }

    /** An H5 page as the Discover tab's banner opens it. */
    private Activity h5Page() throws Exception {
        // One banner of type "01" whose relationAddr is a web page; tapping it opens the web
        // banner screen that the tests drive.
        answer("www.exam-portal.example/api/v3/common/banner/List/v3.GET", "{\"status\":200,\"result\":[{\"type\":\"01\","
                + "\"bannerAddr\":\"http://img.exam-cdn.example/b.png\",\"relationAddr\":\"https://h5.exam-portal.example/a\"}]}");
        MainActivity main = main();
        click(main.findViewById(R.id.ll_tab_discover));
        ViewGroup banner = fragment(main.getSupportFragmentManager(), ArticleFragment.class).getView().findViewById(R.id.rpv_banner);
        // The banner view's first child is the pager; it has pages only once the banner reply has
        // been applied.
        ViewGroup pages = (ViewGroup) banner.getChildAt(0);
        waitFor(() -> pages.getChildCount() > 0);
        click(pages.getChildAt(0));
        return start(WebBannerActivity.class);
    }

    /** The page's call of its bridge {@code androidjs.doAction(message)}. */
    private static void act(Activity screen, String message) throws Exception {
        // The bridge object is looked up by its registered name "androidjs", and doAction is
        // invoked by reflection, so no compile-time type for it is needed.
        Object bridge = shadowOf(webView(screen)).getJavascriptInterface("androidjs");
        bridge.getClass().getMethod("doAction", String.class).invoke(bridge, message);
        drain();
    }

    /**
     * Returns the first WebView found in the decor tree; it is null if the screen has none, and
     * the callers' next call would then fail.
     */
    private static WebView webView(Activity screen) {
        return (WebView) find(screen.getWindow().getDecorView(), WebView.class);
    }

    /**
     * Depth-first, pre-order search that returns the first view of the type in child order, or
     * null if none matches.
     */
    private static View find(View view, Class<? extends View> type) {
        if (type.isInstance(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The JSON of each encryptJson form field sent so far that holds the given text. */
    private List<String> sent(String text) {
        // Form lines in the log start with two spaces and "encryptJson=", 14 characters in all;
        // the rest is Base64 that is decoded as UTF-8.
        List<String> json = new ArrayList<>();
        for (String line : requests().split("\n")) {
            if (line.startsWith("  encryptJson=")) {
                json.add(new String(Base64.getDecoder().decode(line.substring(14).trim()), StandardCharsets.UTF_8));
            }
        }
        // Log order is kept, so get(0) is the earliest matching request.
        json.removeIf(sent -> !sent.contains(text));
        return json;
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given string; a text that only
     * contains it does not count.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Calls the adapter's item click listener directly, so no layout or child view is needed; the
     * adapter must be a BaseQuickAdapter with a listener set.
     */
    private static void itemClick(RecyclerView list, int position) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, list, position);
    }
}
