/*
 * Drives the Discover tab, the screens it opens and the JavaScript bridges of the H5 pages through
 * Robolectric. Each screen is checked by the intent it starts, the text it shows and the requests
 * it sends. Each test first registers canned server answers keyed by host, path and HTTP method,
 * then clicks views or calls a bridge and waits for the asynchronous result. Bridge calls go
 * through page, which builds a web screen with its URL extra, and act, which finds the window's
 * WebView and invokes the object registered as androidjs. The user token set through MyApplication
 * is shared state, so the order of the token changes in the login test matters.
 */
package com.zaltavan.dratatro.app.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualatec.commonlibrary.utils.AndroidInterfaceWeb;
import com.zaltavan.dratatro.AppJobTest;
import com.zaltavan.dratatro.MyApplication;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.ariticle.ArticleFragment;
import com.zaltavan.dratatro.app.ariticle.activity.DiscoverContentActivity;
import com.zaltavan.dratatro.app.ariticle.activity.HotTopicActivity;
import com.zaltavan.dratatro.app.ariticle.activity.HotTopicDetailActivity;
import com.zaltavan.dratatro.app.ariticle.activity.HotTopicListDetailActivity;
import com.zaltavan.dratatro.app.login.activity.LoginActivity;
import com.zaltavan.dratatro.app.main.MainActivity;
import com.zaltavan.dratatro.app.main.WebBannerActivity;
import com.zaltavan.dratatro.app.main.XinKeActivity;
import com.zaltavan.dratatro.app.order.OrderDetailActivity;
import com.zaltavan.dratatro.app.shenlun.SLSpracitice.SLSpecialActivity;
import com.zaltavan.dratatro.app.shenlun.ZhenTi.SLZhenTiLastActivity;
import com.zaltavan.dratatro.app.testbank.activity.ArticleContentActivity;
import com.zaltavan.dratatro.app.testbank.activity.HomeHotListActivity;
import com.zaltavan.dratatro.app.testbank.activity.HomeWorkActivity;
import com.zaltavan.dratatro.app.testbank.activity.HomeZJActivity;
import com.zaltavan.dratatro.app.testbank.activity.HotTopicContentActivity;
import com.zaltavan.dratatro.app.testbank.activity.SlArticleAddCommentActivity;
import com.zaltavan.dratatro.base.BaseWebViewActivity;
import com.zaltavan.dratatro.entity.dbEntity.DbArtitle;
import com.zaltavan.dratatro.helper.DbLitepalHelper;

import dratatro.zaltavan.com.xclibrary.collection.mvp.ui.activity.XCCollectionActivity;
import dratatro.zaltavan.com.xclibrary.vip.mvp.ui.activity.VipNewActivity;
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.ui.activity.SLZhenTiListActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * J40–J43: the Discover tab, its lists and articles, a discover item and the H5 pages with their bridges.
 */
public class DiscoverJobsTest extends AppJobTest {
    /**
     * Host prefixes for the canned answers; the checks against requests() match the same host and
     * path, written after the method and an https scheme.
     */
    private static final String APP = "www.exam-app.example/app/";
    private static final String PORTAL = "www.exam-portal.example/api/";

    @Test
    public void j40TheDiscoverTabListsTopicsAndArticlesAndOpensWhatEachNames() throws Exception {
        // Two article types: t1 has leafNode "0" and t2 has "1", and this later decides which
        // screen each topic row opens.
        answer(PORTAL + "v3/arti/type/list/.POST", "{\"status\":200,\"result\":[{\"sysId\":\"t1\",\"columnName\":\"范文\","
                + "\"leafNode\":\"0\"},{\"sysId\":\"t2\",\"columnName\":\"时评\",\"leafNode\":\"1\"}]}");
        answer(PORTAL + "v3/arti/hotArticle/list/.POST", "{\"status\":200,\"result\":[{\"sysId\":\"a1\",\"title\":\"论担当\","
                + "\"columnId\":\"t2\",\"columnName\":\"时评\"}]}");
        answer(PORTAL + "common/bas/entity/ShenlunLink/02.GET", "{\"status\":200,\"result\":{\"attr1\":\"申论38讲\","
                + "\"attr2\":\"第五讲\",\"attr3\":\"p38\"}}");
        answer(PORTAL + "v3/common/banner/List/v3.GET", "{\"status\":200,\"result\":[{\"type\":\"01\","
                + "\"bannerAddr\":\"http://img.exam-cdn.example/b.png\",\"relationAddr\":\"https://h5.exam-portal.example/x\"}]}");
        // The Discover fragment only exists after its tab is clicked, so every lookup below goes
        // through its view.
        ArticleFragment discover = discoverTab(main());
        RecyclerView topics = discover.getView().findViewById(R.id.rv_discovery);
        ListView articles = discover.getView().findViewById(R.id.lv_discover_hot_artical);
        // The two topic rows come from the two types. The list counts two rows for one hot
        // article, so the article sits at position 1, which is the position clicked further down.
        waitFor(() -> topics.getChildCount() == 2 && articles.getCount() == 2);
        // The title comes from attr1 of the ShenlunLink answer.
        assertEquals("申论38讲", AppJobTest.<TextView>in(discover.getView(), R.id.tv_slun_title).getText().toString());

        answer("www.topic-service.example/api/v3/arti/type/list/.POST", "{\"status\":200,\"result\":[{\"sysId\":\"c1\","
                + "\"columnName\":\"大作文\"},{\"sysId\":\"c2\",\"columnName\":\"小题\"}]}");
        // The first topic (t1, leafNode "0") opens the list screen with tabs rather than the
        // single detail screen.
        click(topics.getChildAt(0));
        HotTopicListDetailActivity list = start(HotTopicListDetailActivity.class);
        ViewPager tabs = list.findViewById(R.id.vp_hot_topic_content);
        // Two columns give three pages: a leading "全部" page, then c1 and c2, so page 2 is "小题".
        // The wait also covers the detail request the pager sends.
        waitFor(() -> tabs.getAdapter().getCount() == 3 && requests().contains("www.app-backend.example/api/v3/arti/type/detail/"));
        assertEquals("全部", tabs.getAdapter().getPageTitle(0));
        assertEquals("小题", tabs.getAdapter().getPageTitle(2));
        // The "more" link opens the full column list, which shows both types from the same answer.
        click(discover.getView().findViewById(R.id.ll_discover_more));
        ListView columns = start(HotTopicActivity.class).findViewById(R.id.lv_discovery_hot_topic);
        waitFor(() -> columns.getCount() == 2);
        // The second topic (t2, leafNode "1") opens the detail screen with its sysId as the extra.
        click(topics.getChildAt(1));
        assertEquals("t2", nextStarted(HotTopicDetailActivity.class.getName()).getStringExtra(HotTopicDetailActivity.SYSID));

        articles.performItemClick(null, 1, 0);
        assertEquals("a1", nextStarted(ArticleContentActivity.class.getName()).getStringExtra(ArticleContentActivity.ARTICLESYSID));
        // Opening an article also stores it locally; the wait only ends when exactly one DbArtitle
        // row for a1 exists.
        waitFor(() -> DbLitepalHelper.getInstance().findAllListWhere(DbArtitle.class, "sysId = ?", "a1").size() == 1);
        assertTrue(requests().contains("POST https://www.exam-portal.example/api/v3/arti/hotArticle/list/"));
    }

    @Test
    public void j41AHotTopicFromTheDiscoverTabShowsItsPageAndCounts() throws Exception {
        // One hot topic, h1. Its page body comes back as plain text, and its counts come from a
        // separate interact call.
        answer("www.quizapp.example/api/interact/hotTopic/list.POST", "{\"status\":200,\"result\":[{\"sysId\":\"h1\","
                + "\"name\":\"乡村振兴\",\"ranking\":1}]}");
        answerPlain(APP + "v2/interact/hotTopic/detail/h1.GET", "<p>乡村振兴</p>");
        // isPraise "02" with praiseNum 4 and commentsNum 0: the like count shows 4 while the
        // comment count is hidden.
        answer(APP + "v2/interact/hotTopic/interact/info/h1.GET", "{\"status\":200,\"result\":{\"isPraise\":\"02\","
                + "\"praiseNum\":4,\"commentsNum\":0}}");
        click(discoverTab(main()).getView().findViewById(R.id.rl_article_hot_topic));
        HomeHotListActivity hot = start(HomeHotListActivity.class);
        ListView rows = hot.findViewById(R.id.lv_home_hot);
        waitFor(() -> rows.getCount() == 1);
        rows.performItemClick(null, 0, 0);
        HotTopicContentActivity topic = start(HotTopicContentActivity.class);
        TextView likes = topic.findViewById(R.id.tv_article_likeNum);
        waitFor(() -> "4".equals(likes.getText().toString()));
        assertEquals(View.GONE, topic.findViewById(R.id.tv_article_commentNum).getVisibility());
        WebView page = webView(topic);
        waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertEquals("<p>乡村振兴</p>", shadowOf(page).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void j42ADiscoverItemFromTheCollectionsShowsItsPageAndTogglesLikeAndFavourite() throws Exception {
        // A collection row with relationalType "02" names a discover item, d1, which opens
        // DiscoverContentActivity.
        answerPlain("www.api-host.example/app/collection/article/my/list.POST", "{\"status\":200,\"result\":["
                + "{\"relationalType\":\"02\",\"relationId\":\"d1\",\"articelTitle\":\"备考指南\"}]}");
        answerPlain(APP + "common/discoverPush/detail/d1.GET", "<p>备考指南</p>");
        // isCollection "01" with collectionNum 3 marks the item as already a favourite, and
        // praiseNum 0 hides the like count.
        answer(APP + "common/discoverPush/interact/info/d1.GET", "{\"status\":200,\"result\":{\"isPraise\":\"02\","
                + "\"praiseNum\":0,\"isCollection\":\"01\",\"collectionNum\":3,\"commentsNum\":2}}");
        MainActivity main = main();
        click(main.findViewById(R.id.ll_tab_mine));
        click(main.findViewById(R.id.ll_mine_myFavo));
        XCCollectionActivity collections = start(XCCollectionActivity.class);
        RecyclerView rows = collections.findViewById(R.id.rvCollection);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        // The row is clicked by calling the adapter's item listener directly at position 0.
        adapter.getOnItemClickListener().onItemClick(adapter, rows, 0);
        DiscoverContentActivity item = start(DiscoverContentActivity.class);
        TextView favourites = item.findViewById(R.id.tv_article_favoNum);
        TextView likes = item.findViewById(R.id.tv_article_likeNum);
        waitFor(() -> "3".equals(favourites.getText().toString()));
        assertEquals(View.GONE, likes.getVisibility());
        // The comment count is looked up from the window's decor view, so it need not sit under
        // the content view.
        assertEquals("2", AppJobTest.<TextView>in(item.getWindow().getDecorView(), R.id.tv_article_commentNum).getText().toString());
        WebView page = webView(item);
        waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertEquals("<p>备考指南</p>", shadowOf(page).getLastLoadDataWithBaseURL().data);

        // Trace of the toggles: like goes from 0 to 1 and becomes visible, and favourite goes from
        // 3 to 2 because it was set. A second like hides the count again. The counts change at
        // once, before any request finishes.
        click(item.findViewById(R.id.fl_article_like));
        assertEquals("1", likes.getText().toString());
        assertEquals(View.VISIBLE, likes.getVisibility());
        click(item.findViewById(R.id.fl_article_favo));
        assertEquals("2", favourites.getText().toString());
        click(item.findViewById(R.id.fl_article_like));
        assertEquals(View.GONE, likes.getVisibility());
        // Only the last request, the praise delete, is waited for; the earlier clicks had already
        // sent the save and the collection delete.
        waitFor(() -> requests().contains("POST https://www.exam-app.example/app/v2/interact/praise/delete"));
        assertTrue(requests().contains("POST https://www.exam-app.example/app/v2/interact/praise/save")
                && requests().contains("POST https://www.exam-app.example/app/collection/article/delete"));
    }

    @Test
    public void j43ABannerOpensItsH5PageWhoseBridgeOpensAnotherPageAndANativeScreen() throws Exception {
        // The banner's relationAddr already has a query, which decides how the login values are
        // appended below.
        answer(PORTAL + "v3/common/banner/List/v3.GET", "{\"status\":200,\"result\":[{\"type\":\"01\","
                + "\"bannerAddr\":\"http://img.exam-cdn.example/b.png\",\"relationAddr\":\"https://h5.exam-portal.example/a?x=1\"}]}");
        ViewGroup banner = AppJobTest.<ViewGroup>in(discoverTab(main()).getView(), R.id.rpv_banner);
        // The banner view holds its pages in its first child, and the pages appear only after the
        // banner answer arrives.
        ViewGroup pages = (ViewGroup) banner.getChildAt(0);
        waitFor(() -> pages.getChildCount() > 0);
        click(pages.getChildAt(0));
        WebBannerActivity web = start(WebBannerActivity.class);
        WebView page = webView(web);
        // With a query present, the token and userId are joined with "&". The page at b has no
        // query, so it gets them after "?".
        assertEquals("https://h5.exam-portal.example/a?x=1&token=dG9rNw==&userId=dTc=", shadowOf(page).getLastLoadedUrl());

        // A bridge message is either a bare action name or JSON with a method and params; openUrl
        // opens another web screen.
        act(web, "{\"method\":\"openUrl\",\"params\":{\"url\":\"https://h5.exam-portal.example/b\"}}");
        BaseWebViewActivity other = start(BaseWebViewActivity.class);
        WebView otherPage = webView(other);
        assertEquals("https://h5.exam-portal.example/b?token=dG9rNw==&userId=dTc=", shadowOf(otherPage).getLastLoadedUrl());
        assertTrue(shadowOf(otherPage).getJavascriptInterface("androidjs") instanceof AndroidInterfaceWeb);
        // The second screen's own bridge handles "reDianZhiShu" by opening the hot list.
        act(other, "reDianZhiShu");
        nextStarted(HomeHotListActivity.class.getName());

        // This URL on another host is loaded exactly as given, with no token or userId added.
        act(web, "{\"method\":\"openUrl\",\"params\":{\"url\":\"https://maps.other.org/c\"}}");
        assertEquals("https://maps.other.org/c", shadowOf(webView(start(BaseWebViewActivity.class))).getLastLoadedUrl());
    }

    @Test
    public void theBridgesOpenTheScreenEachTypeNames() throws Exception {
        // One BaseWebViewActivity serves the bridge calls below; each call is checked by the next
        // started intent and its extra.
        Activity web = page(BaseWebViewActivity.class);
        act(web, "liNianZhenTi");
        nextStarted(SLZhenTiListActivity.class.getName());
        act(web, "shenLunFanWen");
        // shenLunFanWen passes this fixed SysId rather than one taken from the message.
        assertEquals("20160811100000000001", nextStarted(HotTopicListDetailActivity.class.getName()).getStringExtra("SysId"));
        act(web, "openVip");
        nextStarted(VipNewActivity.class.getName());
        act(web, "{\"method\":\"typeDetail\",\"params\":{\"level\":\"1\",\"relationId\":\"r1\",\"name\":\"时评\"}}");
        assertEquals("r1", nextStarted(HotTopicDetailActivity.class.getName()).getStringExtra("SysId"));
        // The same aticleTypeDetail message is sent to two screen types, showing that both bridges
        // map it to HotTopicDetailActivity.
        String topic = "{\"method\":\"aticleTypeDetail\",\"params\":{\"sysId\":\"t1\",\"name\":\"时评\"}}";
        act(web, topic);
        assertEquals("t1", nextStarted(HotTopicDetailActivity.class.getName()).getStringExtra("SysId"));
        act(page(WebBannerActivity.class), topic);
        assertEquals("t1", nextStarted(HotTopicDetailActivity.class.getName()).getStringExtra("SysId"));
        act(web, "{\"method\":\"quanZhenMoNi\",\"params\":{\"sysId\":\"12\"}}");
        // The string sysId "12" arrives as the long extra paperId.
        assertEquals(12L, nextStarted(SLZhenTiLastActivity.class.getName()).getLongExtra("paperId", 0));
        act(web, "{\"method\":\"toLogin\",\"params\":{}}");
        nextStarted(LoginActivity.class.getName());
        act(page(XinKeActivity.class), "zaiXianPiGai");
        nextStarted(HomeZJActivity.class.getName());
        act(page(WebBannerActivity.class), "{\"method\":\"aticleDetail\",\"params\":{\"articleId\":\"a3\"}}");
        assertEquals("a3", nextStarted(ArticleContentActivity.class.getName()).getStringExtra(ArticleContentActivity.ARTICLESYSID));
    }

    @Test
    public void theH5PagesAndTheHotTopicPageActOnlyForALoggedInUser() throws Exception {
        // The same answer is set on two hosts, so the mastered step below passes whichever host
        // that call goes to.
        answer("www.course-host.example/app/course/updateCourseResource/p1/c1.GET", "{\"status\":200,\"result\":\"ok\"}");
        answer("www.exam-course.example/app/course/updateCourseResource/p1/c1.GET", "{\"status\":200,\"result\":\"ok\"}");
        answer(APP + "v2/interact/hotTopic/interact/info/h1.GET", "{\"status\":200,\"result\":{\"isPraise\":\"02\",\"praiseNum\":4}}");
        String buy = "{\"method\":\"buyCourse\",\"params\":{\"packageId\":\"p1\",\"price\":\"9\",\"goodsType\":\"01\"}}";
        // An empty token counts as logged out: buyCourse on either H5 screen opens LoginActivity
        // instead of an order.
        MyApplication.setUserToken("");
        for (Class<? extends Activity> type : Arrays.asList(WebBannerActivity.class, XinKeActivity.class)) {
            act(page(type), buy);
            nextStarted(LoginActivity.class.getName());
        }
        // The hot topic screen is built while logged out, with h1 as its extra, so its like click
        // below tests the logged-out path.
        HotTopicContentActivity topic = Robolectric.buildActivity(HotTopicContentActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), HotTopicContentActivity.class).putExtra(HotTopicContentActivity.ARTICLESYSID, "h1")).setup().get();
        TextView likes = topic.findViewById(R.id.tv_article_likeNum);
        waitFor(() -> "4".equals(likes.getText().toString()));
        click(topic.findViewById(R.id.fl_article_like));
        nextStarted(LoginActivity.class.getName());
        // The logged-out like leaves the count at 4, and the request count checked at the end
        // shows it sent no save.
        assertEquals("4", likes.getText().toString());

        // With a token set, the same screens now act on each message instead of sending the user
        // to log in.
        MyApplication.setUserToken("tok7");
        for (Class<? extends Activity> type : Arrays.asList(WebBannerActivity.class, XinKeActivity.class)) {
            Activity h5 = page(type);
            act(h5, buy);
            assertEquals("p1", nextStarted(OrderDetailActivity.class.getName()).getStringExtra("RELATION_ID"));
            act(h5, "{\"method\":\"examPaperDetail\",\"params\":{\"examPaperId\":\"5\"}}");
            // examPaperDetail opens the paper screen with recordType 2.
            assertEquals(2, nextStarted(SLZhenTiLastActivity.class.getName()).getIntExtra("recordType", 0));
            act(h5, "{\"method\":\"testDetail\",\"params\":{\"resourceId\":\"6\"}}");
            // The string resourceId "6" arrives as the long extra SHENLUN_PEATICE_ID.
            assertEquals(6L, nextStarted(SLSpecialActivity.class.getName()).getLongExtra("SHENLUN_PEATICE_ID", 0));
            act(h5, "{\"method\":\"mastered\",\"params\":{\"packageId\":\"p1\",\"catalogId\":\"c1\"}}");
            // mastered opens the homework screen only after its updateCourseResource call is
            // answered, so the test waits for the start instead of reading it at once.
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            assertEquals("c1", nextStarted(HomeWorkActivity.class.getName()).getStringExtra("catalog_id"));
        }
        // After the token is set, the same screen's like goes from 4 to 5.
        click(topic.findViewById(R.id.fl_article_like));
        assertEquals("5", likes.getText().toString());
        click(topic.findViewById(R.id.tv_article_addComment));
        assertEquals("h1", nextStarted(SlArticleAddCommentActivity.class.getName()).getStringExtra(SlArticleAddCommentActivity.ARTICLESYSID));
        act(topic, "{\"method\":\"praiseSave\",\"params\":{\"relationId\":\"x9\",\"relationalType\":\"05\"}}");
        act(topic, "{\"method\":\"praiseDelete\",\"params\":{\"relationId\":\"x9\",\"relationalType\":\"05\"}}");
        // Two saves split the request log into three pieces: one from the like click and one from
        // the praiseSave bridge call. The logged-out click earlier added none.
        waitFor(() -> requests().split("POST https://www.exam-app.example/app/v2/interact/praise/save").length == 3
                && requests().contains("POST https://www.exam-app.example/app/v2/interact/praise/delete"));
    }

    /**
     * Builds a web screen with a fixed page URL. Each screen reads the URL under its own extra
     * key, and any other type gets "urlPath". It returns the activity after setup, so its WebView
     * and bridge already exist.
     */
    private static Activity page(Class<? extends Activity> type) {
        String key = type == XinKeActivity.class ? XinKeActivity.URL : type == WebBannerActivity.class ? WebBannerActivity.URL : "urlPath";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, "https://h5.exam-portal.example/p");
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The page's call of its bridge {@code androidjs.doAction(message)}. */
    private static void act(Activity screen, String message) throws Exception {
        // Reflection lets this helper drive any screen's bridge, whatever its class, as long as it
        // has doAction(String). An exception thrown by the bridge surfaces wrapped by invoke.
        Object bridge = shadowOf(webView(screen)).getJavascriptInterface("androidjs");
        bridge.getClass().getMethod("doAction", String.class).invoke(bridge, message);
    }

    /**
     * Searches the whole window, so the WebView is found wherever the layout places it; the result
     * is null if there is none.
     */
    private static WebView webView(Activity screen) {
        return webViewIn(screen.getWindow().getDecorView());
    }

    /**
     * Searches depth-first in child order and returns the first WebView found. A view that is not
     * a ViewGroup ends the loop at once and yields null.
     */
    private static WebView webViewIn(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webViewIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Switches MainActivity to the Discover tab and returns the ArticleFragment it shows.
     */
    private static ArticleFragment discoverTab(MainActivity main) throws InterruptedException {
        click(main.findViewById(R.id.ll_tab_discover));
        return fragment(main.getSupportFragmentManager(), ArticleFragment.class);
    }
}
