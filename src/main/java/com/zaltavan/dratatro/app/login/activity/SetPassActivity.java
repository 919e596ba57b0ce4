/*
 * Lets the user set a password. A checkbox toggles whether the typed password is shown, and
 * confirming posts it after a length check. Taps on the confirm button and the close icon both go
 * to onClick, which dispatches by view id. A successful request closes the screen; a failure only
 * dismisses the loading dialog.
 */
package com.zaltavan.dratatro.app.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.zaltavan.dratatro.MyApplication;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.entity.RqSetEntity;

import java.util.HashMap;
import java.util.Map;

public class SetPassActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_header_delete)
    ImageView ivHeaderDelete;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.et_set_login_password)
    EditText mEtSetLoginPass;
    @BindView(R.id.btn_set_ok)
    Button mBtnSetOk;
    @BindView(R.id.cb_pass_toggle)
    CheckBox mCbPassToggle;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, SetPassActivity.class));
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_set_pass;
    }

    @Override
    public void getData() {

    }

    @Override
    public void initView() {
        // The header shows the "set password" title and the close icon, and hides the left icon.
        tvHeaderTitle.setText("设置密码");
        ivHeaderDelete.setVisibility(View.VISIBLE);
        ivHeaderLeft.setVisibility(View.GONE);
        ivHeaderDelete.setOnClickListener(this);
        mCbPassToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //选择状态 显示明文--设置为可见的密码
                if (mCbPassToggle.isChecked()) {
                    mEtSetLoginPass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD |
                            InputType.TYPE_CLASS_TEXT);
                    mEtSetLoginPass.setSelection(mEtSetLoginPass.getText().toString().length());
                }
                //默认状态显示密码--设置文本 隐藏密码
                else {
                    mEtSetLoginPass.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD |
                            InputType.TYPE_CLASS_TEXT);
                    mEtSetLoginPass.setSelection(mEtSetLoginPass.getText().toString().length());
                }
            }
        });
        mBtnSetOk.setOnClickListener(this);
    }

    private void doSetPass() {
        String pwd = mEtSetLoginPass.getText().toString().trim();
        // The limits apply to the trimmed text and are inclusive: "abc" is rejected, while 6
        // through 20 characters are accepted.
        if (pwd.length() < 6 || pwd.length() > 20) {
            ToastUtil.showShortToast(MyApplication.getContext(), "密码长度必须为6-20位");
            return;
        }
        mLoadingDialog.show(this);

        HttpUtil httpUtil = new HttpUtil();
        Map<String, String> params = new HashMap<>();
        RqSetEntity rqSetEntity = new RqSetEntity(pwd);
        // The password is sent as Base64-encoded JSON under the key encryptJson.
        params.put("encryptJson", Base64.encode(JsonMananger.beanToJson(rqSetEntity).getBytes()));
        httpUtil.doPost("https://www.exam-service.example/app/user/setPassword", params, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                // Any successful response closes the screen without reading the body.
                mLoadingDialog.cancel();
                finish();
            }

            @Override
            public void onFailed(Exception e) {
                mLoadingDialog.cancel();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Both registered views share this listener, so the view id decides the action; other ids
        // are ignored.
        switch (v.getId()) {
            case R.id.btn_set_ok:
                doSetPass();
                break;
            case R.id.iv_header_delete:
                finish();
                break;
            default:
                break;
        }
    }
}
