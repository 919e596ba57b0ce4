/*
 * Drives the app through its 申论 flows from MainActivity. Each test registers JSON responses keyed
 * by host, path and HTTP method, then starts the main screen and reaches the Home tab or its
 * SLHomeFragment child. It acts on real views and adapters, then checks screen text, started
 * intents, the logged requests, shared preferences or the LitePal table. Asynchronous work is
 * waited out with waitFor, which polls a condition. nextStarted takes the next launch of a named
 * class, so launches are checked in the order they happen.
 */
package com.zaltavan.dratatro.app.shenlun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualatec.commonlibrary.utils.SPUtil;
import com.zaltavan.dratatro.AppJobTest;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.knowledge.article.ArticleFundActivity;
import com.zaltavan.dratatro.app.main.MainActivity;
import com.zaltavan.dratatro.app.main.home.APPHomeFragment;
import com.zaltavan.dratatro.app.plan.HomePlanSearchActivity;
import com.zaltavan.dratatro.app.testbank.activity.ArticleContentActivity;
import com.zaltavan.dratatro.entity.dbEntity.DbArtitle;
import com.zaltavan.dratatro.helper.DbLitepalHelper;
import com.zaltavan.dratatro.widget.dialog.DoCardDialog;
import dratatro.zaltavan.com.xclibrary.home.mvp.ui.fragment.SLHomeFragment;
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.ui.activity.SLZhenTiListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * J05–J17, reached from the Home tab's 申论 sub-tab as the app joins them, against the backend stand-in.
 */
public class ShenlunJobsTest extends AppJobTest {
    @Test
    public void j05CheckInShowsTheStreakAndRulesAndPostsTodaysCheckIn() throws Exception {
        // The record response carries clockDays 2, which the dialog shows as the streak. The three
        // rules become the three tiles in the dialog's flexbox, the last one reading 3天+ with x20.
        answer("www.app.example/practice/api/user/clock/record.GET",
                "{\"status\":200,\"result\":{\"clockDays\":2,\"clockStatus\":0}}");
        answer("www.app.example/practice/api/user/clock/rules.GET", "{\"status\":200,\"result\":[{\"days\":1,\"golds\":5},"
                + "{\"days\":2,\"golds\":10},{\"days\":3,\"golds\":20}]}");
        // The check-in POST is answered on a different host from the two GETs, and the last
        // assertion checks that the request went to that host.
        answer("www.api-host.example/practice/api/user/clock/record.POST", "{\"status\":200}");
        MainActivity main = main();
        APPHomeFragment home = homeTab(main);
        // A logged request does not mean its response has been applied yet. The short sleep and
        // the main-looper idle give the callback time to run before the check-in icon is clicked.
        waitFor(() -> requests().contains("GET https://www.app.example/practice/api/user/clock/record"));
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        click(home.getView().findViewById(R.id.iv_do_card));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DoCardDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView days = dialog.findViewById(R.id.tvCardNum);
        ViewGroup coins = dialog.findViewById(R.id.docard_flexbox_layout);
        assertEquals("2", days.getText().toString());
        assertEquals(3, coins.getChildCount());
        assertEquals("3天+", AppJobTest.<TextView>in(coins.getChildAt(2), R.id.docard_day_num).getText().toString());
        assertEquals("x20", AppJobTest.<TextView>in(coins.getChildAt(2), R.id.docard_icon_tv).getText().toString());

        TextView button = dialog.findViewById(R.id.doCard_btn);
        // Clicking posts the check-in, and success is detected through the toast. After that, the
        // button is expected to carry the same text and be disabled, and the streak to go from 2
        // to 3.
        button.performClick();
        waitFor(() -> ShadowToast.showedToast("打卡成功"));
        assertEquals("打卡成功", button.getText().toString());
        assertFalse(button.isEnabled());
        assertEquals("3", days.getText().toString());
        // With the streak now 3, the third tile is expected to read 第3天 instead of 3天+.
        assertEquals("第3天", AppJobTest.<TextView>in(coins.getChildAt(2), R.id.docard_day_num).getText().toString());
        assertTrue(requests().contains("POST https://www.api-host.example/practice/api/user/clock/record"));
    }

    @Test
    public void j06TheShenlunHomeListsTheFeedAndOpensWhatEachRowAndTileNames() throws Exception {
        // copyStartData is called before main() here and in j08, so it has to come before the
        // launch.
        copyStartData();
        // Three choices come back, with relationId 301, 302 and 303 and relationType 1, 2 and 3.
        // The list is nevertheless expected to reach four items, and rows 1 and 2 to open the 302
        // and 303 targets.
        answerPlain("www.api-host.example/practice/api/sl/knowledge/choices.GET", "{\"status\":200,\"result\":["
                + "{\"choiceId\":3,\"sort\":1,\"relationType\":1,\"relationId\":\"301\",\"title\":\"A\"},"
                + "{\"choiceId\":2,\"sort\":1,\"relationType\":2,\"relationId\":\"302\",\"title\":\"B\"},"
                + "{\"choiceId\":1,\"sort\":1,\"relationType\":3,\"relationId\":\"303\",\"title\":\"C\"}]}");
        MainActivity main = main();
        SLHomeFragment home = shenlunHome(main);
        RecyclerView list = home.getView().findViewById(R.id.rv_knowledge);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Row 1 is expected to launch special practice with 302 as a long. Row 2 is expected to
        // launch the past-paper screen with paperId 303 and recordType 4. Both targets are matched
        // by class-name strings.
        rows.getOnItemClickListener().onItemClick(rows, list, 1);
        Intent special = nextStarted("com.zaltavan.dratatro.app.shenlun.SLSpracitice.SLSpecialActivity");
        assertEquals(302L, special.getLongExtra("SHENLUN_PEATICE_ID", 0));
        rows.getOnItemClickListener().onItemClick(rows, list, 2);
        Intent paper = nextStarted("com.zaltavan.dratatro.app.shenlun.ZhenTi.SLZhenTiLastActivity");
        assertEquals(303L, paper.getLongExtra("paperId", 0));
        assertEquals(4, paper.getIntExtra("recordType", 0));
        assertTrue(requests().contains("GET https://www.api-host.example/practice/api/sl/knowledge/choices"));

        // The tiles are the children of the first child of knowledge_type_view. Six are expected,
        // and index 2 opens the past-paper list, the same index that ShenlunPaperJobsTest reaches
        // through tile(2).
        ViewGroup tiles = (ViewGroup) ((ViewGroup) home.getView().findViewById(R.id.knowledge_type_view)).getChildAt(0);
        assertEquals(6, tiles.getChildCount());
        click(tiles.getChildAt(2));
        nextStarted(SLZhenTiListActivity.class.getName());
    }

    @Test
    public void j07SearchShowsATabPerKindWithResultsAndKeepsTheHistory() throws Exception {
        // All four search endpoints share this host, and only the article search returns a row.
        String host = "www.study-app.example/practice/api/";
        answer(host + "common/hotSearch.GET", "{\"status\":200,\"result\":[{\"words\":\"立意\"}]}");
        answer(host + "sl/knowledge/searchQuestion.GET", "{\"status\":200,\"result\":[]}");
        answer(host + "sl/knowledge/searchArticle.GET", "{\"status\":200,\"result\":[{\"articleId\":\"a9\","
                + "\"title\":\"立意五法\",\"releaseDate\":\"2026-12-01\",\"clickCount\":3}]}");
        answer(host + "sl/knowledge/searchCourse.GET", "{\"status\":200,\"result\":[]}");
        MainActivity main = main();
        click(homeTab(main).getView().findViewById(R.id.iv_search));
        HomePlanSearchActivity search = Robolectric.buildActivity(HomePlanSearchActivity.class,
                nextStarted(HomePlanSearchActivity.class.getName())).setup().get();
        RecyclerView hot = search.findViewById(R.id.rv_search_hot);
        // The hot-search list must fill first, which shows the page has loaded before a query is
        // typed.
        waitFor(() -> hot.getAdapter().getItemCount() == 1);
        EditText words = search.findViewById(R.id.et_search);
        words.setText("立意");
        // The search starts through the editor's IME_ACTION_SEARCH action rather than a button
        // click.
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ViewPager pages = search.findViewById(R.id.viewpager_search);
        // The course request and a single tab are waited for together. With the question and
        // course results empty, only one tab is expected, for the article result.
        waitFor(() -> requests().contains("searchCourse?keywords=") && pages.getAdapter().getCount() == 1);
        drain();
        assertEquals(1, pages.getAdapter().getCount());
        // The searched word is expected to be saved in preferences under searchhistory_hot_artical
        // as a JSON array whose last object has title 立意. The assertion message prints the stored
        // string on failure.
        String history = (String) SPUtil.get(search, "searchhistory_hot_artical", "");
        assertTrue(history, history.startsWith("[{") && history.endsWith("\"title\":\"立意\"}]"));
    }

    @Test
    public void j08TheArticleLibraryHasATabPerCategoryAndMarksAnOpenedArticleRead() throws Exception {
        copyStartData();
        // Two categories are returned, yet the pager is expected to hold three pages. Page 1 is
        // the one filled from the detail response.
        answer("www.app.example/api/v3/arti/type/list/.POST", "{\"status\":200,\"result\":[{\"sysId\":\"c1\","
                + "\"columnName\":\"时评\"},{\"sysId\":\"c2\",\"columnName\":\"范文\"}]}");
        answer("www.app.example/api/v3/arti/type/detail/.POST", "{\"status\":200,\"result\":[{\"sysId\":\"a5\","
                + "\"title\":\"论担当\"}]}");
        MainActivity main = main();
        ViewGroup tiles = (ViewGroup) ((ViewGroup) shenlunHome(main).getView().findViewById(R.id.knowledge_type_view))
                .getChildAt(0);
        click(tiles.getChildAt(0));
        ArticleFundActivity fund = Robolectric.buildActivity(ArticleFundActivity.class,
                nextStarted(ArticleFundActivity.class.getName())).setup().get();
        ViewPager pages = fund.findViewById(R.id.vp_article_fund);
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 3);
        // getItem(1) is taken before the page is selected. The wait then polls that same fragment
        // until its view and list exist and the list holds one row.
        Fragment column = ((FragmentStatePagerAdapter) pages.getAdapter()).getItem(1);
        pages.setCurrentItem(1);
        waitFor(() -> column.getView() != null && ((RecyclerView) column.getView().findViewById(R.id.rv_article_sub))
                .getAdapter() != null && ((RecyclerView) column.getView().findViewById(R.id.rv_article_sub))
                .getAdapter().getItemCount() == 1);
        assertTrue(requests().contains("POST https://www.app.example/api/v3/arti/type/detail/"));

        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) column.getView()
                .findViewById(R.id.rv_article_sub)).getAdapter();
        // Clicking row 0 is expected to open the article by sysId a5 and then record it in the
        // DbArtitle table. The table is polled because the write may finish after the launch.
        rows.getOnItemClickListener().onItemClick(rows, null, 0);
        assertEquals("a5", nextStarted(ArticleContentActivity.class.getName()).getStringExtra(ArticleContentActivity.ARTICLESYSID));
        waitFor(() -> DbLitepalHelper.getInstance().findAllListWhere(DbArtitle.class, "sysId = ?", "a5").size() == 1);
    }

    /**
     * Finds the SLHomeFragment among the child fragments of the Home tab fragment.
     */
    private static SLHomeFragment shenlunHome(MainActivity main) throws InterruptedException {
        return fragment(homeTab(main).getChildFragmentManager(), SLHomeFragment.class);
    }
}
