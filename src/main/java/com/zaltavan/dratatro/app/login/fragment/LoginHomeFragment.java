/*
 * Drives the phone-number login start screen. A consent checkbox gates the send-code button and
 * the two third-party login icons. The send-code button runs a two-request flow: first a token is
 * fetched for the mobile number, then a signed request asks the server to send a code, and only
 * after that succeeds does the fragment move to code entry. Both request bodies are the request
 * entity as JSON, Base64-encoded under the single form key encryptJson. Third-party login only
 * posts a LoginF2AEvent carrying 1 or 2 on the default EventBus.
 */
package com.zaltavan.dratatro.app.login.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.TUtils;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.utils.ViewUtil;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.qualatec.commonlibrary.utils.security.MD5;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.login.LoginF2AEvent;
import com.zaltavan.dratatro.app.login.activity.PrivacyProtocolActivity;
import com.zaltavan.dratatro.app.mine.activity.ServiceActivity;
import com.zaltavan.dratatro.base.BaseHttpFragment;
import com.zaltavan.dratatro.entity.CaptchaTokenEntity;
import com.zaltavan.dratatro.entity.RqCaptchaTokenEntity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoginHomeFragment extends BaseHttpFragment {
    /**
     * These fields are assigned by LoginHomeFragment_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.tv_go_msg)
    SuperTextView tvGoMsg;
    @BindView(R.id.ivPhoneDelete)
    ImageView ivPhoneDelete;
    @BindView(R.id.checkAgree)
    CheckBox mCheckAgree;


    public static LoginHomeFragment newInstance() {
        return new LoginHomeFragment();

    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_login_home;
    }

    @Override
    public void createFragment(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        // The send-code button's enabled state and colours follow the checkbox. The listener fires
        // only on changes, so the button's first state comes from the layout.
        mCheckAgree.setOnCheckedChangeListener((buttonView, isChecked) -> {
            tvGoMsg.setEnabled(isChecked);
            if (isChecked) {
                tvGoMsg.setTextColor(Color.parseColor("#FFFFFF"));
                tvGoMsg.setSolid(Color.parseColor("#000000"));
            } else {
                tvGoMsg.setTextColor(Color.parseColor("#666666"));
                tvGoMsg.setSolid(Color.parseColor("#F0F0F0"));
            }
        });
        // The clear icon shows only while TUtils.isValue accepts the text. INVISIBLE keeps its
        // layout space, so the field does not shift.
        ViewUtil.setCommonET(etPhoneNum, "请输入手机号", true, text -> {
            ivPhoneDelete.setVisibility(TUtils.isValue(text.toString()) ? View.VISIBLE : View.INVISIBLE);
        });
    }

    @Override
    public void getData() {

    }


    /**
     * One handler for all nine clickable views, dispatching on the clicked view's id.
     */
    @OnClick({R.id.tv_kefu, R.id.tv_go_psw, R.id.tv_go_msg, R.id.iv_login_delete, R.id.iv_login_wx, R.id.iv_login_qq, R.id.tvPrivacyProtocol,R.id.tvAgreement, R.id.ivPhoneDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_go_msg:
                // A disabled view gets no clicks, so this case runs only while the checkbox is
                // ticked.
                String phone = etPhoneNum.getText().toString();
                if (TUtils.isValue(phone)) {
                    // Spaces are removed only for the request; for example "138 0013 8000" is sent
                    // as "13800138000".
                    getCaptchaToken(phone.replaceAll(" ", ""));
                }
                break;
            case R.id.tvAgreement:
                PrivacyProtocolActivity.launch(_mActivity, "https://h5.exam-app.example/shenlun/agreement", "用户协议");
                break;
            case R.id.tvPrivacyProtocol:
                PrivacyProtocolActivity.launch(_mActivity, "https://h5.exam-app.example/shenlun/privacy", "隐私协议");
                break;
            case R.id.tv_go_psw:
                // Passes the raw text, spaces included, unlike the send-code path.
                start(LoginPSWFragment.newInstance(etPhoneNum.getText().toString()));
                break;
            case R.id.tv_kefu:
                ServiceActivity.launch(_mActivity);
                break;
            case R.id.iv_login_delete:
                // The close icon finishes the hosting activity, not just this fragment.
                _mActivity.finish();
                break;
            case R.id.iv_login_wx:
                // These icons stay clickable whatever the checkbox says, so consent is checked
                // here. The number posted, 1 for iv_login_wx and 2 for iv_login_qq, tells any
                // LoginF2AEvent subscriber which icon was used.
                if (mCheckAgree.isChecked())
                    EventBus.getDefault().post(new LoginF2AEvent(1));
                else
                    ToastUtil.showShortToast(_mActivity, "请先阅读并同意协议");
                break;
            case R.id.iv_login_qq:
                if (mCheckAgree.isChecked())
                    EventBus.getDefault().post(new LoginF2AEvent(2));
                else
                    ToastUtil.showShortToast(_mActivity, "请先阅读并同意协议");
                break;
            case R.id.ivPhoneDelete:
                etPhoneNum.setText("");
                break;
        }
    }

    /**
     * First step: requests a token with type "03" and the mobile number. No loading dialog is
     * shown for this call, and a failure or a response without a result ends the flow here.
     */
    private void getCaptchaToken(String phone) {
        HttpUtil httpUtil = new HttpUtil();
        RqCaptchaTokenEntity rqCaptchaTokenEntity = new RqCaptchaTokenEntity();
        rqCaptchaTokenEntity.setType("03");
        rqCaptchaTokenEntity.setMobile(phone);
        Map<String, String> map = new HashMap<String, String>();
        map.put("encryptJson", Base64.encode(JsonMananger.beanToJson(rqCaptchaTokenEntity).getBytes()));
        httpUtil.doPost("https://www.exam-app.example/api/user/getCaptchaToken", map, new JsonCallBack() {

            @Override
            public void onSuccess(String data) {
                CaptchaTokenEntity entity = JsonMananger.jsonToBean(data, CaptchaTokenEntity.class);
                if (entity != null) {
                    CaptchaTokenEntity.ResultBean result = entity.getResult();
                    if (result != null) {
                        String token = result.getToken();
                        // The timestamp is read once and used both as the sent value and inside
                        // the signature, so the two agree.
                        long timestamp = System.currentTimeMillis();
                        getCaptcha(phone, token, timestamp + "", getSign(phone, token, timestamp));
                    }
                }
            }

            @Override
            public void onFailed(Exception e) {

            }
        });
    }

    /**
     * The signature is the 32-character MD5 of phone, token, millisecond timestamp and a fixed
     * suffix, concatenated in that order. For example, phone 13800138000, token abc and time 1234
     * hash "13800138000abc1234" followed by the suffix.
     */
    private String getSign(String phone, String token, long timestamp) {
        return MD5.md5To32(phone + token + timestamp + "<SIGN_SALT>");
    }

    /**
     * Second step: the loading dialog opens before the request and is dismissed in both callbacks.
     */
    private void getCaptcha(String phone, String token, String timeStemp, String signStr) {
        showLodingDialog();
        HttpUtil httpUtil = new HttpUtil();
        RqCaptchaTokenEntity rqCaptchaTokenEntity = new RqCaptchaTokenEntity();
        rqCaptchaTokenEntity.setMobile(phone);
        rqCaptchaTokenEntity.setToken(token);
        rqCaptchaTokenEntity.setTimestamp(timeStemp);
        rqCaptchaTokenEntity.setSign(signStr);
        Map<String, String> map = new HashMap<String, String>();
        map.put("encryptJson", Base64.encode(JsonMananger.beanToJson(rqCaptchaTokenEntity).getBytes()));
        httpUtil.doPost("https://www.exam-app.example/api/user/sendCaptcha", map, new JsonCallBack() {

            @Override
            public void onSuccess(String data) {
                dismissLodingDialog();
                // Only a null body keeps the user on this screen. Any non-null body, whatever it
                // contains, moves on to code entry for this phone.
                if (data == null) {
                    return;
                }
                start(LoginMsgFragment.newInstance(phone));
            }

            @Override
            public void onFailed(Exception e) {
                dismissLodingDialog();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a loading dialog still open when the fragment is destroyed, such as one from
        // getCaptcha whose callback has not arrived yet.
        if (mLoadingDialog != null) {
            mLoadingDialog.cancel();
        }
    }

}
