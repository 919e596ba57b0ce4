/*
 * Lets the user enter a redemption code and submit it to the server, and a back control closes the
 * screen. Both clickable views route to the one onClick, which tells them apart by view id. A
 * non-empty, trimmed code is passed to doExchangeCode. doExchangeCode shows the loading dialog,
 * sends a GET with the code in the path, and shows the server's message when the reply carries a
 * result. getExchangeStates turns a type code into a display label.
 */
package com.zaltavan.dratatro.app.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.zaltavan.dratatro.MyApplication;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.entity.ExchangeEntity;

/**
 * 兑换码兑换界面
 */

public class MineDuiHuanMaActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The back control, bound from fl_common_back as a FrameLayout.
     */
    @BindView(R.id.fl_common_back)
    FrameLayout ivHeaderLeft;
    @BindView(R.id.et_mine_account_change_code)
    EditText mEtMineChangeCode;
    @BindView(R.id.btn_mine_account_change)
    TextView mBtnMineChange;

    public static void launch(Activity from) {
        Intent intent = new Intent(from, MineDuiHuanMaActivity.class);
        from.startActivity(intent);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_dui_huan_ma;
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    @Override
    public void getData() {

    }

    @Override
    public void initView() {
        // The activity is the click listener for both views, so onClick has to handle each of
        // their ids.
        ivHeaderLeft.setOnClickListener(this);
        mBtnMineChange.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_common_back://返回按钮
                finish();
                break;
            case R.id.btn_mine_account_change://兑换
                // Trimming means a code of spaces only counts as empty and is rejected with a
                // toast before any request is made.
                String changeCode = mEtMineChangeCode.getText().toString().trim();
                if (TextUtils.isEmpty(changeCode)) {
                    ToastUtil.showShortToast(MyApplication.getContext(), "兑换码不能为空");
                    return;
                }
                doExchangeCode(changeCode);
                break;
        }
    }

    /**
     * 兑换码兑换
     */
    private void doExchangeCode(String changeCode) {
        mLoadingDialog.show(this);
        HttpUtil httpUtil = new HttpUtil();
        // The code is concatenated into the URL path exactly as entered, apart from the trimming
        // in onClick.
        httpUtil.doGet("https://www.exam-app.example/app/v2/money/redeemCode/redeem/" + changeCode, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                if (json == null){
                    if (mLoadingDialog != null)
                        mLoadingDialog.cancel();
                }
                ExchangeEntity exchangeEntity = JsonMananger.jsonToBean(json, ExchangeEntity.class);
                // A toast appears only when parsing succeeded and result is non-null, and the text
                // comes from the server's message field.
                if (exchangeEntity != null && exchangeEntity.getResult() != null){
                    ToastUtil.showShortToast(MyApplication.getContext(),exchangeEntity.getMessage());
                }
                    // Runs on every success path, so the loading dialog closes after any reply.
                    if (mLoadingDialog != null)
                        mLoadingDialog.cancel();
            }

            @Override
            public void onFailed(Exception e) {
                // On failure the dialog closes with no message to the user.
                mLoadingDialog.cancel();
            }
        });
    }

    /**
     * Maps a type code to its label: "01", "02" and "03" each get their own label, and any other
     * value, null included, gets the last one.
     */
    private String getExchangeStates(String exchangeType){
        if ("01".equals(exchangeType)){
            return "课程";
        }else if ("02".equals(exchangeType)){
            return "专项批改抵用劵(小作文)";
        }else if ("03".equals(exchangeType)){
            return "03整卷批改券";
        }else {
            return "专项批改抵用劵(大作文)";
        }
    }

}
