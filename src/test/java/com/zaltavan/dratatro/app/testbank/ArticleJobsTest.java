/*
 * Drives an article opened from the 申论 home feed through the real screens under Robolectric, with
 * each backend call answered by a canned body registered through answer or answerPlain.
 * openArticle registers the feed, page and count responses, taps the first feed row and waits
 * until the page HTML and both detail requests have gone out. The tests then tap views, read text
 * and visibility, and check the request log returned by requests(). sent() decodes the Base64
 * encryptJson of a logged request so that request bodies can be compared as JSON text.
 */
package com.zaltavan.dratatro.app.testbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualatec.commonlibrary.utils.SPUtil;
import com.zaltavan.dratatro.AppJobTest;
import com.zaltavan.dratatro.MyApplication;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.testbank.activity.ArticleContentActivity;
import com.zaltavan.dratatro.app.testbank.activity.HomeCommentListActivity;
import com.zaltavan.dratatro.app.testbank.activity.SlArticleAddCommentActivity;
import com.zaltavan.dratatro.widget.dialog.DiscoveryBottomDialog;
import dratatro.zaltavan.com.xclibrary.home.mvp.ui.fragment.SLHomeFragment;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J09–J10: an article opened from the 申论 home feed, read, liked, favourited and commented on.
 */
public class ArticleJobsTest extends AppJobTest {
    /**
     * Prefix for answer keys on the article host; each key is host, path and a trailing HTTP verb
     * such as .GET or .POST, and carries no scheme, while the request log shows the full https
     * URL.
     */
    private static final String HOST = "www.app-host.example/app/";

    @Test
    public void j09AnArticleFromTheFeedShowsItsCountsAndKeepsLikeFavouriteAndFontSize() throws Exception {
        // With isPraise "02" the first tap on like counts up, and with isCollection "01" the first
        // tap on favourite counts down, so the counts 4, 2 and 3 become 5, 1 and 3.
        ArticleContentActivity article = openArticle("{\"isPraise\":\"02\",\"praiseNum\":4,\"isCollection\":\"01\","
                + "\"collectionNum\":2,\"commentsNum\":3}");
        WebView page = webView(article);
        // The article body answered as plain HTML is loaded as data, with the scheme-qualified
        // host as its base URL.
        assertEquals("<p>正文</p>", shadowOf(page).getLastLoadDataWithBaseURL().data);
        assertEquals("https://www.app-host.example", shadowOf(page).getLastLoadDataWithBaseURL().baseUrl);
        assertEquals("4", text(article, R.id.tv_article_likeNum));
        assertEquals("2", text(article, R.id.tv_article_favoNum));
        assertEquals("3", text(article, R.id.tv_article_commentNum));

        click(article.findViewById(R.id.fl_article_like));
        click(article.findViewById(R.id.fl_article_favo));
        assertEquals("5", text(article, R.id.tv_article_likeNum));
        assertEquals("1", text(article, R.id.tv_article_favoNum));
        // The favourite removal is sent in the background, so the test waits for its request
        // before checking the like body.
        waitFor(() -> requests().contains("/app/collection/article/delete"));
        // A like on the article itself carries the article id a1 and relationalType "01".
        assertEquals("{\"relationId\":\"a1\",\"relationalType\":\"01\"}", sent("/praise/save"));

        // The more button opens a DiscoveryBottomDialog, and the font and day/night controls are
        // read from that dialog.
        click(article.findViewById(R.id.ivMore));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DiscoveryBottomDialog);
        // Choosing the large font stores 2 under wrod_size, while the web page is sent
        // fontSizeChange with '3'.
        click(dialog.findViewById(R.id.tv_big));
        assertEquals(2, SPUtil.get(article, "wrod_size", -1));
        assertEquals("javascript:fontSizeChange('3')", shadowOf(page).getLastLoadedUrl());
        // Tapping the mode row stores false under day_night_mode and relabels the row as 夜间模式.
        click(dialog.findViewById(R.id.ll_discovery_mode));
        assertEquals(false, SPUtil.get(article, "day_night_mode", true));
        assertEquals("夜间模式", text(dialog.getWindow().getDecorView(), R.id.tv_txt_mode));
    }

    @Test
    public void j10TheArticlesCommentListShowsTheCommentsAndPostsANewOne() throws Exception {
        // The comment list and the praise save are keyed on the v2 path of the article host, and
        // the comment save is keyed on the API host.
        answer(HOST + "v2/interact/comment/list.POST", "{\"status\":200,\"result\":{\"totalCommentNum\":7,\"list\":["
                + "{\"sysId\":\"c1\",\"name\":\"王\",\"content\":\"好文\",\"praiseNum\":2,\"isPraise\":\"02\"}]}}");
        answer(HOST + "v2/interact/praise/save.POST", "{\"status\":200}");
        answer("www.api-host.example/app/interact/comment/save.POST", "{\"status\":200}");
        // The comment list is opened the way the web page would do it, by calling the androidjs
        // bridge's doAction with a commentList method and the article's relation id and type.
        ArticleContentActivity article = openArticle("{\"isPraise\":\"02\",\"isCollection\":\"02\"}");
        ((ArticleContentActivity.JavaScriptInterface) shadowOf(webView(article)).getJavascriptInterface("androidjs"))
                .doAction("{\"method\":\"commentList\",\"params\":{\"relationId\":\"a1\",\"relationalType\":\"01\"}}");
        // This detail GET was logged while openArticle ran, so it shows the article page was
        // requested over https before the comment list.
        assertTrue(requests().contains("GET https://www.app-host.example/app/v3/arti/article/detail/a1"));
        HomeCommentListActivity comments = start(HomeCommentListActivity.class);
        ListView list = comments.findViewById(R.id.lv_commentList);
        waitFor(() -> list.getAdapter().getCount() == 1);
        // The header count comes from totalCommentNum (7), not from the one row in the list.
        assertEquals("7条评论", text(comments, R.id.tv_header_title));
        // The list request asks for 20 per page for the article relation passed through the
        // bridge.
        assertEquals("{\"pageSize\":20,\"relationId\":\"a1\",\"relationalType\":\"01\"}", sent("/comment/list"));
        // The adapter count and the laid-out child count are checked separately, because a row can
        // be counted before it is drawn.
        waitFor(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("好文", ((TextView) row.findViewById(R.id.tv_item_content)).getText().toString());
        // Liking a comment raises its count from 2 to 3 at once, and the save that follows uses
        // the comment's sysId c1 and relationalType "03".
        click(row.findViewById(R.id.ll_item_like));
        assertEquals("3", ((TextView) row.findViewById(R.id.tv_item_praiseNum)).getText().toString());
        waitFor(() -> requests().contains("/praise/save"));
        assertEquals("{\"relationId\":\"c1\",\"relationalType\":\"03\"}", sent("/praise/save"));

        click(comments.findViewById(R.id.tv_commentList));
        SlArticleAddCommentActivity add = start(SlArticleAddCommentActivity.class);
        // Publishing with an empty box only shows the empty-content toast, and no save is sent.
        click(add.findViewById(R.id.btn_publish));
        assertTrue(ShadowToast.showedToast("评论内容不能为空"));
        EditText words = add.findViewById(R.id.et_slarticle_comment);
        // The trailing space is counted by the length counter (4/2000) but is trimmed from the
        // posted content, which is 说得好 with an empty imageList.
        words.setText("说得好 ");
        assertEquals("4/2000", text(add, R.id.tv_comment_num));
        click(add.findViewById(R.id.btn_publish));
        // The add-comment screen finishes itself once the save succeeds.
        waitFor(add::isFinishing);
        assertTrue(ShadowToast.showedToast("发表成功"));
        assertTrue(requests().contains("POST https://www.api-host.example/app/interact/comment/save"));
        assertEquals("{\"content\":\"说得好\",\"imageList\":[],\"relationId\":\"a1\",\"relationalType\":\"01\"}",
                sent("/comment/save"));
    }

    @Test
    public void likeAndFavouriteToggleBackAndHideAZeroCountAndNeedALogin() throws Exception {
        // Zero counts hide the like and favourite numbers rather than showing 0.
        ArticleContentActivity article = openArticle("{\"isPraise\":\"02\",\"praiseNum\":0,\"isCollection\":\"02\","
                + "\"collectionNum\":0}");
        View likes = article.findViewById(R.id.tv_article_likeNum);
        View favourites = article.findViewById(R.id.tv_article_favoNum);
        assertEquals(View.GONE, likes.getVisibility());
        // One tap on each turns like and favourite on, and each count becomes 1 and is shown.
        click(article.findViewById(R.id.fl_article_like));
        click(article.findViewById(R.id.fl_article_favo));
        assertEquals("1", text(article, R.id.tv_article_likeNum));
        assertEquals(View.VISIBLE, favourites.getVisibility());
        // A second tap on each turns them off again, so each count falls back to 0 and is hidden.
        click(article.findViewById(R.id.fl_article_like));
        click(article.findViewById(R.id.fl_article_favo));
        assertEquals(View.GONE, likes.getVisibility());
        assertEquals(View.GONE, favourites.getVisibility());
        waitFor(() -> requests().contains("/app/v2/interact/praise/delete")
                && requests().contains("/app/collection/article/delete"));
        // The like's save request must be logged before its delete, so the two requests follow the
        // order of the taps.
        assertTrue(requests().indexOf("/praise/save") < requests().indexOf("/praise/delete"));

        // With an empty user token a like tap shows the login toast and leaves the hidden count
        // untouched.
        MyApplication.setUserToken("");
        click(article.findViewById(R.id.fl_article_like));
        assertTrue(ShadowToast.showedToast("请登录"));
        assertEquals(View.GONE, likes.getVisibility());
    }

    @Test
    public void studyTimeIsUploadedOnceOnLeavingAndOnlyAfterFifteenSeconds() throws Exception {
        ArticleContentActivity article = openArticle("{\"isPraise\":\"02\",\"isCollection\":\"02\"}");
        // Leaving at 14 seconds is under the 15-second threshold, so this first visit uploads
        // nothing.
        readUntil(article, "00:00:14");
        click(article.findViewById(R.id.fl_common_back));
        assertTrue(article.isFinishing());
        // A new screen built from the same intent starts its own timer from zero.
        ArticleContentActivity again = Robolectric.buildActivity(ArticleContentActivity.class, article.getIntent())
                .setup().get();
        readUntil(again, "00:00:15");
        click(again.findViewById(R.id.fl_common_back));
        // Back is pressed twice so the test can check that leaving produces only one upload.
        click(again.findViewById(R.id.fl_common_back));
        waitFor(() -> requests().contains("POST https://www.app-host.example/practice/api/statistics/duration/upload"));
        drain();
        String log = requests();
        // The first and last index of the upload path match only when it was logged once.
        assertEquals(log.indexOf("/duration/upload"), log.lastIndexOf("/duration/upload"));
        // The uploaded body carries the 15 seconds read on the second visit, not 14 plus 15.
        assertTrue(log, log.contains("{\"duration\":15,\"relationId\":\"a1\",\"relationType\":2,\"testType\":0}"));
    }

    /** The 申论 home feed's article row opened, its page, counts and media detail answered by the stand-in. */
    private ArticleContentActivity openArticle(String interact) throws Exception {
        copyStartData();
        // One knowledge choice pointing at article a1 feeds the home list that the test taps.
        answerPlain("www.api-host.example/practice/api/sl/knowledge/choices.GET", "{\"status\":200,\"result\":["
                + "{\"choiceId\":3,\"sort\":1,\"relationType\":1,\"relationId\":\"a1\",\"title\":\"论担当\"}]}");
        // The article body is answered as raw HTML, and the interact info and the title come back
        // as JSON wrapped in status and result.
        answerPlain(HOST + "v3/arti/article/detail/a1.GET", "<p>正文</p>");
        answer(HOST + "v3/arti/article/interact/info/a1.GET", "{\"status\":200,\"result\":" + interact + "}");
        answer(HOST + "v3/arti/AppArticle/detail/a1.GET", "{\"status\":200,\"result\":{\"title\":\"论担当\"}}");
        // The 申论 home fragment is looked up as a child of the main screen's home tab.
        SLHomeFragment home = fragment(homeTab(main()).getChildFragmentManager(), SLHomeFragment.class);
        RecyclerView list = home.getView().findViewById(R.id.rv_knowledge);
        // The test waits until the feed adapter holds two items, then taps position 0 through the
        // adapter's click listener instead of a view click.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        rows.getOnItemClickListener().onItemClick(rows, list, 0);
        ArticleContentActivity article = start(ArticleContentActivity.class);
        // Opening is complete only when both detail requests are logged and the WebView has
        // received its page data.
        waitFor(() -> requests().contains("/AppArticle/detail/a1") && requests().contains("/interact/info/a1")
                && shadowOf(webView(article)).getLastLoadDataWithBaseURL() != null);
        // Pending work is drained so that each test starts with the counts already bound.
        drain();
        return article;
    }

    /** The clock moved on a second at a time until the screen's study timer shows that time. */
    private static void readUntil(ArticleContentActivity article, String shown) {
        TextView timer = article.findViewById(R.id.dv_time);
        // The main-looper clock advances one second at a time, for at most 30 seconds, and stops
        // as soon as the text matches; reaching "00:00:14" from zero takes 14 steps.
        for (int i = 0; i < 30 && !shown.equals(timer.getText().toString()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // If 30 seconds pass without a match, this assertion fails with the last time shown.
        assertEquals(shown, timer.getText().toString());
    }

    /** The decoded encryptJson of the last request to that path. */
    private String sent(String path) throws Exception {
        String log = requests();
        // The search starts from the last logged occurrence of the path, so a repeated call
        // returns its newest body; an absent path gives -1 and substring throws.
        String from = log.substring(log.lastIndexOf(path));
        // 12 is the length of "encryptJson=", and the value runs up to the next whitespace in the
        // log.
        String value = from.substring(from.indexOf("encryptJson=") + 12).split("\\s")[0];
        return new String(Base64.getDecoder().decode(value), StandardCharsets.UTF_8);
    }

    /**
     * The article's WebView is the first child of the ll_article_content container.
     */
    private static WebView webView(ArticleContentActivity article) {
        return (WebView) ((ViewGroup) article.findViewById(R.id.ll_article_content)).getChildAt(0);
    }
}
