/*
 * Robolectric tests that drive the 申论 special-practice screens end to end against stubbed server
 * replies and check dialogs, started activities and the logged requests. Each test first calls
 * question, which copies the start data and stubs question 302, its materials and the ticket
 * balance. It then walks Home → type tree → question list into SLSpecialActivity through
 * openQuestion, types or photographs an answer and submits it. The fields list and screen let
 * openQuestionAgain reopen the same question from the kept list after the first screen's
 * controller is destroyed. find's depth-first walk locates dialog texts and option lists.
 */
package com.zaltavan.dratatro.app.shenlun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualatec.commonlibrary.widget.popup.AnswerNoticePop;
import com.qualatec.commonlibrary.utils.SPUtil;
import com.zaltavan.dratatro.AppJobTest;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.main.MainActivity;
import com.zaltavan.dratatro.app.order.OrderDetailActivity;
import com.zaltavan.dratatro.app.shenlun.SLSpracitice.SLCommitSuccessActivity;
import com.zaltavan.dratatro.app.shenlun.SLSpracitice.SLSpecialActivity;
import com.zaltavan.dratatro.app.shenlun.SLSpracitice.SLSpecialListActivity;
import com.zaltavan.dratatro.app.shenlun.SLSpracitice.SLSpecialListTitleActivity;
import com.zaltavan.dratatro.app.shenlun.SLSpracitice.fragment.SLSpecialLastFragment;
import com.zaltavan.dratatro.app.shenlun.widget.AiConfirmDialog;
import com.zaltavan.dratatro.app.smart.SmartCorrectResultActivity;
import dratatro.zaltavan.com.xclibrary.home.mvp.ui.fragment.SLHomeFragment;
import dratatro.zaltavan.com.xclibrary.widget.dialog.VipDialog;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * J11–J12: a 申论 special-training question answered and sent for correction, and the AI report.
 */
public class EssayJobsTest extends AppJobTest {
    /**
     * Stub keys are a host and path with the HTTP method appended after a dot, while ANSWER is the
     * full URL as it appears in the request log. Tests search the log for that URL after both "PUT
     * " and "POST ".
     */
    private static final String EXAM = "www.exam-app.example/practice/api/sl/exam/";
    private static final String API = "www.exam-api.example/";
    private static final String ANSWER = "https://www.exam-api.example/practice/api/sl/exam/essayQuestion/answer";

    @Test
    public void j11AQuestionFromTheTypeTreeIsAnsweredAndSentForManualCorrectionWithATicket() throws Exception {
        // Two tickets make the use-ticket dialog read "还有2张…".
        question(",\"status\":1", 2);
        submitAnswers();
        SLSpecialActivity special = openQuestion(main());
        SLSpecialLastFragment answer = fragment(special.getSupportFragmentManager(), SLSpecialLastFragment.class);
        assertEquals("单一题", ((TextView) special.findViewById(R.id.tv_header_title)).getText().toString());
        assertEquals(1, ((ViewPager) special.findViewById(R.id.sls_viewpager_top)).getAdapter().getCount());
        EditText text = in(answer.getView(), R.id.shenlun_special_answer_et);
        text.setText("一是整合资源");
        // The counter is the typed length over limitCount: "一是整合资源" has 6 characters, against the
        // 300 that question stubs.
        assertEquals("6/300", AppJobTest.<TextView>in(answer.getView(), R.id.shenlun_special_answer_stringNum).getText().toString());

        // Submit, pick manual correction, then confirm spending a ticket; each step reads the
        // newest dialog.
        click(submitButton(special));
        click(text(ShadowDialog.getLatestDialog(), "人工批改"));
        assertNotNull(text(ShadowDialog.getLatestDialog(), "还有2张专项小题批改券，是否使用？"));
        click(text(ShadowDialog.getLatestDialog(), "使用"));
        SLCommitSuccessActivity done = startedAfter(SLCommitSuccessActivity.class, ANSWER);
        assertTrue(special.isFinishing());
        String log = requests();
        // The PUT of the answer must be logged before the POST, which the two indexOf positions
        // compare.
        assertTrue(log, log.contains("PUT " + ANSWER) && log.indexOf("PUT " + ANSWER) < log.indexOf("POST " + ANSWER));
        // Choosing manual correction sends intelligenceStatus 1; the AI test further down expects
        // 2.
        assertTrue(log, log.contains("\"essayQuestionId\":302") && log.contains("\"intelligenceStatus\":1")
                && log.contains("\"userAnswer\":\"一是整合资源\""));
        assertEquals("提交成功", ((TextView) done.findViewById(R.id.tv_header_title)).getText().toString());
    }

    @Test
    public void j11APhotographedAnswerIsUploadedAndItsRecognisedTextAdded() throws Exception {
        // No tickets and no stubbed answer endpoints, since this test only adds a photo and never
        // submits.
        question(",\"status\":1", 0);
        answer("www.api-host.example/api/sys/picture/upload.POST", "{\"status\":200,\"result\":\"p1.jpg\"}");
        answer(API + "practice/api/sl/exam/charactersRecognition.POST", "{\"status\":200,\"result\":{\"characters\":\"二是共享\"}}");
        SLSpecialActivity special = openQuestion(main());
        SLSpecialLastFragment answer = fragment(special.getSupportFragmentManager(), SLSpecialLastFragment.class);
        EditText text = in(answer.getView(), R.id.shenlun_special_answer_et);
        text.setText("一是整合");
        // The camera path asks the MediaStore authority for the file; the MediaScanner below
        // answers that call.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        GridView photos = in(answer.getView(), R.id.shenlun_special_anwer_gridview);
        // Cell 0 is tapped and option 0 chosen, which opens the camera.
        ShadowActivity.IntentForResult camera = photoWay(special, photos, 0, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri picture = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Image bytes are written to the path the camera intent asked for, so a file exists when
        // the result is delivered.
        Files.copy(Paths.get("src/test/resources/start-data/img.exam-cdn.example/start/ad.png.GET"), Paths.get(picture.getPath()),
                StandardCopyOption.REPLACE_EXISTING);
        shadowOf(special).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // The recognised text is appended to what was typed: "一是整合" + "二是共享".
        waitFor(() -> "一是整合二是共享".equals(text.getText().toString()));
        assertTrue(requests().contains("POST https://www.api-host.example/api/sys/picture/upload"));
        // The uploaded name p1.jpg is sent back prefixed with the image host in the images field.
        assertTrue(requests().contains("\"images\":\"http://img.exam-cdn.example/p1.jpg\""));
        // Both photo tests expect one more cell than photos: one photo gives 2 here, and a saved
        // one plus a new one gives 3 below.
        assertEquals(2, photos.getAdapter().getCount());
    }

    @Test
    public void j11AnAlbumPhotoJoinsTheSavedOneAndItsRecognisedTextIsAdded() throws Exception {
        // The saved answer already has a1.jpg, so the tap below goes to cell 1 rather than cell 0.
        question(",\"status\":1,\"userImages\":\"a1.jpg\"", 0);
        answer("www.api-host.example/api/sys/picture/upload.POST", "{\"status\":200,\"result\":\"p2.jpg\"}");
        answer(API + "practice/api/sl/exam/charactersRecognition.POST", "{\"status\":200,\"result\":{\"characters\":\"二是共享\"}}");
        SLSpecialActivity special = openQuestion(main());
        SLSpecialLastFragment answer = fragment(special.getSupportFragmentManager(), SLSpecialLastFragment.class);
        GridView photos = in(answer.getView(), R.id.shenlun_special_anwer_gridview);
        ShadowActivity.IntentForResult album = photoWay(special, photos, 1, 1);
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/image%3A1");
        // The content resolver gets a stream for the picked URI, so reading the album photo yields
        // the PNG bytes.
        shadowOf(special.getContentResolver()).registerInputStream(picked,
                new FileInputStream("src/test/resources/start-data/img.exam-cdn.example/start/ad.png.GET"));
        shadowOf(special).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // Nothing was typed here, so the field holds only the recognised text.
        waitFor(() -> "二是共享".equals(text(answer.getView(), R.id.shenlun_special_answer_et)));
        assertEquals(3, photos.getAdapter().getCount());
    }

    @Test
    public void j12TheAiReportShowsTheScoreAndLeadsToPaymentOrARedo() throws Exception {
        // Status 3 with a record id and score stubs a question that has already been AI-corrected.
        question(",\"status\":3,\"essayQuestionRecordId\":9001,\"userAnswer\":\"一是整合资源\",\"markingScore\":\"24\","
                + "\"intelligenceAnalysis\":\"要点齐全\"", 0);
        answer("www.exam-prep.example/practice/api/sl/exam/recognitionReport.GET", "{\"status\":200,\"result\":"
                + "{\"markingScore\":24,\"star\":\"4\",\"encourage\":\"继续保持\",\"recordId\":9001}}");
        // The report reads its balance from this host; zero tickets sends the manual-correction
        // tap below to the shortage dialog.
        answer("www.exam-prep.example/app/v2/money/account/02.GET", "{\"status\":200,\"result\":{\"balanceNum\":0}}");
        SLSpecialActivity special = openQuestion(main());
        // For status 3 the manual-correction row is shown and the submit button reads 重新作答.
        assertEquals(View.VISIBLE, special.findViewById(R.id.ll_rgpg).getVisibility());
        assertEquals("重新作答", ((TextView) submitButton(special)).getText().toString());
        // The app opens the report only after a paid order (PayEvent) while an AI answer is on screen: as it does.
        SmartCorrectResultActivity.launch(special, 1, 302, 9001, 1, 1);
        SmartCorrectResultActivity report = start(SmartCorrectResultActivity.class);
        waitFor(() -> "24".equals(((TextView) report.findViewById(R.id.tv_score)).getText().toString()));
        assertEquals("继续保持", ((TextView) report.findViewById(R.id.tv_evaluate_detail)).getText().toString());
        // The report page requests both the report for record 9001 and the account balance; drain
        // lets their callbacks finish before clicking.
        waitFor(() -> requests().contains("recognitionReport?recordId=9001&recordType=1") && requests().contains("account/02"));
        drain();

        // With a zero balance, tapping manual correction offers payment, and the order screen
        // opens with RELATION_TYPE "02" and the isSmart flag set.
        click(report.findViewById(R.id.tv_rgpg));
        assertNotNull(text(ShadowDialog.getLatestDialog(), "专项批改券（小作文） 批改次数不足"));
        click(text(ShadowDialog.getLatestDialog(), "去付款"));
        Intent order = nextStarted(OrderDetailActivity.class.getName());
        assertEquals("02", order.getStringExtra("RELATION_TYPE"));
        assertTrue(order.getBooleanExtra("isSmart", false));

        // Redo closes both the report and the question screen and starts SLSpecialActivity again
        // for question 302.
        click(report.findViewById(R.id.tv_again));
        assertTrue(special.isFinishing() && report.isFinishing());
        Intent redo = nextStarted(SLSpecialActivity.class.getName());
        assertEquals(302, redo.getLongExtra(SLSpecialActivity.SHENLUN_PRACTICE_ID, 0));
    }

    @Test
    public void manualCorrectionNeedsATicketElseTheOrderScreenAndTheReportSpendsOneThroughTheQuestion() throws Exception {
        // The question screen reads its balance from the API host, stubbed as 0 here, while the
        // report reads the other host, stubbed as 1 on the next line.
        question(",\"status\":3,\"essayQuestionRecordId\":9001,\"userAnswer\":\"一是整合资源\"", 0);
        answer("www.exam-prep.example/app/v2/money/account/02.GET", "{\"status\":200,\"result\":{\"balanceNum\":1}}");
        answer(API + "practice/api/sl/exam/artificial/correct.POST", "{\"status\":200,\"result\":9002}");
        SLSpecialActivity special = openQuestion(main());
        // On an answered question the first tap on the submit button starts a redo, which empties
        // the answer field.
        click(submitButton(special));
        EditText text = in(fragment(special.getSupportFragmentManager(), SLSpecialLastFragment.class).getView(),
                R.id.shenlun_special_answer_et);
        assertEquals("", text.getText().toString());
        text.setText("重写");
        click(submitButton(special));
        click(text(ShadowDialog.getLatestDialog(), "人工批改"));
        assertNotNull(text(ShadowDialog.getLatestDialog(), "专项批改券（小作文） 批改次数不足"));
        click(text(ShadowDialog.getLatestDialog(), "去付款"));
        Intent order = nextStarted(OrderDetailActivity.class.getName());
        // With no ticket, the order screen gets the question id 302 as a string and type "02", and
        // the answer is never PUT.
        assertEquals("302", order.getStringExtra("RELATION_ID"));
        assertEquals("02", order.getStringExtra("RELATION_TYPE"));
        assertFalse(requests().contains("PUT " + ANSWER));

        SmartCorrectResultActivity.launch(special, 1, 302, 9001, 1, 1);
        SmartCorrectResultActivity report = start(SmartCorrectResultActivity.class);
        // Waits for the report's own balance request, which returns 1 ticket.
        waitFor(() -> requests().contains("GET https://www.exam-prep.example/app/v2/money/account/02"));
        drain();
        click(report.findViewById(R.id.tv_rgpg));
        assertNotNull(text(ShadowDialog.getLatestDialog(), "还有1张专项小题批改券，是否使用？"));
        click(text(ShadowDialog.getLatestDialog(), "使用"));
        startedAfter(SLCommitSuccessActivity.class, "artificial/correct");
        // The ticket is spent by posting the record id 9001 with recordType 1 to
        // artificial/correct, which then closes both screens.
        assertTrue(requests().contains("{\"recordId\":9001,\"recordType\":1}"));
        assertTrue(report.isFinishing() && special.isFinishing());
    }

    @Test
    public void aFreeQuestionSubmitsWithoutATicketTheWordLimitCutsAndAiCorrectionNeedsVip() throws Exception {
        // freeOrNot true lets manual correction go through with zero tickets.
        question(",\"status\":1,\"freeOrNot\":true", 0);
        submitAnswers();
        SLSpecialActivity special = openQuestion(main());
        SLSpecialLastFragment answer = fragment(special.getSupportFragmentManager(), SLSpecialLastFragment.class);
        EditText text = in(answer.getView(), R.id.shenlun_special_answer_et);
        // 305 characters are cut to limitCount 300, the counter shows 300/300 and a toast warns.
        text.setText("一".repeat(305));
        assertEquals("一".repeat(300), text.getText().toString());
        assertEquals("300/300", AppJobTest.<TextView>in(answer.getView(), R.id.shenlun_special_answer_stringNum).getText().toString());
        assertTrue(ShadowToast.showedToast("输入字数长度大于限制字数长度"));

        click(submitButton(special));
        Dialog choose = ShadowDialog.getLatestDialog();
        // Without VIP, AI correction opens VipDialog and sends no answer request.
        click(text(choose, "智能批改"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);
        assertFalse(requests().contains(ANSWER));
        // The choice dialog stays open under the VIP one, so after dismissing it the manual option
        // can still be tapped.
        ShadowDialog.getLatestDialog().dismiss();
        click(text(choose, "人工批改"));
        startedAfter(SLCommitSuccessActivity.class, ANSWER);
        assertTrue(requests().contains("\"userAnswer\":\"" + "一".repeat(300) + "\""));
    }

    @Test
    public void aiCorrectionWithTheServersVipStateAndTheStudyTimeUploadedOnceAtFifteenSeconds() throws Exception {
        question(",\"status\":1,\"userAnswer\":\"一是整合资源\"", 0);
        submitAnswers();
        // The Mine tab triggers this status call; isSlVip 1 is what sets the stored "vip" flag
        // awaited below.
        answer("www.exam-portal.example/circle/api/dynamic/user/status.PUT", "{\"status\":200,\"result\":{\"isSlVip\":1}}");
        answer("www.exam-app.example/practice/api/statistics/duration/upload.POST", "{\"status\":200}");
        MainActivity main = main();
        click(main.findViewById(R.id.ll_tab_mine));
        waitFor(() -> (boolean) SPUtil.get(main, "vip", false));
        click(main.findViewById(R.id.ll_tab_home));
        SLSpecialActivity first = openQuestion(main);
        // Only 14 seconds pass before leaving, and the count below allows a single duration upload
        // in total.
        studyFor(first, "00:00:14");
        first.onBackPressed();
        assertTrue(first.isFinishing());
        // The first screen's controller is taken to destroyed before the question is stubbed again
        // with vipStatus 1.
        screen.pause().stop().destroy();

        question(",\"status\":1,\"userAnswer\":\"一是整合资源\",\"vipStatus\":1", 0);
        SLSpecialActivity special = openQuestionAgain();
        // At 15 seconds the study time is uploaded once, with duration 15 and relationId "302".
        studyFor(special, "00:00:15");
        click(submitButton(special));
        click(text(ShadowDialog.getLatestDialog(), "智能批改"));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AiConfirmDialog);
        drain();
        String log = requests();
        assertTrue(log, log.contains("\"intelligenceStatus\":2"));
        // The occurrence count is the split pieces minus one: one "duration/upload" in the log
        // gives 2 pieces, so 1.
        assertEquals(1, log.split("duration/upload").length - 1);
        assertTrue(log, log.contains("\"duration\":15") && log.contains("\"relationId\":\"302\""));
        // After AI submission the button shows 批改中 and the screen stays open.
        assertEquals("批改中", ((TextView) submitButton(special)).getText().toString());
        assertFalse(special.isFinishing());
    }

    /** The question 302 (a small essay) with the given fields, its materials, the user's tickets. */
    private void question(String fields, int tickets) throws Exception {
        // The fields string starts with a comma and is spliced into the end of the question
        // object, overriding nothing but adding keys. limitCount 300 is where the 300 limits come
        // from.
        copyStartData();
        answer(EXAM + "302/1/essayQuestion.GET", "{\"status\":200,\"result\":{\"essayQuestionId\":302,\"title\":\"概括做法\","
                + "\"question\":\"概括B市的做法\",\"requirement\":\"不超过300字\",\"typeName\":\"单一题\",\"limitCount\":300,"
                + "\"smallOrLargeEssay\":1,\"collectionStatus\":0,\"materialIds\":\"11\"" + fields + "}}");
        answer(EXAM + "materials.POST", "{\"status\":200,\"result\":[{\"title\":\"材料一\",\"content\":\"B市整合资源\"}]}");
        answer(API + "app/v2/money/account/02.GET", "{\"status\":200,\"result\":{\"balanceNum\":" + tickets + "}}");
    }

    private void submitAnswers() throws Exception {
        // Stubs both answer calls the submit flow makes: the PUT, then the POST, which returns a
        // new id.
        answer(API + "practice/api/sl/exam/essayQuestion/answer.PUT", "{\"status\":200}");
        answer(API + "practice/api/sl/exam/essayQuestion/answer.POST", "{\"status\":200,\"result\":9003}");
    }

    /** Closes the answer notice, which starts the screen's clock, and lets it run until it shows that time. */
    private static void studyFor(SLSpecialActivity special, String time) {
        // reduce keeps the last AnswerNoticePop among the shown dialogs, and get fails if none is
        // shown. The loop advances the main looper one second at a time, so the clock must show
        // exactly the given text at some step.
        click(text(ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AnswerNoticePop).reduce((a, b) -> b).get(), "知道了"));
        TextView clock = special.findViewById(R.id.dv_time);
        while (!time.equals(clock.getText().toString())) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    /**
     * Kept so that openQuestionAgain can reopen the question from the same list after the first
     * question screen is gone.
     */
    private SLSpecialListActivity list;
    /**
     * Kept so that a test can drive the first question screen through pause, stop and destroy
     * before reopening.
     */
    private ActivityController<SLSpecialActivity> screen;

    /** Home → 申论 → 专项练习 → the type tree → its leaf's question list → question 302, loaded. */
    private SLSpecialActivity openQuestion(MainActivity main) throws Exception {
        // A type tree with one parent, type 5, and one leaf, type 7, whose list holds only
        // question 302.
        answer("www.exam-host.example/practice/api/sl/exam/essayQuestion/types.GET", "{\"status\":200,\"result\":[{\"typeId\":5,"
                + "\"typeName\":\"归纳概括\",\"answeredCount\":1,\"totalCount\":3,\"childrenList\":[{\"typeId\":7,"
                + "\"typeName\":\"单一题\",\"answeredCount\":0,\"totalCount\":2}]}]}");
        answer("www.exam-service.example/practice/api/sl/exam/7/essayQuestions.GET", "{\"status\":200,\"result\":["
                + "{\"essayQuestionId\":302,\"title\":\"概括做法\",\"answerCount\":12,\"status\":1,\"smallOrLargeEssay\":1}]}");
        SLHomeFragment home = fragment(homeTab(main).getChildFragmentManager(), SLHomeFragment.class);
        waitFor(() -> home.getView().findViewById(R.id.knowledge_type_view) != null);
        // Taps the second child of the first row of the home type view, the 专项练习 entry.
        click(((ViewGroup) ((ViewGroup) home.getView().findViewById(R.id.knowledge_type_view)).getChildAt(0)).getChildAt(1));
        SLSpecialListTitleActivity types = start(SLSpecialListTitleActivity.class);
        ViewGroup trees = types.findViewById(R.id.shenlun_ll_practice_list);
        waitFor(() -> trees.getChildCount() == 1);
        ListView tree = (ListView) trees.getChildAt(0);
        // Clicking row 0 expands the parent, so the list holds 2 rows, and row 1 is the leaf type
        // 7 that opens its question list.
        tree.performItemClick(null, 0, 0);
        assertEquals(2, tree.getAdapter().getCount());
        tree.performItemClick(null, 1, 1);
        list = start(SLSpecialListActivity.class);
        return openQuestionAgain();
    }

    private SLSpecialActivity openQuestionAgain() throws Exception {
        RecyclerView rows = list.findViewById(R.id.shenlun_special_list_lv);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        // The log is taken before the tap, so the wait below only counts a balance request made by
        // this new screen, not one an earlier screen already logged.
        String seen = requests();
        adapter.getOnItemClickListener().onItemClick(adapter, rows, 0);
        // The screen is built from the intent the list started and set up through resume.
        screen = Robolectric.buildActivity(SLSpecialActivity.class, nextStarted(SLSpecialActivity.class.getName())).setup();
        SLSpecialActivity special = screen.get();
        // Makes sure the answer fragment is attached before the test waits on its requests.
        fragment(special.getSupportFragmentManager(), SLSpecialLastFragment.class);
        waitFor(() -> requests().length() > seen.length() && requests().substring(seen.length()).contains("money/account/02"));
        waitFor(() -> requests().contains("exam/materials"));
        // Lets the balance and materials callbacks run so the screen is settled when it is
        // returned.
        drain();
        return special;
    }

    /** The activity's own 交卷 button, under the answer pane. */
    private static View submitButton(SLSpecialActivity special) {
        // The submit button is taken as the sibling directly after ll_rgpg in their shared parent.
        View rgpg = special.findViewById(R.id.ll_rgpg);
        ViewGroup bar = (ViewGroup) rgpg.getParent();
        return bar.getChildAt(bar.indexOfChild(rgpg) + 1);
    }

    private <T extends Activity> T startedAfter(Class<T> type, String request) throws InterruptedException {
        // Waits until the request appears in the log with a query mark after it, and drains
        // pending work before the started activity is built.
        waitFor(() -> requests().contains(request + "?"));
        drain();
        return start(type);
    }

    /** The view of the dialog that shows that text. */
    private static View text(Dialog dialog, String text) {
        // Searches the dialog's decor view for a TextView whose text matches exactly, and returns
        // null if none matches.
        return find(dialog.getWindow().getDecorView(), v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** What the answer's photo dialog starts after a tap on grid cell {@code cell} and the choice {@code way}: 0 camera, 1 album. */
    private static ShadowActivity.IntentForResult photoWay(SLSpecialActivity special, GridView photos, int cell, int way) {
        // Permissions are granted first so the tap opens the choice dialog instead of a permission
        // request.
        shadowOf(special.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The adapter builds a fresh view for the cell, and its image view is what gets tapped.
        click(in(photos.getAdapter().getView(cell, null, photos), R.id.iv_gridview_image));
        ((ListView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class::isInstance))
                .performItemClick(null, way, way);
        // Returns the intent the app started for a result: a capture intent for the camera or a
        // get-content intent for the album.
        return shadowOf(special).getNextStartedActivityForResult();
    }

    /**
     * A pre-order depth-first search that returns the first view matching the predicate, checking
     * a parent before its children, or null.
     */
    private static View find(View view, Predicate<View> which) {
        if (which.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), which);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Android's media scanner, which a camera intent's file address goes through here: it answers with the file. */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String path, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
