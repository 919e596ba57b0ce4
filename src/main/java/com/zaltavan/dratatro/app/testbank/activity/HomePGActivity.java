/*
 * Shows a static screen titled "整卷批改" with a back button, a row that opens a group card in an
 * external app, and a record row that only shows a toast. Two launch overloads start it, one with
 * a shared-element style transition from a given view and one with a plain intent. All behaviour
 * is set up in initView; getData has nothing to load.
 */
package com.zaltavan.dratatro.app.testbank.activity;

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
import com.qualatec.commonlibrary.utils.StartActAnimUtil;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.zaltavan.dratatro.R;

public class HomePGActivity extends BaseActivity {


    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.ll_header_kefu)
    LinearLayout llHeaderKefu;
    @BindView(R.id.tv_home_website)
    TextView tvHomeWebsite;
    @BindView(R.id.ll_pg_qqGroup)
    LinearLayout llPgQqGroup;
    @BindView(R.id.iv_header_share)
    ImageView ivHeaderShare;
    @BindView(R.id.tv_pg_record)
    TextView tvPgRecord;

    /**
     * Starts the screen through StartActAnimUtil, animating from transitionView with the red
     * header colour.
     */
    public static void launch(Activity activity, View transitionView) {
        StartActAnimUtil.startActivity(activity, HomePGActivity.class, transitionView,
                R.color.bg_header_red);
    }

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, HomePGActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_home_pg;
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        tvHeaderTitle.setText("整卷批改");
        ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        llPgQqGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startActivity throws when no installed app handles the mqqapi scheme; the catch
                // turns that into a toast instead of a crash.
                try {
                    //打开QQ群资料卡
                    String url = "mqqapi://card/show_pslcard?src_type=internal&version=1&uin=123456789&card_type=group&source=qrcode";
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    // 未安装手Q或安装的版本不支持
                    ToastUtil.showShortToast(HomePGActivity.this, "未检测到腾讯QQ");
                }
            }
        });

        tvPgRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the record row only shows the "no answer records" toast; no data is
                // read.
                ToastUtil.showLongToast(HomePGActivity.this, "暂无作答记录");
            }
        });
    }

    @Override
    public void getData() {

    }
}
