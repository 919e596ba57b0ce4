/*
 * Shows a two-page message screen: a tab strip on top and a ViewPager below, one page for system
 * messages and one for correction notifications. The toolbar is injected by the ButterKnife
 * binding. The pager and tab strip are looked up by hand in getContentView, which also builds both
 * pages and links the tabs to the pager. No presenter and no data loading are used here.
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
import com.zaltavan.dratatro.app.mine.fragment.MineMessageNotifyFragment;
import com.zaltavan.dratatro.app.mine.fragment.MineMessageWarningFragment;
import com.zaltavan.dratatro.dratezo.base.ui.BigTitleActivity;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IPresenter;

import dratezo.com.jlibrary.adapter.VPAdapter;

/**
 * Description: 我的消息
 */
public class MineMessageActivity extends BigTitleActivity<IPresenter> {
    /**
     * This field and the next are not annotated, so the binding never sets them. getContentView
     * fills them from the account-detail layout, which this screen reuses.
     */
    ViewPager vpAccountContent;
    com.qualatec.commonlibrary.widget.qmui.QMUITabSegment qmTab;
    @BindView(R.id.detail_toolbar)
    Toolbar mToolbar;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, MineMessageActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int setViewID() {
        return R.layout.activity_mine_accountdetail;
    }

    @Override
    public void getContentView(View contentView) {
        vpAccountContent = (ViewPager) contentView.findViewById(R.id.vp_account_content);
        qmTab = (com.qualatec.commonlibrary.widget.qmui.QMUITabSegment) contentView.findViewById(R.id.vp_account_tabs);
        qmTab.setHasIndicator(true);
        qmTab.setIndicatorPosition(false);
        qmTab.setIndicatorWidthAdjustContent(false);
        qmTab.setMode(QMUITabSegment.MODE_SCROLLABLE);
        // Tab order must match the fragment list below: tab 0, system messages, pairs with
        // notifyFragment, and tab 1, correction notices, pairs with warningFragment.
        qmTab.addTab(new QMUITabSegment.Tab("系统消息", true, true));
        qmTab.addTab(new QMUITabSegment.Tab("批改通知", true, true));
        ViewUtil.setCommonTab(this, qmTab);
        MineMessageNotifyFragment notifyFragment = new MineMessageNotifyFragment();
        MineMessageWarningFragment warningFragment = new MineMessageWarningFragment();
        List fragments = new ArrayList<>();
        fragments.add(notifyFragment);
        fragments.add(warningFragment);
        VPAdapter adapter = new VPAdapter(getSupportFragmentManager(), fragments);
        vpAccountContent.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both fragments alive while swiping, so neither
        // is rebuilt when revisited.
        vpAccountContent.setOffscreenPageLimit(2);
        // Called last, after the adapter is set, so the tab strip tracks the pager's current page
        // and a switch in either one moves the other.
        qmTab.setupWithViewPager(vpAccountContent, false);

    }

    @Override
    public void getData() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        mToolbar.setTitle("我的消息");

    }

    @Override
    public IPresenter obtainPresenter() {
        // Returns null because this screen has no presenter.
        return null;
    }
}
