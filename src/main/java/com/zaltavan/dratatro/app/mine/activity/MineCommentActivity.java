/*
 * Shows the user's comments as two swipeable pages, articles and dynamics, under a tab strip and a
 * toolbar titled "My comments". The toolbar comes from ButterKnife binding. The pager and tab
 * segment are looked up by hand in getContentView, which also connects the tabs, the fragments and
 * the adapter.
 */
package com.zaltavan.dratatro.app.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.qualatec.commonlibrary.utils.ViewUtil;
import com.qualatec.commonlibrary.widget.qmui.QMUITabSegment;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.mine.fragment.MineCommentFragment;
import com.zaltavan.dratatro.dratezo.base.ui.BigTitleActivity;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IPresenter;

import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.fragment.DynamicCommentsFragment;

import dratezo.com.jlibrary.adapter.VPAdapter;

public class MineCommentActivity extends BigTitleActivity<IPresenter> {


    @BindView(R.id.detail_toolbar)
    Toolbar mToolbar;
    /**
     * Set in getContentView, not by binding, so it is null until that runs.
     */
    ViewPager vpAccountContent;
    QMUITabSegment qmTab;


    public static void launch(Activity activity) {
        Intent launcher = new Intent(activity, MineCommentActivity.class);
        activity.startActivity(launcher);
    }


    @Override
    public void init(Bundle savedInstanceState) {
        mToolbar.setTitle("我的评论");
    }

    @Override
    public int setViewID() {
        return R.layout.activity_mine_accountdetail;
    }

    @Override
    public void getData() {

    }

    @Override
    public void getContentView(View parent) {
        vpAccountContent = parent.findViewById(R.id.vp_account_content);
        qmTab = parent.findViewById(R.id.vp_account_tabs);

        qmTab.setHasIndicator(true);
        qmTab.setIndicatorPosition(false);
        qmTab.setIndicatorWidthAdjustContent(false);
        qmTab.setMode(QMUITabSegment.MODE_SCROLLABLE);
        qmTab.addTab(new QMUITabSegment.Tab("文章", true, true));
        qmTab.addTab(new QMUITabSegment.Tab("动态", true, true));
        ViewUtil.setCommonTab(this, qmTab);
        // Fragments go in the same order as the tabs above, so tab 0 shows MineCommentFragment and
        // tab 1 shows DynamicCommentsFragment. Reordering one list means reordering the other.
        List fragments = new ArrayList<>();
        fragments.add(new MineCommentFragment());
        fragments.add(new DynamicCommentsFragment());
        VPAdapter adapter = new VPAdapter(getSupportFragmentManager(), fragments);
        vpAccountContent.setAdapter(adapter);
        // A limit equal to the page count, two here, keeps both fragments alive when the user
        // switches tabs.
        vpAccountContent.setOffscreenPageLimit(fragments.size());
        qmTab.setupWithViewPager(vpAccountContent, false);
    }

    /**
     * Supplies no presenter; this screen only hosts the two pages.
     */
    @Override
    public IPresenter obtainPresenter() {
        return null;
    }

}
