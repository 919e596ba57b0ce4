/*
 * Sets up process-wide services when the app starts: the local database, Glide's view tag, the
 * m3u8 download folder and a listener that keeps a background flag current. It then runs the
 * analytics and share SDK setup only when a stored consent flag is true. Static fields hold shared
 * text-size settings and state flags, and isLogin derives login status from the user token.
 */
package com.zaltavan.dratatro;

import android.content.Context;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.request.target.ViewTarget;
import com.qualatec.commonlibrary.base.BaseApplication;
import com.qualatec.commonlibrary.utils.SPUtil;
import com.qualatec.commonlibrary.utils.StorageUtil;
import com.zaltavan.dratatro.utils.ForegroundCallbacks;
import com.mob.MobSDK;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import jaygoo.library.m3u8downloader.M3U8DownloaderConfig;

import org.litepal.LitePal;

public class MyApplication extends BaseApplication {

    public static final int PAGE_SIZE = 20;
    public static String textSizeKey = "textSize";
    public static int textSizeSmall;
    public static int textSizeMiddle;
    public static int textSizeLarge;
    public static int textSize;

    static {
        textSizeSmall = 10;
        textSizeMiddle = 15;
        textSizeLarge = 20;
        // The size in use starts at the large value, 20.
        textSize = textSizeLarge;
    }

    public static boolean isBackground;
    public static boolean isRemoteLogin;

    public static boolean ISCHANGE;

    @Override
    public void onCreate() {
        super.onCreate();

        LitePal.initialize(this);
        // Glide stores its request on the view under this id, which leaves the view's plain setTag
        // free for other use.
        ViewTarget.setTagId(R.id.glide_tag);
        M3U8DownloaderConfig.build(getApplicationContext())
                .setSaveDir(StorageUtil.DOWNLOAD_DIR2 + "/offline/video")
                .setDebugMode(true);
        // The callbacks rewrite isBackground on every foreground or background change, so other
        // code can read it at any time.
        ForegroundCallbacks.get(this).addListener(new ForegroundCallbacks.Listener() {
            @Override
            public void onBecameForeground() {
                Log.i("yumf", "====foreground");
                isBackground = false;
            }

            @Override
            public void onBecameBackground() {
                Log.i("yumf", "====background");
                isBackground = true;
            }
        });
        // Installing a VM policy with no detections replaces the platform default, so passing file
        // URIs to other apps does not throw.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        // Returns false when nothing is stored yet, so on a first launch only preInit runs and the
        // full setup waits.
        boolean isAgree = (boolean) SPUtil.get(this, APPConstant.ISAGREE, false);
        UMConfigure.preInit(this, null, null);
        // SDKs are only fully initialized once the user has agreed to the policy
        if (isAgree) {
            MobSDK.submitPolicyGrantResult(true);
            UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
            /**
             * 设置组件化的Log开关
             * 参数: boolean 默认为false，如需查看LOG设置为true
             */
            UMConfigure.setLogEnabled(false);
            MobclickAgent.setCatchUncaughtExceptions(false);
            //普通统计场景：通过AUTO（默认）或者MANUAL这两种方式来设置SDK的页面采集模式
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

            // Storage directories are created only inside the consent branch, not on every start.
            StorageUtil.createDir(this);
        }
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }


    /**
     * A null or empty token counts as logged out; any other token counts as logged in.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(getUserToken());
    }
}
