/*
 * Runs the settings screen. It shows the cache size and the app version, keeps three toggles in
 * preferences through SPUtil, and handles cache clearing, the version check, logout, the store
 * page, the system app settings and links to other screens. initView restores the toggle states
 * and attaches every click listener, and getData fills in the cache size and version text.
 * Clearing the cache and checking the version both need the write-storage permission; if it is
 * missing, it is requested with code 5 or 6, and onRequestPermissionsResult resumes the matching
 * action once it is granted. Disk work runs on plain threads and posts its results back through
 * runOnUiThread.
 */
package com.zaltavan.dratatro.app.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.Glide;
import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.base.BaseApplication;
import com.qualatec.commonlibrary.base.CommonResponse;
import com.qualatec.commonlibrary.common.UserDataUtil;
import com.qualatec.commonlibrary.common.UserEntity;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.AppUtil;
import com.qualatec.commonlibrary.utils.DataCleanUtil;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.PermissionUtils;
import com.qualatec.commonlibrary.utils.SPUtil;
import com.qualatec.commonlibrary.utils.StorageUtil;
import com.qualatec.commonlibrary.utils.TUtils;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.widget.OutLoginEvent;
import com.qualatec.commonlibrary.widget.dialog.DownLoadingDialog;
import com.flyco.animation.Attention.Swing;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.zaltavan.dratatro.MyApplication;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.offlineload.utils.FileSizeUtil;
import com.zaltavan.dratatro.app.dratezo.widget.OnZhenTiListDialogListenner;
import com.zaltavan.dratatro.utils.BrightManagerUtil;
import com.zaltavan.dratatro.widget.CheckDialog;
import com.lzy.okserver.OkDownload;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class MineSettingActivity extends BaseActivity {
    /**
     * Request code for the cache-clear permission request. The version-check request uses the
     * literal 6, and onRequestPermissionsResult tells the two apart by this code.
     */
    private static final int REQUEST_PERMISSION_WRITESD_CODE = 5;
    @BindView(R.id.fl_common_back)
    FrameLayout ivHeaderLeft;
    @BindView(R.id.ll_mine_aboutUs)
    LinearLayout llMineAboutUs;
    @BindView(R.id.ll_mine_clear)
    LinearLayout llMineClear;
    @BindView(R.id.ll_mine_version)
    LinearLayout llMineVersion;
    @BindView(R.id.mine_setting_gxh)
    CheckBox mCbMineSettingGxh;
    @BindView(R.id.mine_setting_eyes)
    CheckBox mCbMineSettingLoveEyes;
    @BindView(R.id.mine_setting_notification)
    CheckBox mCbMineSettingNotification;
    @BindView(R.id.ll_mine_love_eyes)
    LinearLayout mLlLoveEyes;
    @BindView(R.id.ll_mine_helper)
    LinearLayout mLlMineHelper;
    @BindView(R.id.ll_mine_market)
    LinearLayout mLlMineMarket;
    @BindView(R.id.ll_mine_notification)
    LinearLayout mLlMineNotification;
    @BindView(R.id.ll_settings_system)
    LinearLayout mLlSystem;
    @BindView(R.id.tv_mine_cache)
    TextView tvMineCache;
    @BindView(R.id.tv_mine_exit)
    TextView tvMineExit;
    @BindView(R.id.tv_mine_version)
    TextView tvMineVersion;

    @Override
    public int bindLayout() {
        return R.layout.activity_mine_settings;
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {
    }

    /**
     * Static entry point, so callers do not need to build the Intent themselves.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, MineSettingActivity.class));
    }

    @Override
    public void getData() {
        // The sizes of three directories are summed off the main thread because walking them is
        // file I/O. Only the formatted string comes back to the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.e("dd", MyApplication.getContext().getExternalFilesDir("").getPath());
                    // The total is the external cache dir plus the offline video download dir plus
                    // the image dir. For example, sizes of 3,000,000, 40,000,000 and 2,000,000
                    // give one 45,000,000 total, which getFormatSize turns into display text.
                    final String formatSize = DataCleanUtil.getFormatSize(FileSizeUtil.getFileSize(MyApplication.getContext().getExternalCacheDir().getPath()) + FileSizeUtil.getFileSize(StorageUtil.DOWNLOAD_DIR + "/offline/video") + FileSizeUtil.getFileSize(StorageUtil.IMAGE_DIR));
                    MineSettingActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The activity or its TextView may be gone when the worker finishes.
                            // The text is therefore set only when both are still present and the
                            // size string is non-empty.
                            if (TextUtils.isEmpty(formatSize) || !TUtils.isNotEmpty(MineSettingActivity.this) || !TUtils.isNotEmpty(MineSettingActivity.this.tvMineCache)) {
                                return;
                            }
                            MineSettingActivity.this.tvMineCache.setText(formatSize + "");
                        }
                    });
                } catch (Exception e) {
                    // Any failure, such as getExternalCacheDir returning null, just leaves the
                    // cache label unchanged.
                    e.printStackTrace();
                }
            }
        }).start();
        // The version name is read and shown at once, independently of the background size
        // calculation.
        String versionName = AppUtil.getVersionName(this);
        if (!TextUtils.isEmpty(versionName)) {
            this.tvMineVersion.setText(versionName);
        }
    }

    @Override
    public void initView() {
        // When the app's notifications are disabled, a dialog offers to open the settings page
        // through PermissionUtils.goToSet. Its preview callback does nothing.
        if (!PermissionUtils.isNotificationEnabled(this)) {
            new CheckDialog(this, new OnZhenTiListDialogListenner() {
                @Override
                public void onPreviewClick() {
                }

                @Override
                public void onAgainClick() {
                    PermissionUtils.goToSet(MineSettingActivity.this);
                }
            }).showDialog("您未开启\"申论一点通\"通知栏,是否去开启", "取消", "去开启");
        }
        // Defaults apply when a key has never been written: the notification box is checked, the
        // GXH box is unchecked, and the eye-care box is unchecked.
        boolean notificationChecked = ((Boolean) SPUtil.get(MyApplication.getContext(), "isCloseNotificaiton", true)).booleanValue();
        this.mCbMineSettingNotification.setChecked(notificationChecked);
        boolean gxhChecked = ((Boolean) SPUtil.get(MyApplication.getContext(), "isGXH", false)).booleanValue();
        this.mCbMineSettingGxh.setChecked(gxhChecked);
        // The eye-care value is stored as an int. 0 means off, and any other value means on;
        // doEyesCbCheck writes 10.
        this.mCbMineSettingLoveEyes.setChecked(((Integer) SPUtil.get(MyApplication.getContext(), "isCloseEyes", 0)).intValue() != 0);
        // Only this box saves its own state when it changes. The notification and eye-care boxes
        // are toggled through their row click handlers instead.
        this.mCbMineSettingGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                SPUtil.put(MyApplication.getContext(), "isGXH", Boolean.valueOf(isChecked));
            }
        });
        this.mLlMineNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MineSettingActivity.this.doCbCheck();
            }
        });
        this.mLlLoveEyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MineSettingActivity.this.doEyesCbCheck();
            }
        });
        this.ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MineSettingActivity.this.finish();
            }
        });
        this.mLlMineHelper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MineSettingActivity.this.openServiceCenter();
            }
        });
        this.llMineAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MineAboutActivity.launch(MineSettingActivity.this);
            }
        });
        this.mLlMineMarket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs an analytics event and then opens the app's store page. The catch covers
                // ActivityNotFoundException, which is thrown when no app can handle that URI.
                MobclickAgent.onEvent(MineSettingActivity.this, "a_set_up_marketplace");
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=com.zaltavan.dratatro"));
                    MineSettingActivity.this.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        this.mLlSystem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the system details page for this package, where the user can grant
                // permissions by hand.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", MineSettingActivity.this.getPackageName(), null));
                MineSettingActivity.this.startActivity(intent);
            }
        });
        // The logout row is hidden for users who are not logged in, but its listener is still
        // attached below.
        if (!MyApplication.isLogin()) {
            this.tvMineExit.setVisibility(View.GONE);
        }
        this.tvMineExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logout steps, in order: notify subscribers, blank the stored user's mobile, name
                // and image, reset the token, timestamp and login id, drop the VIP and exam-type
                // prefs, sign out of QQ and Wechat, then close the screen.
                EventBus.getDefault().post(new OutLoginEvent());
                UserEntity userInfo = UserDataUtil.getUserInfo();
                UserEntity.ResultBean result = userInfo.getResult();
                result.setMobile("");
                result.setName("");
                result.setImageId("");
                UserDataUtil.updateUserInfo(userInfo);
                MyApplication.setUserToken("");
                MyApplication.setTimestamp(0L);
                MyApplication.setUserLoginId("");
                SPUtil.put(MineSettingActivity.this, "free_vip", false);
                SPUtil.put(MineSettingActivity.this, "vip", false);
                SPUtil.remove(MineSettingActivity.this, "xc_exam_type");
                SPUtil.remove(MineSettingActivity.this, "xc_vip");
                SPUtil.remove(BaseApplication.getContext(), "xc_exam_type");
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                // removeAccount is called only for platforms that currently hold a valid
                // authorisation.
                if (qq.isAuthValid()) {
                    qq.removeAccount(true);
                }
                if (wechat.isAuthValid()) {
                    wechat.removeAccount(true);
                }
                MineSettingActivity.this.finish();
            }
        });
        this.llMineVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the permission is granted, the check runs at once. Otherwise it is requested
                // with code 6, and onRequestPermissionsResult runs updateAppVersion after a grant.
                if (ContextCompat.checkSelfPermission(MineSettingActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    MineSettingActivity.this.updateAppVersion();
                } else {
                    ActivityCompat.requestPermissions(MineSettingActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 6);
                }
            }
        });
        this.llMineClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(MineSettingActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    MineSettingActivity.this.clearMemoryData();
                } else {
                    // Same pattern as the version row, but with code 5, which leads back to
                    // clearMemoryData after a grant.
                    ActivityCompat.requestPermissions(MineSettingActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_WRITESD_CODE);
                }
            }
        });
    }

    /**
     * Flips the eye-care box by hand instead of relying on the CheckBox's own toggle. Turning it
     * on sets the window brightness to 10 and saves 10; turning it off saves 0 and leaves the
     * current window brightness unchanged.
     */
    private void doEyesCbCheck() {
        if (this.mCbMineSettingLoveEyes.isChecked()) {
            this.mCbMineSettingLoveEyes.setChecked(false);
            ToastUtil.showShortToast(MyApplication.getContext(), "关闭护眼模式");
            SPUtil.put(MyApplication.getContext(), "isCloseEyes", 0);
        } else {
            this.mCbMineSettingLoveEyes.setChecked(true);
            ToastUtil.showShortToast(MyApplication.getContext(), "开启护眼模式");
            BrightManagerUtil.setScreenLight(10, getWindow());
            SPUtil.put(MyApplication.getContext(), "isCloseEyes", 10);
        }
    }

    /**
     * Flips the notification box and saves the new checked state under isCloseNotificaiton. The
     * stored boolean therefore always equals the box state: true means checked.
     */
    private void doCbCheck() {
        if (this.mCbMineSettingNotification.isChecked()) {
            this.mCbMineSettingNotification.setChecked(false);
            SPUtil.put(MyApplication.getContext(), "isCloseNotificaiton", false);
            ToastUtil.showShortToast(MyApplication.getContext(), "关闭消息提醒");
            return;
        }
        this.mCbMineSettingNotification.setChecked(true);
        SPUtil.put(MyApplication.getContext(), "isCloseNotificaiton", true);
        ToastUtil.showShortToast(MyApplication.getContext(), "开启消息提醒");
    }

    /**
     * Logs an analytics event before opening the suggestions screen.
     */
    private void openServiceCenter() {
        MobclickAgent.onEvent(this, "a_set_up_suggestions");
        SuggestionsActivity.launch(this);
    }

    /**
     * Shows a loading dialog and fetches the latest version record. attr1 is compared with the
     * installed version name through AppUtil.isUpdateForVersion, attr3 becomes the dialog text,
     * and attr4 goes to DownLoadingDialog together with the dismissible flag.
     */
    public void updateAppVersion() {
        this.mLoadingDialog.show(this, "正在检查版本更新");
        new HttpUtil().doGet("https://www.update-server.example/api/common/bas/entity/AndroidVersion/00", new JsonCallBack() {
            @Override
            public void onFailed(Exception exception) {
                // A failed request only closes the loading dialog; the user sees no message.
                MineSettingActivity.this.mLoadingDialog.cancel();
            }

            @Override
            public void onSuccess(String json) {
                // If parsing returns null, the code goes straight to closing the loading dialog.
                CommonResponse commonResponse = JsonMananger.jsonToBean(json, CommonResponse.class);
                if (commonResponse != null) {
                    String versionName = AppUtil.getVersionName(MineSettingActivity.this);
                    final String attr2 = commonResponse.getResult().getAttr2();
                    String attr3 = commonResponse.getResult().getAttr3();
                    final String attr4 = commonResponse.getResult().getAttr4();
                    // only a "normal" update may be dismissed; any other value forces the upgrade
                    final boolean dismissible = attr2.equals("normal");
                    if (AppUtil.isUpdateForVersion(commonResponse.getResult().getAttr1(), versionName)) {
                        final NormalDialog normalDialog = new NormalDialog(MineSettingActivity.this);
                        // For a forced update, neither an outside tap nor the back key closes the
                        // dialog, so the upgrade button is the only way out.
                        normalDialog.setCanceledOnTouchOutside(dismissible);
                        normalDialog.setCancelable(dismissible);
                        // Literal backslash-n pairs in the server text become real line breaks, so
                        // a two-part note shows on two lines.
                        normalDialog.content(attr3.replace("\\n", "\n")).btnTextColor(Color.parseColor("#409ED7")).contentTextSize(15.0f).btnNum(1).btnText("点我升级");
                        normalDialog.showAnim(new Swing()).dismissAnim(new SlideBottomExit()).show();
                        normalDialog.setOnBtnClickL(new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                // The download dialog opens before the prompt is dismissed and
                                // receives the same dismissible flag.
                                new DownLoadingDialog(MineSettingActivity.this, attr4, dismissible).showdialog();
                                normalDialog.superDismiss();
                            }
                        });
                    } else {
                        ToastUtil.showShortToast(MineSettingActivity.this, "当前版本已为最新版本");
                    }
                }
                // Reached on every success path, including a null parse and the no-update case.
                MineSettingActivity.this.mLoadingDialog.cancel();
            }
        });
    }

    /**
     * Asks for confirmation first. The first button only closes the dialog, and the second clears
     * the caches.
     */
    public void clearMemoryData() {
        final NormalDialog normalDialog = new NormalDialog(this);
        normalDialog.content("亲,是否要清除缓存?").style(NormalDialog.STYLE_TWO).titleTextSize(23.0f).btnText("取消", "清除").btnTextColor(Color.parseColor("#409ED7"), Color.parseColor("#409ED7")).btnTextSize(16.0f, 16.0f).showAnim(new Swing()).dismissAnim(new SlideBottomExit()).show();
        normalDialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                normalDialog.superDismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                // Glide's clearDiskCache must run off the main thread, and the directory deletions
                // are file I/O, so all disk work goes to a worker thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(MineSettingActivity.this).clearDiskCache();
                        DataCleanUtil.clearAllCache(MineSettingActivity.this);
                        DataCleanUtil.deleteDir(new File(StorageUtil.IMAGE_DIR));
                        // Downloads are removed from OkDownload before their offline video folder
                        // is deleted.
                        OkDownload.getInstance().removeAll();
                        DataCleanUtil.deleteDir(new File(StorageUtil.DOWNLOAD_DIR + "/offline/video"));
                    }
                }).start();
                // The label shows 0K at once, without waiting for the worker to finish deleting.
                MineSettingActivity.this.tvMineCache.setText("0K");
                // Resets the "first" flag to true and empties the stored search history as part of
                // the clear.
                SPUtil.put(MineSettingActivity.this, "first", true);
                // Glide's clearMemory must run on the main thread, so it stays here rather than on
                // the worker.
                Glide.get(MineSettingActivity.this).clearMemory();
                SPUtil.put(MineSettingActivity.this, "searchhistory", "");
                normalDialog.superDismiss();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only codes 5 and 6 with at least one result are handled. Each request asks for a single
        // permission, so only the first grant result is read. A denial shows a toast pointing to
        // system settings; a grant reruns the action that asked, so 6 runs the version check and 5
        // runs the cache clear.
        if ((requestCode == REQUEST_PERMISSION_WRITESD_CODE || requestCode == 6) && permissions.length >= 1) {
            if (!(grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                ToastUtil.showLongToast(this, "请在系统设置-应用管理里打开相关权限（存储卡）");
            } else if (requestCode == 6) {
                updateAppVersion();
            } else {
                clearMemoryData();
            }
        }
    }
}
