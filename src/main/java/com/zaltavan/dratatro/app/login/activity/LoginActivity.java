/*
 * Hosts the login flow and handles third-party login through QQ or WeChat via ShareSDK. onCreate
 * loads LoginHomeFragment, registers for EventBus and posts an OutLoginEvent. A LoginF2AEvent from
 * the fragment picks a platform, and authorize clears any earlier authorization before requesting
 * user info. A valid authorization leads to getQQUnionId, which fetches a union id and calls
 * threeLogin. threeLogin either stores the session and closes the screen or sends the user to
 * BindMobileActivity. The loading dialog shown in authorize is cancelled on each error, cancel and
 * finish path.
 */
package com.zaltavan.dratatro.app.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.qualatec.commonlibrary.HttpCallBack;
import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.common.UserDataUtil;
import com.qualatec.commonlibrary.common.UserEntity;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.qualatec.commonlibrary.widget.LoginEvent;
import com.qualatec.commonlibrary.widget.OutLoginEvent;
import com.zaltavan.dratatro.MyApplication;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.login.LoginF2AEvent;
import com.zaltavan.dratatro.app.login.fragment.LoginHomeFragment;
import com.zaltavan.dratatro.app.main.MainActivity;
import com.zaltavan.dratatro.base.BaseHttpActivity;
import com.zaltavan.dratatro.entity.RqThreeLoginEntity;
import com.zaltavan.dratatro.entity.ThreeQQEntity;
import com.zaltavan.dratatro.utils.EventBusUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.AutoSizeCompat;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseHttpActivity implements PlatformActionListener, Handler
        .Callback {


    private static final int MSG_AUTH_CANCEL = 2;
    private static final int MSG_AUTH_ERROR = 3;
    private static final int MSG_AUTH_COMPLETE = 4;
    /**
     * Created in onCreate with this activity as its callback; ShareSDK callbacks post their
     * message codes to it.
     */
    private Handler handler;

    @Override
    public boolean openToolbar() {
        return false;
    }

    @Override
    public int bindLayout() {
        // The content view is set directly in onCreate instead of through this value.
        return 0;
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    @Override
    public void getData() {

    }

    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler(this);
        setContentView(R.layout.activity_login2);
        // The login home fragment becomes the root of the flContent container.
        loadRootFragment(R.id.flContent, LoginHomeFragment.newInstance());

        // Registration comes before the post so this activity is already subscribed. onDestroy
        // unregisters before calling super.
        EventBus.getDefault().register(this);
        // An OutLoginEvent is posted every time this screen is created.
        EventBus.getDefault().post(new OutLoginEvent());
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        // If this activity is already in the task, CLEAR_TOP removes the activities above it
        // instead of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }


    /**
     * Mode 1 starts WeChat login; every other mode value starts QQ login.
     */
    @Subscribe
    public void LoginF2AEvent(LoginF2AEvent event) {
        if (event.getMode() == 1) {
            loginWeiChat();
        } else {
            loginQQ();
        }
    }

    private void loginWeiChat() {
        Platform weChatPlatform = ShareSDK.getPlatform(Wechat.NAME);
        authorize(weChatPlatform);
    }

    private void loginQQ() {
        Platform qqPlatform = ShareSDK.getPlatform(QQ.NAME);
        authorize(qqPlatform);
    }

    /**
     * A user-info result is posted to the handler. Separately, a valid authorization with a user
     * id continues to getQQUnionId on the UI thread, for either platform.
     */
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        if (action == Platform.ACTION_USER_INFOR) {
            Message msg = new Message();
            msg.what = MSG_AUTH_COMPLETE;
            msg.obj = new Object[]{platform.getName(), hashMap};
            handler.sendMessage(msg);
        }
        if (platform.isAuthValid()) {
            if (platform.getDb().getUserId() != null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getQQUnionId((platform));
                    }
                });
            }
        } else {
            // An invalid authorization ends the flow here by dismissing the dialog.
            mLoadingDialog.cancel();
        }
    }

    /**
     * Requests the union id using the platform's access token. A request error dismisses the
     * dialog, and a parsed response passes its union id to threeLogin.
     */
    private void getQQUnionId(final Platform platform) {
        if (platform == null || platform.getDb() == null) {
            return;
        }
        OkHttpUtils.get().url("https://graph.QQ.com/oauth2.0/me?access_token=" + platform.getDb().getToken() + "&unionid=1").build().execute(new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                mLoadingDialog.cancel();
            }

            @Override
            public void onResponse(String response, int id) {
                // strip the JSONP wrapper around the JSON body
                String s = response.substring(10, response.length() - 3);
                ThreeQQEntity qqEntity = JsonMananger.jsonToBean(s, ThreeQQEntity.class);
                if (qqEntity != null) {
                    threeLogin(platform, qqEntity.getUnionid());
                }
            }
        });
    }

    /**
     * The platform name chooses the endpoint and the union id source. QQ uses the unionId
     * argument, and any other platform reads "unionid" from its own stored data. Both send user
     * name, user id and union id with the fixed values "shenlun" and "android".
     */
    private void threeLogin(final Platform platform, final String unionId) {
        final HttpUtil httpUtil = new HttpUtil();
        String url;
        if (platform.getName().equals(QQ.NAME)) {
            url = "https://www.exam-service.example/api/user/QQLogin";
        } else {
            url = "https://www.exam-service.example/api/user/weChatLogin";
        }
        mLoadingDialog.show(this);
        Map<String, String> map = new HashMap<>();
        if (platform.getName().equals(QQ.NAME)) {
            RqThreeLoginEntity entity = new RqThreeLoginEntity(platform.getDb().getUserName(), platform.getDb()
                    .getUserId(), unionId, "shenlun", "android");
            map.put("encryptJson", Base64.encode(JsonMananger.beanToJson(entity).getBytes()));
        } else {
            RqThreeLoginEntity entity = new RqThreeLoginEntity(platform.getDb().getUserName(),
                    platform.getDb().getUserId(), platform.getDb().get("unionid"), "shenlun", "android");
            map.put("encryptJson", Base64.encode(JsonMananger.beanToJson(entity).getBytes()));
        }
        httpUtil.doPost(url, map, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                UserEntity entity = JsonMananger.jsonToBean(json, UserEntity.class);
                // Only status 200 logs in. Any other status, or an unparsable body, just dismisses
                // the dialog.
                if (entity != null && entity.getStatus() == 200) {
                    UserDataUtil.updateUserInfo(entity);
                    MyApplication.setUserLoginId(entity.getResult().getUserId());
                    MyApplication.setUserToken(entity.getResult().getToken());
                    // Stores the server-minus-device clock offset, not a time. A server timestamp
                    // of 1000500 against a local 1000000 stores 500.
                    MyApplication.setTimestamp(entity.getTimestamp() - System.currentTimeMillis());
                    MyApplication.ISCHANGE = false;
                    // remoteLogin runs before finish, so MainActivity can be started from this
                    // screen first; the LoginEvent is posted last.
                    remoteLogin();
                    finish();
                    EventBusUtil.post(new LoginEvent());
                }
                mLoadingDialog.cancel();
            }

            @Override
            public void onFailed(Exception e) {
                // Only a null exception opens BindMobileActivity, with the name, union id and
                // platform name, and closes this screen. A non-null failure only dismisses the
                // dialog.
                if (e == null) {
                    if (platform.getName().equals(QQ.NAME)) {
                        BindMobileActivity.launch(LoginActivity.this, platform.getDb().getUserName(), unionId,
                                platform.getName());
                        LoginActivity.this.finish();
                    } else {
                        BindMobileActivity.launch(LoginActivity.this, platform.getDb().getUserName(), platform
                                .getDb().get("unionid"), platform.getName());
                        LoginActivity.this.finish();
                    }
                }
                mLoadingDialog.cancel();
            }
        });
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        if (action == Platform.ACTION_USER_INFOR) {
            handler.sendEmptyMessage(MSG_AUTH_ERROR);
        }
        throwable.printStackTrace();
        mLoadingDialog.cancel();
    }

    @Override
    public void onCancel(Platform platform, int action) {
        if (action == Platform.ACTION_USER_INFOR) {
            handler.sendEmptyMessage(MSG_AUTH_CANCEL);
        }
        mLoadingDialog.cancel();
    }

    @Override
    public boolean handleMessage(Message message) {
        return false;
    }

    /**
     * Shows the loading dialog, then removes any valid QQ and WeChat authorizations so each login
     * starts a new authorization. It then asks the chosen platform for user info, whose outcome
     * arrives in onComplete, onError or onCancel.
     */
    private void authorize(Platform plat) {
        mLoadingDialog.show(this);
        Platform qqPlatform = ShareSDK.getPlatform(QQ.NAME);
        Platform wxPlatform = ShareSDK.getPlatform(Wechat.NAME);
        if (qqPlatform.isAuthValid()) {
            qqPlatform.removeAccount(true);
        }
        if (wxPlatform.isAuthValid()) {
            wxPlatform.removeAccount(true);
        }
        plat.setPlatformActionListener(this);
        plat.SSOSetting(false);
        plat.showUser(null);

    }

    /**
     * Opens MainActivity and clears the flag only when MyApplication.isRemoteLogin is set;
     * otherwise it does nothing.
     */
    private void remoteLogin() {
        if (MyApplication.isRemoteLogin) {
            MainActivity.launch(this);
            MyApplication.isRemoteLogin = false;
        }
    }

    @Override
    public Resources getResources() {
        // AutoSizeCompat re-adapts the display density each time resources are requested, before
        // they are returned.
        AutoSizeCompat.autoConvertDensity(super.getResources(), 667, false);
        return super.getResources();
    }

}
