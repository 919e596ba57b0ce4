/*
 * Binds a third-party login account to a mobile number using an SMS code. launch passes the
 * account's nickname, id and platform type as extras, and getData reads them into fields. The
 * get-code button checks the number, starts a 60-second countdown and runs two requests: one for a
 * token, then a signed send. The submit button posts the number and code to the QQ or WeChat bind
 * endpoint chosen by the type, and a successful bind stores the returned user data and token,
 * posts a LoginEvent and closes the screen.
 */
package com.zaltavan.dratatro.app.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.tencent.qq.QQ;

import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.common.UserDataUtil;
import com.qualatec.commonlibrary.common.UserEntity;
import com.qualatec.commonlibrary.global.CommonGlobal;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.utils.ValidateUtil;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.qualatec.commonlibrary.utils.security.MD5;
import com.qualatec.commonlibrary.widget.LoginEvent;
import com.zaltavan.dratatro.MyApplication;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.main.MainActivity;
import com.zaltavan.dratatro.entity.CaptchaTokenEntity;
import com.zaltavan.dratatro.entity.RqBindQQEntity;
import com.zaltavan.dratatro.entity.RqBindWXEntity;
import com.zaltavan.dratatro.entity.RqCaptchaTokenEntity;
import com.zaltavan.dratatro.utils.DownTimerUtil;
import com.zaltavan.dratatro.utils.EventBusUtil;

import java.util.HashMap;
import java.util.Map;

public class BindMobileActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.ll_header_kefu)
    LinearLayout llHeaderKefu;
    @BindView(R.id.et_login_phone)
    EditText etLoginPhone;
    @BindView(R.id.tv_login_getCode)
    TextView tvLoginGetCode;
    @BindView(R.id.et_login_checkCode)
    EditText etLoginCheckCode;
    @BindView(R.id.tv_login_fwd)
    Button tvLoginFwd;
    private String mUserName;
    private String mUserId;
    private String mType;
    /**
     * Extra keys shared by launch and getData; both must use the same names.
     */
    private static String USERNAME = "userName";
    private static String USERID = "userId";
    private static String TYPE = "type";
    /**
     * Countdown on the get-code button, replaced on each request and cancelled in onDestroy so it
     * stops updating the view once the screen is gone.
     */
    private DownTimerUtil mDownTimerUtil;

    public static void launch(Activity context, String useName, String userId, String type) {
        Intent intent = new Intent(context, BindMobileActivity.class);
        intent.putExtra(USERNAME, useName);
        intent.putExtra(USERID, userId);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    public void createActivity(Bundle mSavedInstanceState) {

    }

    @Override
    public void initView() {
        tvHeaderTitle.setText("绑定手机号码");
        llHeaderKefu.setVisibility(View.GONE);
        ivHeaderLeft.setOnClickListener(this);

        tvLoginGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone_num = etLoginPhone.getText().toString().trim();
                // Empty input shows a prompt, and a non-empty invalid number shows an error;
                // neither starts the timer.
                if (!TextUtils.isEmpty(phone_num)) {
                    if (!ValidateUtil.isMobilePhone(phone_num)) {
                        ToastUtil.showShortToast(BindMobileActivity.this, "请输入正确的手机号码");
                        return;
                    }
                    // The countdown (60000 ms, ticking every 1000 ms) starts before any network
                    // call, so it runs even if the requests later fail.
                    mDownTimerUtil = new DownTimerUtil(60000, 1000, CommonGlobal.getApplicationContext(), tvLoginGetCode, "获取验证码");
                    mDownTimerUtil.start();
                    getCaptchaToken(phone_num, "03");
                } else {
                    ToastUtil.showShortToast(BindMobileActivity.this, "请输入手机号码");
                }
            }
        });

        tvLoginFwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone_num = etLoginPhone.getText().toString().trim();
                String validCode = etLoginCheckCode.getText().toString().trim();
                // Input checks happen inside doBindMobile, because isUser is passed as true here.
                doBindMobile(true, phone_num, validCode);
            }
        });

    }

    /**
     * First of two steps: posts the mobile number and type as Base64 JSON to get a token. A reply
     * with a non-null result is signed with the current time and passed to getCaptcha; failures
     * and empty replies are dropped, so the countdown keeps running with no code sent.
     */
    private void getCaptchaToken(String phone_num, String type) {
        HttpUtil httpUtil = new HttpUtil();
        RqCaptchaTokenEntity rqCaptchaTokenEntity = new RqCaptchaTokenEntity();
        rqCaptchaTokenEntity.setType(type);
        rqCaptchaTokenEntity.setMobile(phone_num);
        Map<String, String> map = new HashMap<>();
        map.put("encryptJson", Base64.encode(JsonMananger.beanToJson(rqCaptchaTokenEntity).getBytes()));
        httpUtil.doPost("https://www.exam-portal.example/api/user/getCaptchaToken", map, new JsonCallBack() {
            @Override
            public void onSuccess(String s) {
                CaptchaTokenEntity mCaptchaTokenEntity = JsonMananger.jsonToBean(s, CaptchaTokenEntity.class);
                if (mCaptchaTokenEntity != null) {
                    CaptchaTokenEntity.ResultBean result = mCaptchaTokenEntity.getResult();
                    if (result != null) {
                        String token = result.getToken();
                        long timestamp = System.currentTimeMillis();
                        String sign = getSign(phone_num, token, timestamp);
                        getCaptcha(phone_num, token, timestamp + "", sign);
                    }
                }
            }

            @Override
            public void onFailed(Exception e) {

            }
        });
    }

    /**
     * The signature is the 32-character MD5 of the mobile number, token, millisecond timestamp and
     * a fixed salt, joined in that order. getCaptcha must send the very same timestamp, which is
     * why it is passed along as text.
     */
    private String getSign(String phone_num, String token, long timestamp) {
        String sing = phone_num + token + timestamp + "YOUR_SIGN_SALT";
        return MD5.md5To32(sing);
    }

    private void getCaptcha(String phone_num, String token, String timestamp, String sign) {
        HttpUtil httpUtil = new HttpUtil();
        RqCaptchaTokenEntity rqCaptchaTokenEntity = new RqCaptchaTokenEntity();
        rqCaptchaTokenEntity.setMobile(phone_num);
        rqCaptchaTokenEntity.setToken(token);
        rqCaptchaTokenEntity.setTimestamp(timestamp);
        rqCaptchaTokenEntity.setSign(sign);
        Map<String, String> map = new HashMap<>();
        map.put("encryptJson", Base64.encode(JsonMananger.beanToJson(rqCaptchaTokenEntity).getBytes()));
        httpUtil.doPost("https://www.exam-portal.example/api/user/sendCaptcha", map, new JsonCallBack() {
            @Override
            public void onSuccess(String s) {
                // Any non-null reply counts as success; no status in the body is checked here.
                if (s == null) return;
                ToastUtil.showShortToast(MyApplication.getContext(), "发送验证码成功");
                // Cancels the countdown started at click time and starts a fresh one, so the 60
                // seconds restart from when the code was actually sent.
                if (mDownTimerUtil != null) {
                    mDownTimerUtil.cancel();
                }
                mDownTimerUtil = new DownTimerUtil(60000, 1000, CommonGlobal.getApplicationContext(), tvLoginGetCode, "获取验证码");
                mDownTimerUtil.start();
            }

            @Override
            public void onFailed(Exception e) {

            }
        });
    }

    private void doBindMobile(boolean isUser, String phone_num, String validCode) {
        // When isUser is false, the empty checks are skipped and the request goes out as is.
        if (isUser) {
            if (TextUtils.isEmpty(phone_num)) {
                ToastUtil.showShortToast(this, "请输入手机号码");
                return;
            } else if (TextUtils.isEmpty(validCode)) {
                ToastUtil.showShortToast(this, "请输入验证码");
                return;
            }
        }
        HttpUtil httpUtil = new HttpUtil();
        Map<String, String> map = new HashMap<>();
        String json = null;
        String url = null;
        // Only a type equal to QQ.NAME builds the QQ request, with openid; any other value builds
        // the WeChat request, with unionid. mType must already have been set by getData from the
        // launch extras.
        if (mType.equals(QQ.NAME)) {
            RqBindQQEntity rqBindQQEntity = new RqBindQQEntity();
            rqBindQQEntity.setNickname(mUserName);
            rqBindQQEntity.setOpenid(mUserId);
            rqBindQQEntity.setMobile(phone_num);
            rqBindQQEntity.setValidCode(validCode);
            rqBindQQEntity.setProductCode("shenlun");
            rqBindQQEntity.setRegSource("android");
            json = Base64.encode(JsonMananger.beanToJson(rqBindQQEntity).getBytes());
            url = "https://www.exam-portal.example/api/user/bindQQ";
        } else {
            RqBindWXEntity rqBindWXEntity = new RqBindWXEntity();
            rqBindWXEntity.setNickname(mUserName);
            rqBindWXEntity.setUnionid(mUserId);
            rqBindWXEntity.setMobile(phone_num);
            rqBindWXEntity.setValidCode(validCode);
            rqBindWXEntity.setProductCode("shenlun");
            rqBindWXEntity.setRegSource("android");
            json = Base64.encode(JsonMananger.beanToJson(rqBindWXEntity).getBytes());
            url = "https://www.exam-portal.example/api/user/bindWeChat";
        }
        map.put("encryptJson", json);
        // The dialog is cancelled in both callbacks, on success whatever the status.
        mLoadingDialog.show(this);
        httpUtil.doPost(url, map, new JsonCallBack() {
            @Override
            public void onSuccess(String s) {
                if (!TextUtils.isEmpty(s)) {
                    UserEntity result = JsonMananger.jsonToBean(s, UserEntity.class);
                    // Only status 200 counts as a bind; any other reply just closes the dialog and
                    // leaves the user on this screen.
                    if (result != null && result.getStatus() == 200) {
                        UserDataUtil.updateUserInfo(result);
                        MyApplication.setUserLoginId(result.getResult().getUserId());
                        MyApplication.setUserToken(result.getResult().getToken());
                        // Stores the server clock minus the device clock. Example: a server
                        // timestamp of 1000500 against a device time of 1000000 stores 500.
                        MyApplication.setTimestamp(result.getTimestamp() - System.currentTimeMillis());
                        MyApplication.ISCHANGE = false;
                        EventBusUtil.post(new LoginEvent());
                        // May open MainActivity before this screen finishes.
                        remoteLogin();
                        finish();
                    }
                }
                mLoadingDialog.cancel();
            }

            @Override
            public void onFailed(Exception e) {
                mLoadingDialog.cancel();
            }
        });
    }

    private void remoteLogin() {
        // Acts only when isRemoteLogin is set: it opens MainActivity and then clears the flag, so
        // this happens once.
        if (MyApplication.isRemoteLogin) {
            MainActivity.launch(this);
            MyApplication.isRemoteLogin = false;
        }
    }

    @Override
    public void getData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras the three fields stay null.
        if (bundle == null) return;
        mUserName = bundle.getString(USERNAME);
        mUserId = bundle.getString(USERID);
        mType = bundle.getString(TYPE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDownTimerUtil != null) {
            mDownTimerUtil.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is routed here; the other buttons have their own listeners.
        switch (v.getId()) {
            case R.id.iv_header_left:
                finish();
                break;
        }
    }
}
