/*
 * Customer-service screen with a back button and one row that tries to open a chat in an external
 * messaging app. Tapping the row fires ACTION_VIEW on a fixed chat URI, and if no app takes it, a
 * short toast says the app was not found.
 */
package com.zaltavan.dratatro.app.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.zaltavan.dratatro.R;

public class ServiceActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_qq1)
    TextView mTvQQ1;
    @BindView(R.id.ll_qq1)
    LinearLayout mLlQQ1;

    public static void launch(Activity mActivity) {
        mActivity.startActivity(new Intent(mActivity, ServiceActivity.class));
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_service;
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {
    }

    @Override
    public void getData() {

    }

    @Override
    public void initView() {
        // The back arrow is routed through onClick, while the chat row has its own lambda.
        ivHeaderLeft.setOnClickListener(this);
        mLlQQ1.setOnClickListener(view -> getQQNum());
        tvHeaderTitle.setText("在线客服");
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow is handled; any other id passed here is ignored.
        switch (view.getId()) {
            case R.id.iv_header_left:
                finish();
                break;
        }
    }

    /**
     * 打开QQ客服会话
     */
    private void getQQNum() {
        try {
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=123456789&version=1";
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            ToastUtil.showShortToast(ServiceActivity.this, "未检测到腾讯QQ");
        }
    }


}
