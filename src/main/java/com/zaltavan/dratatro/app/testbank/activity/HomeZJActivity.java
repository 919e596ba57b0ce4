/*
 * Sets up a screen with a header and two tabs over a ViewPager. initView configures the header
 * text and the right-hand container, which opens an explanation screen, and the back arrow
 * finishes the activity. getData builds the pager adapter with two fragments and links the
 * TabLayout to the pager, so the tabs appear in the order the fragments are added. No intent
 * extras are read.
 */
package com.zaltavan.dratatro.app.testbank.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.utils.StartActAnimUtil;
import com.google.android.material.tabs.TabLayout;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.testbank.adapter.HomeZjAdapter;
import com.zaltavan.dratatro.app.testbank.fragment.HomeZjmnFragement;
import com.zaltavan.dratatro.app.testbank.fragment.HomeZjztFragment;

public class HomeZJActivity extends BaseActivity {

    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.iv_header_night)
    ImageView ivHeaderNight;
    @BindView(R.id.iv_header_tool)
    ImageView ivHeaderTool;
    @BindView(R.id.iv_header_share)
    ImageView ivHeaderShare;
    @BindView(R.id.iv_header_img)
    ImageView ivHeaderImg;
    @BindView(R.id.tv_header_txt)
    TextView tvHeaderTxt;
    @BindView(R.id.ll_header_kefu)
    LinearLayout llHeaderKefu;
    @BindView(R.id.tl_zj_tabs)
    TabLayout tlZjTabs;
    @BindView(R.id.vp_home_zj)
    ViewPager vpHomeZj;

    /**
     * Opens the screen through StartActAnimUtil with the given view as the transition source and
     * the red header colour.
     */
    public static void launch(Activity activity, View transitionView) {
        StartActAnimUtil.startActivity(activity, HomeZJActivity.class, transitionView,
                R.color.bg_header_red);
    }

    /**
     * Plain start with an empty intent, since the screen needs no extras.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, HomeZJActivity.class);
        activity.startActivity(intent);
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_home_zj;
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        tvHeaderTitle.setText("整卷批改");
        tvHeaderTxt.setText("批改说明");
        // The float overload of setTextSize takes scaled pixels, so 14 here means 14sp.
        tvHeaderTxt.setTextSize(14);
        tvHeaderTxt.setTextColor(Color.parseColor("#fffe00"));
        // The header container is shown and made clickable below, and it is the only entry point
        // to HomeZjExplainActivity in this class.
        llHeaderKefu.setVisibility(View.VISIBLE);
        ivHeaderImg.setVisibility(View.GONE);
        ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llHeaderKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeZjExplainActivity.launch(HomeZJActivity.this);
            }
        });
    }

    @Override
    public void getData() {
        // The adapter is given the activity's fragment manager, so the fragments it holds follow
        // this activity's lifecycle.
        HomeZjAdapter zjAdapter = new HomeZjAdapter(getSupportFragmentManager());
        HomeZjmnFragement allmnFragement = new HomeZjmnFragement();
        HomeZjztFragment allztFragment = new HomeZjztFragment();
        // Insertion order sets page order: this fragment is page 0 and the next one is page 1.
        zjAdapter.addFragment(allmnFragement,"全真模拟");
        zjAdapter.addFragment(allztFragment,"历年真题");
        vpHomeZj.setAdapter(zjAdapter);
        // setupWithViewPager builds the tabs from the pager's current adapter, so it has to run
        // after setAdapter.
        tlZjTabs.setupWithViewPager(vpHomeZj);
    }
}
