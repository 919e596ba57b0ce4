/*
 * Recharges the diamond balance: the user picks a package from a server list or types an amount,
 * picks a payment way, and submits an order. initView wires the payment rows, the three-column
 * package grid and the amount field, and getData shows the balance and loads the packages into
 * mPackages. mSelected is shared by the grid and the amount field, and each one clears the other,
 * so the order uses the selected package when there is one and the typed amount otherwise. Payment
 * choice, balance lookup and order placement go through choosePay, getZuan and placeOrder of
 * MinePayActivity.
 */
package com.zaltavan.dratatro.app.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.URLInterface;
import com.qualatec.commonlibrary.common.UserDataUtil;
import com.qualatec.commonlibrary.common.UserEntity;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.entity.PlaceOrderEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 钻石充值：选择充值套餐或输入金额，用微信或支付宝支付
 */
public class MineRechargeActivity extends MinePayActivity {
    @BindView(R.id.et_mine_money)
    EditText etMineMoney;
    @BindView(R.id.ll_rechange_wx)
    LinearLayout llRechangeWx;
    @BindView(R.id.ll_rechange_zfb)
    LinearLayout llRechangeZfb;
    @BindView(R.id.tv_rechange_ok)
    TextView tvRechangeOk;
    @BindView(R.id.cb_rechangr_wx)
    CheckBox cbRechangrWx;
    @BindView(R.id.cb_rechangr_zfb)
    CheckBox cbRechangrZfb;
    @BindView(R.id.tv_mine_recharge_username)
    TextView mTvMineRechargeUserName;
    @BindView(R.id.tv_mine_recharge_money)
    TextView mTvMineRechargeMoney;
    @BindView(R.id.rv_recharge)
    RecyclerView rvRecharge;
    @BindView(R.id.tv_buy_amount)
    TextView tvBuyAmount;
    @BindView(R.id.tv_common_context)
    TextView tv_common_context;

    /**
     * 调用方传入的钻石余额，-1 表示未知，需要查询
     */
    private static final String MONEY = "money";
    /**
     * Packages shown in the grid. The adapter holds this same list, so it is refilled in place
     * rather than replaced.
     */
    private final List<RechargePackage> mPackages = new ArrayList<>();
    /**
     * getData's callback calls notifyDataSetChanged on it, so it must exist before that callback
     * runs.
     */
    private BaseQuickAdapter<RechargePackage, BaseViewHolder> mAdapter;
    /**
     * 选中的套餐位置，-1 表示用输入的金额
     */
    private int mSelected = -1;

    /**
     * money is the balance the caller already knows. A negative value makes the page fetch the
     * balance itself.
     */
    public static void launch(Activity activity, int money) {
        Intent intent = new Intent(activity, MineRechargeActivity.class);
        intent.putExtra(MONEY, money);
        activity.startActivity(intent);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_mine_recharge;
    }

    /**
     * Does nothing; views are set up in initView and data is loaded in getData.
     */
    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        tv_common_context.setText("充值");
        UserEntity userInfo = UserDataUtil.getUserInfo();
        if (userInfo != null && userInfo.getResult() != null) {
            mTvMineRechargeUserName.setText(userInfo.getResult().getName());
        }
        // Way 1 belongs to the wx row and way 2 to the zfb row, and both calls hand choosePay the
        // same two check boxes.
        llRechangeWx.setOnClickListener(view -> choosePay(1, cbRechangrWx, cbRechangrZfb));
        llRechangeZfb.setOnClickListener(view -> choosePay(2, cbRechangrWx, cbRechangrZfb));
        // Preselects way 1 so an order can be placed without touching the payment rows.
        choosePay(1, cbRechangrWx, cbRechangrZfb);
        mAdapter = new BaseQuickAdapter<RechargePackage, BaseViewHolder>(R.layout.item_mine_recharge, mPackages) {
            @Override
            protected void convert(BaseViewHolder helper, RechargePackage item) {
                // Price is kept in fen and divided by 100 with integer division, so 3000 shows as
                // ¥30. Only the cell whose position equals mSelected gets the selection
                // background; every other cell is white.
                helper.setText(R.id.tv_recharge_zuan, item.getGoldNum() + "钻石")
                        .setText(R.id.tv_recharge_price, String.format("¥%s", item.getPrice() / 100))
                        .setBackgroundRes(R.id.ll_recharge_item, helper.getLayoutPosition() == mSelected ? R.mipmap.bg_rechange_selection : android.R.color.white);
            }
        };
        // Picking a package clears the typed amount. The watcher ignores that empty text, so
        // mSelected keeps the new position instead of being reset to -1.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mSelected = position;
            etMineMoney.setText("");
            // Redraws every cell so the previous highlight goes away.
            mAdapter.notifyDataSetChanged();
            tvBuyAmount.setText(String.format("¥%s", mPackages.get(position).getPrice() / 100));
        });
        rvRecharge.setLayoutManager(new GridLayoutManager(this, 3));
        rvRecharge.setAdapter(mAdapter);
        etMineMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only non-empty text switches to the typed amount. Emptying the field, whether by
                // the user or by a package click, leaves mSelected alone. For example, typing 50
                // sets mSelected to -1 and shows ¥50.
                if (!TextUtils.isEmpty(s)) {
                    mSelected = -1;
                    mAdapter.notifyDataSetChanged();
                    tvBuyAmount.setText(String.format("¥%s", s));
                }
            }
        });
    }

    @Override
    public void getData() {
        // A missing extra reads as -1, so launching without one also triggers the balance request.
        int money = getIntent().getIntExtra(MONEY, -1);
        if (money < 0) {
            getZuan();
        } else {
            showZuan(money);
        }
        // A failed request is ignored and the grid stays as it was. On success the list is
        // replaced with the server's result array.
        new HttpUtil().doGet(URLInterface.MINEME_RECHARGE_MONEY, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                // A null body, or a body without a result array, leaves the packages unchanged.
                JSONArray result = json == null ? null : JSON.parseObject(json).getJSONArray("result");
                if (result != null) {
                    mPackages.clear();
                    mPackages.addAll(result.toJavaList(RechargePackage.class));
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(Exception e) {
            }
        });
    }

    /**
     * Writes the balance as plain digits into the balance label.
     */
    @Override
    protected void showZuan(int zuanNum) {
        mTvMineRechargeMoney.setText(String.valueOf(zuanNum));
    }

    public void onViewClicked(View view) {
        // Handles the back view and the submit view by id; any other view does nothing.
        switch (view.getId()) {
            case R.id.fl_common_back:
                finish();
                break;
            case R.id.tv_submit:
                // Builds a recharge order of type 06 that carries either the selected package's id
                // or the typed amount, never both.
                PlaceOrderEntity order = new PlaceOrderEntity();
                order.setOrderType("06");
                order.setTerminal("android");
                if (mSelected >= 0) {
                    order.setRechargePackageId(mPackages.get(mSelected).getSysId());
                } else {
                    String money = etMineMoney.getText().toString().trim();
                    // An empty field, or a value of zero or less, stops with a toast instead of
                    // placing an order.
                    if (TextUtils.isEmpty(money) || Integer.parseInt(money) <= 0) {
                        ToastUtil.showShortToast(this, "请选择充值套餐或输入充值金额");
                        return;
                    }
                    // The typed amount goes out as a whole number.
                    order.setAccountMoney(Integer.parseInt(money));
                }
                placeOrder(order);
                break;
            default:
                break;
        }
    }

    /**
     * 充值套餐：钻石数和价格（分）
     */
    public static class RechargePackage {
        /**
         * Server id of the package, sent as rechargePackageId when this package is chosen.
         */
        private String sysId;
        /**
         * Number of diamonds, shown in the grid as N钻石.
         */
        private int goldNum;
        private int price;

        public String getSysId() {
            return sysId;
        }

        public void setSysId(String sysId) {
            this.sysId = sysId;
        }

        public int getGoldNum() {
            return goldNum;
        }

        public void setGoldNum(int goldNum) {
            this.goldNum = goldNum;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }
    }
}
