/*
 * Looks up the recharge screen's views in a root view and stores them in MineRechargeActivity's
 * fields, and sends clicks on the back frame and the submit view to the activity's onViewClicked.
 * unbind reverses all of this. The one-argument constructor uses the activity window's decor view
 * as the root, so it must run after the activity's layout is set. unbind may be called only once:
 * the first call nulls target, so a second call throws.
 */
package com.zaltavan.dratatro.app.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

public class MineRechargeActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is null after unbind, which is how a repeated
     * unbind is detected.
     */
    private MineRechargeActivity target;
    /**
     * Kept only so that unbind can remove the click listener from the back view.
     */
    private View viewFlCommonBack;
    private View viewTvSubmit;

    public MineRechargeActivity_ViewBinding(MineRechargeActivity mineRechargeActivity) {
        // The decor view is used so that the lookups search the whole window content.
        this(mineRechargeActivity, mineRechargeActivity.getWindow().getDecorView());
    }

    public MineRechargeActivity_ViewBinding(final MineRechargeActivity mineRechargeActivity, View view) {
        this.target = mineRechargeActivity;
        // Each findRequiredViewAsType fails if the id is missing or the view is not of the given
        // class. The quoted text names the field in that error, so a layout change that drops or
        // retypes a view fails here at bind time.
        mineRechargeActivity.etMineMoney = Utils.findRequiredViewAsType(view, R.id.et_mine_money, "field 'etMineMoney'", EditText.class);
        mineRechargeActivity.llRechangeWx = Utils.findRequiredViewAsType(view, R.id.ll_rechange_wx, "field 'llRechangeWx'", LinearLayout.class);
        mineRechargeActivity.llRechangeZfb = Utils.findRequiredViewAsType(view, R.id.ll_rechange_zfb, "field 'llRechangeZfb'", LinearLayout.class);
        mineRechargeActivity.tvRechangeOk = Utils.findRequiredViewAsType(view, R.id.tv_rechange_ok, "field 'tvRechangeOk'", TextView.class);
        mineRechargeActivity.cbRechangrWx = Utils.findRequiredViewAsType(view, R.id.cb_rechangr_wx, "field 'cbRechangrWx'", CheckBox.class);
        mineRechargeActivity.cbRechangrZfb = Utils.findRequiredViewAsType(view, R.id.cb_rechangr_zfb, "field 'cbRechangrZfb'", CheckBox.class);
        mineRechargeActivity.mTvMineRechargeUserName = Utils.findRequiredViewAsType(view, R.id.tv_mine_recharge_username, "field 'mTvMineRechargeUserName'", TextView.class);
        mineRechargeActivity.mTvMineRechargeMoney = Utils.findRequiredViewAsType(view, R.id.tv_mine_recharge_money, "field 'mTvMineRechargeMoney'", TextView.class);
        mineRechargeActivity.rvRecharge = Utils.findRequiredViewAsType(view, R.id.rv_recharge, "field 'rvRecharge'", RecyclerView.class);
        mineRechargeActivity.tvBuyAmount = Utils.findRequiredViewAsType(view, R.id.tv_buy_amount, "field 'tvBuyAmount'", TextView.class);
        mineRechargeActivity.tv_common_context = Utils.findRequiredViewAsType(view, R.id.tv_common_context, "field 'tv_common_context'", TextView.class);
        View backView = Utils.findRequiredView(view, R.id.fl_common_back, "method 'onViewClicked'");
        this.viewFlCommonBack = backView;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap calls
        // onViewClicked only once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Both clickable views share one handler, and the activity tells them apart by the
                // view passed in.
                mineRechargeActivity.onViewClicked(clickedView);
            }
        });
        View submitView = Utils.findRequiredView(view, R.id.tv_submit, "method 'onViewClicked'");
        this.viewTvSubmit = submitView;
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                mineRechargeActivity.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MineRechargeActivity mineRechargeActivity = this.target;
        if (mineRechargeActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a later unbind call hits the check above instead
        // of nulling the fields twice.
        this.target = null;
        mineRechargeActivity.etMineMoney = null;
        mineRechargeActivity.llRechangeWx = null;
        mineRechargeActivity.llRechangeZfb = null;
        mineRechargeActivity.tvRechangeOk = null;
        mineRechargeActivity.cbRechangrWx = null;
        mineRechargeActivity.cbRechangrZfb = null;
        mineRechargeActivity.mTvMineRechargeUserName = null;
        mineRechargeActivity.mTvMineRechargeMoney = null;
        mineRechargeActivity.rvRecharge = null;
        mineRechargeActivity.tvBuyAmount = null;
        mineRechargeActivity.tv_common_context = null;
        // Removing the listener drops the view's reference to the anonymous class, which holds the
        // activity.
        this.viewFlCommonBack.setOnClickListener(null);
        this.viewFlCommonBack = null;
        this.viewTvSubmit.setOnClickListener(null);
        this.viewTvSubmit = null;
    }
}
