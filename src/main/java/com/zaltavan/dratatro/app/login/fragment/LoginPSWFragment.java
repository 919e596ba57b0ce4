/*
 * Logs in with a phone number and password, with the login button tied to an agreement checkbox.
 * initView fills etPhoneNum from the "xc_value" argument when TUtils.isValue accepts it, and wires
 * a clear icon for each field. It also makes mCheckAgree enable or disable tvGoMsg. doLogin checks
 * the inputs and posts them as Base64-encoded JSON. If the response parses with status 200, it
 * stores the user data in MyApplication, posts LoginEvent and finishes the host activity.
 * onViewClicked handles the clear, close, agreement, password, support and iv_login_wx and
 * iv_login_qq buttons; the last two post LoginF2AEvent only while the box is checked.
 */
package com.zaltavan.dratatro.app.login.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.common.UserDataUtil;
import com.qualatec.commonlibrary.common.UserEntity;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.SPUtil;
import com.qualatec.commonlibrary.utils.TUtils;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.utils.ViewUtil;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.qualatec.commonlibrary.widget.LoginEvent;
import com.qualatec.commonlibrary.widget.NoDoubleClickListener;
import com.zaltavan.dratatro.MyApplication;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.login.LoginF2AEvent;
import com.zaltavan.dratatro.app.login.activity.ForgetPwdActivity;
import com.zaltavan.dratatro.app.login.activity.PrivacyProtocolActivity;
import com.zaltavan.dratatro.app.main.MainActivity;
import com.zaltavan.dratatro.app.mine.activity.ServiceActivity;
import com.zaltavan.dratatro.base.BaseHttpFragment;
import com.zaltavan.dratatro.entity.LoginEntity;
import com.zaltavan.dratatro.utils.EventBusUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoginPSWFragment extends BaseHttpFragment {
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.et_phone_psw)
    EditText etPhonePWS;
    @BindView(R.id.tv_go_msg)
    SuperTextView tvGoMsg;
    @BindView(R.id.ivPhoneDelete1)
    ImageView ivPhoneDelete1;
    @BindView(R.id.ivPhoneDelete2)
    ImageView ivPhoneDelete2;
    /**
     * Its checked state drives whether tvGoMsg is enabled and whether the two LoginF2AEvent posts
     * are allowed.
     */
    @BindView(R.id.checkAgree)
    CheckBox mCheckAgree;

    /**
     * The value is optional: initView leaves the number field empty when TUtils.isValue rejects
     * it.
     */
    public static LoginPSWFragment newInstance(String value) {
        Bundle args = new Bundle();
        args.putString("xc_value", value);
        LoginPSWFragment fragment = new LoginPSWFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_login_psw;
    }

    @Override
    public void createFragment(Bundle savedInstanceState) {
        _mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void initView() {
        String phone = getArguments().getString("xc_value");
        // Fills in the number only when one was passed, so a missing argument leaves whatever the
        // field already holds.
        if (TUtils.isValue(phone)) {
            etPhoneNum.setText(phone);
        }
        // Each listener shows its field's clear icon while TUtils.isValue accepts the text and
        // hides it otherwise, keeping the icon's space in the layout.
        ViewUtil.setCommonET(etPhoneNum, "请输入手机号", true, editable -> {
            ivPhoneDelete1.setVisibility(TUtils.isValue(editable.toString()) ? View.VISIBLE : View.INVISIBLE);
        });
        ViewUtil.setCommonET(etPhonePWS, "请输入密码", false, editable -> {
            ivPhoneDelete2.setVisibility(TUtils.isValue(editable.toString()) ? View.VISIBLE : View.INVISIBLE);
        });
        tvGoMsg.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onMultiClick(View v) {
                doLogin();
            }
        });
        //勾选用户协议后才可登录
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
    }

    @Override
    public void getData() {

    }

    private void doLogin() {
        // Removes every space before trimming, so "138 1234 5678" becomes "13812345678". Only
        // emptiness is checked here, with no prefix or length test.
        String username = etPhoneNum.getText().toString().replaceAll(" ", "").trim();
        String password = etPhonePWS.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            ToastUtil.showShortToast(_mActivity, "请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showShortToast(_mActivity, "请输入密码");
            return;
        }
        // Both bounds are inclusive: a 5-character password is rejected, 6 to 20 characters are
        // accepted and 21 are rejected.
        if ((password.length() < 6) || (password.length() > 20)) {
            ToastUtil.showShortToast(MyApplication.getContext(), "密码长度必须为6-20位");
            return;
        }

        mLoadingDialog.show(_mActivity);
        HttpUtil mHttpUtil = new HttpUtil();
        Map<String, String> map = new HashMap<>();
        String content = JsonMananger.beanToJson(new LoginEntity(username, password, "shenlun", "android"));
        // Unlike the code login, the form carries only encryptJson, with no appType entry.
        map.put("encryptJson", Base64.encode(content.getBytes()));
        mHttpUtil.doPost("https://www.api-service.example/api/user/login", map, new JsonCallBack() {
            @Override
            public void onFailed(Exception e) {
                // Only dismisses the dialog, leaving both fields filled so the user can try again.
                mLoadingDialog.cancel();
            }

            @Override
            public void onSuccess(String data) {
                mLoadingDialog.cancel();
                // An empty body, a parse failure or any status other than 200 only dismisses the
                // dialog, and the screen stays open.
                if (!TextUtils.isEmpty(data)) {
                    UserEntity userData = JsonMananger.jsonToBean(data, UserEntity.class);
                    if (userData != null && userData.getStatus() == 200) {
                        ToastUtil.showShortToast(_mActivity, "登录成功");
                        //更新用户信息
                        UserDataUtil.updateUserInfo(userData);
                        MyApplication.setUserLoginId(userData.getResult().getUserId());
                        MyApplication.setUserToken(userData.getResult().getToken());
                        // Stores the server-minus-device clock offset, for example 10500 minus
                        // 10000 gives 500.
                        MyApplication.setTimestamp(userData.getTimestamp() - System.currentTimeMillis());
                        MyApplication.ISCHANGE = false;
                        // Saves the cleaned number under "user_name", for example "13812345678"
                        // rather than "138 1234 5678".
                        SPUtil.put(MyApplication.getContext(), "user_name", username);
                        EventBusUtil.post(new LoginEvent());
                        // Called before finish() so MainActivity is launched from a host that is
                        // still alive.
                        remoteLogin();
                        _mActivity.finish();
                    }
                }
            }
        });
    }

    /**
     * Acts only when MyApplication.isRemoteLogin is set and clears it, so each setting leads to at
     * most one MainActivity launch.
     */
    private void remoteLogin() {
        if (MyApplication.isRemoteLogin) {
            MainActivity.launch(_mActivity);
            MyApplication.isRemoteLogin = false;
        }
    }

    @OnClick({R.id.ivPhoneDelete1, R.id.ivPhoneDelete2, R.id.iv_login_delete, R.id.iv_login_wx, R.id.tvAgreement, R.id.tvPrivacyProtocol, R.id.tv_go_pwd, R.id.tv_kefu,R.id.iv_login_qq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivPhoneDelete1:
                etPhoneNum.setText("");
                break;
            case R.id.ivPhoneDelete2:
                etPhonePWS.setText("");
                break;
            case R.id.iv_login_delete:
                _mActivity.finish();
                break;
            case R.id.iv_login_wx:
                // Without the agreement box checked, a toast is shown and no event is posted; code
                // 1 here and code 2 below tell the two buttons apart.
                if (mCheckAgree.isChecked()) {
                    EventBus.getDefault().post(new LoginF2AEvent(1));
                } else {
                    ToastUtil.showShortToast(_mActivity, "请先阅读并同意协议");
                }
                break;
            case R.id.iv_login_qq:
                if (mCheckAgree.isChecked()) {
                    EventBus.getDefault().post(new LoginF2AEvent(2));
                } else {
                    ToastUtil.showShortToast(_mActivity, "请先阅读并同意协议");
                }
                break;
            case R.id.tvAgreement:
                // Opens PrivacyProtocolActivity with a page address and a title; tvPrivacyProtocol
                // does the same with a different page and title.
                PrivacyProtocolActivity.launch(_mActivity, "https://h5.api-service.example/shenlun/agreement", "用户协议");
                break;
            case R.id.tvPrivacyProtocol:
                PrivacyProtocolActivity.launch(_mActivity, "https://h5.api-service.example/shenlun/privacy", "隐私协议");
                break;
            case R.id.tv_go_pwd:
                // Opens ForgetPwdActivity from the host, which stays open underneath.
                ForgetPwdActivity.launch(_mActivity);
                break;
            case R.id.tv_kefu:
                ServiceActivity.launch(_mActivity);
                break;
            default:
                break;
        }
    }
}
