/*
 * Robolectric end-to-end tests that drive the app from MainActivity into the Home tab's 行测 sub-tab
 * and on to current-politics papers, exam skills, answer records and a question shared in the
 * circle feed. Each test first registers canned JSON replies keyed by URL path plus "." plus HTTP
 * method. It then clicks through real activities and fragments, waits on UI state, and checks both
 * the screens and the recorded request text from requests(). The private helpers share the
 * navigation: tile reaches a sub-tab tile by index, politics opens the politics list, and clickRow
 * fires a row's listener and drains the main looper.
 */
package com.zaltavan.dratatro.app.xingce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualatec.commonlibrary.utils.SPUtil;
import com.qualatec.commonlibrary.utils.TUtils;
import com.zaltavan.dratatro.AppJobTest;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.main.MainActivity;
import com.zaltavan.dratatro.app.testbank.activity.ArticleContentActivity;
import com.zaltavan.dratatro.dratezo.skill.mvp.ui.activity.XCExamSkillsActivity;
import dratatro.zaltavan.com.xclibrary.answerRecord.mvp.ui.activity.XCAnswerRecordActivity;
import dratatro.zaltavan.com.xclibrary.answerRecord.mvp.ui.fragment.XCAnswerRecordPracticeFragment;
import dratatro.zaltavan.com.xclibrary.current.mvp.ui.activity.CurrentPoliticsActivity;
import dratatro.zaltavan.com.xclibrary.current.mvp.ui.activity.CurrentPoliticsCardActivity;
import dratatro.zaltavan.com.xclibrary.current.mvp.ui.activity.CurrentPoliticsDetailActivity;
import dratatro.zaltavan.com.xclibrary.current.mvp.ui.activity.CurrentPoliticsDetailBackActivity;
import dratatro.zaltavan.com.xclibrary.current.mvp.ui.activity.CurrentPoliticsReportActivity;
import dratatro.zaltavan.com.xclibrary.dialog.XCTowBtnDialog;
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.CardEntity;
import dratatro.zaltavan.com.xclibrary.eai.mvp.ui.activity.XCEaiBrushActivity;
import dratatro.zaltavan.com.xclibrary.eai.mvp.ui.activity.XCEaiReportActivity;
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity.SeekExamActivity;
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity.SeekHelpActivity;
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.fragment.HomeFriendFragment;
import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.fragment.SonFriendTypeFragment;
import dratatro.zaltavan.com.xclibrary.home.mvp.ui.fragment.XCHomeFragment;
import dratatro.zaltavan.com.xclibrary.skill.mvp.ui.fragment.XCExamSkillsFragment;
import dratatro.zaltavan.com.xclibrary.vip.mvp.ui.activity.VipNewActivity;
import dratatro.zaltavan.com.xclibrary.widget.dialog.VipDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * J23–J26, reached from the Home tab's 行测 sub-tab as the app joins them, against the backend stand-in.
 */
public class XingceMoreJobsTest extends AppJobTest {
    /**
     * Base of every practice endpoint key; a key appends the path and then "." and the method, as
     * in "ss/exam/pastPaper/papers.POST".
     */
    private static final String API = "www.api-host.example/practice/api/";

    @Test
    public void j23APaperIsAnsweredFromTheSavedTimeSubmittedFromTheCardAndItsReportRead() throws Exception {
        // Visiting the Mine tab fetches this status, and the test waits until SPUtil's "xc_vip"
        // flag is true before going home. That is why tapping the paper row opens it directly
        // instead of the VipDialog that the next test meets.
        answer("www.exam-portal.example/circle/api/dynamic/user/status.PUT",
                "{\"status\":200,\"result\":{\"isXcVip\":1,\"xcDate\":\"2027-06-30\"}}");
        answerPolitics();
        // Three questions come back with 65 seconds already spent. Question 2 already holds a
        // saved answer [0], and question 3 is left unanswered.
        answerPlain(API + "ss/exam/pastPaper/paper/31/questions.GET", "{\"status\":200,\"result\":{\"paperRecordId\":77,"
                + "\"paperId\":31,\"paperName\":\"11月时政\",\"userTime\":65,\"finishNumber\":0,\"questions\":["
                + "{\"questionId\":1,\"questionNum\":1,\"questionType\":\"01\",\"question\":\"Q1\",\"options\":[{\"answer\":\"甲\"},"
                + "{\"answer\":\"乙\"}]},{\"questionId\":2,\"questionNum\":2,\"questionType\":\"02\",\"question\":\"Q2\","
                + "\"options\":[{\"answer\":\"丙\"},{\"answer\":\"丁\"}],\"userAnswers\":[0]},{\"questionId\":3,\"questionNum\":3,"
                + "\"questionType\":\"01\",\"question\":\"Q3\",\"options\":[{\"answer\":\"丁\"}]}]}}");
        answerPlain(API + "ss/exam/pastPaper/paper/submitAnswer.PUT", "{\"status\":200,\"result\":\"ok\"}");
        answerPlain(API + "ss/exam/pastPaper/paper/77/report.GET", "{\"status\":200,\"result\":{\"paperId\":31,"
                + "\"paperName\":\"11月时政\",\"userTime\":70,\"questionNumber\":3,\"correctNumber\":1,\"correctRate\":33.3,"
                + "\"questions\":[" + reviewed(1, 0, "[0]") + "," + reviewed(2, 1, "[0,1]") + "," + reviewed(3, 0, "[]") + "]}}");
        MainActivity main = main();
        click(main.findViewById(R.id.ll_tab_mine));
        waitFor(() -> (Boolean) SPUtil.get(main, "xc_vip", false));
        click(main.findViewById(R.id.ll_tab_home));
        CurrentPoliticsActivity list = politics(main);
        clickRow(list, 0);
        CurrentPoliticsDetailActivity paper = start(CurrentPoliticsDetailActivity.class);
        ViewPager pages = paper.findViewById(R.id.vp_exam);
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 3);
        // Idling one second moves the timer on from the saved 65 seconds to 66, which renders as
        // "00:01:06".
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("00:01:06", AppJobTest.<TextView>in(paper.getWindow().getDecorView(), R.id.tv_common_context)
                .getText().toString());
        Fragment first = paper.getMFragments().get(0);
        // Choosing A on the first page moves the pager on to index 1.
        click(first.getView().findViewById(R.id.ll_exam_a));
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(1, pages.getCurrentItem());
        // Answering B on the second page leaves the pager on index 1, the page just answered.
        click(paper.getMFragments().get(1).getView().findViewById(R.id.ll_exam_b));
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(1, pages.getCurrentItem());
        click(paper.findViewById(R.id.iv_exam_card));
        CurrentPoliticsCardActivity card = start(CurrentPoliticsCardActivity.class);
        // The answer card's entries follow question order. Pages 1 and 2 have answers, and page 3
        // has none.
        List<CardEntity> states = card.getMCardEntity();
        assertTrue(TUtils.isValue(states.get(0).getUserAnswer()) && TUtils.isValue(states.get(1).getUserAnswer()));
        assertFalse(TUtils.isValue(states.get(2).getUserAnswer()));
        click(card.findViewById(R.id.tvSubmit));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof XCTowBtnDialog);
        // tv_save on the XCTowBtnDialog confirms the submit, after which the card activity
        // finishes.
        click(confirm.findViewById(R.id.tv_save));
        waitFor(card::isFinishing);
        String sent = requests().substring(requests().indexOf("submitAnswer"));
        // The body sent after "submitAnswer" carries the record id 77 and the advanced time of 66.
        // It also holds A as [0] for question 1, and B as [1] for question 2, which replaces the
        // saved [0].
        assertTrue(sent, sent.contains("\"paperRecordId\":77") && sent.contains("\"userTime\":66")
                && sent.contains("{\"questionId\":1,\"userAnswers\":[0]}") && sent.contains("{\"questionId\":2,\"userAnswers\":[1]}"));
        CurrentPoliticsReportActivity report = start(CurrentPoliticsReportActivity.class);
        TextView score = report.findViewById(R.id.tvExamNum);
        // "1/3" is correctNumber over questionNumber from the report reply, and the rate text is
        // correctRate 33.3 with a percent sign added.
        waitFor(() -> "1/3".equals(score.getText().toString()));
        assertEquals("33.3%", AppJobTest.<TextView>in(report.getWindow().getDecorView(), R.id.tvExamScore).getText().toString());
        click(report.findViewById(R.id.tvGoError));
        CurrentPoliticsDetailBackActivity wrong = start(CurrentPoliticsDetailBackActivity.class);
        // The wrong-answer review keeps only the questions whose isTrue is 0, so ids 1 and 3 give
        // two pages and question 2 is left out. The user answers [0] and [] show as "A" and "".
        assertEquals(2, wrong.getMFragments().size());
        assertEquals(Arrays.asList(1L, 3L), wrong.getMQuestionID());
        assertEquals("A", wrong.getMCardEntity().get(0).getUserAnswer());
        assertEquals("", wrong.getMCardEntity().get(1).getUserAnswer());
    }

    @Test
    public void j23WithoutTheServersXingceVipAPaperOffersTheVipCentreWhoseAnswerOpensIt() throws Exception {
        // No Mine-tab visit happens here, so the xc_vip flag is still false when the row is tapped
        // and a VipDialog appears.
        answerPolitics();
        answerPlain("www.api-host.example/circle/api/dynamic/user/status.PUT",
                "{\"status\":200,\"result\":{\"isXcVip\":1,\"xcDate\":\"2027-06-30\"}}");
        CurrentPoliticsActivity list = politics(main());
        clickRow(list, 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The positive button starts VipNewActivity with cx_position 2. Setting that activity up
        // fetches the status reply, which sets xc_vip, and only then does the same row open the
        // paper.
        Intent vip = nextStarted(VipNewActivity.class.getName());
        assertEquals(2, vip.getIntExtra("cx_position", 0));
        Robolectric.buildActivity(VipNewActivity.class, vip).setup();
        waitFor(() -> (Boolean) SPUtil.get(list, "xc_vip", false));
        clickRow(list, 0);
        // The detail screen receives the tapped paper's paperId, 31, as xc_value.
        assertEquals(31L, nextStarted(CurrentPoliticsDetailActivity.class.getName()).getLongExtra("xc_value", 0));
    }

    @Test
    public void j24ExamSkillsHaveATabPerColumnListingItsArticles() throws Exception {
        // The type list has a single column, yet the pager below ends up with two pages. Page 0
        // lists articles without a column filter, and page 1 is column t1.
        answerPlain(API + "sl/knowledge/xc/searchType.GET", "{\"status\":200,\"result\":[{\"sysId\":\"t1\","
                + "\"columnName\":\"言语\"}]}");
        answerPlain(API + "sl/knowledge/xc/searchArticle.GET", "{\"status\":200,\"result\":[{\"articleId\":\"a1\","
                + "\"title\":\"排序题\",\"typeName\":\"言语\",\"releaseDate\":\"2026-11-02\",\"clickCount\":7}]}");
        click(tile(main(), 0));
        XCExamSkillsActivity skills = start(XCExamSkillsActivity.class);
        ViewPager pages = skills.findViewById(R.id.vpSkills);
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        XCExamSkillsFragment all = (XCExamSkillsFragment) skills.getMFragmentS().get(0);
        RecyclerView list = all.getView().findViewById(R.id.rvCommon);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = list.getLayoutManager().findViewByPosition(0);
        // The read count text comes from clickCount 7 followed by two spaces and 阅读.
        assertEquals("7  阅读", AppJobTest.<TextView>in(row, R.id.tv_read_num).getText().toString());
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The adapter's item listener is invoked directly with the bound row, the same path a tap
        // takes, so the article id a1 is handed on as ARTICLESYSID.
        rows.getOnItemClickListener().onItemClick(rows, row, 0);
        assertEquals("a1", nextStarted(ArticleContentActivity.class.getName())
                .getStringExtra(ArticleContentActivity.ARTICLESYSID));
        pages.setCurrentItem(1);
        // Selecting page 1 makes its fragment request articles for column t1, which shows up in
        // the recorded query string.
        waitFor(() -> requests().contains("/practice/api/sl/knowledge/xc/searchArticle?typeId=t1&"));
    }

    @Test
    public void j25AnswerRecordsOpenTheReportOfASubmittedOneResumeAnOpenOneAndGateVipOnes() throws Exception {
        // Three records cover the three branches: record 5 is submitted with score 80, record 6 is
        // still open, and record 7 needs VIP.
        answerPlain(API + "xc/exam/respondence.POST", "{\"status\":200,\"result\":[{\"record\":5,\"examName\":\"E1\","
                + "\"submit\":true,\"score\":\"80\"},{\"record\":6,\"examName\":\"E2\"},{\"record\":7,\"examName\":\"E3\","
                + "\"needVip\":true}]}");
        click(tile(main(), 6));
        XCAnswerRecordActivity records = start(XCAnswerRecordActivity.class);
        XCAnswerRecordPracticeFragment eai = (XCAnswerRecordPracticeFragment) records.getMFragments().get(0);
        RecyclerView list = eai.getView().findViewById(R.id.rvCommon);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // The first fragment of the answer-record screen posts examType 1 in its request body.
        assertTrue(requests().contains("{\"examType\":1}"));
        assertEquals("80", AppJobTest.<TextView>in(list.getLayoutManager().findViewByPosition(0), R.id.tv_state).getText().toString());
        assertEquals("未提交", AppJobTest.<TextView>in(list.getLayoutManager().findViewByPosition(1), R.id.tv_state).getText().toString());
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // A null view is enough for these branches. The submitted record opens the report with
        // record 5 as xc_value, and the open one resumes in the brush activity.
        rows.getOnItemClickListener().onItemClick(rows, null, 0);
        assertEquals(5L, nextStarted(XCEaiReportActivity.class.getName()).getLongExtra("xc_value", 0));
        rows.getOnItemClickListener().onItemClick(rows, null, 1);
        nextStarted(XCEaiBrushActivity.class.getName());
        rows.getOnItemClickListener().onItemClick(rows, null, 2);
        // The VIP row's dialog is posted to the main looper, so the looper is drained before
        // checking it. No VIP flag was set in this test.
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);
    }

    @Test
    public void j26AQuestionSharedInTheCircleIsAnsweredCollectedAndPostedForHelp() throws Exception {
        String dyn = "www.api-host.example/circle/api/dynamic/";
        // One feed entry with questionId 55. Its dyOrAn and modularType values come back unchanged
        // in the help post checked at the end.
        answerPlain(dyn + "dynamic.GET", "{\"status\":200,\"result\":[{\"dynamicId\":9,\"userId\":\"a\",\"dyOrAn\":1,"
                + "\"modularType\":1,\"questionId\":55,\"text\":\"求解\",\"textTwo\":\"Q55\"}]}");
        // Option B has rightStatus 1, which makes it the answer shown as correct after the user
        // picks A.
        answerPlain(API + "xc/exam/question/55.GET", "{\"status\":200,\"result\":{\"id\":55,\"type\":1,\"question\":\"Q55\","
                + "\"analysis\":\"因为\",\"xcExamQuestionOptionDOList\":[{\"questionOption\":\"A\",\"optionValue\":\"甲\"},"
                + "{\"questionOption\":\"B\",\"optionValue\":\"乙\",\"rightStatus\":1}]}}");
        answerPlain(API + "xc/exam/eai/eai/collection/55.PUT", "{\"status\":200,\"result\":\"ok\"}");
        answerPlain(API + "xc/exam/eai/eai/collection/55.DELETE", "{\"status\":200,\"result\":\"ok\"}");
        answerPlain(dyn + "issue.PUT", "{\"status\":200,\"result\":\"ok\"}");
        MainActivity main = main();
        click(main.findViewById(R.id.ll_tab_friend));
        HomeFriendFragment friend = fragment(main.getSupportFragmentManager(), HomeFriendFragment.class);
        RecyclerView feed = fragment(friend.getChildFragmentManager(), SonFriendTypeFragment.class).getView()
                .findViewById(R.id.rvFriend);
        waitFor(() -> feed.findViewHolderForAdapterPosition(0) != null);
        click(feed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.flForward));
        SeekExamActivity exam = start(SeekExamActivity.class);
        RecyclerView choices = exam.findViewById(R.id.rvChoice);
        waitFor(() -> choices.getAdapter() != null && choices.getAdapter().getItemCount() == 2);
        BaseQuickAdapter<?, ?> options = (BaseQuickAdapter<?, ?>) choices.getAdapter();
        options.getOnItemClickListener().onItemClick(options, null, 0);
        assertEquals("您的答案是：A", AppJobTest.<TextView>in(exam.getWindow().getDecorView(), R.id.tvUseAnswer).getText().toString());
        assertEquals("正确答案是：B", AppJobTest.<TextView>in(exam.getWindow().getDecorView(), R.id.tvRightAnswer).getText().toString());
        // The star toggles collection. The first tap sends a PUT for question 55 and the second a
        // DELETE, and each is waited for in turn.
        click(exam.findViewById(R.id.iv_exam_star));
        waitFor(() -> requests().contains("PUT https://www.api-host.example/practice/api/xc/exam/eai/eai/collection/55"));
        click(exam.findViewById(R.id.iv_exam_star));
        waitFor(() -> requests().contains("DELETE https://www.api-host.example/practice/api/xc/exam/eai/eai/collection/55"));

        // The top-right control opens a dialog whose help entry leads to SeekHelpActivity.
        click(exam.findViewById(R.id.tv_common_right));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_setting_help));
        SeekHelpActivity help = start(SeekHelpActivity.class);
        AppJobTest.<EditText>in(help.getWindow().getDecorView(), R.id.etUserSay).setText("为什么选B");
        // The remaining count is 200 minus the five characters of "为什么选B", which gives 195.
        assertEquals("剩余195字", AppJobTest.<TextView>in(help.getWindow().getDecorView(), R.id.tvSurplus).getText().toString());
        click(help.findViewById(R.id.tvPublish));
        waitFor(help::isFinishing);
        // The published body must repeat the feed entry's dyOrAn 1, modularType 1 and questionId
        // 55 next to the typed text.
        String sent = requests().substring(requests().indexOf("PUT https://www.api-host.example/circle/api/dynamic/issue"));
        assertTrue(sent, sent.contains("\"text\":\"为什么选B\"") && sent.contains("\"dyOrAn\":1")
                && sent.contains("\"modularType\":1") && sent.contains("\"questionId\":55"));
    }

    /**
     * Builds one report question whose questionId and questionNum both equal id. isTrue is set
     * from right and userAnswers takes the raw JSON array in answers. Its single option 甲 is
     * marked isTrue 1.
     */
    private static String reviewed(int id, int right, String answers) {
        return "{\"questionId\":" + id + ",\"questionNum\":" + id + ",\"isTrue\":" + right + ",\"userAnswers\":" + answers
                + ",\"questionType\":\"01\",\"question\":\"Q" + id + "\",\"options\":[{\"answer\":\"甲\",\"isTrue\":1}]}";
    }

    /**
     * The politics list's three requests: exam areas, years and the paper list. The list holds one
     * paper, id 31, which the j23 tests tap.
     */
    private void answerPolitics() throws IOException {
        answerPlain(API + "ss/exam/pastPaper/ExamArea.GET", "{\"status\":200,\"result\":[{\"dictName\":\"北京\","
                + "\"dictValue\":\"11\"}]}");
        answerPlain(API + "common/years.GET", "{\"status\":200,\"result\":[\"2026-11\"]}");
        answerPlain(API + "ss/exam/pastPaper/papers.POST", "{\"status\":200,\"result\":[{\"paperId\":31,"
                + "\"paperName\":\"11月时政\",\"answerCount\":5,\"status\":1}]}");
    }

    /**
     * Tile 1 is the current-politics entry. The method waits until the list adapter holds exactly
     * the one registered paper before handing the activity back.
     */
    private CurrentPoliticsActivity politics(MainActivity main) throws Exception {
        click(tile(main, 1));
        CurrentPoliticsActivity list = start(CurrentPoliticsActivity.class);
        RecyclerView rows = list.findViewById(R.id.rvZhenTi);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        return list;
    }

    /**
     * Fires the adapter's item listener with a null view at that position, then drains the main
     * looper so a posted dialog or activity start has happened before the caller checks it.
     */
    private static void clickRow(CurrentPoliticsActivity list, int position) {
        BaseQuickAdapter<?, ?> rows = list.getMXCZhenTiAdapter();
        rows.getOnItemClickListener().onItemClick(rows, null, position);
        ShadowLooper.idleMainLooper();
    }

    /** The 行测 sub-tab's tile at that index, as the user reaches it from the start. */
    private View tile(MainActivity main, int index) throws Exception {
        // Registers start data and an empty special-types reply on each call before opening the 行测
        // sub-tab.
        copyStartData();
        answerPlain(API + "xc/exam/special/types.GET", "{\"status\":200,\"result\":[]}");
        View home = homeTab(main).getView();
        // The sub-tab is found by its label text inside the miFriend tab strip.
        click(withText(home.findViewById(R.id.miFriend), "行测"));
        XCHomeFragment xingce = fragment(homeTab(main).getChildFragmentManager(), XCHomeFragment.class);
        waitFor(() -> xingce.getView().findViewById(R.id.mXCHomeHorizontalView) != null);
        // The horizontal view wraps its tiles in one child ViewGroup, so the tile is that group's
        // child at index. The tests use 0 for skills, 1 for politics and 6 for answer records.
        return ((ViewGroup) ((ViewGroup) xingce.getView().findViewById(R.id.mXCHomeHorizontalView)).getChildAt(0))
                .getChildAt(index);
    }

    /**
     * Searches depth-first in child order and returns the first TextView whose text equals text,
     * or null when none matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
