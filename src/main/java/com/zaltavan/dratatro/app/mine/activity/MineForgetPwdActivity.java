/*
 * Lets a signed-in user change their password with an SMS code sent to the mobile number on
 * record. The number comes from UserDataUtil and is shown masked in a disabled field. It is reused
 * for every request rather than read back from the screen. Getting a code is a chain:
 * getCaptchaToken fetches a token, getSign signs phone, token and a timestamp, and getCaptcha
 * sends the code and starts a 60-second countdown on the button. doForgetPwd then checks the
 * inputs and posts the new password with the code.
 */
package com.zaltavan.dratatro.app.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.common.UserDataUtil;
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

public class MineForgetPwdActivity extends BaseActivity {

    /**
     * Despite its name, this field is bound to iv_login_delete, which serves as the screen's back
     * button.
     */
    @BindView(R.id.iv_login_delete)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;

    @BindView(R.id.et_login_phone)
    EditText etLoginPhone;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.et_login_checkCode)
    EditText etLoginCheckCode;
    @BindView(R.id.tv_login_getCode)
    TextView tvLoginGetCode;
    @BindView(R.id.tv_login_fwd)
    TextView tvLoginFwd;

    /**
     * Created only after a code is sent; onDestroy cancels it so the countdown stops with the
     * screen.
     */
    private DownTimerUtil mDownTimerUtil;
    /**
     * Stored mobile number, used for masking and as the account key in the password request.
     */
    private String mPhone;

    @Override
    public int bindLayout() {
        return R.layout.activity_login_forget_new;
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        tvHeaderTitle.setText("修改密码");
        ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Assumes stored user info with a result is present, so the screen needs a logged-in user.
        mPhone = UserDataUtil.getUserInfo().getResult().getMobile();
        if (!TextUtils.isEmpty(mPhone)) {
            //手机号处理
            String quanPhone = String.valueOf(mPhone.subSequence(0, 3));
            // Keeps the first three characters and everything from index 7 on, so the 11-character
            // "12345678901" becomes "123****8901"; a number shorter than 7 characters makes
            // substring throw.
            String xingPhone = quanPhone + "****" + mPhone.substring(7, mPhone.length());
            // Disabled so the masked text cannot be edited; the real number stays in mPhone.
            etLoginPhone.setEnabled(false);
            etLoginPhone.setText(xingPhone);
        }

        tvLoginGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the stored number again instead of the masked text shown in the field.
                String phone = UserDataUtil.getUserInfo().getResult().getMobile();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShortToast(MineForgetPwdActivity.this, "请输入手机号码");
                } else {
                    if (!ValidateUtil.isMobilePhone(phone)) {
                        ToastUtil.showShortToast(MineForgetPwdActivity.this, "请输入正确的手机号码");
                    } else {
                        getCaptchaToken(phone, "02");
                    }
                }
            }
        });

        tvLoginFwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doForgetPwd();
            }
        });
    }

    /**
     * 获取验证tokenId
     *
     * @param phone
     * @param type
     */
    private void getCaptchaToken(final String phone, String type) {
        HttpUtil httpUtil = new HttpUtil();
        RqCaptchaTokenEntity entity = new RqCaptchaTokenEntity();
        entity.setType(type);
        entity.setMobile(phone);
        Map<String, String> map = new HashMap<>();
        map.put("encryptJson", Base64.encode(JsonMananger.beanToJson(entity).getBytes()));
        // On success with a token, signing and sending follow at once; a missing token or a failed
        // call ends the chain with no message.
        httpUtil.doPost("https://api.example/api/user/getCaptchaToken", map, new JsonCallBack() {
            @Override
            public void onSuccess(String result) {
                CaptchaTokenEntity captchaTokenEntity = JsonMananger.jsonToBean(result, CaptchaTokenEntity.class);
                if (captchaTokenEntity != null) {
                    CaptchaTokenEntity.ResultBean resultBeans = captchaTokenEntity.getResult();
                    if (resultBeans != null) {
                        String token = resultBeans.getToken();
                        // This single timestamp value is both signed and sent as text, so the
                        // server can recompute the same signature.
                        long timestamp = System.currentTimeMillis();
                        String sign = getSign(phone, token, timestamp);
                        getCaptcha(phone, token, timestamp + "", sign);
                    }
                }
            }

            @Override
            public void onFailed(Exception e) {

            }
        });
    }

    /**
     * 生成Sign
     *
     * @param timestamp
     * @return
     */
    private String getSign(String phone, String token, long timestamp) {
        // Order matters: phone, token, the timestamp in milliseconds, then the fixed salt, hashed
        // with MD5; any change in order or format gives a different sign.
        String s = phone + token + timestamp + "YOUR_SIGN_SALT";
        return MD5.md5To32(s);
    }

    /**
     * 发送验证码
     *
     * @param phone
     * @param token
     * @param timestamp
     * @param sign
     */
    private void getCaptcha(final String phone, String token, String timestamp, String sign) {
        HttpUtil httpUtil = new HttpUtil();
        RqCaptchaTokenEntity entity = new RqCaptchaTokenEntity();
        entity.setMobile(phone);
        entity.setToken(token);
        entity.setTimestamp(timestamp);
        entity.setSign(sign);
        Map<String, String> map = new HashMap<>();
        map.put("encryptJson", Base64.encode(JsonMananger.beanToJson(entity).getBytes()));
        httpUtil.doPost("https://api.example/api/user/sendCaptcha", map, new JsonCallBack() {
            @Override
            public void onSuccess(String result) {
                // A null body is treated as not sent: no toast and no countdown.
                if (result == null) {
                    return;
                }
                ToastUtil.showShortToast(MyApplication.getContext(), "发送验证码成功");
                // A 60,000 ms total with a 1,000 ms tick drives the countdown on the get-code
                // button, with 获取验证码 passed as its text.
                mDownTimerUtil = new DownTimerUtil(60 * 1000, 1000, CommonGlobal.getApplicationContext(), tvLoginGetCode, "获取验证码");
                mDownTimerUtil.start();
            }

            @Override
            public void onFailed(Exception e) {

            }
        });
    }

    /**
     * Validates the code and a 6–16 character password, then posts mPhone, the password and the
     * code; the method does nothing when no mobile number was loaded.
     */
    private void doForgetPwd() {
        if (!TextUtils.isEmpty(mPhone)) {
            final String checkCode = etLoginCheckCode.getText().toString().trim();
            final String password = etLoginPassword.getText().toString().trim();
            if (TextUtils.isEmpty(mPhone)) {
                ToastUtil.showShortToast(this, "请输入手机号码");
                return;
            }
            if (TextUtils.isEmpty(checkCode)) {
                ToastUtil.showShortToast(this, "请输入验证码");
                return;
            }
            if (TextUtils.isEmpty(password)) {
                ToastUtil.showShortToast(this, "请输入密码");
                return;
            }
            // Length is checked after trim, so "12345" is rejected while "123456" passes; 17 or
            // more characters are also rejected.
            if (password.length() < 6 || password.length() > 16) {
                ToastUtil.showShortToast(this, "密码长度必须为6-16位");
                return;
            }
            // The dialog shown here is cancelled in both callbacks.
            mLoadingDialog.show(this);
            HttpUtil httpUtil = new HttpUtil();
            Map<String, String> map = new HashMap<>();
            map.put("encryptJson", Base64.encode(JsonMananger.beanToJson(new ForgetPwdEntity(mPhone, password, checkCode)).getBytes()));
            httpUtil.doPost("https://api.example/api/user/revisePassword", map, new JsonCallBack() {
                @Override
                public void onSuccess(String result) {
                    // An empty reply keeps the user on the screen; a non-empty one confirms the
                    // change and closes it.
                    if (!TextUtils.isEmpty(result)) {
                        ToastUtil.showShortToast(MineForgetPwdActivity.this, "密码修改成功");
                        finish();
                    }
                    mLoadingDialog.cancel();
                }

                @Override
                public void onFailed(Exception e) {
                    mLoadingDialog.cancel();
                }
            });
        }
    }

    @Override
    public void getData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no code was ever sent.
        if (mDownTimerUtil != null) {
            mDownTimerUtil.cancel();
        }
    }

    /**
     * Starts the screen with no extras; the phone number comes from stored user data.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, MineForgetPwdActivity.class);
        activity.startActivity(intent);
    }
}
