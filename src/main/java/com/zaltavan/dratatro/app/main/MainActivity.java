/*
 * Hosts five bottom tabs, creating each tab's fragment lazily in a fixed slot array and switching
 * between them with hide and show in one transaction. The selected index lives in mTab: it is
 * saved with the instance state, and on recreation the restored index and the fragments found
 * again by tag are what changeTab reuses. getData opens a launch link once, onResume shows the
 * audio bar while the player is active, and a banner leads to the app's system settings when
 * notifications are off.
 */
package com.zaltavan.dratatro.app.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.widget.MusicPlayerView;
import com.talretra.player.Player;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.ariticle.ArticleFragment;
import com.zaltavan.dratatro.app.main.home.APPHomeCourseFragment;
import com.zaltavan.dratatro.app.main.home.APPHomeFragment;
import com.zaltavan.dratatro.app.mine.MineFragment;

import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.fragment.HomeFriendFragment;

/**
 * 主页：底部五个tab（首页、课程、圈子、发现、我的），音频播放条和通知提醒条
 */
public class MainActivity extends BaseActivity {
    public static final String URL = "url";
    public static final String TITLE = "title";
    /**
     * Serves as both the saved-state key and the fragment tag prefix, so tab 2 is tagged "tab2".
     */
    private static final String KEY_TAB = "tab";

    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.iv_tab_home)
    ImageView ivTabHome;
    @BindView(R.id.iv_tab_lesson)
    ImageView mIvTabLesson;
    @BindView(R.id.tv_tab_lesson)
    TextView mTvTabLesson;
    @BindView(R.id.ll_tab_lesson)
    LinearLayout llTabLesson;
    @BindView(R.id.iv_tab_friend)
    ImageView mIvTabFriend;
    @BindView(R.id.tv_tab_friend)
    TextView mTvTabFriend;
    @BindView(R.id.ll_tab_friend)
    LinearLayout llTabFriend;
    @BindView(R.id.iv_tab_discover)
    ImageView ivTabDiscover;
    @BindView(R.id.tv_tab_discover)
    TextView tvTabDiscover;
    @BindView(R.id.ll_tab_discover)
    LinearLayout llTabDiscover;
    @BindView(R.id.iv_tab_mine)
    ImageView ivTabMine;
    @BindView(R.id.tv_tab_mine)
    TextView tvTabMine;
    @BindView(R.id.ll_tab_mine)
    LinearLayout llTabMine;
    @BindView(R.id.music_player_view)
    MusicPlayerView mMusicPlayerView;
    @BindView(R.id.rl_main_notice)
    RelativeLayout rlMainNotice;
    @BindView(R.id.ll_main_notice)
    LinearLayout llMainNotice;
    @BindView(R.id.iv_main_notice)
    ImageView ivMainNotice;
    @BindView(R.id.iv_main_close)
    ImageView ivMainClose;

    //首页、课程、圈子、发现、我的，按底部tab的顺序
    private final Fragment[] mFragments = new Fragment[5];
    /**
     * Index of the selected tab, matching both the child order of the tab bar and mFragments;
     * starts at 0, the home tab.
     */
    private int mTab;

    public static void launch(Activity activity) {
        launch(activity, null, null);
    }

    /**
     * 打开主页并关闭当前页；url 不为空时（启动页广告）主页打开后再进入该链接
     */
    public static void launch(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, MainActivity.class);
        //已有主页时回到它（如异地登录后重新登录）
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // A null url or title is stored as a null extra; getData treats a missing or empty url as
        // nothing to open.
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {
        setSwipeBackEnable(false);
        if (savedInstanceState != null) {
            // getInt yields 0 when the key is absent, which falls back to the home tab.
            mTab = savedInstanceState.getInt(KEY_TAB);
            //重建时链接已打开过，不再自动进入
            getIntent().removeExtra(URL);
            // The fragment manager restores added fragments itself, so they are looked up by tag;
            // creating new ones here would stack duplicates over the restored ones. Tabs never
            // opened stay null and are created on first selection.
            for (int i = 0; i < mFragments.length; i++) {
                mFragments[i] = getSupportFragmentManager().findFragmentByTag(KEY_TAB + i);
            }
        }
    }

    @Override
    public void initView() {
        // Tabs are reached through llTabMine's parent, so a tab's index is its child position in
        // the bar, not its view id.
        ViewGroup tabs = (ViewGroup) llTabMine.getParent();
        changeTab((LinearLayout) tabs.getChildAt(mTab));
        //系统通知关闭时提醒开启
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            rlMainNotice.setVisibility(View.VISIBLE);
        }
        // Opens this app's details page in system settings, addressed by a package: URI built from
        // the package name.
        llMainNotice.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null))));
    }

    @Override
    public void getData() {
        String url = getIntent().getStringExtra(URL);
        // Checked on each getData call; after recreation the extra was removed in createActivity,
        // so the link is not opened twice.
        if (!TextUtils.isEmpty(url)) {
            WebBannerActivity.launch(this, getIntent().getStringExtra(TITLE), url, null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //有音频在播放或暂停时显示播放条
        if (Player.getInstance().isPlaying() || Player.getInstance().isPauce()) {
            mMusicPlayerView.autoPlay();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_TAB, mTab);
    }

    /**
     * 切换底部tab：选中点击的tab，显示它的Fragment并隐藏其余的
     */
    @OnClick({R.id.ll_tab_home, R.id.ll_tab_lesson, R.id.ll_tab_friend, R.id.ll_tab_discover, R.id.ll_tab_mine})
    public void changeTab(LinearLayout view) {
        ViewGroup tabs = (ViewGroup) view.getParent();
        // Example: tapping the fourth tab gives mTab 3, whose slot holds ArticleFragment.
        mTab = tabs.indexOfChild(view);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // One pass sets each tab's selected state and hides every other fragment already created;
        // empty slots are skipped.
        for (int i = 0; i < mFragments.length; i++) {
            tabs.getChildAt(i).setSelected(i == mTab);
            if (i != mTab && mFragments[i] != null) {
                transaction.hide(mFragments[i]);
            }
        }
        // Created on first visit and added under tag "tab" plus index, which lets createActivity
        // find it after recreation.
        if (mFragments[mTab] == null) {
            mFragments[mTab] = newTabFragment(mTab);
            transaction.add(R.id.fl_content, mFragments[mTab], KEY_TAB + mTab);
        } else {
            transaction.show(mFragments[mTab]);
        }
        // Allowing state loss lets a tap after state saving still switch tabs, though that change
        // can be lost if the activity is then recreated.
        transaction.commitAllowingStateLoss();
    }

    private Fragment newTabFragment(int tab) {
        // Index 0 and any index outside 1 to 4 both give the home fragment.
        switch (tab) {
            case 1:
                return new APPHomeCourseFragment();
            case 2:
                return new HomeFriendFragment();
            case 3:
                return new ArticleFragment();
            case 4:
                return new MineFragment();
            default:
                return new APPHomeFragment();
        }
    }

    @OnClick(R.id.iv_main_close)
    public void onViewClicked(View view) {
        // Hides the notice only for this instance; initView shows it again on the next creation
        // while notifications remain off.
        rlMainNotice.setVisibility(View.GONE);
    }
}
