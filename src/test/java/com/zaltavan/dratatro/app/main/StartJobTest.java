/*
 * Drives the app's start path: the first-run consent dialog and guide, the later-run ad splash
 * with its 3-second countdown or skip, and MainActivity's five tabs. Ad answers are files under
 * data named by host, path and method and written Base64-encoded; deleting one makes the request
 * log a 404. The tests read requests() to check what the splash fetched, and assertShows checks
 * that exactly one fragment sits in the content frame.
 */
package com.zaltavan.dratatro.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.qualatec.commonlibrary.utils.SPUtil;
import com.zaltavan.dratatro.APPConstant;
import com.zaltavan.dratatro.AppJobTest;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.ariticle.ArticleFragment;
import com.zaltavan.dratatro.app.main.home.APPHomeCourseFragment;
import com.zaltavan.dratatro.app.main.home.APPHomeFragment;
import com.zaltavan.dratatro.app.mine.MineFragment;

import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.fragment.HomeFriendFragment;
import dratatro.zaltavan.com.xclibrary.home.HomeServiceDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.concurrent.TimeUnit;


/**
 * J01: WelcomeActivity and MainActivity as the app joins them, under MyApplication, against the backend stand-in.
 */
public class StartJobTest extends AppJobTest {
    /**
     * The full ad URL exactly as it appears in the request log.
     */
    private static final String AD = "https://www.app.example/api/v3/common/banner/ad?product=shenlun";
    /**
     * Name of the ad's answer file under data: host, path, then the HTTP method.
     */
    private static final String AD_FILE = "www.app.example/api/v3/common/banner/ad.GET";

    /** A first run: nothing stored, nobody logged in. */
    @Override
    protected void user() {
    }

    /**
     * Accepting the consent dialog stores ISAGREE and first=false and opens the guide, whose last
     * page shows the start button.
     */
    @Test
    public void firstRunAsksForConsentThenShowsTheGuideThenTheTabs() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof HomeServiceDialog && dialog.isShowing());

        dialog.findViewById(R.id.tvSubmit).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(welcome.isFinishing());
        GuideActivity guide = startNext(GuideActivity.class);
        assertTrue((boolean) SPUtil.get(guide, APPConstant.ISAGREE, false));
        assertFalse((boolean) SPUtil.get(guide, "first", true));
        ViewPager pages = guide.findViewById(R.id.vp_guide);
        View go = guide.findViewById(R.id.tv_guide_start);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        assertEquals(View.VISIBLE, go.getVisibility());

        // A first run sends no request before the tabs open.
        assertEquals("", requests());
        go.performClick();
        assertShows(startNext(MainActivity.class), APPHomeFragment.class);
    }

    @Test
    public void laterRunShowsTheAdCountsDownToTheTabsAndEachTabShowsItsFragment() throws Exception {
        SPUtil.put(RuntimeEnvironment.getApplication(), "first", false);
        WelcomeActivity welcome = showAd();
        assertNull(ShadowDialog.getLatestDialog());
        // With first=false, the ad request is the first entry in the log and no dialog is shown.
        assertTrue(requests().startsWith("GET " + AD + " -> 200\n"));
        TextView time = welcome.findViewById(R.id.tv_time);
        assertEquals("3s 跳过", time.getText().toString());
        // Each second of looper time lowers the countdown by one: 3s, 2s, 1s; MainActivity starts
        // only after the third second.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("2s 跳过", time.getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("1s 跳过", time.getText().toString());
        assertNull(shadowOf(welcome).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        MainActivity main = startNext(MainActivity.class);
        // A countdown that runs out passes no URL extra to MainActivity.
        assertNull(main.getIntent().getStringExtra(MainActivity.URL));
        assertShows(main, APPHomeFragment.class);
        // Home is clicked last, so the loop also checks that returning to the first tab selects it
        // and shows its fragment again.
        int[] tabs = {R.id.ll_tab_lesson, R.id.ll_tab_friend, R.id.ll_tab_discover, R.id.ll_tab_mine, R.id.ll_tab_home};
        Class<?>[] shown = {APPHomeCourseFragment.class, HomeFriendFragment.class, ArticleFragment.class,
                MineFragment.class, APPHomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(main.findViewById(tabs[i]).isSelected());
            assertShows(main, shown[i]);
        }
    }

    @Test
    public void laterRunWithoutAnAdOrOnSkipGoesStraightToTheTabs() throws Exception {
        SPUtil.put(RuntimeEnvironment.getApplication(), "first", false);
        WelcomeActivity welcome = showAd();
        // Clicking the countdown skips the rest of it and opens the tabs at once.
        welcome.findViewById(R.id.tv_time).performClick();
        assertTrue(welcome.isFinishing());
        startNext(MainActivity.class);

        // With the answer file gone the ad request gets 404, the ad frame stays hidden, and the
        // splash goes straight on.
        new File(data, AD_FILE).delete();
        WelcomeActivity noAd = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        waitFor(noAd::isFinishing);
        assertTrue(requests().contains("GET " + AD + " -> 404\n"));
        assertEquals(View.GONE, noAd.findViewById(R.id.fl_ad).getVisibility());
        startNext(MainActivity.class);

        // An empty result list also leads straight to the tabs.
        answer(AD_FILE, "{\"status\":200,\"result\":[]}");
        WelcomeActivity emptyAd = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        waitFor(emptyAd::isFinishing);
        startNext(MainActivity.class);
    }

    /** A later run's splash with the stand-in's ad shown. */
    private WelcomeActivity showAd() throws Exception {
        File file = new File(data, AD_FILE);
        file.getParentFile().mkdirs();
        // Answer files hold Base64 of the JSON; this one lists a single entry of type ad.
        Files.write(file.toPath(), Base64.getEncoder().encode(("{\"status\":200,\"result\":[{\"type\":\"ad\","
                + "\"bannerAddr\":\"http://img.exam-cdn.example/ad.png\",\"relationAddr\":\"https://h5.exam-app.example/ad\"}]}")
                .getBytes(StandardCharsets.UTF_8)));
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        View ad = welcome.findViewById(R.id.fl_ad);
        // The ad frame becomes visible only after the answer has loaded.
        waitFor(() -> ad.getVisibility() == View.VISIBLE);
        return welcome;
    }

    /** The one fragment shown in the content frame is of the given class. */
    private static void assertShows(FragmentActivity activity, Class<?> type) {
        ShadowLooper.idleMainLooper();
        Fragment visible = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                // A second visible fragment fails this check, so exactly one may be visible.
                assertNull(visible);
                visible = fragment;
            }
        }
        // The class must match exactly, not a subclass, and the view must sit directly in
        // fl_content.
        assertEquals(type, visible.getClass());
        assertTrue(visible.getView().isShown());
        assertEquals(activity.findViewById(R.id.fl_content), visible.getView().getParent());
    }
}
