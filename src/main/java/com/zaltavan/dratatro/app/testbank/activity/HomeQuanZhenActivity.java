/*
 * Hosts the full mock-exam screen: it sets up the header and places a HomeZjmnFragement into the
 * content container. initView titles the header, keeps the header text hidden, shows the help row
 * that opens HomeZjExplainActivity, and wires back to finish. getData then adds the fragment,
 * reusing one already registered under the tag so only one copy is attached.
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

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.utils.StartActAnimUtil;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.testbank.fragment.HomeZjmnFragement;
import com.zaltavan.dratatro.utils.ActivityUtil;

public class HomeQuanZhenActivity extends BaseActivity {

    /**
     * Tag used to find an existing fragment instance; it must match between the lookup and the add
     * in getData.
     */
    private static final String HOME_ZZMN_FRAGMENT_TAG = "Home_quan_zhen_mo_ni_fragment";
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

    /**
     * Starts the screen through StartActAnimUtil, animating from transitionView with the primary
     * colour.
     */
    public static void launch(Activity activity, View transitionView) {

        StartActAnimUtil.startActivity(activity, HomeQuanZhenActivity.class, transitionView,
                R.color.colorPrimary);
    }

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, HomeQuanZhenActivity.class);
        activity.startActivity(intent);
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_home_zhen_ti;
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        tvHeaderTitle.setText("全真模拟");
        tvHeaderTxt.setText("批改说明");
        // The text, size and colour are set but the view is hidden with GONE, so none of it is
        // visible until the visibility is changed.
        tvHeaderTxt.setVisibility(View.GONE);
        tvHeaderTxt.setTextSize(14);
        tvHeaderTxt.setTextColor(Color.parseColor("#fffe00"));
        // This row is made visible and its click listener below opens HomeZjExplainActivity.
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
                HomeZjExplainActivity.launch(HomeQuanZhenActivity.this);
            }
        });

    }

    @Override
    public void getData() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After the activity is recreated the fragment manager may already hold the fragment under
        // this tag, so it is reused instead of adding a second copy into fl_content.
        HomeZjmnFragement zjmnFragement = (HomeZjmnFragement) fragmentManager.findFragmentByTag(HOME_ZZMN_FRAGMENT_TAG);
        if (zjmnFragement == null) {
            zjmnFragement = HomeZjmnFragement.newInstance();
            ActivityUtil.addFragmentToActivity(fragmentManager, zjmnFragement, R.id.fl_content, HOME_ZZMN_FRAGMENT_TAG);
        }
    }

}
