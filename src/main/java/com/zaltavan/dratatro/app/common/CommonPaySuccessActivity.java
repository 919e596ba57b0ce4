/*
 * Screen shown after a payment succeeds. It sets the header title to a payment-success message and
 * closes when the left header icon is tapped. launch starts it from any activity with no extras,
 * so createActivity and getData have nothing to read or fetch.
 */
package com.zaltavan.dratatro.app.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualatec.commonlibrary.base.Base2Activity;
import com.zaltavan.dratatro.R;

public class CommonPaySuccessActivity extends Base2Activity {

    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;

    public static void launch(Activity mActivity) {
        mActivity.startActivity(new Intent(mActivity, CommonPaySuccessActivity.class));
    }

    @Override
    public void initView() {
        tvHeaderTitle.setText("支付成功");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_common_paysuccess;
    }

    @Override
    public void createActivity(Bundle bundle) {
    }

    @Override
    public void getData() {
    }

    @OnClick(R.id.iv_header_left)
    public void onClick(View view) {
        // Only the left header icon is listed in @OnClick, so this check matters only once more
        // ids are added there.
        if (view.getId() == R.id.iv_header_left) {
            finish();
        }
    }
}
