/*
 * Binds MineMyAccountActivity's eleven annotated fields to their views and clears them again,
 * under the same rules as the other binding classes here. The one-argument constructor searches
 * the activity window's decor view, every lookup is required and typed, and unbind may run only
 * once.
 */
package com.zaltavan.dratatro.app.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualatec.commonlibrary.widget.CountNumberView;
import com.zaltavan.dratatro.R;

public class MineMyAccountActivity_ViewBinding implements Unbinder {
    private MineMyAccountActivity target;

    /**
     * The window's content must already be set, or the required lookups below find nothing and
     * throw.
     */
    public MineMyAccountActivity_ViewBinding(MineMyAccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each id must exist under source with the stated class, CountNumberView for the three
     * balances. A missing or mistyped view throws IllegalStateException naming the field.
     */
    public MineMyAccountActivity_ViewBinding(MineMyAccountActivity target, View source) {
        this.target = target;

        target.tvMineRecharge = Utils.findRequiredViewAsType(source, R.id.tv_mine_recharge, "field 'tvMineRecharge'", TextView.class);
        target.tvMineBuyZhuanxiang = Utils.findRequiredViewAsType(source, R.id.tv_mine_buy_zhuanxiang, "field 'tvMineBuyZhuanxiang'", TextView.class);
        target.tvMineBuyZhengjuan = Utils.findRequiredViewAsType(source, R.id.tv_mine_buy_zhengjuan, "field 'tvMineBuyZhengjuan'", TextView.class);
        target.cnvAccountZuan = Utils.findRequiredViewAsType(source, R.id.cnv_account_zuan, "field 'cnvAccountZuan'", CountNumberView.class);
        target.cnvAccountZx = Utils.findRequiredViewAsType(source, R.id.cnv_account_zx, "field 'cnvAccountZx'", CountNumberView.class);
        target.cnvAccountJuan = Utils.findRequiredViewAsType(source, R.id.cnv_account_juan, "field 'cnvAccountJuan'", CountNumberView.class);
        target.flLeft = Utils.findRequiredViewAsType(source, R.id.fl_common_back, "field 'flLeft'", FrameLayout.class);
        target.mMineDiYongQuan = Utils.findRequiredViewAsType(source, R.id.ll_mine_account_di_yong_quan, "field 'mMineDiYongQuan'", LinearLayout.class);
        target.mMineDuiHuanmA = Utils.findRequiredViewAsType(source, R.id.ll_mine_account_dui_huan_ma, "field 'mMineDuiHuanmA'", LinearLayout.class);
        target.mLlDiscountQuan = Utils.findRequiredViewAsType(source, R.id.ll_discount_quan, "field 'mLlDiscountQuan'", LinearLayout.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_common_right, "field 'tvRight'", TextView.class);
    }

    @Override
    public void unbind() {
        MineMyAccountActivity target = this.target;
        // target is nulled before the fields are cleared, so a second unbind throws instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, every injected field in the activity is null, so its views can be collected
        // along with the window.
        target.tvMineRecharge = null;
        target.tvMineBuyZhuanxiang = null;
        target.tvMineBuyZhengjuan = null;
        target.cnvAccountZuan = null;
        target.cnvAccountZx = null;
        target.cnvAccountJuan = null;
        target.flLeft = null;
        target.mMineDiYongQuan = null;
        target.mMineDuiHuanmA = null;
        target.mLlDiscountQuan = null;
        target.tvRight = null;
    }
}
