/*
 * Shows the user's account: three animated balances, buttons to recharge and to buy two services,
 * and rows leading to coupon, redemption-code and manual-correction screens, plus a detail list.
 * Each onResume sends three GET requests, one per account type "01" to "03". Each reply updates
 * the counter for the type the server echoes back, and the "01" reply also stores userMoney, which
 * the recharge button passes on. Views are injected by the binding class. initView wires the
 * listeners: three rows share this activity's onClick, and the other controls use their own
 * anonymous listeners.
 */
package com.zaltavan.dratatro.app.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.widget.CountNumberView;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.order.OrderCouponActivity;
import com.zaltavan.dratatro.app.shenlun.Correction.SLManualActivity;
import com.zaltavan.dratatro.base.BaseHttpBackActivity;
import com.zaltavan.dratatro.entity.CorrectionEntity;

import dratatro.zaltavan.com.xclibrary.friend.mvp.model.AccountEntity;

public class MineMyAccountActivity extends BaseHttpBackActivity implements View.OnClickListener {
    @BindView(R.id.tv_mine_recharge)
    TextView tvMineRecharge;
    @BindView(R.id.tv_mine_buy_zhuanxiang)
    TextView tvMineBuyZhuanxiang;
    @BindView(R.id.tv_mine_buy_zhengjuan)
    TextView tvMineBuyZhengjuan;
    @BindView(R.id.cnv_account_zuan)
    CountNumberView cnvAccountZuan;
    @BindView(R.id.cnv_account_zx)
    CountNumberView cnvAccountZx;
    @BindView(R.id.cnv_account_juan)
    CountNumberView cnvAccountJuan;
    @BindView(R.id.fl_common_back)
    FrameLayout flLeft;
    @BindView(R.id.ll_mine_account_di_yong_quan)
    LinearLayout mMineDiYongQuan;
    @BindView(R.id.ll_mine_account_dui_huan_ma)
    LinearLayout mMineDuiHuanmA;
    @BindView(R.id.ll_discount_quan)
    LinearLayout mLlDiscountQuan;
    @BindView(R.id.tv_common_right)
    TextView tvRight;

    /**
     * Balance from the last "01" reply. It stays 0 until that reply arrives, so tapping recharge
     * before then passes 0.
     */
    private int userMoney;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, MineMyAccountActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_mine_account;
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        // These three rows share onClick below, which routes by view id.
        mMineDiYongQuan.setOnClickListener(this);
        mMineDuiHuanmA.setOnClickListener(this);
        mLlDiscountQuan.setOnClickListener(this);
        flLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // userMoney is read when the button is tapped, not when the listener is set, so the latest
        // received balance is passed.
        tvMineRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //充值
                MineRechargeActivity.launch(MineMyAccountActivity.this, userMoney);
            }
        });
        tvRight.setText("明细");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineAccountDetailActivity.launch(MineMyAccountActivity.this);
            }
        });
        tvMineBuyZhuanxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineRechangeZXActivity.launch(MineMyAccountActivity.this);
            }
        });
        tvMineBuyZhengjuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineRechangeJuanActivity.launch(MineMyAccountActivity.this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the balances refresh after coming back from the
        // recharge or purchase screens. The three requests run independently and may answer in any
        // order, and each one shows and cancels the same mLoadingDialog.
        getAccount("01");
        getAccount("02");
        getAccount("03");
    }

    /**
     * 账户信息
     */
    public void getAccount(String type) {
        mLoadingDialog.showLong(MineMyAccountActivity.this);
        // The type becomes the last path segment of the request. Both callbacks cancel the dialog
        // before doing anything else.
        new HttpUtil().doGet("https://www.exam-app.example/app/v2/money/account/" + type, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                mLoadingDialog.cancel();
                AccountEntity entity = JsonMananger.jsonToBean(json, AccountEntity.class);
                // When parsing yields null, no counter or field is changed.
                if (entity != null) {
                    // Dispatches on the type in the response body rather than the type requested,
                    // so each reply updates the counter its own type names. Unknown types are
                    // ignored.
                    switch (entity.getResult().getType()) {
                        case "01"://钻
                            userMoney = entity.getResult().getBalanceNum();
                            // The balance is turned into a String, then a float for the counter,
                            // and the format prints it with no decimals: a balance of 250 is
                            // shown, with the counter's animation, as "250".
                            cnvAccountZuan.showNumberWithAnimation(Float.parseFloat(String.valueOf(entity.getResult().getBalanceNum())), "%1$01.0f");
                            break;
                        case "02"://专享
                            cnvAccountZx.showNumberWithAnimation(Float.parseFloat(String.valueOf(entity.getResult().getBalanceNum())), "%1$01.0f");
                            break;
                        case "03"://券
                            cnvAccountJuan.showNumberWithAnimation(Float.parseFloat(String.valueOf(entity.getResult().getBalanceNum())), "%1$01.0f");
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onFailed(Exception e) {
                mLoadingDialog.cancel();
            }
        });
    }

    /**
     * 获取批改信息
     */
    public void getCorrection(String type) {
        mLoadingDialog.showLong(MineMyAccountActivity.this);
        // Same request and dialog pattern as getAccount, but the reply sets purchase button text
        // instead. Here "01" targets tvMineBuyZhuanxiang and "02" tvMineBuyZhengjuan, so the codes
        // do not mean the same as in getAccount.
        new HttpUtil().doGet("https://www.exam-app.example/api/money/correction/" + type, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                mLoadingDialog.cancel();
                CorrectionEntity entity = JsonMananger.jsonToBean(json, com.zaltavan.dratatro.entity.CorrectionEntity.class);
                if (entity != null) {
                    switch (entity.getResult().getType()) {
                        case "01"://专享课
                            // For example, a price of 9.9 gives "购买(优惠价9.9元/次)"; %s accepts
                            // whatever type getPrice returns.
                            tvMineBuyZhuanxiang.setText(String.format("购买(优惠价%s元/次)", entity.getResult().getPrice()));
                            break;
                        case "02"://真卷
                            tvMineBuyZhengjuan.setText(String.format("购买(优惠价%s元/次)", entity.getResult().getPrice()));
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onFailed(Exception e) {
                mLoadingDialog.cancel();
            }
        });
    }

    @Override
    public void getData() {

    }

    @Override
    public boolean openToolbar() {
        // Returns false. The back and "明细" controls are this layout's own fl_common_back and
        // tv_common_right views, wired in initView.
        return false;
    }

    @Override
    public void onClick(View v) {
        // Only the three rows given this listener in initView reach here; any other id falls to
        // default and does nothing.
        switch (v.getId()) {
            case R.id.ll_discount_quan://优惠券
                OrderCouponActivity.launch(MineMyAccountActivity.this, null);
                break;
            case R.id.ll_mine_account_dui_huan_ma:
                MineDuiHuanMaActivity.launch(MineMyAccountActivity.this);
                break;
            case R.id.ll_mine_account_di_yong_quan:
                SLManualActivity.launch(MineMyAccountActivity.this, false);
                break;
            default:
                break;
        }

    }
}
