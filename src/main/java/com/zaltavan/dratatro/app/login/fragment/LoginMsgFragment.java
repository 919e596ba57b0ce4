/*
 * Handles login with a verification code for a phone number that was chosen earlier. The number
 * arrives as the "xc_value" argument and is shown in tvPhone. Typing a code of exactly six
 * characters into etPhoneNum enables tvGoMsg, and tapping it runs register(). On a parsed
 * response, register() stores the returned user data in MyApplication, posts LoginEvent and
 * finishes the host activity. Resending goes through getCaptchaToken, getSign and getCaptcha in
 * that order. mDownTimerUtil is started when the fragment is created and again after each accepted
 * send.
 */
package com.zaltavan.dratatro.app.login.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.common.UserDataUtil;
import com.qualatec.commonlibrary.common.UserEntity;
import com.qualatec.commonlibrary.global.CommonGlobal;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.SPUtil;
import com.qualatec.commonlibrary.utils.TUtils;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.utils.ViewUtil;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.qualatec.commonlibrary.utils.security.MD5;
import com.qualatec.commonlibrary.widget.LoginEvent;
import com.qualatec.commonlibrary.widget.NoDoubleClickListener;
import com.zaltavan.dratatro.MyApplication;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.login.LoginF2AEvent;
import com.zaltavan.dratatro.app.login.activity.SetPassActivity;
import com.zaltavan.dratatro.app.main.MainActivity;
import com.zaltavan.dratatro.app.mine.activity.ServiceActivity;
import com.zaltavan.dratatro.base.BaseHttpFragment;
import com.zaltavan.dratatro.entity.CaptchaTokenEntity;
import com.zaltavan.dratatro.entity.RegEntity;
import com.zaltavan.dratatro.entity.RqCaptchaTokenEntity;
import com.zaltavan.dratatro.utils.DownTimerUtil;
import com.zaltavan.dratatro.utils.EventBusUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * _mActivity and mLoadingDialog are not declared in this class; they come from BaseHttpFragment or
 * its parents.
 */
public class LoginMsgFragment extends BaseHttpFragment {

    /**
     * Holds the verification code, not a phone number: register() reads it as authCode and
     * ivPhoneDelete clears it.
     */
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.tv_go_msg)
    SuperTextView tvGoMsg;
    @BindView(R.id.ivPhoneDelete)
    ImageView ivPhoneDelete;
    /**
     * Shows the number passed to newInstance; register() and getAuthCode() read it back from here
     * rather than from the arguments.
     */
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvReGet)
    TextView tvReGet;
    /**
     * Created and started in createFragment, restarted after each accepted send and cancelled in
     * onDestroy. It is null before createFragment runs, which is why onDestroy checks it.
     */
    private DownTimerUtil mDownTimerUtil;

    /**
     * Stores the value under "xc_value", which initView reads back into tvPhone; because it is set
     * through setArguments, it is restored when the fragment is recreated.
     */
    public static LoginMsgFragment newInstance(String value) {
        Bundle args = new Bundle();
        args.putString("xc_value", value);
        LoginMsgFragment fragment = new LoginMsgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_login_msg;
    }

    @Override
    public void createFragment(Bundle savedInstanceState) {
        // Keeps the soft keyboard shown so the code can be typed straight away.
        _mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // 60000 ms in total with a 1000 ms step, that is 60 one-second steps, bound to tvReGet
        // with its label text. start() is called here without any send request from this fragment.
        mDownTimerUtil = new DownTimerUtil(60000, 1000, CommonGlobal.getApplicationContext(), tvReGet, "获取验证码");
        mDownTimerUtil.start();
    }

    @Override
    public void initView() {
        tvPhone.setText(getArguments().getString("xc_value"));
        // Runs after every edit and tests the raw length against exactly 6: "12345" disables the
        // button, "123456" enables it and "1234567" disables it again.
        ViewUtil.setCommonET(etPhoneNum, "请输入验证码", false, editable -> {
            if (editable.toString().length() == 6) {
                tvGoMsg.setEnabled(true);
                tvGoMsg.setTextColor(Color.parseColor("#FFFFFF"));
                tvGoMsg.setSolid(Color.parseColor("#06C2C3"));
            } else {
                tvGoMsg.setEnabled(false);
                tvGoMsg.setTextColor(Color.parseColor("#666666"));
                tvGoMsg.setSolid(Color.parseColor("#F0F0F0"));
            }
            // View.INVISIBLE keeps the icon's layout space, so the field does not shift when the
            // icon hides.
            ivPhoneDelete.setVisibility(TUtils.isValue(editable.toString()) ? View.VISIBLE : View.INVISIBLE);
        });
        tvGoMsg.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onMultiClick(View v) {
                register();
            }
        });
    }

    @Override
    public void getData() {
    }

    /**
     * Each failed check shows a toast and returns before any request is made. The number must be
     * non-empty, start with "1" and be exactly 11 characters long, and the code must be non-empty.
     */
    private void register() {
        String tel = tvPhone.getText().toString().trim();
        String authCode = etPhoneNum.getText().toString().trim();
        if (TextUtils.isEmpty(tel)) {
            ToastUtil.showShortToast(MyApplication.getContext(), "请输入手机号码");
            return;
        }
        if (!tel.startsWith("1") || tel.length() != 11) {
            ToastUtil.showShortToast(MyApplication.getContext(), "请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(authCode)) {
            ToastUtil.showShortToast(MyApplication.getContext(), "请输入验证码");
            return;
        }

        // Builds a masked copy of the number, for example "13812345678" becomes "138" + "****" +
        // "5678" = "138****5678"; substring(7) yields the last four characters because the length
        // is already known to be 11.
        String qualification = "";
        if (tel.length() >= 11) {
            qualification = tel.subSequence(0, 3) + "****" + tel.substring(7);
        }

        // Shown before the request; both callbacks cancel it, so it never stays up after a reply.
        mLoadingDialog.show(_mActivity);
        HttpUtil mHttpUtil = new HttpUtil();
        Map<String, String> map = new HashMap<>();
        // The form carries appType "0" and encryptJson, which is the RegEntity JSON,
        // Base64-encoded from its platform-default bytes.
        map.put("appType", "0");
        String content = JsonMananger.beanToJson(new RegEntity(".", tel, qualification, authCode, "shenlun", "android"));
        map.put("encryptJson", Base64.encode(content.getBytes()));
        mHttpUtil.doPost("https://www.api-service.example/api/user/loginByMobileValidCode", map, new JsonCallBack() {
            @Override
            public void onFailed(Exception e) {
                // Only dismisses the dialog, so the user stays on this screen with the code still
                // entered.
                mLoadingDialog.cancel();
            }

            @Override
            public void onSuccess(String data) {
                mLoadingDialog.cancel();
                ToastUtil.showShortToast(MyApplication.getContext(), "注册成功");

                // If parsing returns null, nothing else happens: the user data is not stored and
                // the activity stays open.
                UserEntity userData = JsonMananger.jsonToBean(data, UserEntity.class);
                if (userData != null) {
                    UserEntity.ResultBean userInfo = userData.getResult();
                    ToastUtil.showShortToast(_mActivity, "登录成功");
                    //更新用户信息
                    UserDataUtil.updateUserInfo(userData);
                    MyApplication.setUserLoginId(userInfo.getUserId());
                    MyApplication.setUserToken(userInfo.getToken());
                    // Stores the server-minus-device clock offset; for example a server timestamp
                    // of 10500 with a local time of 10000 stores 500.
                    MyApplication.setTimestamp(userData.getTimestamp() - System.currentTimeMillis());
                    MyApplication.ISCHANGE = false;
                    // New users get SetPassActivity launched from the host before the host
                    // finishes below.
                    if (userInfo.isNewUser()) {//新用户去设置密码
                        SetPassActivity.launch(_mActivity);
                    }
                    // Saves the number under "user_name" in shared preferences.
                    SPUtil.put(MyApplication.getContext(), "user_name", tel);
                    EventBusUtil.post(new LoginEvent());
                    // Runs before finish() so MainActivity is launched while _mActivity is still
                    // alive.
                    remoteLogin();
                    _mActivity.finish();
                }
            }
        });
    }

    /**
     * Acts only when MyApplication.isRemoteLogin is set and clears it afterwards, so a set flag
     * leads to a single MainActivity launch.
     */
    private void remoteLogin() {
        if (MyApplication.isRemoteLogin) {
            MainActivity.launch(_mActivity);
            MyApplication.isRemoteLogin = false;
        }
    }

    /**
     * Every id listed here is wired to this method by LoginMsgFragment_ViewBinding through a
     * debouncing listener.
     */
    @OnClick({R.id.ivPhoneDelete, R.id.iv_login_delete, R.id.iv_login_wx, R.id.tvReGet, R.id.tv_kefu,R.id.iv_login_qq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //清空验证码输入
            case R.id.ivPhoneDelete:
                etPhoneNum.setText("");
                break;
            //关闭当前登录入口
            case R.id.iv_login_delete:
                _mActivity.finish();
                break;
            //发起微信登录
            case R.id.iv_login_wx:
                // Posts code 1 on the default EventBus; iv_login_qq posts 2 instead, and no login
                // request is made here.
                EventBus.getDefault().post(new LoginF2AEvent(1));
                break;
            case R.id.tvReGet:
                // Starts the resend chain; the countdown restarts only once the last request in
                // that chain succeeds.
                getAuthCode();
                break;
            case R.id.tv_kefu:
                ServiceActivity.launch(_mActivity);
                break;
            case R.id.iv_login_qq:
                EventBus.getDefault().post(new LoginF2AEvent(2));
                break;
            default:
                break;
        }
    }

    private void getAuthCode() {
        // Sends the number shown in tvPhone with request type "03".
        getCaptchaToken(tvPhone.getText().toString().trim(), "03");
    }

    /***
     * 获取图形验证码token及时间戳
     */
    private void getCaptchaToken(String mobile, String type) {
        HttpUtil mHttpUtil = new HttpUtil();
        RqCaptchaTokenEntity captchaTokenEntity = new RqCaptchaTokenEntity();
        captchaTokenEntity.setType(type);
        captchaTokenEntity.setMobile(mobile);
        String json = JsonMananger.beanToJson(captchaTokenEntity);
        Map<String, String> map = new HashMap<>();
        map.put("encryptJson", Base64.encode(json.getBytes()));
        // Failures are ignored, so no code is requested and the countdown is not restarted.
        mHttpUtil.doPost("https://www.api-service.example/api/user/getCaptchaToken", map, new JsonCallBack() {
            @Override
            public void onFailed(Exception e) {
            }

            @Override
            public void onSuccess(String data) {
                CaptchaTokenEntity captchaTokenEntity = JsonMananger.jsonToBean(data, CaptchaTokenEntity.class);
                if (captchaTokenEntity != null) {
                    CaptchaTokenEntity.ResultBean result = captchaTokenEntity.getResult();
                    if (result != null) {
                        String token = result.getToken();
                        //获取时间戳
                        long timestamp = System.currentTimeMillis();
                        //获取sign
                        String sign = getSign(mobile, token, timestamp);
                        // The timestamp travels as a decimal string, for example 42 becomes "42".
                        getCaptcha(mobile, token, timestamp + "", sign);
                    }
                }
            }
        });

    }

    /****
     * 获取sign
     * @param token
     * @param timestamp
     * @return sign
     */
    private String getSign(String mobile, String token, long timestamp) {
        // Concatenates mobile, token, timestamp and a fixed suffix in that order and hashes the
        // result with MD5.md5To32; for example mobile "13800000000", token "t" and timestamp 42
        // give "13800000000t42" followed by the suffix.
        String sourceStr = mobile + token + timestamp + "YOUR_SIGN_KEY";
        return MD5.md5To32(sourceStr);
    }

    /****
     * 发送验证码
     * @param token 图形验证码token
     * @param timestamp 时间戳
     * @param sign 图形验证码接口签名
     */
    private void getCaptcha(String mobile, String token, String timestamp, String sign) {
        HttpUtil mHttpUtil = new HttpUtil();
        // Reuses the request entity from getCaptchaToken, with mobile, token, timestamp and sign
        // set and the type left unset.
        RqCaptchaTokenEntity rqCaptchaTokenEntity = new RqCaptchaTokenEntity();
        rqCaptchaTokenEntity.setMobile(mobile);
        rqCaptchaTokenEntity.setToken(token);
        rqCaptchaTokenEntity.setTimestamp(timestamp);
        rqCaptchaTokenEntity.setSign(sign);
        String json = JsonMananger.beanToJson(rqCaptchaTokenEntity);
        Map<String, String> map = new HashMap<>();
        map.put("encryptJson", Base64.encode(json.getBytes()));
        mHttpUtil.doPost("https://www.api-service.example/api/user/sendCaptcha", map, new JsonCallBack() {
            @Override
            public void onFailed(Exception e) {
            }

            @Override
            public void onSuccess(String data) {
                // A null body produces no toast and no countdown restart.
                if (data == null) {
                    return;
                }
                ToastUtil.showShortToast(MyApplication.getContext(), "发送验证码成功");
                // Restarts the countdown only after the server has answered the send.
                mDownTimerUtil.start();
            }
        });
    }

    @Override
    public void onDestroy() {
        // The timer and dialog may be missing if creation did not finish, hence both null checks.
        super.onDestroy();
        if (mDownTimerUtil != null) {
            mDownTimerUtil.cancel();
        }
        if (mLoadingDialog != null) {
            mLoadingDialog.cancel();
        }
    }
}
