/*
 * Lets a user bind a phone number through a two-stage SMS code request and then submit the number
 * together with the received code. Tapping the get-code button checks the number and posts for a
 * captcha token. It then signs phone, token and timestamp, posts that signed request to send the
 * code, and starts a countdown on the button. Tapping the forward button posts phone and code to
 * bind them and closes the screen on a parsed reply. Every request body is the bean's JSON,
 * Base64-encoded under the single form key encryptJson.
 */
package com.zaltavan.dratatro.app.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.base.BaseResponse;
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
import com.zaltavan.dratatro.entity.RqBindMoible;
import com.zaltavan.dratatro.entity.RqCaptchaTokenEntity;
import com.zaltavan.dratatro.utils.DownTimerUtil;

import java.util.HashMap;
import java.util.Map;

public class MineBindMobileActivity extends BaseActivity {
    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.ll_header_kefu)
    LinearLayout llHeaderKefu;
    @BindView(R.id.et_login_phone)
    EditText etLoginPhone;
    @BindView(R.id.tv_login_getCode)
    TextView tvLoginGetCode;
    @BindView(R.id.et_login_checkCode)
    EditText etLoginCheckCode;
    @BindView(R.id.tv_login_fwd)
    TextView tvLoginFwd;
    /**
     * Countdown attached to the get-code button. It is replaced on each successful send, and
     * onDestroy cancels it so it does not outlive the screen.
     */
    private DownTimerUtil mDownTimerUtil;

    /**
     * Starts this screen from the given activity with no extras.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, MineBindMobileActivity.class);
        activity.startActivity(intent);
    }
    @Override
    public int bindLayout() {
        return R.layout.activity_mine_bind_mobile;
    }

    @Override
    public void initView() {
        // Titles the screen "Bind phone number", hides llHeaderKefu and makes the back arrow
        // finish the activity.
        tvHeaderTitle.setText("绑定手机号码");
        llHeaderKefu.setVisibility(View.GONE);
        ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvLoginGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //验证手机号码是否为空
                final String phone = etLoginPhone.getText().toString().trim();
                // Empty input and a badly formed number get different toasts. Only a number
                // passing ValidateUtil.isMobilePhone reaches the token request, and the type code
                // "03" is passed along unchanged.
                if (!TextUtils.isEmpty(phone)) {
                    if (!ValidateUtil.isMobilePhone(phone)) {
                        ToastUtil.showShortToast(MineBindMobileActivity.this, "请输入正确的手机号码");
                        return;
                    }
                    getCaptchaToken(phone,"03");
                } else {
                    ToastUtil.showShortToast(MineBindMobileActivity.this, "请输入手机号码");
                }
            }
        });
        tvLoginFwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doBindMobile();
            }
        });
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    @Override
    public void getData() {

    }

    /**
     * First stage: posts the type and mobile to get a token. If the reply parses and has a
     * non-null result, it reads the current time in milliseconds and hands phone, token, that time
     * and its signature to getCaptcha. A reply that fails to parse or has no result ends the flow
     * silently, and the button gets no countdown.
     */
    private void getCaptchaToken(final String phone,String type) {
        HttpUtil httpUtil=new HttpUtil();

        RqCaptchaTokenEntity rqCaptcha=new RqCaptchaTokenEntity();
        rqCaptcha.setType(type);
        rqCaptcha.setMobile(phone);

        Map<String,String> map=new HashMap<>();
        map.put("encryptJson", Base64.encode(JsonMananger.beanToJson(rqCaptcha).getBytes()));
        httpUtil.doPost("https://www.app-host.example/api/user/getCaptchaToken", map, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                CaptchaTokenEntity captchaTokenEntity=JsonMananger.jsonToBean(json,CaptchaTokenEntity.class);
                if (captchaTokenEntity!=null){
                    CaptchaTokenEntity.ResultBean resultBean=captchaTokenEntity.getResult();
                    if (resultBean!=null){
                        String token=resultBean.getToken();
                        // This one time value is both sent as text and signed, so both must come
                        // from this single read.
                        long timestamp=System.currentTimeMillis();
                        getCaptcha(phone,token,timestamp+"",getSign(phone,token,timestamp));
                    }
                }
            }
            @Override
            public void onFailed(Exception e) {
            }
        });
    }
    /**
     * Builds the request signature by joining phone, token and timestamp as decimal text, adding a
     * fixed suffix and hashing the result with MD5.md5To32. For example, phone 13800000000, token
     * abc and timestamp 1234 give 13800000000abc1234 plus the suffix before hashing. Because the
     * caller's timestamp+"" yields the same digits, the signed text matches the timestamp field
     * that is sent.
     */
    private String getSign(String phone,String token,long timestamp) {
        String str=phone+token+timestamp+ "<API_SIGN_KEY>";
        return MD5.md5To32(str);
    }
    /**
     * Second stage: posts mobile, token, timestamp and sign so the code is sent. Any non-null
     * reply counts as sent: it shows a success toast and starts a countdown of 60000 ms in 1000 ms
     * steps on the get-code button, passing the button's label text.
     */
    private void getCaptcha(String phone,String token,String timestamp,String sign) {
        HttpUtil httpUtil=new HttpUtil();

        RqCaptchaTokenEntity rqCaptchaTokenEntity=new RqCaptchaTokenEntity();
        rqCaptchaTokenEntity.setMobile(phone);
        rqCaptchaTokenEntity.setToken(token);
        rqCaptchaTokenEntity.setTimestamp(timestamp);
        rqCaptchaTokenEntity.setSign(sign);

        Map<String,String> map=new HashMap<>();
        map.put("encryptJson",Base64.encode(JsonMananger.beanToJson(rqCaptchaTokenEntity).getBytes()));
        httpUtil.doPost("https://www.app-host.example/api/user/sendCaptcha", map, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                if (json == null) {
                    return;
                }
                ToastUtil.showShortToast(MyApplication.getContext(), "发送验证码成功");
                mDownTimerUtil = new DownTimerUtil(60000, 1000, CommonGlobal.getApplicationContext(), tvLoginGetCode, "获取验证码");
                mDownTimerUtil.start();
            }

            @Override
            public void onFailed(Exception e) {
            }
        });
    }
    /**
     * Checks the phone first and then the code for emptiness, so an empty phone is reported before
     * an empty code. The loading dialog is shown before mobile and validCode are posted.
     */
    private void doBindMobile() {
        final String phone = etLoginPhone.getText().toString().trim();
        final String mValidCode = etLoginCheckCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast(MineBindMobileActivity.this, "请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(mValidCode)) {
            ToastUtil.showShortToast(MineBindMobileActivity.this, "请输入验证码");
            return;
        }
        RqBindMoible rqBindMoible = new RqBindMoible();
        rqBindMoible.setMobile(phone);
        rqBindMoible.setValidCode(mValidCode);

        HttpUtil util = new HttpUtil();
        Map<String, String> map = new HashMap<>();
        map.put("encryptJson", Base64.encode(JsonMananger.beanToJson(rqBindMoible).getBytes()));
        mLoadingDialog.show(this);
        util.doPost("https://www.app-host.example/app/user/bindMobile", map, new JsonCallBack() {
            @Override
            public void onSuccess(String res) {
                // A non-empty body that parses to a BaseResponse counts as success and gives a
                // toast and finish. In every case the dialog is cancelled below, as it is on
                // failure, so it does not stay up after the call returns.
                if (!TextUtils.isEmpty(res)) {
                    BaseResponse baseResponse = JsonMananger.jsonToBean(res, BaseResponse.class);
                    if (baseResponse != null) {
                        ToastUtil.showShortToast(MineBindMobileActivity.this, "手机号码绑定成功");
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
    private void getCaptcha(String phone) {
        HttpUtil util = new HttpUtil();
        util.doGet("https://www.app-host.example/api/user/getCaptchaToken/" + phone, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                mDownTimerUtil = new DownTimerUtil(60000, 1000, CommonGlobal.getApplicationContext(), tvLoginGetCode, "获取验证码");
                mDownTimerUtil.start();
            }

            @Override
            public void onFailed(Exception e) {
            }
        });
    }

    /**
     * Cancels any running countdown after the base teardown so it does not outlive the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDownTimerUtil != null) {
            mDownTimerUtil.cancel();
        }
    }
}
