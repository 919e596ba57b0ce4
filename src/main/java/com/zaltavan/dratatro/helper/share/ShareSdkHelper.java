/*
 * Signs a user in to a platform through ShareSDK and hands the resulting token and unionid to a
 * callback. authorize saves the context and callback in fields, clears any current authorization,
 * registers this object as the listener and asks for the user. ShareSDK then reports back through
 * onComplete, onError or onCancel. Each of these posts its work to the main looper, so the
 * callback and the toasts run on the UI thread. The fields are overwritten on every call, so a
 * second authorize before the first finishes sends both results to the newer callback.
 */
package com.zaltavan.dratatro.helper.share;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qualatec.commonlibrary.utils.ToastUtil;
import com.zaltavan.dratatro.entity.ShareSdkAuthEntity;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

/**
 * Signs in to WeChat or QQ through ShareSDK and hands the account to the callback on the main thread.
 */
public class ShareSdkHelper implements PlatformActionListener {

    private Context mContext;
    private AuthorizeCallBack mCallBack;

    public void authorize(Context context, String platformName, AuthorizeCallBack callBack) {
        mContext = context;
        mCallBack = callBack;
        Platform platform = ShareSDK.getPlatform(platformName);
        // A still-valid authorization is removed first, so every call goes through a fresh sign-in
        // instead of reusing the stored account.
        if (platform.isAuthValid()) {
            platform.removeAccount(true);
        }
        platform.setPlatformActionListener(this);
        platform.SSOSetting(false);
        // showUser(null) starts the request; its outcome arrives only through the listener
        // registered above, never as a return value.
        platform.showUser(null);
    }

    @Override
    public void onComplete(final Platform platform, int action, HashMap<String, Object> res) {
        PlatformDb db = platform.getDb();
        final ShareSdkAuthEntity entity = new ShareSdkAuthEntity();
        // Token and unionid are read from the platform's PlatformDb after completion, not from the
        // res map passed in.
        entity.setToken(db.getToken());
        entity.setUnionid(db.get("unionid"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Only QQ is matched by name; any other platform, whichever it is, is delivered to
                // weiWeChat.
                if (QQ.NAME.equals(platform.getName())) {
                    mCallBack.qqAuthorize(entity);
                } else {
                    mCallBack.weiWeChat(entity);
                }
            }
        });
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        showToast("授权失败");
    }

    @Override
    public void onCancel(Platform platform, int action) {
        showToast("取消授权");
    }

    /**
     * Posts to the main looper so the toast is shown on the UI thread, whatever thread calls this.
     * It uses the context saved by the latest authorize.
     */
    private void showToast(final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showShortToast(mContext, msg);
            }
        });
    }

    /**
     * Override the method of the platform asked for.
     */
    public abstract static class AuthorizeCallBack {

        public void weiWeChat(ShareSdkAuthEntity authEntity) {
        }

        public void qqAuthorize(ShareSdkAuthEntity authEntity) {
        }
    }
}
