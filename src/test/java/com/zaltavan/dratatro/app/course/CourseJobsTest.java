/*
 * Runs the course features end to end through the real screens: the Lesson tab's list, search and
 * group-buy ticker, course pages and their buttons, video and audio lessons, the lesson quiz,
 * bargains, group buys, My Courses and the offline video cache. Each test first writes the
 * server's answers as files, with answer for Base64 bodies and answerPlain for plain JSON. It then
 * moves through the screens with main, click, start and nextStarted from AppJobTest and checks
 * both the shown text and the request log. Helpers such as coursePage and lesson chain these
 * steps, so a test that calls them inherits every answer they write.
 */
package com.zaltavan.dratatro.app.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.qualatec.commonlibrary.utils.StorageUtil;
import com.qualatec.commonlibrary.widget.MusicPlayerView;
import com.qualatec.commonlibrary.widget.MyJZVideoPlayerStandard;
import com.talretra.player.Player;
import com.zaltavan.dratatro.AppJobTest;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.exam.SlExamActivity;
import com.zaltavan.dratatro.app.exam.SlExamScoreActivity;
import com.zaltavan.dratatro.app.main.MainActivity;
import com.zaltavan.dratatro.app.main.home.APPHomeCourseFragment;
import com.zaltavan.dratatro.app.mine.MineFragment;
import com.zaltavan.dratatro.app.offlineload.OfflineLoadingActivity;
import com.zaltavan.dratatro.app.offlineload.service.DownLoadVideoFinishService;
import com.zaltavan.dratatro.app.plan.SearchCourseActivity;
import com.zaltavan.dratatro.app.testbank.activity.ChapterDetailWebViewActivity;
import com.zaltavan.dratatro.app.testbank.activity.HomeWorkActivity;
import dratatro.zaltavan.com.xclibrary.course.mvp.ui.activity.SLBargainActivity;
import dratatro.zaltavan.com.xclibrary.course.mvp.ui.activity.SLCourseActivity;
import dratatro.zaltavan.com.xclibrary.course.mvp.ui.fragment.XCCourseFragment;
import dratatro.zaltavan.com.xclibrary.course.mvp.ui.fragment.XCCourseListFragment;
import dratatro.zaltavan.com.xclibrary.mycourse.mvp.ui.activity.MyCourseActivity;
import dratatro.zaltavan.com.xclibrary.mycourse.mvp.ui.fragment.MyCourseFragment;
import dratatro.zaltavan.com.xclibrary.pintuan.mvp.ui.activity.PinTuanActivity;

import cn.jzvd.Jzvd;
import jaygoo.library.m3u8downloader.model.VideoModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * J27–J34, the Lesson tab and Mine's course rows as the app joins them, against the backend stand-in.
 */
public class CourseJobsTest extends AppJobTest {
    /**
     * Prefix of the answer files for the course calls: the host, then the path, with the file name
     * ending in the HTTP method.
     */
    private static final String API = "www.api-host.example/app/course/";
    /**
     * The lesson video's address; cacheLessonVideo drops the scheme to find its answer file.
     */
    private static final String VIDEO = "http://img.exam-cdn.example/video/v1.mp4";

    /**
     * Switches to the Lesson tab, then waits until its fragment has a view.
     */
    private APPHomeCourseFragment lessonTab(MainActivity main) throws InterruptedException {
        click(main.findViewById(R.id.ll_tab_lesson));
        return fragment(main.getSupportFragmentManager(), APPHomeCourseFragment.class);
    }

    /** The Lesson tab's 申论 course list, loaded. */
    private static RecyclerView courseList(APPHomeCourseFragment tab) throws InterruptedException {
        // The course list sits two fragment levels down: the tab holds XCCourseFragment, which
        // holds XCCourseListFragment.
        XCCourseFragment shenlun = fragment(tab.getChildFragmentManager(), XCCourseFragment.class);
        RecyclerView rows = fragment(shenlun.getChildFragmentManager(), XCCourseListFragment.class).getView()
                .findViewById(R.id.rvCommon);
        // One row is expected because every caller's answer lists one course; drain then runs the
        // remaining looper work, so the row views exist before findViewByPosition reads them.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        drain();
        return rows;
    }

    @Test
    public void j27TheLessonTabListsCoursesPerCategorySearchesAndFollowsTheTicker() throws Exception {
        // The ticker comes through HttpUtil and so is Base64, while the category and course lists
        // come as plain JSON.
        answer("www.app.example/app/course/group/booking/scrollbar.GET",
                "{\"status\":200,\"result\":[{\"name\":\"小王开团\",\"groupBookingId\":\"g1\"}]}");
        answerPlain(API + "getCoursePackageClassifylist.POST",
                "{\"status\":200,\"result\":[{\"classify_name\":\"基础\",\"sysId\":\"k1\"}]}");
        // With a vipPrice of 79 against a price of 99, the row shows 79, and a studyNumber of 12
        // becomes "12 人已学习".
        answerPlain(API + "getCourseListV2.POST", "{\"status\":200,\"result\":[{\"packageId\":\"p1\","
                + "\"courseName\":\"申论基础\",\"chargeType\":\"02\",\"price\":99,\"vipPrice\":79,\"studyNumber\":12}]}");
        APPHomeCourseFragment tab = lessonTab(main());
        View row = courseList(tab).getLayoutManager().findViewByPosition(0);
        assertEquals("申论基础", text(row, R.id.tvTitle));
        assertEquals("79", text(row, R.id.tvVipPrice));
        assertEquals("12 人已学习", text(row, R.id.tvStudyNum));
        click(row);
        // The course page gets the packageId in the xc_value extra.
        assertEquals("p1", nextStarted(SLCourseActivity.class.getName()).getStringExtra("xc_value"));
        assertTrue(requests().contains("POST https://www.api-host.example/app/course/getCoursePackageClassifylist"));

        View banner = tab.getView().findViewById(R.id.llBanner);
        TextView ticker = in(banner, R.id.tvTitle);
        // The ticker's text is set when its answer arrives, after the list, so the test waits for
        // it.
        waitFor(() -> "小王开团".equals(ticker.getText().toString()));
        assertEquals(View.VISIBLE, banner.getVisibility());
        click(banner);
        assertEquals("g1", nextStarted(PinTuanActivity.class.getName()).getStringExtra("xc_value"));

        answer("www.courses.example/practice/api/common/hotSearch.GET", "{\"status\":200,\"result\":[{\"words\":\"申论\"}]}");
        answer("www.courses.example/practice/api/sl/knowledge/searchCourse.GET", "{\"status\":200,\"result\":["
                + "{\"courseId\":\"p2\",\"name\":\"申论提高\",\"price\":99,\"vipPrice\":99,\"originalPrice\":199}]}");
        click(tab.getView().findViewById(R.id.iv_search));
        SearchCourseActivity search = start(SearchCourseActivity.class);
        RecyclerView hot = search.findViewById(R.id.rv_search_hot);
        waitFor(() -> hot.getAdapter().getItemCount() == 1);
        EditText words = search.findViewById(R.id.et_search);
        words.setText("申论");
        // Sends the keyboard's search action, which starts the search just as the key would.
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.rvSearch);
        waitFor(() -> found.getAdapter().getItemCount() == 1);
        drain();
        View course = found.getLayoutManager().findViewByPosition(0);
        assertEquals("申论提高", text(course, R.id.tv_home_my_course_title));
        // The struck-through price is originalPrice, 199, while price and vipPrice are both 99.
        assertEquals("199", text(course, R.id.tv_home_my_course_orignal_price));
        // The keyword is sent percent-encoded as UTF-8, and the trailing & shows that more
        // parameters follow it.
        assertTrue(requests().contains("GET https://www.courses.example/practice/api/sl/knowledge/searchCourse?keywords=%E7%94%B3%E8%AE%BA&"));
        click(course);
        assertEquals("p2", nextStarted(SLCourseActivity.class.getName()).getStringExtra("xc_value"));

        // A % and an & in the keyword become %25 and %26, so they cannot end the keyword or add a
        // parameter.
        words.setText("5%&a");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> requests().contains("searchCourse?keywords=5%25%26a&"));
    }

    /** The course page of the Lesson tab's first row, with this course info. */
    private SLCourseActivity coursePage(String info) throws Exception {
        // Splices info into the course answer so each caller sets its own buy state and prices; a
        // non-empty button text shows that the answer has been applied.
        answerPlain(API + "getCoursePackageClassifylist.POST",
                "{\"status\":200,\"result\":[{\"classify_name\":\"基础\",\"sysId\":\"k1\"}]}");
        answerPlain(API + "getCourseListV2.POST", "{\"status\":200,\"result\":[{\"packageId\":\"p1\"}]}");
        answerPlain(API + "getCourseInfo/p1.GET", "{\"status\":200,\"result\":{\"packageId\":\"p1\",\"goodsType\":\"2\","
                + "\"courseName\":\"申论基础\",\"moduleType\":1,\"courseId\":5,\"courseCatalogId\":6," + info + "}}");
        answerPlain(API + "getCatalogList/p1.GET", "{\"status\":200,\"result\":[{\"catalogName\":\"立意\",\"catalogPrefix\":"
                + "\"一\",\"leafCatalogs\":[{\"catalogId\":\"c1\",\"catalogName\":\"审题\",\"catalogPrefix\":\"1.1\",\"isFree\":1,"
                + "\"studyState\":\"02\",\"recourceId\":\"r1\",\"recourceType\":\"02\"}]}]}");
        // The page also asks for a random course list, which is answered empty here.
        answerPlain(API + "random/getCourseList/p1.POST", "{\"status\":200,\"result\":[]}");
        click(courseList(lessonTab(main())).getLayoutManager().findViewByPosition(0));
        SLCourseActivity page = start(SLCourseActivity.class);
        waitFor(() -> page.<TextView>findViewById(R.id.tv_theory_learning_btn).length() > 0);
        return page;
    }

    @Test
    public void j28ACoursePageShowsItsPriceAndChaptersAndBuyingOpensTheOrder() throws Exception {
        // buyState 02 means not bought, so the button reads 立即购买 at the VIP price of 79, and the
        // title quotes price 99 rather than originalPrice 129.
        SLCourseActivity page = coursePage("\"buyState\":\"02\",\"price\":99,\"vipPrice\":79,\"originalPrice\":129");
        assertEquals("立即购买", text(page, R.id.tv_theory_learning_btn));
        assertEquals("79", text(page, R.id.tv_theory_learning_money));
        assertEquals("VIP￥", text(page, R.id.tvVipTag));
        assertEquals("（原价：¥99 ）", text(page, R.id.tv_theory_learning_title1));
        assertEquals(View.VISIBLE, page.findViewById(R.id.llNoVip).getVisibility());
        click(page.findViewById(R.id.tv_theory_learning_btn));
        // The order screen gets the package as RELATION_ID, the type 08 and the goodsType from the
        // course info.
        Intent order = nextStarted("com.zaltavan.dratatro.app.order.OrderDetailActivity");
        assertEquals("p1", order.getStringExtra("RELATION_ID"));
        assertEquals("08", order.getStringExtra("RELATION_TYPE"));
        assertEquals("2", order.getStringExtra("GOODS_TYPE"));

        RecyclerView chapters = page.findViewById(R.id.rvFootView);
        waitFor(() -> chapters.getAdapter().getItemCount() == 1);
        drain();
        // Each chapter row holds its own RecyclerView of leaf lessons.
        RecyclerView leaves = in(chapters.getLayoutManager().findViewByPosition(0), R.id.rv_item);
        View leaf = leaves.getLayoutManager().findViewByPosition(0);
        // catalogPrefix and catalogName joined by a space; studyState 02 reads 学习中, and isFree 1
        // reads 免费试读.
        assertEquals("1.1 审题", text(leaf, R.id.tv_title));
        assertEquals("学习中", text(leaf, R.id.tv_study));
        assertEquals("免费试读", text(leaf, R.id.tv_go_study));
        click(leaf);
        Intent lesson = nextStarted(ChapterDetailWebViewActivity.class.getName());
        assertEquals("p1", lesson.getStringExtra("courseId"));
        assertEquals("c1", lesson.getStringExtra("catalogId"));
        assertTrue(requests().contains("GET https://www.api-host.example/app/course/getCourseInfo/p1"));
    }

    /**
     * A video lesson: type 02 with VIDEO as its address.
     */
    private ChapterDetailWebViewActivity lesson() throws Exception {
        return lesson("02", VIDEO);
    }

    /** The lesson that 马上学习 opens on a bought course page: a video (02) or audio (01) with its page and counts. */
    private ChapterDetailWebViewActivity lesson(String type, String url) throws Exception {
        // The p1/6 in these paths is the packageId and courseCatalogId that coursePage's answer
        // sets.
        String host = "www.course-host.example/app/course/";
        answer(host + "getAppCourseResource/p1/6.GET", "{\"status\":200,\"result\":{\"courseDetail\":{\"resourceType\":\""
                + type + "\",\"title\":\"审题\",\"originalUrl\":\"" + url + "\",\"soundUrl\":\"" + url + "\",\"urlDuration\":90,"
                + "\"authorName\":\"王老师\"}}}");
        // The lesson's page body is plain HTML, not Base64 JSON.
        answerPlain(host + "getCourseResource/p1/6.GET", "<html><body>审题</body></html>");
        answer(host + "getInteractionInfo/p1/6.GET", "{\"status\":200,\"result\":{\"isPraise\":\"01\",\"praiseNum\":3,"
                + "\"isCollection\":\"02\",\"collectionNum\":0,\"commentsNum\":2}}");
        // buyState 01 with state 01 makes the button open the lesson.
        SLCourseActivity page = coursePage("\"buyState\":\"01\",\"state\":\"01\",\"gmtExpiration\":\"2027-06-30\"");
        click(page.findViewById(R.id.tv_theory_learning_btn));
        ChapterDetailWebViewActivity lesson = start(ChapterDetailWebViewActivity.class);
        // An audio lesson has no video source to wait for; a comment count of 2 shows that the
        // interaction answer has been applied.
        waitFor(() -> ("01".equals(type) || ((MyJZVideoPlayerStandard) lesson.findViewById(R.id.jz_video)).jzDataSource != null)
                && "2".equals(text(lesson, R.id.tv_article_commentNum)));
        drain();
        return lesson;
    }

    /** What the lesson's H5 page sends through its JavaScript bridge. */
    private static void h5(ChapterDetailWebViewActivity lesson, String json) {
        // The lesson's WebView is the first child of the article container, and its bridge is
        // registered as androidjs; the idle runs whatever the call posts.
        WebView web = (WebView) ((ViewGroup) lesson.findViewById(R.id.ll_article_content)).getChildAt(0);
        ((ChapterDetailWebViewActivity.JavaScriptInterface) shadowOf(web).getJavascriptInterface("androidjs")).doAction(json);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void j29ALessonLoadsItsVideoPageAndCountsAndMasteringOpensTheHomework() throws Exception {
        answer("www.course-host.example/app/course/updateCourseResource/p1/6.GET", "{\"status\":200}");
        answer("www.exam-app.example/app/course/getCourseTest/6.GET", "{\"status\":200,\"result\":[{\"resourceId\":\"e1\","
                + "\"resourceType\":\"01\",\"title\":\"小测\"}]}");
        ChapterDetailWebViewActivity lesson = lesson();
        MyJZVideoPlayerStandard player = lesson.findViewById(R.id.jz_video);
        assertEquals(VIDEO, player.jzDataSource.getCurrentUrl().toString());
        // isPraise 01 marks the lesson as liked, with a count of 3; a collectionNum of 0 hides the
        // favourite count.
        assertEquals("3", text(lesson, R.id.tv_article_likeNum));
        assertEquals(View.GONE, lesson.findViewById(R.id.tv_article_favoNum).getVisibility());
        click(lesson.findViewById(R.id.fl_article_like));
        // Tapping a liked lesson takes the like back: the count drops to 2 and a praise delete
        // request goes out.
        assertEquals("2", text(lesson, R.id.tv_article_likeNum));
        waitFor(() -> requests().contains("POST https://www.course-host.example/app/v2/interact/praise/delete"));

        // mastered first reports the lesson through updateCourseResource, then opens the homework
        // list for that catalog.
        h5(lesson, "{\"method\":\"mastered\",\"params\":{\"packageId\":\"p1\",\"catalogId\":\"6\"}}");
        waitFor(() -> requests().contains("GET https://www.course-host.example/app/course/updateCourseResource/p1/6"));
        drain();
        HomeWorkActivity work = start(HomeWorkActivity.class);
        ListView tests = work.findViewById(R.id.lv_discovery_hot_topic);
        waitFor(() -> tests.getAdapter().getCount() == 1);
        tests.performItemClick(null, 0, 0);
        // The test's resourceId, e1, reaches the exam screen as SYSID.
        assertEquals("e1", nextStarted(SlExamActivity.class.getName()).getStringExtra(SlExamActivity.SYSID));
    }

    /** The mini player's play/pause icon. */
    private static int icon(MusicPlayerView mini) {
        // The drawable's source resource tells the pause icon from the play icon.
        return shadowOf(((ImageView) mini.getChildAt(0)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void j29AnAudioLessonPlaysThroughThePlayerAndTheMiniPlayerOnMain() throws Exception {
        String audio = "http://img.exam-cdn.example/audio/a1.mp3";
        // Robolectric's media player plays only registered sources: 90,000 ms here, shown as
        // 01:30, with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(90_000, 0));
        ChapterDetailWebViewActivity lesson = lesson("01", audio);
        assertEquals(View.GONE, lesson.findViewById(R.id.ll_video).getVisibility());
        h5(lesson, "{\"method\":\"play\",\"params\":{}}");
        Player player = Player.getInstance();
        assertEquals(audio, player.getPlayingSong().getPath());
        assertTrue(player.isPlaying());
        MusicPlayerView here = lesson.findViewById(R.id.music_player_view);
        assertEquals(View.VISIBLE, here.getVisibility());
        assertEquals("审题", ((TextView) here.getChildAt(1)).getText().toString());
        assertEquals(android.R.drawable.ic_media_pause, icon(here));
        // Finishing the lesson does not stop the shared Player, so the mini player on main must
        // still show the song.
        lesson.finish();

        MusicPlayerView mini = main().findViewById(R.id.music_player_view);
        // Two seconds on the looper clock move the elapsed time to between 00:01 and 00:09.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, mini.getVisibility());
        String time = ((TextView) mini.getChildAt(2)).getText().toString();
        assertTrue(time, time.matches("00:0[1-9]/01:30"));
        // The first child is the play/pause button; isPauce is the Player's own name for the
        // paused state.
        click(mini.getChildAt(0));
        assertTrue(player.isPauce());
        assertEquals(android.R.drawable.ic_media_play, icon(mini));
        click(mini.getChildAt(0));
        assertTrue(player.isPlaying());
        assertEquals(android.R.drawable.ic_media_pause, icon(mini));
    }

    @Test
    public void j30AQuizIsScoredTenPerRightAnswerUploadedAndShown() throws Exception {
        // The right answers are B, A and B; tapping B on each gives 2 right at 10 points each, and
        // that 20 is in the upload path.
        answer("www.exam-app.example/app/v2/paper/evaluation/list/e1.POST", "{\"status\":200,\"result\":["
                + "{\"title\":\"一\",\"aOption\":\"甲\",\"bOption\":\"乙\",\"rightAnswer\":\"B\"},"
                + "{\"title\":\"二\",\"aOption\":\"甲\",\"bOption\":\"乙\",\"rightAnswer\":\"A\"},"
                + "{\"title\":\"三\",\"aOption\":\"甲\",\"bOption\":\"乙\",\"rightAnswer\":\"B\"}]}");
        answer("www.exam-app.example/app/v2/paper/evaluation/updateScore/e1/20.POST", "{\"status\":200}");
        h5(lesson(), "{\"method\":\"evaluationDetail\",\"params\":{\"resourceId\":\"e1\"}}");
        SlExamActivity exam = start(SlExamActivity.class);
        ViewPager pages = exam.findViewById(R.id.vp_exam_content);
        waitFor(() -> pages.getAdapter().getCount() == 3);
        assertEquals("1/3", text(exam, R.id.tv_exam_num));
        for (int i = 0; i < 3; i++) {
            // A final copy of i for the lambda; the pager must reach this question before it is
            // tapped.
            int page = i;
            waitFor(() -> pages.getCurrentItem() == page);
            // Fragments that a FragmentPagerAdapter creates are tagged "android:switcher:" plus
            // the pager id and the position.
            click(exam.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_exam_content + ":" + i)
                    .getView().findViewById(R.id.ll_exam_b));
            // 600 ms of looper time lets the screen move on to the next question after a pick.
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        }
        waitFor(() -> requests().contains("POST https://www.exam-app.example/app/v2/paper/evaluation/updateScore/e1/20"));
        drain();
        SlExamScoreActivity score = start(SlExamScoreActivity.class);
        assertEquals("20", text(score, R.id.tv_exam_score));
        click(score.findViewById(R.id.tv_exam_share));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_wx));
        // The share option in the dialog ends in the 分享失败 toast.
        assertTrue(ShadowToast.showedToast("分享失败"));
    }

    @Test
    public void j31ABargainStartedFromTheCoursePageCountsDownAndBuysAtItsPrice() throws Exception {
        String discount = "www.api-host.example/practice/api/course/discount/";
        // Answers for each call the bargain makes: whether the user already has one, creating one
        // with id d1, its details and its helpers.
        answerPlain(discount + "isExistDiscountByUser/p1.POST", "{\"status\":200,\"result\":{\"discountStatus\":1}}");
        answerPlain(discount + "creatorDiscount/p1.POST", "{\"status\":200,\"result\":{\"isDiscount\":true,"
                + "\"message\":\"已砍10元\",\"data\":{\"id\":\"d1\"}}}");
        // Prices are in cents: a price of 10000 shows as ￥100, and the progress of 3000 is price
        // minus discountPrice. A discountTime of 3661 s is 01:01:01, and the clock is read one
        // second lower.
        answerPlain(discount + "discountDesc/d1.POST", "{\"status\":200,\"result\":{\"coursePackage\":{\"bagName\":"
                + "\"申论基础\",\"goodsType\":\"2\",\"isDiscount\":1},\"discount\":{\"id\":\"d1\",\"packageId\":\"p1\","
                + "\"price\":10000,\"discountPrice\":7000},\"alreadyDiscount\":\"30\",\"surplusDiscount\":\"70\","
                + "\"discountTime\":3661,\"discountStatus\":2}}");
        answerPlain(discount + "discountListByParentId.GET", "{\"status\":200,\"result\":{\"total\":6,\"data\":"
                + "[{\"userName\":\"小李\",\"discountPriceApp\":\"10\"}]}}");
        SLCourseActivity page = coursePage("\"buyState\":\"02\",\"price\":99,\"vipPrice\":99,\"originalPrice\":99");
        waitFor(() -> "我要砍价".equals(text(page, R.id.tvWantBargain)) && page.findViewById(R.id.llBargain).isShown());
        click(page.findViewById(R.id.llBargain));
        SLBargainActivity bargain = start(SLBargainActivity.class);
        // A total of 6 helpers at a page size of 5 makes 2 pages, hence "1/2" and pageSize=5 in
        // the request.
        waitFor(() -> "1/2".equals(text(bargain, R.id.tvPages)) && text(bargain, R.id.tvPrice).length() > 0);
        assertEquals("￥100", text(bargain, R.id.tvPrice));
        assertEquals(3000, bargain.<ProgressBar>findViewById(R.id.pbBargain).getProgress());
        assertEquals("6", text(bargain, R.id.tvHelpNum));
        assertEquals("砍价倒计时：", text(bargain, R.id.tvCountTag));
        assertEquals("01:01:00", clock(bargain));
        assertTrue(requests().contains("GET https://www.api-host.example/practice/api/course/discount/discountListByParentId?"
                + "pageNumber=1&pageSize=5&parentId=d1"));
        click(bargain.findViewById(R.id.tvGoBuy));
        Intent order = nextStarted("com.zaltavan.dratatro.app.order.OrderDetailActivity");
        assertEquals("d1", order.getStringExtra("RELATION_ID"));
        // A bargain is ordered under type 11, with the bargain's id rather than the package id.
        assertEquals("11", order.getStringExtra("RELATION_TYPE"));
    }

    @Test
    public void j32TheTickersGroupBuyShowsItsMembersAndCountdownAndJoiningOpensTheOrder() throws Exception {
        answer("www.app.example/app/course/group/booking/scrollbar.GET",
                "{\"status\":200,\"result\":[{\"name\":\"小王开团\",\"groupBookingId\":\"g1\"}]}");
        // buttonStatus 01 gives 我要参团; a groupBookingTime of 125 s reads 00:02:05, one second
        // before the 00:02:04 the test reads.
        answerPlain(API + "group/booking/page/g1.GET", "{\"status\":200,\"result\":{\"buttonStatus\":\"01\","
                + "\"groupBookingId\":\"g1\",\"groupBookingPrice\":\"49\",\"groupBookingStatus\":0,\"groupBookingTime\":125,"
                + "\"groupBookingUserbeans\":[{\"name\":\"小王\"}],\"courseListDatabeans\":[{\"packageId\":\"p1\","
                + "\"courseName\":\"申论基础\",\"price\":99,\"goodsType\":\"2\"}]}}");
        APPHomeCourseFragment tab = lessonTab(main());
        View banner = tab.getView().findViewById(R.id.llBanner);
        waitFor(banner::isShown);
        click(banner);
        PinTuanActivity group = start(PinTuanActivity.class);
        waitFor(() -> "申论基础".equals(text(group, R.id.tvCourse)));
        assertEquals("我要参团", text(group, R.id.tvSubmit));
        assertEquals("￥99", text(group, R.id.tvOriginalPrice));
        assertEquals("00:02:04", clock(group));
        assertEquals(2, group.<RecyclerView>findViewById(R.id.rvUser).getAdapter().getItemCount());
        click(group.findViewById(R.id.tvSubmit));
        Intent order = nextStarted("com.zaltavan.dratatro.app.order.OrderDetailActivity");
        // Joining passes the group's id and orders the course under type 08.
        assertEquals("g1", order.getStringExtra("GOODS_groupBookingId"));
        assertEquals("p1", order.getStringExtra("RELATION_ID"));
        assertEquals("08", order.getStringExtra("RELATION_TYPE"));
    }

    private static MineFragment mineTab(MainActivity main) throws InterruptedException {
        click(main.findViewById(R.id.ll_tab_mine));
        return fragment(main.getSupportFragmentManager(), MineFragment.class);
    }

    @Test
    public void j33MyCoursesListEachBoughtCourseWithItsProgressAndOpenIt() throws Exception {
        // Row one, state 02 with lastIndex 3, shows its last lesson and expiry date; row two,
        // state 01 with no lastIndex, shows 未学习 and 已过期 and hides its stage tag.
        answerPlain(API + "getMyCourseList/.POST", "{\"status\":200,\"result\":[{\"packageId\":\"p1\",\"courseName\":"
                + "\"申论基础\",\"state\":\"02\",\"courseNumber\":12,\"lastIndex\":\"3\",\"gmtExpiration\":\"2027-06-30\","
                + "\"courseTag\":\"精讲\"},{\"packageId\":\"p2\",\"courseName\":\"申论提高\",\"state\":\"01\",\"courseNumber\":8}]}");
        click(mineTab(main()).getView().findViewById(R.id.ll_mine_my_course));
        MyCourseActivity mine = start(MyCourseActivity.class);
        MyCourseFragment shenlun = fragment(mine.getSupportFragmentManager(), MyCourseFragment.class);
        RecyclerView rows = shenlun.getView().findViewById(R.id.rvCommon);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        drain();
        View first = rows.getLayoutManager().findViewByPosition(0);
        View second = rows.getLayoutManager().findViewByPosition(1);
        assertEquals("共12章节 · 上次学习至3节", text(first, R.id.tvChapter));
        assertEquals("2027-06-30", text(first, R.id.tvDate));
        assertEquals("共8章节 · 未学习", text(second, R.id.tvChapter));
        assertEquals("已过期", text(second, R.id.tvDate));
        assertEquals(View.GONE, second.findViewById(R.id.tvStage).getVisibility());
        // The request sends its parameters in the encryptJson query parameter.
        assertTrue(requests().contains("POST https://www.api-host.example/app/course/getMyCourseList/?encryptJson="));
        click(second);
        assertEquals("p2", nextStarted(SLCourseActivity.class.getName()).getStringExtra("xc_value"));
    }

    /** Taps the dialog's button with that text. */
    private static void tap(String button) {
        // Matches views whose text contains the button's text and clicks the first match.
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, button, View.FIND_VIEWS_WITH_TEXT);
        click(found.get(0));
    }

    /** The lesson's video cached: its download icon, 确定, and the service that downloads it from the stand-in. */
    private File cacheLessonVideo(byte[] video) throws Exception {
        // The answer file is the address without its scheme plus ".GET", so the download service
        // fetches these bytes.
        File file = new File(data, VIDEO.substring("http://".length()) + ".GET");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), video);
        ChapterDetailWebViewActivity lesson = lesson();
        click(lesson.<MyJZVideoPlayerStandard>findViewById(R.id.jz_video).ivDownLoad);
        tap("确定");
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownLoadVideoFinishService.class.getName(), service.getComponent().getClassName());
        // Runs the download service's work directly from the intent the lesson started.
        Robolectric.buildIntentService(DownLoadVideoFinishService.class, service).create().handleIntent();
        // The service saves the file under DOWNLOAD_DIR2 with the same file name as in the
        // address.
        File cached = new File(StorageUtil.DOWNLOAD_DIR2 + "/offline/video/v1.mp4");
        waitFor(() -> cached.length() == video.length);
        lesson.finish();
        return cached;
    }

    @Test
    public void j34ACachedLessonVideoIsListedDoneThenPlayedAndDeleted() throws Exception {
        // 300,000 zero bytes; only the length is checked.
        byte[] video = new byte[300_000];
        File cached = cacheLessonVideo(video);
        click(mineTab(main()).getView().findViewById(R.id.ll_mine_offline_cache));
        OfflineLoadingActivity offline = start(OfflineLoadingActivity.class);
        RecyclerView rows = offline.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        drain();
        View row = rows.getLayoutManager().findViewByPosition(0);
        assertEquals("审题", text(row, R.id.tv_download_title));
        assertEquals("已完成", text(row, R.id.tv_download_status));
        assertEquals(100, AppJobTest.<ProgressBar>in(row, R.id.pb_download).getProgress());
        click(row);
        // A finished row plays the cached file instead of the address.
        assertEquals(cached.getPath(), Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl().toString());
        // Releases the player so its state does not carry into the delete steps.
        Jzvd.releaseAllVideos();

        // The header's right button turns on selection, a row click selects that row, and delete
        // removes both the row and its file.
        click(offline.findViewById(R.id.tv_header_right));
        click(rows.getLayoutManager().findViewByPosition(0));
        click(offline.findViewById(R.id.tv_delete));
        drain();
        assertEquals(0, rows.getAdapter().getItemCount());
        assertFalse(cached.exists());
        assertEquals(View.VISIBLE, offline.findViewById(R.id.fl_mine_empty).getVisibility());
    }

    @Test
    public void aQuizScoresOnlyTheFirstTapOfAQuestionTakesAWithoutAnAnswerAndShowsNoScoreIfTheUploadFails() throws Exception {
        // The first question has no rightAnswer and the second's is B; picking A on both scores
        // 10, so A counts as right where no answer is given.
        answer("www.exam-app.example/app/v2/paper/evaluation/list/e2.POST", "{\"status\":200,\"result\":["
                + "{\"title\":\"一\",\"aOption\":\"甲\",\"bOption\":\"乙\"},"
                + "{\"title\":\"二\",\"aOption\":\"甲\",\"bOption\":\"乙\",\"rightAnswer\":\"B\"}]}");
        // A status of 500 for the upload means that no score screen opens.
        answer("www.exam-app.example/app/v2/paper/evaluation/updateScore/e2/10.POST", "{\"status\":500}");
        SlExamActivity exam = Robolectric.buildActivity(SlExamActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SlExamActivity.class).putExtra(SlExamActivity.SYSID, "e2")).setup().get();
        ViewPager pages = exam.findViewById(R.id.vp_exam_content);
        waitFor(() -> pages.getAdapter().getCount() == 2);
        for (String pick : new String[] {"A", "A"}) {
            int page = pages.getCurrentItem();
            View question = exam.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_exam_content
                    + ":" + page).getView();
            click(in(question, R.id.ll_exam_a));
            // After one pick, the question's other options are disabled, so only the first tap
            // counts.
            assertFalse(question.findViewById(R.id.ll_exam_b).isEnabled());
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        }
        waitFor(() -> requests().contains("POST https://www.exam-app.example/app/v2/paper/evaluation/updateScore/e2/10?"));
        drain();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The course page of that id with this course info, opened as the lists open it. */
    private SLCourseActivity page(String id, String info) throws Exception {
        // Opens the course page directly with the id in xc_value, as the lists do, and waits for
        // the button to get its text.
        answerPlain(API + "getCourseInfo/" + id + ".GET", "{\"status\":200,\"result\":{\"packageId\":\"" + id + "\","
                + "\"goodsType\":\"2\",\"courseId\":5,\"courseCatalogId\":6,\"groupBookingPrice\":\"49\"," + info + "}}");
        SLCourseActivity page = Robolectric.buildActivity(SLCourseActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SLCourseActivity.class).putExtra("xc_value", id)).setup().get();
        waitFor(() -> page.<TextView>findViewById(R.id.tv_theory_learning_btn).length() > 0);
        return page;
    }

    @Test
    public void aCoursePagesButtonFollowsItsBuyStateAndGroupBuying() throws Exception {
        // buyState 01 with state 02 gives 继续学习, and its click opens the lesson of courseCatalogId
        // 6.
        SLCourseActivity going = page("b1", "\"buyState\":\"01\",\"state\":\"02\",\"lastIndex\":\"3\","
                + "\"gmtExpiration\":\"2027-06-30\"");
        assertEquals("继续学习", text(going, R.id.tv_theory_learning_btn));
        assertEquals("您已学习到3节,快来继续学习吧~", text(going, R.id.tv_theory_learning_title));
        assertEquals("有效期至2027-06-30", text(going, R.id.tv_theory_learning_content));
        click(going.findViewById(R.id.tv_theory_learning_btn));
        assertEquals("6", nextStarted(ChapterDetailWebViewActivity.class.getName()).getStringExtra("catalogId"));

        // state 03 gives 学习结束, and its click starts nothing.
        SLCourseActivity ended = page("b2", "\"buyState\":\"01\",\"state\":\"03\"");
        assertEquals("学习结束", text(ended, R.id.tv_theory_learning_btn));
        click(ended.findViewById(R.id.tv_theory_learning_btn));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // buyState 00 gives 开通VIP, which opens the VIP screen.
        SLCourseActivity expired = page("b3", "\"buyState\":\"00\"");
        assertEquals("开通VIP", text(expired, R.id.tv_theory_learning_btn));
        click(expired.findViewById(R.id.tv_theory_learning_btn));
        nextStarted("dratatro.zaltavan.com.xclibrary.vip.mvp.ui.activity.VipNewActivity");

        // whereGroupBooking 1 with gpStatus 1 hides the buy button and offers a new group at
        // groupBookingPrice 49; the order gets "faqi" as its group id.
        SLCourseActivity group = page("b4", "\"buyState\":\"02\",\"whereGroupBooking\":1,\"gpStatus\":1");
        assertEquals(View.GONE, group.findViewById(R.id.tv_theory_learning_btn).getVisibility());
        assertEquals("发起拼团", text(group, R.id.tvGoPt));
        assertEquals("仅需¥49", text(group, R.id.tvGoMoney));
        click(group.findViewById(R.id.llGoPt));
        Intent order = nextStarted("com.zaltavan.dratatro.app.order.OrderDetailActivity");
        assertEquals("faqi", order.getStringExtra("GOODS_groupBookingId"));
        assertEquals("b4", order.getStringExtra("RELATION_ID"));
    }

    /**
     * Hours, minutes and seconds from three fields, joined as HH:MM:SS.
     */
    private static String clock(Activity activity) {
        return text(activity, R.id.tvCountHour) + ":" + text(activity, R.id.tvCountMinute) + ":" + text(activity, R.id.tvCountSecond);
    }

    @Test
    public void theBargainAndGroupBuyCountdownsTickEachSecondToZeroWhereABargainIsAskedAgain() throws Exception {
        String desc = "www.api-host.example/practice/api/course/discount/discountDesc/d2.POST";
        // discountTime 2 with discountStatus 1 gives a purchase countdown, read at 00:00:01.
        answerPlain(desc, "{\"status\":200,\"result\":{\"coursePackage\":{\"bagName\":\"申论基础\"},\"discount\":"
                + "{\"id\":\"d2\",\"price\":10000,\"discountPrice\":9000},\"discountTime\":2,\"discountStatus\":1}}");
        SLBargainActivity bargain = Robolectric.buildActivity(SLBargainActivity.class, new Intent(RuntimeEnvironment
                .getApplication(), SLBargainActivity.class).putExtra("xc_value", "p1").putExtra("xc_id", "d2")).setup().get();
        waitFor(() -> "00:00:01".equals(clock(bargain)));
        assertEquals("购买倒计时：", text(bargain, R.id.tvCountTag));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("00:00:00", clock(bargain));
        // The answer is replaced before the next second, so the refresh at zero reads
        // discountStatus 0 and shows the bargain as expired.
        answerPlain(desc, "{\"status\":200,\"result\":{\"coursePackage\":{\"bagName\":\"申论基础\",\"isDiscount\":1},"
                + "\"discount\":{\"id\":\"d2\",\"price\":10000,\"discountPrice\":9000},\"discountStatus\":0}}");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitFor(() -> "本次砍价已失效".equals(text(bargain, R.id.tvCountTag)));
        assertEquals("重新砍价", text(bargain, R.id.tvGoHelp));
        assertEquals("原价购买", text(bargain, R.id.tvGoBuy));

        // buttonStatus 02 with one second left shows 拼团已结束 at 00:00:00.
        answerPlain(API + "group/booking/page/g2.GET", "{\"status\":200,\"result\":{\"buttonStatus\":\"02\","
                + "\"groupBookingId\":\"g2\",\"groupBookingStatus\":0,\"groupBookingTime\":1,\"groupBookingUserbeans\":[],"
                + "\"courseListDatabeans\":[{\"packageId\":\"p1\",\"courseName\":\"申论基础\"}]}}");
        PinTuanActivity group = Robolectric.buildActivity(PinTuanActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PinTuanActivity.class).putExtra("xc_value", "g2")).setup().get();
        waitFor(() -> "拼团已结束".equals(text(group, R.id.tvSubmit)));
        assertEquals("00:00:00", clock(group));
        // Three more seconds leave the clock at zero rather than going below it.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("00:00:00", clock(group));
        assertFalse(group.findViewById(R.id.tvSubmit).isEnabled());
    }

    /** A video downloaded by the offline service, as the lesson's 缓存 starts it. */
    private static void download(String url, String title) {
        // Fills the VIDEO_MODEL extra with the address and title, then runs the service's work.
        VideoModel model = new VideoModel();
        model.url = url;
        model.title = title;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownLoadVideoFinishService.class)
                .putExtra("VIDEO_MODEL", model);
        Robolectric.buildIntentService(DownLoadVideoFinishService.class, intent).create().handleIntent();
    }

    @Test
    public void theOfflineListPausesAndResumesADownloadRetriesAFailedOneAndDeletesAllChosen() throws Exception {
        // 20,000,000 bytes is large enough that a pause catches the download midway; v3 has no
        // answer file yet, so its download fails and its row reads 下载出错.
        byte[] video = new byte[20_000_000];
        String url = "http://img.exam-cdn.example/video/";
        File two = new File(data, "img.exam-cdn.example/video/v2.mp4.GET");
        two.getParentFile().mkdirs();
        Files.write(two.toPath(), video);
        download(url + "v2.mp4", "立意");
        download(url + "v3.mp4", "结构");
        File folder = new File(StorageUtil.DOWNLOAD_DIR2 + "/offline/video");
        waitFor(() -> new File(folder, "v2.mp4").length() == video.length);
        OfflineLoadingActivity offline = Robolectric.buildActivity(OfflineLoadingActivity.class).setup().get();
        RecyclerView rows = offline.findViewById(R.id.recyclerView);
        drain();
        View failed = rows.getLayoutManager().findViewByPosition(1);
        TextView status = in(failed, R.id.tv_download_status);
        assertEquals("下载出错", status.getText().toString());

        // With v3 now served, two clicks in a row start the retry and then pause it, leaving the
        // file shorter than the video.
        Files.write(new File(data, "img.exam-cdn.example/video/v3.mp4.GET").toPath(), video);
        failed.performClick();
        failed.performClick();
        drain();
        assertEquals("已暂停", status.getText().toString());
        assertTrue(new File(folder, "v3.mp4").length() < video.length);
        // One more click resumes the download until the row reads 已完成.
        click(failed);
        waitFor(() -> "已完成".equals(status.getText().toString()));
        assertEquals(video.length, new File(folder, "v3.mp4").length());

        click(offline.findViewById(R.id.tv_header_right));
        // Select-all flips its own text to 取消全选, and delete then clears every row and file.
        click(offline.findViewById(R.id.tv_all));
        assertEquals("取消全选", text(offline, R.id.tv_all));
        click(offline.findViewById(R.id.tv_delete));
        drain();
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(0, folder.list().length);
    }
}
