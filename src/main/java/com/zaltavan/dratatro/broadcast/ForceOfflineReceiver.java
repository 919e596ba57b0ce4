/*
 * Handles a forced-offline broadcast. It clears the in-memory token, timestamp and login id, and
 * blanks the stored profile's mobile, name and image. It resets the VIP preference flags, shows
 * the broadcast's message, and opens LoginActivity in a new task with MyApplication.isRemoteLogin
 * set.
 */
package com.zaltavan.dratatro.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qualatec.commonlibrary.base.BaseApplication;
import com.qualatec.commonlibrary.common.UserDataUtil;
import com.qualatec.commonlibrary.common.UserEntity;
import com.qualatec.commonlibrary.utils.SPUtil;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.zaltavan.dratatro.MyApplication;
import com.zaltavan.dratatro.app.login.activity.LoginActivity;

//异地强制下线
public class ForceOfflineReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(final Context context, Intent intent) {
       // The extras must carry an int under "code" and a String under "msg"; a missing "code"
       // unboxes null and throws NullPointerException.
       int code = (int) intent.getExtras().get("code");
          String msg = (String) intent.getExtras().get("msg");
        MyApplication.setUserToken("");
        MyApplication.setTimestamp(0L);
        MyApplication.setUserLoginId("");
        UserEntity userInfo = UserDataUtil.getUserInfo();
        // Assumes stored user info and its result exist; the blanked profile is written back
        // through updateUserInfo.
        UserEntity.ResultBean result = userInfo.getResult();
        result.setMobile("");
        result.setName("");
        result.setImageId("");
        UserDataUtil.updateUserInfo(userInfo);
        SPUtil.put(BaseApplication.getContext(), "free_vip", false);
        SPUtil.put(BaseApplication.getContext(), "vip", false);
        SPUtil.remove(BaseApplication.getContext(), "xc_exam_type");
        SPUtil.remove(BaseApplication.getContext(), "xc_vip");
        SPUtil.remove(BaseApplication.getContext(), "xc_exam_type");
        ToastUtil.showLongToast(context, msg);
        Intent loginIntent = new Intent(context, LoginActivity.class);
        MyApplication.isRemoteLogin=true;
        // Starting an activity from a receiver's non-activity context requires
        // FLAG_ACTIVITY_NEW_TASK.
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(loginIntent);
    }
}
