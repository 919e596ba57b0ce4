/*
 * WeChat callback activity: a request from WeChat to get a message opens this app's launch
 * activity, and a request to show a message displays the extra info of an app-extend payload as a
 * short toast.
 */
package com.zaltavan.dratatro.wxapi;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

/**
 * 微信分享回调
 */
public class WXEntryActivity extends WechatHandlerActivity {

    @Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        PackageManager packageManager = getPackageManager();
        Intent it = packageManager.getLaunchIntentForPackage(getPackageName());
        startActivity(it);
    }

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        // Other payload kinds, or a missing message or payload, are ignored without any feedback.
        if (msg != null && msg.mediaObject != null
                && (msg.mediaObject instanceof WXAppExtendObject)) {
            WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
            Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
        }
    }
}
