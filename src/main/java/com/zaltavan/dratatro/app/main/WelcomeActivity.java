/*
 * Runs the launch screen. On a first launch it shows a privacy consent dialog; once the user
 * accepts, it starts the SDKs and opens the guide. Otherwise it fetches an advertisement and
 * either shows it with a three-second countdown or goes straight to the main screen. Every route
 * in this class to MainActivity or GuideActivity calls initSDK first. The countdown is a Runnable
 * reposted on mHandler each second and removed in onDestroy.
 */
package com.zaltavan.dratatro.app.main;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.coorchice.library.SuperTextView;
import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.SPUtil;
import com.qualatec.commonlibrary.utils.StorageUtil;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.base.BaseHttpActivity;
import com.zaltavan.dratatro.entity.GuangGaoEntity;
import com.mob.MobSDK;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import dratatro.zaltavan.com.xclibrary.home.HomeServiceDialog;

public class WelcomeActivity extends BaseHttpActivity {

    @BindView(R.id.fl_ad)
    FrameLayout flAd;
    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.tv_time)
    SuperTextView tvTime;
    @BindView(R.id.iv_slogan)
    View ivSlogan;
    @BindView(R.id.fl_ad_action)
    View flAdAction;

    /**
     * Seconds left on the countdown. The runnable decrements before checking, so from 3 the label
     * reads 2s, then 1s, and the third tick (about three seconds after posting) opens
     * MainActivity.
     */
    private int time = 3;
    private Handler mHandler = new Handler();
    private Runnable mRunnable = null;

    @Override
    public void createActivity(Bundle savedInstanceState) {
        // SPUtil returns the stored flag, or true when none is saved, so a fresh install takes the
        // consent branch; this class never writes the flag.
        if ((boolean) SPUtil.get(this, "first", true)) {
            //弹出隐私政策对话框
            HomeServiceDialog dialog = new HomeServiceDialog(this, data -> {
                initSDK();
                GuideActivity.launch(this);
            });
            dialog.show();
        } else {
            initAd();
        }
        mRunnable = () -> {
            time = time - 1;
            if (time == 0) {
                initSDK();
                MainActivity.launch(this);
            } else {
                tvTime.setText(time + "s " + "跳过");
                mHandler.postDelayed(mRunnable, 1000);
            }
        };
        // The label doubles as a skip button and opens MainActivity at once. A pending countdown
        // tick is dropped only when onDestroy removes it.
        tvTime.setOnClickListener(v -> {
            initSDK();
            MainActivity.launch(this);
        });
    }

    private void initSDK() {
        //友盟，设备类型 1，无推送密钥
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        //友盟崩溃日志不统计
        MobclickAgent.setCatchUncaughtExceptions(false);
        //根据应用程序需要使用AUTO或MANUAL模式，若使用MANUAL请保证每一个Activity或Fragment页面做一次页面统计。
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        StorageUtil.createDir(this);
        //MobSDk
        MobSDK.submitPolicyGrantResult(true);
    }

    private void initAd() {
        // The failure path and an empty result both fall through to MainActivity, so a network
        // error leads straight to the main screen.
        new HttpUtil().doGet("https://www.app.example/api/v3/common/banner/ad", new JsonCallBack() {
            @Override
            public void onSuccess(String s) {
                GuangGaoEntity entity = JsonMananger.jsonToBean(s, GuangGaoEntity.class);
                // Only a non-empty result shows the ad and starts the countdown. A null or empty
                // result goes straight to MainActivity.
                if (entity != null && entity.getResult() != null && entity.getResult().size() > 0) {
                    flAd.setVisibility(View.VISIBLE);
                    flAdAction.setVisibility(View.VISIBLE);
                    ivSlogan.setVisibility(View.GONE);
                    // Only the first result is used: its relation address and type become the url
                    // and title passed to MainActivity, and its banner address is the image loaded
                    // into ivAd.
                    flAdAction.setOnClickListener(v -> {
                        initSDK();
                        String url = entity.getResult().get(0).getRelationAddr();
                        String title = entity.getResult().get(0).getType();
                        MobclickAgent.onEvent(WelcomeActivity.this, "a_welcome_banner");
                        MainActivity.launch(WelcomeActivity.this, url, title);
                    });
                    Glide.with(WelcomeActivity.this).load(entity.getResult().get(0).getBannerAddr()).into(ivAd);
                    mHandler.postDelayed(mRunnable, 1000);
                } else {
                    initSDK();
                    MainActivity.launch(WelcomeActivity.this);
                }
            }

            @Override
            public void onFailed(Exception e) {
                initSDK();
                MainActivity.launch(WelcomeActivity.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(mRunnable);
    }

    @Override
    public boolean openToolbar() {
        return true;
    }

    @Override
    public int bindLayout() {
        return R.layout.home;
    }

    @Override
    public void initView() {

    }

    /**
     * Returns false without calling super, so the base activity's handling of every key, including
     * back, is bypassed on this screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void getData() {

    }
}
