/*
 * Drives the 行测 practice modes through their screens: knowledge-point practice, past papers, mock
 * exams, EAI brushing and speed training. Each flow is reached from tiles or lists on the second
 * page of the Home tab's pager. Each test registers canned JSON under API paths keyed by HTTP
 * verb, answers questions by firing the choice adapter's click listener through choose, submits
 * from the answer-card screen, then checks the report screen and the logged request bodies. Review
 * and card screens are checked through cell colours and visibility. idleFor advances the
 * main-looper clock so that countdowns and elapsed-time clocks can be read at known seconds. The
 * helpers that read RecyclerView rows wait until a holder is bound at that position before looking
 * inside it.
 */
package com.zaltavan.dratatro.app.xingce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.qualatec.commonlibrary.utils.SPUtil;
import com.zaltavan.dratatro.AppJobTest;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.main.MainActivity;
import dratatro.zaltavan.com.xclibrary.eai.mvp.ui.activity.XCEaiBackActivity;
import dratatro.zaltavan.com.xclibrary.eai.mvp.ui.activity.XCEaiBrushActivity;
import dratatro.zaltavan.com.xclibrary.eai.mvp.ui.activity.XCEaiBrushCardActivity;
import dratatro.zaltavan.com.xclibrary.eai.mvp.ui.activity.XCEaiReportActivity;
import dratatro.zaltavan.com.xclibrary.home.mvp.ui.fragment.XCHomeFragment;
import dratatro.zaltavan.com.xclibrary.mock.mvp.ui.activity.XCMockCardActivity;
import dratatro.zaltavan.com.xclibrary.mock.mvp.ui.activity.XCMockDetailActivity;
import dratatro.zaltavan.com.xclibrary.mock.mvp.ui.activity.XCMockInfoActivity;
import dratatro.zaltavan.com.xclibrary.mock.mvp.ui.activity.XCMockListActivity;
import dratatro.zaltavan.com.xclibrary.mock.mvp.ui.activity.XCMockReportActivity;
import dratatro.zaltavan.com.xclibrary.speed.mvp.ui.activity.XCSpeedCardActivity;
import dratatro.zaltavan.com.xclibrary.speed.mvp.ui.activity.XCSpeedTrainActivity;
import dratatro.zaltavan.com.xclibrary.speed.mvp.ui.activity.XCSpeedTrainReportActivity;
import dratatro.zaltavan.com.xclibrary.special.mvp.ui.activity.XCSpecialActivity;
import dratatro.zaltavan.com.xclibrary.special.mvp.ui.activity.XCSpecialCardActivity;
import dratatro.zaltavan.com.xclibrary.special.mvp.ui.activity.XCSpecialReportActivity;
import dratatro.zaltavan.com.xclibrary.special.mvp.ui.activity.XCSpecialStageReportActivity;
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.model.XCZhenTiDetailEntity;
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.ui.activity.XCZhenTiActivity;
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.ui.activity.XCZhenTiCardActivity;
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.ui.activity.XCZhenTiDetailActivity;
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.ui.activity.XCZhenTiReportActivity;

import java.time.Duration;
import java.util.Calendar;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * J18–J22, reached from the Home tab's 行测 sub-tab as the app joins them, against the backend stand-in.
 */
public class XingceJobsTest extends AppJobTest {
    /**
     * Key prefix for the 行测 exam endpoints; the scheme is left off, as in the other answer keys.
     */
    private static final String API = "www.api-host.example/practice/api/xc/exam/";
    /**
     * A two-question set with gettime t1 and a server totalTime of 90 seconds, opening on question
     * 1, with both questions unanswered.
     */
    private static final String QUESTIONS = "{\"status\":200,\"result\":{\"gettime\":\"t1\",\"totalTime\":90,"
            + "\"currentQuestionNum\":1,\"questionList\":[" + question(1, 501, "") + "," + question(2, 502, "") + "]}}";

    /**
     * Builds one single-choice question (type 1) with options A and B; a non-empty userAnswer
     * marks it as already answered when loaded.
     */
    private static String question(int num, long id, String userAnswer) {
        return "{\"id\":" + id + ",\"questionNum\":" + num + ",\"type\":1,\"question\":\"Q" + num + "\",\"userAnswer\":\""
                + userAnswer + "\",\"xcExamQuestionOptionDOList\":[{\"questionOption\":\"A\",\"optionValue\":\"a\"},"
                + "{\"questionOption\":\"B\",\"optionValue\":\"b\"}]}";
    }

    @Test
    public void j18KnowledgePointPracticeIsAnsweredSubmittedFromTheCardAndReported() throws Exception {
        answerPlain(API + "special/types.GET", "{\"status\":200,\"result\":[{\"typeId\":1,\"typeName\":\"言语\","
                + "\"userRank\":\"3\",\"childTypeList\":[{\"typeId\":11,\"typeName\":\"片段阅读\",\"userRank\":\"2\"}]}]}");
        answerPlain(API + "special/11/questions.GET", QUESTIONS);
        answerPlain(API + "special/questions.PUT", "{\"status\":200,\"result\":77}");
        answerPlain(API + "special/stageReport/9.GET", "{\"status\":200,\"result\":{\"type\":1,\"title\":\"阶段一\","
                + "\"comment\":\"稳步提升\",\"typeRateList\":[{\"rightRate\":\"40\"},{\"rightRate\":\"50\"}]}}");
        answerPlain(API + "special/report/77.GET", "{\"status\":200,\"result\":{\"reportId\":77,\"stageReportId\":9,"
                + "\"isHave\":true,\"userRightRate\":50.0,"
                + "\"totalTime\":91,\"rightCount\":1,\"questionCount\":2,\"difficulty\":0.5,\"questionList\":["
                + "{\"questionNum\":1,\"isRight\":1},{\"questionNum\":2,\"isRight\":0}]}}");
        MainActivity main = main();
        RecyclerView list = xingceHome(main).getView().findViewById(R.id.rv_knowledge);
        // Tapping row 1 grows the list from two rows to three, and the row then tapped at position
        // 2 is the one whose practice request carries typeId 11.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        click(list.findViewHolderForAdapterPosition(1).itemView);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        click(list.findViewHolderForAdapterPosition(2).itemView);
        XCSpecialActivity special = start(XCSpecialActivity.class);
        waitFor(() -> special.getMFragments().size() == 2);
        ViewPager pages = special.findViewById(R.id.vp_exam);
        // Choosing B on the first question moves the pager on to page 1.
        choose(special.getMFragments().get(0), 1);
        assertEquals(1, pages.getCurrentItem());

        click(special.findViewById(R.id.iv_exam_card));
        XCSpecialCardActivity card = start(XCSpecialCardActivity.class);
        click(card.findViewById(R.id.tvSubmit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // One of the two questions is still unanswered, so the card asks for confirmation before
        // submitting.
        assertEquals("当前还有道1题未做,是否交卷?", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        click(dialog.findViewById(R.id.tv_save));
        waitFor(card::isFinishing);
        XCSpecialReportActivity report = start(XCSpecialReportActivity.class);
        // The report renders userRightRate 50.0 as "50%", rightCount over questionCount as 1/2,
        // and totalTime 91 seconds as 00:01:31.
        waitFor(() -> "50%".equals(((TextView) report.findViewById(R.id.tvExamScore)).getText().toString()));
        assertEquals("1/2", ((TextView) report.findViewById(R.id.tvExamNum)).getText().toString());
        assertEquals("00:01:31", ((TextView) report.findViewById(R.id.tvExamTime)).getText().toString());
        assertTrue(requests(), requests().contains("\"typeId\":11") && requests().contains("\"userAnswer\":\"B\""));
        click(report.findViewById(R.id.tvStageReport));
        XCSpecialStageReportActivity stage = start(XCSpecialStageReportActivity.class);
        // The stage report's heading counts the two entries in typeRateList.
        waitFor(() -> "近2次阶段性报告".equals(((TextView) stage.findViewById(R.id.tvStageNum1)).getText().toString()));
        click(report.findViewById(R.id.tvGoError));
        start(XCEaiBackActivity.class);
        // The wrong-question review loads its records by the report id 77 returned from the submit
        // PUT.
        waitFor(() -> requests().contains("GET https://www.api-host.example/practice/api/xc/exam/special/question/record/77/2?"));
    }

    @Test
    public void j19APastPaperFromItsListIsAnsweredSubmittedAndReported() throws Exception {
        answerPlain(API + "pastPaper/papers.POST", "{\"status\":200,\"result\":[{\"paperId\":31,\"paperName\":\"2026国考\","
                + "\"status\":1}]}");
        answerPlain("www.api-host.example/practice/api/common/areas.GET", "{\"status\":200,\"result\":[\"北京\"]}");
        answerPlain("www.api-host.example/practice/api/common/years.GET", "{\"status\":200,\"result\":[\"2026\"]}");
        answerPlain(API + "pastPaper/paper/31/questions.GET", "{\"status\":200,\"result\":{\"paperName\":\"2026国考\","
                + "\"totalTime\":10,\"currentQuestionNum\":1,\"questionList\":[" + question(1, 501, "") + "," + question(2, 502, "")
                + "],\"questionTypeDTOList\":[{\"typeName\":\"常识\",\"questionNum\":[{\"questionNum\":1},{\"questionNum\":2}]}]}}");
        answerPlain(API + "pastPaper/paper/31/submitAnswer.PUT", "{\"status\":200,\"result\":88}");
        answerPlain(API + "pastPaper/paper/88/report.GET", "{\"status\":200,\"result\":{\"recordId\":88,\"paperName\":"
                + "\"2026国考\",\"score\":\"50\",\"diff\":\"0.6\",\"totalScore\":100,\"totalTime\":11,\"rightAnswerCount\":1,"
                + "\"totalQuestionCount\":2,\"extendList\":[],\"questionTypeDTOList\":[]}}");
        // Tile 2 of the 行测 home row opens the past-paper list.
        click(tile(main(), 2));
        XCZhenTiActivity papers = start(XCZhenTiActivity.class);
        RecyclerView list = papers.findViewById(R.id.rvZhenTi);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The first list request sends type 1 with 全部 for both area and year.
        assertTrue(requests().contains("{\"type\":1,\"area\":\"全部\",\"year\":\"全部\"}"));
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        rows.getOnItemClickListener().onItemClick(rows, list, 0);
        XCZhenTiDetailActivity paper = start(XCZhenTiDetailActivity.class);
        waitFor(() -> paper.getMFragments().size() == 2);
        choose(paper.getMFragments().get(0), 0);
        // Both questions are answered here, so the card below submits without a confirmation
        // dialog.
        choose(paper.getMFragments().get(1), 1);
        click(paper.findViewById(R.id.iv_exam_card));
        XCZhenTiCardActivity card = start(XCZhenTiCardActivity.class);
        click(card.findViewById(R.id.tvSubmit));
        waitFor(card::isFinishing);
        assertTrue(requests().contains("\"userAnswer\":\"A\"") && requests().contains("\"userAnswer\":\"B\""));
        XCZhenTiReportActivity report = start(XCZhenTiReportActivity.class);
        // The paper report shows the score string as given, and totalScore with its label.
        waitFor(() -> "50".equals(((TextView) report.findViewById(R.id.tvExamScore)).getText().toString()));
        assertEquals("总分：100分", ((TextView) report.findViewById(R.id.tvExamFraction)).getText().toString());
        assertEquals("1/2", ((TextView) report.findViewById(R.id.tvExamNum)).getText().toString());
    }

    @Test
    public void j20AMockExamInItsTimeWindowCountsDownIsSubmittedAndReported() throws Exception {
        // The message endpoint is keyed by the current calendar year, so the test builds that key
        // at run time.
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        answerPlain(API + "simulation/message/" + year + ".GET", "{\"status\":200,\"result\":{\"have\":true,"
                + "\"simulationName\":\"第3期模考\"}}");
        answerPlain(API + "simulation/listSimulation.GET", "{\"status\":200,\"result\":[{\"buttonType\":3,"
                + "\"paperName\":\"第3期模考\",\"simulationId\":41}]}");
        answerPlain(API + "simulation/paper/41/questions.GET", "{\"status\":200,\"result\":{\"paperName\":\"第3期模考\","
                + "\"totalTime\":100,\"examTime\":3600,\"lookTime\":0,\"currentQuestionNum\":1,\"questionList\":["
                + question(1, 501, "") + "," + question(2, 502, "") + "],\"questionTypeDTOList\":[{\"typeName\":\"常识\","
                + "\"questionNum\":[{\"questionNum\":1},{\"questionNum\":2}]}]}}");
        answerPlain(API + "simulation/paper/41/submitAnswer.PUT", "{\"status\":200,\"result\":99}");
        answerPlain(API + "simulation/paper/99/0/report.GET", "{\"status\":200,\"result\":{\"recordId\":99,"
                + "\"paperName\":\"第3期模考\",\"score\":\"60\",\"diff\":\"0.5\",\"totalScore\":100,\"totalTime\":101,"
                + "\"rightAnswerCount\":1,\"totalQuestionCount\":2,\"extendList\":[],\"questionTypeDTOList\":[]}}");
        click(tile(main(), 3));
        XCMockInfoActivity info = start(XCMockInfoActivity.class);
        waitFor(() -> "第3期模考".equals(((TextView) info.findViewById(R.id.tvTitle)).getText().toString()));
        click(info.findViewById(R.id.tvGoLook));
        XCMockListActivity mocks = start(XCMockListActivity.class);
        RecyclerView list = mocks.findViewById(R.id.rvZhenTi);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        rows.getOnItemChildClickListener().onItemChildClick(rows, list, 0);
        XCMockDetailActivity exam = start(XCMockDetailActivity.class);
        waitFor(() -> exam.getMFragments().size() == 2);
        // The 3600-second examTime is counting down, and 00:59:59 is shown once the pages have
        // loaded.
        assertEquals("考试中00:59:59", ((TextView) exam.findViewById(R.id.tv_common_context)).getText().toString());
        choose(exam.getMFragments().get(0), 1);
        click(exam.findViewById(R.id.iv_exam_card));
        XCMockCardActivity card = start(XCMockCardActivity.class);
        click(card.findViewById(R.id.tvSubmit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_save));
        waitFor(card::isFinishing);
        // The submitted totalTime is 101, one more than the server's 100, because at least a
        // second has passed.
        assertTrue(requests(), requests().contains("\"userAnswer\":\"B\"") && requests().contains("\"totalTime\":101"));
        XCMockReportActivity report = start(XCMockReportActivity.class);
        waitFor(() -> "60".equals(((TextView) report.findViewById(R.id.tvExamScore)).getText().toString()));
        assertEquals("1/2", ((TextView) report.findViewById(R.id.tvExamNum)).getText().toString());
    }

    @Test
    public void j21EaiBrushingIsSubmittedFromTheCardAfterAFailedTryAndReported() throws Exception {
        answerPlain(API + "eai/questions.GET", QUESTIONS);
        answerPlain(API + "eai/report/66.GET", "{\"status\":200,\"result\":{\"reportId\":66,\"userRightRate\":100.0,"
                + "\"totalTime\":90,\"rightCount\":1,\"questionCount\":2,\"extendList\":[{\"typeName\":\"言语\","
                + "\"rightRate\":100.0}],\"questionList\":[{\"questionNum\":1,\"isRight\":1}]}}");
        // Tile 4 opens EAI brushing.
        click(tile(main(), 4));
        XCEaiBrushActivity brush = start(XCEaiBrushActivity.class);
        waitFor(() -> brush.getMFragments().size() == 2);
        choose(brush.getMFragments().get(0), 0);
        click(brush.findViewById(R.id.iv_exam_card));
        XCEaiBrushCardActivity card = start(XCEaiBrushCardActivity.class);
        click(card.findViewById(R.id.tvSubmit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("当前还有道1题未做,是否交卷?", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        click(dialog.findViewById(R.id.tv_save));
        // No PUT is registered yet, so the first submit fails and the card stays open with the
        // snackbar message.
        assertEquals("交卷失败!", snackbar(card));
        // After the PUT is answered with report id 66, the same card submits; both the card and
        // the brushing screen finish.
        answerPlain(API + "eai/questions.PUT", "{\"status\":200,\"result\":66}");
        click(card.findViewById(R.id.tvSubmit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_save));
        waitFor(card::isFinishing);
        assertTrue(brush.isFinishing());
        // The submit carries back the gettime t1 received with the questions.
        assertTrue(requests().contains("\"gettime\":\"t1\"") && requests().contains("\"userAnswer\":\"A\""));
        XCEaiReportActivity report = start(XCEaiReportActivity.class);
        // The EAI report keeps the decimal and shows 100.0 as "100.0%".
        waitFor(() -> "100.0%".equals(((TextView) report.findViewById(R.id.tvExamScore)).getText().toString()));
        assertEquals("1/2", ((TextView) report.findViewById(R.id.tvExamNum)).getText().toString());
        click(report.findViewById(R.id.tvGoError));
        // With no wrong questions, the wrong-question button shows a snackbar instead of opening a
        // review.
        assertEquals("无错题,全部正确!", snackbar(report));
    }

    @Test
    public void j22SpeedTrainingCountsEachQuestionDownLocksItAndSubmitsTheCard() throws Exception {
        // Each speed question allows oneTime 30 seconds, and option A is flagged with rightStatus
        // 1.
        String options = "\"oneTime\":30,\"xcExamQuestionOptionDOList\":[{\"questionOption\":\"A\",\"optionValue\":\"a\","
                + "\"rightStatus\":1},{\"questionOption\":\"B\",\"optionValue\":\"b\"}]}";
        answerPlain(API + "speed/questions.GET", "{\"status\":200,\"result\":{\"gettime\":\"t2\",\"totalTime\":5,"
                + "\"currentQuestionNum\":1,\"questionList\":[{\"id\":601,\"questionNum\":1,\"type\":1,\"question\":\"S1\","
                + options + ",{\"id\":602,\"questionNum\":2,\"type\":1,\"question\":\"S2\"," + options + "]}}");
        answerPlain(API + "speed/questions.PUT", "{\"status\":200,\"result\":55}");
        answerPlain(API + "speed/report/55.GET", "{\"status\":200,\"result\":{\"reportId\":55,\"userRightRate\":50.0,"
                + "\"totalTime\":8,\"rightCount\":1,\"questionCount\":2,\"extendList\":[],\"questionList\":[]}}");
        // Tile 5 opens speed training.
        click(tile(main(), 5));
        XCSpeedTrainActivity speed = start(XCSpeedTrainActivity.class);
        waitFor(() -> speed.getMFragments().size() == 2);
        idleFor(3);
        // After 3 seconds the per-question countdown reads 30 − 3 = 27 seconds.
        assertEquals("00:00:27", ((TextView) speed.findViewById(R.id.tv_common_context)).getText().toString());
        Fragment first = speed.getMFragments().get(0);
        choose(first, 0);
        // Answering a speed question reveals both the chosen answer and the right answer on the
        // page.
        assertEquals("您的答案是：A", ((TextView) first.getView().findViewById(R.id.tvUseAnswer)).getText().toString());
        assertEquals("正确答案是：A", ((TextView) first.getView().findViewById(R.id.tvRightAnswer)).getText().toString());
        click(speed.findViewById(R.id.iv_exam_card));
        XCSpeedCardActivity card = start(XCSpeedCardActivity.class);
        click(card.findViewById(R.id.tvSubmit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_save));
        waitFor(card::isFinishing);
        // The first question is sent with the 27 seconds left on its countdown as oneTime.
        assertTrue(requests(), requests().contains("{\"type\":0,\"questionNum\":1,\"userAnswer\":\"A\",\"oneTime\":27,"));
        // totalTime is the server's 5 plus the 3 seconds that passed, which makes 8.
        assertTrue(requests().contains("\"totalTime\":8,") && requests().contains("\"gettime\":\"t2\""));
        XCSpeedTrainReportActivity report = start(XCSpeedTrainReportActivity.class);
        waitFor(() -> "50.0%".equals(((TextView) report.findViewById(R.id.tvExamScore)).getText().toString()));
    }

    @Test
    public void theElapsedTimeResumesFromTheServersTotalAndStopsWhileTheExitDialogAsks() throws Exception {
        answerPlain(API + "eai/questions.GET", QUESTIONS);
        answerPlain(API + "eai/questions.POST", "{\"status\":200,\"result\":\"ok\"}");
        XCEaiBrushActivity brush = Robolectric.buildActivity(XCEaiBrushActivity.class).setup().get();
        waitFor(() -> brush.getMFragments().size() == 2);
        TextView clock = brush.findViewById(R.id.tv_common_context);
        // The clock shows zero before the looper runs, then resumes from the server's totalTime of
        // 90.
        assertEquals("00:00:00", clock.getText().toString());
        idleFor(2);
        // 90 + 2 seconds = 92, shown as 00:01:32.
        assertEquals("00:01:32", clock.getText().toString());
        brush.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定要退出练习吗?", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        // While the exit dialog is open, 5 more seconds pass without the clock moving.
        idleFor(5);
        assertEquals("00:01:32", clock.getText().toString());
        click(dialog.findViewById(R.id.tv_save));
        waitFor(brush::isFinishing);
        // Confirming the exit posts the paused elapsed time of 92 seconds.
        assertTrue(requests(), requests().contains("\"totalTime\":92,"));
    }

    @Test
    public void theAnswerCardMarksAnsweredAndUnansweredWhileAnsweringAndRightWrongInTheReview() throws Exception {
        // Question 1 is already answered with A, and currentQuestionNum 2 makes the pager open on
        // item 1.
        answerPlain(API + "eai/questions.GET", "{\"status\":200,\"result\":{\"gettime\":\"t1\",\"totalTime\":0,"
                + "\"currentQuestionNum\":2,\"questionList\":[" + question(1, 501, "A") + "," + question(2, 502, "") + "]}}");
        String options = "\"xcExamQuestionOptionDOList\":[{\"questionOption\":\"A\",\"optionValue\":\"a\"},"
                + "{\"questionOption\":\"B\",\"optionValue\":\"b\"}]}";
        answerPlain(API + "eai/question/record/66/1.GET", "{\"status\":200,\"result\":["
                + "{\"id\":501,\"question\":\"Q1\",\"userAnswer\":\"A\",\"correctOption\":\"A\"," + options + ","
                + "{\"id\":502,\"question\":\"Q2\",\"userAnswer\":\"B\",\"correctOption\":\"A\"," + options + ","
                + "{\"id\":503,\"question\":\"Q3\",\"userAnswer\":\"\",\"correctOption\":\"B\"," + options + "]}");
        XCEaiBrushActivity brush = Robolectric.buildActivity(XCEaiBrushActivity.class).setup().get();
        waitFor(() -> brush.getMFragments().size() == 2);
        assertEquals(1, ((ViewPager) brush.findViewById(R.id.vp_exam)).getCurrentItem());
        click(brush.findViewById(R.id.iv_exam_card));
        XCEaiBrushCardActivity card = start(XCEaiBrushCardActivity.class);
        assertEquals(View.VISIBLE, card.findViewById(R.id.tvSubmit).getVisibility());
        // While answering, an answered cell has a #06C2C3 stroke and an unanswered cell a #999999
        // stroke.
        assertEquals(Color.parseColor("#06C2C3"), cell(card, 0).getStrokeColor());
        assertEquals(Color.parseColor("#999999"), cell(card, 1).getStrokeColor());

        // The review is opened directly for question 1 of report 66 in EAI mode, and its record
        // holds three questions.
        XCEaiBackActivity.Companion.launch(brush, 1, 66L, XCEaiBackActivity.Companion.getMODE_EAI());
        XCEaiBackActivity review = start(XCEaiBackActivity.class);
        waitFor(() -> review.getMFragments().size() == 3);
        click(review.findViewById(R.id.iv_exam_card));
        XCEaiBrushCardActivity marks = start(XCEaiBrushCardActivity.class);
        // In review the card hides submit and fills cells by result: right (A against A) #00A9FF,
        // wrong (B against A) #06C2C3, unanswered white.
        assertEquals(View.GONE, marks.findViewById(R.id.tvSubmit).getVisibility());
        assertEquals(Color.parseColor("#00A9FF"), cell(marks, 0).getSolid());
        assertEquals(Color.parseColor("#06C2C3"), cell(marks, 1).getSolid());
        assertEquals(Color.WHITE, cell(marks, 2).getSolid());
        View wrong = review.getMFragments().get(1).getView();
        RecyclerView choices = wrong.findViewById(R.id.rvChoice);
        // On the wrong question the correct option A is coloured #00A9FF and the chosen option B
        // #06C2C3.
        assertEquals(Color.parseColor("#00A9FF"), option(choices, 0).getCurrentTextColor());
        assertEquals(Color.parseColor("#06C2C3"), option(choices, 1).getCurrentTextColor());
        // The question with an empty userAnswer shows the no-answer marker.
        assertEquals(View.VISIBLE, review.getMFragments().get(2).getView().findViewById(R.id.ivNoAnswer).getVisibility());
    }

    @Test
    public void aPastPaperCardOpenedToLookShowsItsTypesWithoutSubmit() throws Exception {
        XCZhenTiDetailEntity.QuestionTypeDTOListBean type = new XCZhenTiDetailEntity.QuestionTypeDTOListBean();
        type.setTypeName("常识");
        // The card is launched in look-only mode with a single question type, so submit is hidden
        // and one type row is shown.
        XCZhenTiCardActivity.Companion.launch(main(), Collections.singletonList(type), true);
        XCZhenTiCardActivity card = start(XCZhenTiCardActivity.class);
        assertEquals(View.GONE, card.findViewById(R.id.tvSubmit).getVisibility());
        RecyclerView types = card.findViewById(R.id.rvCard);
        waitFor(() -> types.findViewHolderForAdapterPosition(0) != null);
        assertEquals("常识", text(types.findViewHolderForAdapterPosition(0).itemView, R.id.tvTitle));
    }

    @Test
    public void anAnswerMovesOnToTheNextQuestionAndTheFontSizeSettingIsKept() throws Exception {
        // The first question is switched to type 2, so choosing A then B keeps both and the pager
        // does not advance.
        answerPlain(API + "eai/questions.GET", QUESTIONS.replace("\"type\":1,\"question\":\"Q1\"", "\"type\":2,\"question\":\"Q1\""));
        answerPlain(API + "eai/questions.PUT", "{\"status\":200,\"result\":66}");
        XCEaiBrushActivity brush = Robolectric.buildActivity(XCEaiBrushActivity.class).setup().get();
        waitFor(() -> brush.getMFragments().size() == 2);
        ViewPager pages = brush.findViewById(R.id.vp_exam);
        Fragment first = brush.getMFragments().get(0);
        choose(first, 0);
        choose(first, 1);
        assertEquals(0, pages.getCurrentItem());
        // The page's own submit button confirms the multiple choice and moves on to question 2.
        click(first.getView().findViewById(R.id.tvSubmit));
        assertEquals(1, pages.getCurrentItem());
        choose(brush.getMFragments().get(1), 0);
        // A single choice on the last page leaves the pager on page 1, because no page follows it.
        assertEquals(1, pages.getCurrentItem());

        click(brush.findViewById(R.id.tv_common_right));
        Dialog settings = ShadowDialog.getLatestDialog();
        ((SeekBar) settings.findViewById(R.id.sb_fontSize_progress)).setProgress(90);
        click(settings.findViewById(R.id.tv_submit));
        assertEquals(4, SPUtil.get(brush, "xc_exam_text_size", 2));
        // The question text is expected at 23 in COMPLEX_UNIT_MM, converted with the screen's
        // display metrics.
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 23f, brush.getResources().getDisplayMetrics());
        assertEquals(size, ((TextView) first.getView().findViewById(R.id.tv_exam_question)).getTextSize(), 0.01f);

        click(brush.findViewById(R.id.iv_exam_card));
        XCEaiBrushCardActivity card = start(XCEaiBrushCardActivity.class);
        click(card.findViewById(R.id.tvSubmit));
        waitFor(card::isFinishing);
        // The multiple choice is sent as "A,B", joined by a comma.
        assertTrue(requests(), requests().contains("\"userAnswer\":\"A,B\"") && requests().contains("\"userAnswer\":\"A\""));
    }

    @Test
    public void aMockExamTakesAnswersOnlyInItsWindowAndSubmitsItselfWhenTimeIsUp() throws Exception {
        answerPlain(API + "simulation/paper/41/questions.GET", "{\"status\":200,\"result\":{\"paperName\":\"第3期模考\","
                + "\"totalTime\":0,\"examTime\":2,\"lookTime\":2,\"currentQuestionNum\":1,\"questionList\":["
                + question(1, 501, "") + "," + question(2, 502, "") + "],\"questionTypeDTOList\":[]}}");
        answerPlain(API + "simulation/paper/41/submitAnswer.PUT", "{\"status\":200,\"result\":99}");
        XCMockDetailActivity exam = Robolectric.buildActivity(XCMockDetailActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), XCMockDetailActivity.class).putExtra("xc_value", 41L)).setup().get();
        waitFor(() -> exam.getMFragments().size() == 2);
        TextView clock = exam.findViewById(R.id.tv_common_context);
        ViewPager pages = exam.findViewById(R.id.vp_exam);
        // Before the window opens, a choice is ignored and the pager stays on question 1.
        assertEquals("开考前00:00:01", clock.getText().toString());
        choose(exam.getMFragments().get(0), 1);
        assertEquals(0, pages.getCurrentItem());
        idleFor(1);
        // Once the countdown reaches zero, the same choice is accepted and the pager moves on.
        assertEquals("开考前00:00:00", clock.getText().toString());
        choose(exam.getMFragments().get(0), 1);
        assertEquals(1, pages.getCurrentItem());
        idleFor(2);
        // When the 2-second exam runs out, the answers are submitted without a tap and a dialog
        // reports it.
        waitFor(() -> requests().contains("submitAnswer") && ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("考试时间到,已经自动帮您交卷", ((TextView) done.findViewById(R.id.tvTitle)).getText().toString());
        // The automatic submit carries the B already chosen and a totalTime of 2.
        assertTrue(requests(), requests().contains("\"userAnswer\":\"B\"") && requests().contains("\"totalTime\":2,"));
        click(done.findViewById(R.id.tv_save));
        // Confirming the dialog opens the mock report with the record id 99 returned by the
        // submit.
        assertEquals(99L, nextStarted(XCMockReportActivity.class.getName()).getLongExtra("xc_value", 0));
    }

    @Test
    public void aPaperReportScoresEachQuestionAndItsWrongOnlyReviewKeepsTheWrongOnes() throws Exception {
        answerPlain(API + "pastPaper/paper/88/report.GET", "{\"status\":200,\"result\":{\"recordId\":88,\"paperName\":"
                + "\"2026国考\",\"score\":\"50\",\"diff\":\"0.6\",\"totalScore\":100,\"extendList\":[],"
                + "\"questionTypeDTOList\":[{\"typeName\":\"常识\",\"questionNum\":[{\"questionNum\":1,\"rightOrError\":1},"
                + "{\"questionNum\":2,\"rightOrError\":2}]},{\"typeName\":\"言语\",\"questionNum\":[{\"questionNum\":3,"
                + "\"rightOrError\":1}]}]}}");
        answerPlain(API + "pastPaper/paper/88/2.GET", "{\"status\":200,\"result\":[{\"id\":502,\"question\":\"Q2\","
                + "\"userAnswer\":\"B\",\"correctOption\":\"A\",\"xcExamQuestionOptionDOList\":[]}]}");
        XCZhenTiReportActivity report = Robolectric.buildActivity(XCZhenTiReportActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), XCZhenTiReportActivity.class).putExtra("xc_value", 31L).putExtra("xc_id", 88L))
                .setup().get();
        RecyclerView sections = report.findViewById(R.id.rv_report);
        waitFor(() -> sections.getAdapter().getItemCount() == 2);
        // In the first section, rightOrError 1 fills a cell #00A9FF and rightOrError 2 fills it
        // #06C2C3.
        assertEquals(Color.parseColor("#00A9FF"), cell(section(sections, 0), 0).getSolid());
        assertEquals(Color.parseColor("#06C2C3"), cell(section(sections, 0), 1).getSolid());
        click(report.findViewById(R.id.tvGoError));
        XCEaiBackActivity review = start(XCEaiBackActivity.class);
        // The wrong-only review loads the single record from paper/88/2, so it holds one page.
        waitFor(() -> review.getMFragments().size() == 1);
        click(review.findViewById(R.id.iv_exam_card));
        XCEaiBrushCardActivity card = start(XCEaiBrushCardActivity.class);
        RecyclerView wrong = card.findViewById(R.id.rvCard);
        waitFor(() -> wrong.getAdapter().getItemCount() == 1);
        // The review card shows one section with one cell, labelled 1 and filled as wrong.
        assertEquals(1, section(wrong, 0).getAdapter().getItemCount());
        assertEquals("1", cell(section(wrong, 0), 0).getText().toString());
        assertEquals(Color.parseColor("#06C2C3"), cell(section(wrong, 0), 0).getSolid());
    }

    /**
     * Returns the inner rvCard grid of a section row, waiting until that row is bound.
     */
    private static RecyclerView section(RecyclerView sections, int index) throws InterruptedException {
        waitFor(() -> sections.findViewHolderForAdapterPosition(index) != null);
        return sections.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.rvCard);
    }

    /**
     * Returns the number cell at a position in a card grid, waiting until it is bound; its stroke
     * and solid colours carry the marks.
     */
    private static SuperTextView cell(RecyclerView cells, int index) throws InterruptedException {
        waitFor(() -> cells.findViewHolderForAdapterPosition(index) != null);
        return cells.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.tv_question_num);
    }

    /**
     * Shortcut for a card screen whose grid sits directly in its rvCard.
     */
    private static SuperTextView cell(Activity card, int index) throws InterruptedException {
        return cell((RecyclerView) card.findViewById(R.id.rvCard), index);
    }

    /**
     * Returns the option text of a choice row, whose colour shows correct and chosen answers in
     * review.
     */
    private static TextView option(RecyclerView choices, int index) throws InterruptedException {
        waitFor(() -> choices.findViewHolderForAdapterPosition(index) != null);
        return choices.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.tv_option_detail);
    }

    /**
     * Advances the main-looper clock by whole seconds, running the timer tasks that fall due, so
     * clocks can be read at exact values.
     */
    private static void idleFor(int seconds) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Waits until a snackbar text view exists on the screen, then returns its text.
     */
    private static String snackbar(Activity activity) throws InterruptedException {
        waitFor(() -> activity.findViewById(R.id.snackbar_text) != null);
        return ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString();
    }

    private static View tile(MainActivity main, int index) throws InterruptedException {
        // The tiles are children of the first child of the horizontal row, so index counts tiles
        // within that inner group.
        ViewGroup row = xingceHome(main).getView().findViewById(R.id.mXCHomeHorizontalView);
        return ((ViewGroup) row.getChildAt(0)).getChildAt(index);
    }

    /**
     * Fires the choice adapter's item click at the option position directly, then drains pending
     * work so the pager and answer state have updated before the caller checks them.
     */
    private static void choose(Fragment page, int option) throws InterruptedException {
        waitFor(() -> page.getView() != null);
        RecyclerView choices = page.getView().findViewById(R.id.rvChoice);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) choices.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, choices, option);
        drain();
    }

    /**
     * Switches the home pager to page 1, the 行测 sub-tab, on each call, then looks up its fragment
     * among the home tab's child fragments.
     */
    private static XCHomeFragment xingceHome(MainActivity main) throws InterruptedException {
        ViewPager home = homeTab(main).getView().findViewById(R.id.vp_home);
        home.setCurrentItem(1);
        return fragment(homeTab(main).getChildFragmentManager(), XCHomeFragment.class);
    }
}
