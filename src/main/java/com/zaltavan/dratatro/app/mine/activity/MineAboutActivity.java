/*
 * Shows the About page: the header title, the app name and version filled in by getData, and rows
 * that open the user agreement and privacy pages, with every click going through one onClick
 * switch.
 */
package com.zaltavan.dratatro.app.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.utils.AppUtil;
import com.qualatec.commonlibrary.utils.StartUtil;
import com.zaltavan.dratatro.R;

/**
 * 关于我们：应用名称、版本号，以及用户协议、隐私协议入口
 */
public class MineAboutActivity extends BaseActivity implements View.OnClickListener {

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, MineAboutActivity.class));
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_mine_about;
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_header_title)).setText("关于我们");
        // Hides the shared header's ll_header_kefu entry, which this page does not use.
        findViewById(R.id.ll_header_kefu).setVisibility(View.GONE);
        findViewById(R.id.iv_header_left).setOnClickListener(this);
        findViewById(R.id.ll_about_agreement).setOnClickListener(this);
        findViewById(R.id.ll_about_privacy).setOnClickListener(this);
    }

    /**
     * Text comes from AppUtil each time getData runs; the version string gets a 版本 prefix.
     */
    @Override
    public void getData() {
        ((TextView) findViewById(R.id.tv_about_name)).setText(AppUtil.getAppName(this));
        ((TextView) findViewById(R.id.tv_about_version)).setText("版本 " + AppUtil.getVersionName(this));
    }

    @Override
    public void onClick(View v) {
        // A switch on ids needs them to be constants, which holds in an app module but not in a
        // library module; other views fall to default and do nothing.
        switch (v.getId()) {
            case R.id.iv_header_left:
                finish();
                break;
            case R.id.ll_about_agreement:
                StartUtil.goRegAgreeMentActivity(this);
                break;
            case R.id.ll_about_privacy:
                StartUtil.goPrivacyProtocolActivity(this);
                break;
            default:
                break;
        }
    }
}
