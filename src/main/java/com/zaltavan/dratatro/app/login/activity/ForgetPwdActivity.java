/*
 * Runs the forgot-password screen: a verification code is sent to a phone number, then the number,
 * code and a new password are posted to reset the password. Tapping the get-code view validates
 * the number and starts a two-request chain. getCaptchaToken fetches a token, getSign signs it
 * with the number and a timestamp, and getCaptcha sends the code and starts a countdown on the
 * same view. The reset button runs doForgetPwd, which checks all three fields before posting. The
 * countdown is held in mDownTimerUtil and cancelled in onDestroy.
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
import android.widget.TextView;

import butterknife.BindView;

import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.global.CommonGlobal;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.utils.ValidateUtil;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.qualatec.commonlibrary.utils.security.MD5;
import com.zaltavan.dratatro.MyApplication;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.entity.CaptchaTokenEntity;
import com.zaltavan.dratatro.entity.ForgetPwdEntity;
import com.zaltavan.dratatro.entity.RqCaptchaTokenEntity;
import com.zaltavan.dratatro.utils.DownTimerUtil;

import java.util.HashMap;
import java.util.Map;

public class ForgetPwdActivity extends BaseActivity {

    @BindView(R.id.iv_login_delete)
    ImageView ivHeaderLeft;
    @BindView(R.id.et_login_phone)
    EditText etLoginPhone;
    @BindView(R.id.tv_login_getCode)
    TextView tvLoginGetCode;
    @BindView(R.id.et_login_checkCode)
    EditText etLoginCheckCode;
    @BindView(R.id.tv_login_fwd)
    Button tvLoginFwd;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    /**
     * Stays null until the first code is sent; each successful send replaces it with a new
     * 60-second timer, and onDestroy cancels whichever one is current.
     */
    private DownTimerUtil mDownTimerUtil;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, ForgetPwdActivity.class));
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_login_forget_new;
    }

    @Override
    public void getData() {

    }

    @Override
    public void initView() {
        // The close icon only finishes the screen and sends nothing.
        ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvLoginGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty number shows the "enter phone number" toast. A number failing
                // ValidateUtil.isMobilePhone shows the "enter a correct phone number" toast. Only
                // a number that passes both checks reaches getCaptchaToken.
                String mobile = etLoginPhone.getText().toString().trim();
                if (!TextUtils.isEmpty(mobile)) {
                    if (!ValidateUtil.isMobilePhone(mobile)) {
                        ToastUtil.showShortToast(ForgetPwdActivity.this, "请输入正确的手机号码");
                        return;
                    }
                    getCaptchaToken(mobile, "02");
                } else {
                    ToastUtil.showShortToast(ForgetPwdActivity.this, "请输入手机号码");
                }
            }
        });
        tvLoginFwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doForgetPwd();
            }
        });

    }

    /**
     * First step of the code-sending chain: posts the mobile and type as Base64-encoded JSON under
     * the key encryptJson, and on success passes the returned token straight into getCaptcha.
     */
    private void getCaptchaToken(final String phone, String type) {
        HttpUtil httpUtil = new HttpUtil();
        RqCaptchaTokenEntity rq = new RqCaptchaTokenEntity();
        rq.setType(type);
        rq.setMobile(phone);
        Map<String, String> map = new HashMap<>();
        map.put("encryptJson", Base64.encode(JsonMananger.beanToJson(rq).getBytes()));
        httpUtil.doPost("https://www.exam-service.example/api/user/getCaptchaToken", map, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                CaptchaTokenEntity entity = JsonMananger.jsonToBean(json, CaptchaTokenEntity.class);
                // An unparsable response or a missing result ends the chain without any message,
                // and onFailed is empty, so a network failure also shows nothing to the user.
                if (entity != null) {
                    CaptchaTokenEntity.ResultBean bean = entity.getResult();
                    if (bean != null) {
                        String token = bean.getToken();
                        // One millisecond value is used both as the timestamp string sent to the
                        // server and inside the signature, so both describe the same moment.
                        long currentTimeMillis = System.currentTimeMillis();
                        getCaptcha(phone, token, currentTimeMillis + "", getSign(phone, token, currentTimeMillis));
                    }
                }
            }

            @Override
            public void onFailed(Exception e) {

            }
        });
    }

    /**
     * The signature is the 32-character MD5 of mobile, token, timestamp and a fixed suffix, joined
     * in that order. For example, mobile "13800000000", token "abc" and time 1700000000000 hash
     * the string "13800000000abc1700000000000" followed by the suffix.
     */
    private String getSign(String mobile, String token, long currentTimeMillis) {
        String temp = mobile + token + currentTimeMillis + "SIGN_SALT_PLACEHOLDER";
        return MD5.md5To32(temp);
    }

    /**
     * Second step: posts mobile, token, timestamp and sign in the same encoded form; only a
     * non-null response counts as sent.
     */
    private void getCaptcha(final String phone, String token, String timestamp, String sign) {
        HttpUtil httpUtil = new HttpUtil();
        RqCaptchaTokenEntity rq = new RqCaptchaTokenEntity();
        rq.setMobile(phone);
        rq.setToken(token);
        rq.setTimestamp(timestamp);
        rq.setSign(sign);
        Map<String, String> map = new HashMap<>();
        map.put("encryptJson", Base64.encode(JsonMananger.beanToJson(rq).getBytes()));
        httpUtil.doPost("https://www.exam-service.example/api/user/sendCaptcha", map, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                if (json == null) {
                    return;
                }
                ToastUtil.showShortToast(MyApplication.getContext(), "发送验证码成功");
                // Counts down 60000 ms in 1000 ms ticks on tvLoginGetCode, handing the timer the
                // get-code label text.
                mDownTimerUtil = new DownTimerUtil(60000, 1000, CommonGlobal.getApplicationContext(), tvLoginGetCode, "获取验证码");
                mDownTimerUtil.start();
            }

            @Override
            public void onFailed(Exception e) {

            }
        });
    }

    /**
     * Validates in a fixed order (phone, then code, then password). The first failing field shows
     * its toast and returns before any request is made.
     */
    private void doForgetPwd() {
        final String phone = etLoginPhone.getText().toString().trim();
        String checkCode = etLoginCheckCode.getText().toString().trim();
        String pwd = etLoginPassword.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast(this, "请输入手机号码");
            return;
        } else if (!phone.startsWith("1") || phone.length() != 11) {
            ToastUtil.showShortToast(MyApplication.getContext(), "请输入正确的手机号码");
            return;
        }

        if (TextUtils.isEmpty(checkCode)) {
            ToastUtil.showShortToast(this, "请输入验证码");
            return;
        }

        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.showShortToast(this, "请输入密码");
            return;
        } else if (pwd.length() < 6 || pwd.length() > 16) {
            ToastUtil.showShortToast(this, "密码长度必须为6-16位");
            return;
        }
        // The loading dialog appears only once every check has passed, and both callbacks cancel
        // it.
        mLoadingDialog.show(this);
        HttpUtil httpUtil = new HttpUtil();
        Map<String, String> params = new HashMap<>();
        ForgetPwdEntity entity = new ForgetPwdEntity(phone, pwd, checkCode);
        params.put("encryptJson", Base64.encode(JsonMananger.beanToJson(entity).getBytes()));
        httpUtil.doPost("https://www.exam-service.example/api/user/revisePassword", params, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                // Any successful response is reported as a changed password and closes the screen;
                // the body is not inspected.
                mLoadingDialog.cancel();
                ToastUtil.showShortToast(ForgetPwdActivity.this, "密码修改成功");
                finish();

            }

            @Override
            public void onFailed(Exception e) {
                mLoadingDialog.cancel();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown from updating tvLoginGetCode after the screen is gone;
        // the null check covers screens where no code was ever sent.
        if (mDownTimerUtil != null) {
            mDownTimerUtil.cancel();
        }
    }
}
