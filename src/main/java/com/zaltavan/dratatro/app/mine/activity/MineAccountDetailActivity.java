/*
 * Shows account details in three swipeable tabs, all, income and expense, each a
 * MineAccountFragment built with its own type filter. Tabs are added in the same order as the
 * fragments list, and the tab segment is linked to the pager by position, so both lists must
 * change together.
 */
package com.zaltavan.dratatro.app.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.utils.ViewUtil;
import com.qualatec.commonlibrary.widget.qmui.QMUITabSegment;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.mine.fragment.MineAccountFragment;

import java.util.ArrayList;
import java.util.List;

import dratezo.com.jlibrary.adapter.VPAdapter;

/**
 * 我的账户-明细：全部、收入、支出三页，每页是一种类型的账户明细列表
 */
public class MineAccountDetailActivity extends BaseActivity {

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, MineAccountDetailActivity.class));
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_mine_account_detail;
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_header_title)).setText("账户明细");
        findViewById(R.id.ll_header_kefu).setVisibility(View.GONE);
        findViewById(R.id.iv_header_left).setOnClickListener(view -> finish());
        ViewPager vpAccountContent = findViewById(R.id.vp_account_content);
        QMUITabSegment qmTab = findViewById(R.id.vp_account_tabs);
        qmTab.setHasIndicator(true);
        qmTab.setIndicatorPosition(false);
        qmTab.setIndicatorWidthAdjustContent(false);
        qmTab.setMode(QMUITabSegment.MODE_SCROLLABLE);
        qmTab.addTab(new QMUITabSegment.Tab("全部", true, true));
        qmTab.addTab(new QMUITabSegment.Tab("收入", true, true));
        qmTab.addTab(new QMUITabSegment.Tab("支出", true, true));
        ViewUtil.setCommonTab(this, qmTab);
        // 明细类型：null 全部，"01" 收入，"02" 支出
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(MineAccountFragment.newInstance(null));
        fragments.add(MineAccountFragment.newInstance("01"));
        fragments.add(MineAccountFragment.newInstance("02"));
        vpAccountContent.setAdapter(new VPAdapter(getSupportFragmentManager(), fragments));
        // A limit equal to the page count keeps all three pages alive, so switching tabs keeps
        // each list loaded instead of rebuilding it.
        vpAccountContent.setOffscreenPageLimit(fragments.size());
        // false keeps the three tabs added above instead of rebuilding tabs from the adapter's
        // page titles.
        qmTab.setupWithViewPager(vpAccountContent, false);
    }

    @Override
    public void getData() {

    }
}
