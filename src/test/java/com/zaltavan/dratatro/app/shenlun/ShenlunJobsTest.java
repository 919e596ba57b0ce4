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
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.qualatec.commonlibrary.common.UserDataUtil;
import com.qualatec.commonlibrary.common.UserEntity;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.SPUtil;
import com.zaltavan.dratatro.FreshProcessRule;
import com.zaltavan.dratatro.MyApplication;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.main.MainActivity;
import com.zaltavan.dratatro.app.main.home.APPHomeFragment;
import com.zaltavan.dratatro.widget.dialog.DoCardDialog;

import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zaltavan.dratatro.app.knowledge.article.ArticleFundActivity;
import com.zaltavan.dratatro.app.testbank.activity.ArticleContentActivity;
import com.zaltavan.dratatro.entity.dbEntity.DbArtitle;
import com.zaltavan.dratatro.helper.DbLitepalHelper;
import androidx.viewpager.widget.ViewPager;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.zaltavan.dratatro.app.plan.HomePlanSearchActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import dratatro.zaltavan.com.xclibrary.home.mvp.ui.fragment.SLHomeFragment;
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.ui.activity.SLZhenTiListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * J05–J17, reached from the Home tab's 申论 sub-tab as the app joins them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ShenlunJobsTest {
    private static final String USER = "{\"status\":200,\"result\":{\"userId\":\"u7\",\"token\":\"tok7\",\"name\":\"Li\"}}";
    @Rule
    public FreshProcessRule freshProcess = new FreshProcessRule();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private File data;
    private File log;
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        data = folder.newFolder("data");
        log = folder.newFile("requests.log");
        server = StandInServer.start(data, log);
        SPUtil.put(RuntimeEnvironment.getApplication(), "first", false);
        UserDataUtil.updateUserInfo(JsonMananger.jsonToBean(USER, UserEntity.class));
        MyApplication.setUserToken("tok7");
        MyApplication.setUserLoginId("u7");
    }

    @After
    public void tearDown() throws Exception {
        ShadowLooper.idleMainLooper();
        server.stop();
        MyApplication.setUserToken("");
    }

    @Test
    public void j05CheckInShowsTheStreakAndRulesAndPostsTodaysCheckIn() throws Exception {
        answer("www.app.example/practice/api/user/clock/record.GET",
                "{\"status\":200,\"result\":{\"clockDays\":2,\"clockStatus\":0}}");
        answer("www.app.example/practice/api/user/clock/rules.GET", "{\"status\":200,\"result\":[{\"days\":1,\"golds\":5},"
                + "{\"days\":2,\"golds\":10},{\"days\":3,\"golds\":20}]}");
        answer("www.api-host.example/practice/api/user/clock/record.POST", "{\"status\":200}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        APPHomeFragment home = homeTab(main);
        waitFor(() -> read(log).contains("GET https://www.app.example/practice/api/user/clock/record"));
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        click(home.getView().findViewById(R.id.iv_do_card));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DoCardDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView days = dialog.findViewById(R.id.tvCardNum);
        ViewGroup coins = dialog.findViewById(R.id.docard_flexbox_layout);
        assertEquals("2", days.getText().toString());
        assertEquals(3, coins.getChildCount());
        assertEquals("3天+", this.<TextView>in(coins.getChildAt(2), R.id.docard_day_num).getText().toString());
        assertEquals("x20", this.<TextView>in(coins.getChildAt(2), R.id.docard_icon_tv).getText().toString());

        TextView button = dialog.findViewById(R.id.doCard_btn);
        button.performClick();
        waitFor(() -> "打卡成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("打卡成功", button.getText().toString());
        assertFalse(button.isEnabled());
        assertEquals("3", days.getText().toString());
        assertEquals("第3天", this.<TextView>in(coins.getChildAt(2), R.id.docard_day_num).getText().toString());
        assertTrue(read(log).contains("POST https://www.api-host.example/practice/api/user/clock/record"));
    }

    @Test
    public void j06TheShenlunHomeListsTheFeedAndOpensWhatEachRowAndTileNames() throws Exception {
        copyStartData();
        answerPlain("www.api-host.example/practice/api/sl/knowledge/choices.GET", "{\"status\":200,\"result\":["
                + "{\"choiceId\":3,\"sort\":1,\"relationType\":1,\"relationId\":\"301\",\"title\":\"A\"},"
                + "{\"choiceId\":2,\"sort\":1,\"relationType\":2,\"relationId\":\"302\",\"title\":\"B\"},"
                + "{\"choiceId\":1,\"sort\":1,\"relationType\":3,\"relationId\":\"303\",\"title\":\"C\"}]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SLHomeFragment home = shenlunHome(main);
        RecyclerView list = home.getView().findViewById(R.id.rv_knowledge);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        rows.getOnItemClickListener().onItemClick(rows, list, 1);
        Intent special = nextStarted("com.zaltavan.dratatro.app.shenlun.SLSpracitice.SLSpecialActivity");
        assertEquals(302L, special.getLongExtra("SHENLUN_PEATICE_ID", 0));
        rows.getOnItemClickListener().onItemClick(rows, list, 2);
        Intent paper = nextStarted("com.zaltavan.dratatro.app.shenlun.ZhenTi.SLZhenTiLastActivity");
        assertEquals(303L, paper.getLongExtra("paperId", 0));
        assertEquals(4, paper.getIntExtra("recordType", 0));
        assertTrue(read(log).contains("GET https://www.api-host.example/practice/api/sl/knowledge/choices"));

        ViewGroup tiles = (ViewGroup) ((ViewGroup) home.getView().findViewById(R.id.knowledge_type_view)).getChildAt(0);
        assertEquals(6, tiles.getChildCount());
        click(tiles.getChildAt(2));
        nextStarted(SLZhenTiListActivity.class.getName());
    }

    @Test
    public void j07SearchShowsATabPerKindWithResultsAndKeepsTheHistory() throws Exception {
        String host = "www.study-app.example/practice/api/";
        answer(host + "common/hotSearch.GET", "{\"status\":200,\"result\":[{\"words\":\"立意\"}]}");
        answer(host + "sl/knowledge/searchQuestion.GET", "{\"status\":200,\"result\":[]}");
        answer(host + "sl/knowledge/searchArticle.GET", "{\"status\":200,\"result\":[{\"articleId\":\"a9\","
                + "\"title\":\"立意五法\",\"releaseDate\":\"2026-12-01\",\"clickCount\":3}]}");
        answer(host + "sl/knowledge/searchCourse.GET", "{\"status\":200,\"result\":[]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(homeTab(main).getView().findViewById(R.id.iv_search));
        HomePlanSearchActivity search = Robolectric.buildActivity(HomePlanSearchActivity.class,
                nextStarted(HomePlanSearchActivity.class.getName())).setup().get();
        RecyclerView hot = search.findViewById(R.id.rv_search_hot);
        waitFor(() -> hot.getAdapter().getItemCount() == 1);
        EditText words = search.findViewById(R.id.et_search);
        words.setText("立意");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ViewPager pages = search.findViewById(R.id.viewpager_search);
        waitFor(() -> read(log).contains("searchCourse?keywords=") && pages.getAdapter().getCount() == 1);
        drain();
        assertEquals(1, pages.getAdapter().getCount());
        String history = (String) SPUtil.get(search, "searchhistory_hot_artical", "");
        assertTrue(history, history.startsWith("[{") && history.endsWith("\"title\":\"立意\"}]"));
    }

    @Test
    public void j08TheArticleLibraryHasATabPerCategoryAndMarksAnOpenedArticleRead() throws Exception {
        copyStartData();
        answer("www.app.example/api/v3/arti/type/list/.POST", "{\"status\":200,\"result\":[{\"sysId\":\"c1\","
                + "\"columnName\":\"时评\"},{\"sysId\":\"c2\",\"columnName\":\"范文\"}]}");
        answer("www.app.example/api/v3/arti/type/detail/.POST", "{\"status\":200,\"result\":[{\"sysId\":\"a5\","
                + "\"title\":\"论担当\"}]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tiles = (ViewGroup) ((ViewGroup) shenlunHome(main).getView().findViewById(R.id.knowledge_type_view))
                .getChildAt(0);
        click(tiles.getChildAt(0));
        ArticleFundActivity fund = Robolectric.buildActivity(ArticleFundActivity.class,
                nextStarted(ArticleFundActivity.class.getName())).setup().get();
        ViewPager pages = fund.findViewById(R.id.vp_article_fund);
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 3);
        Fragment column = ((FragmentStatePagerAdapter) pages.getAdapter()).getItem(1);
        pages.setCurrentItem(1);
        waitFor(() -> column.getView() != null && ((RecyclerView) column.getView().findViewById(R.id.rv_article_sub))
                .getAdapter() != null && ((RecyclerView) column.getView().findViewById(R.id.rv_article_sub))
                .getAdapter().getItemCount() == 1);
        assertTrue(read(log).contains("POST https://www.app.example/api/v3/arti/type/detail/"));

        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) column.getView()
                .findViewById(R.id.rv_article_sub)).getAdapter();
        rows.getOnItemClickListener().onItemClick(rows, null, 0);
        assertEquals("a5", nextStarted(ArticleContentActivity.class.getName()).getStringExtra(ArticleContentActivity.ARTICLESYSID));
        waitFor(() -> DbLitepalHelper.getInstance().findAllListWhere(DbArtitle.class, "sysId = ?", "a5").size() == 1);
    }

    private static APPHomeFragment homeTab(MainActivity main) throws InterruptedException {
        waitFor(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof APPHomeFragment && f.isVisible()));
        return (APPHomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof APPHomeFragment).findFirst().get();
    }

    private static SLHomeFragment shenlunHome(MainActivity main) throws InterruptedException {
        APPHomeFragment tab = homeTab(main);
        waitFor(() -> tab.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SLHomeFragment
                && f.getView() != null));
        return (SLHomeFragment) tab.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SLHomeFragment).findFirst().get();
    }

    /** The Home tab's answers of the start example. */
    private void copyStartData() throws Exception {
        File start = new File("src/test/resources/start-data");
        try (java.util.stream.Stream<java.nio.file.Path> files = Files.walk(start.toPath())) {
            for (java.nio.file.Path file : (Iterable<java.nio.file.Path>) files.filter(Files::isRegularFile)::iterator) {
                File to = new File(data, start.toPath().relativize(file).toString());
                to.getParentFile().mkdirs();
                Files.copy(file, to.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Lets replies in flight arrive and be handled. */
    private static void drain() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    /** The activity started next past others, which must be of the given class. */
    private static Intent nextStarted(String type) {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(type, intent);
        } while (!type.equals(intent.getComponent().getClassName()));
        return intent;
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V in(View parent, int id) {
        V view = parent.findViewById(id);
        assertNotNull(view);
        return view;
    }

    /** A click as ButterKnife's debouncing listener lets it through: one per turn of the main looper. */
    private static void click(View view) {
        ShadowLooper.idleMainLooper();
        assertNotNull(view);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private void answer(String path, String json) throws Exception {
        File file = new File(data, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), Base64.getEncoder().encode(json.getBytes(StandardCharsets.UTF_8)));
    }

    /** A Retrofit answer: plain JSON. */
    private void answerPlain(String path, String json) throws Exception {
        File file = new File(data, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    private static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
