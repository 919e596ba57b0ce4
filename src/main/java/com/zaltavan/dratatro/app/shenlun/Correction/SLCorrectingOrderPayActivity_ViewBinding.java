/*
 * Connects an order-payment screen to its layout. The views are looked up by resource id inside a
 * root view, and each is stored into a field of the activity. unbind reverses this by clearing
 * those same fields. The activity is held from construction until the first unbind call, and a
 * second unbind throws.
 */
package com.zaltavan.dratatro.app.shenlun.Correction;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualatec.commonlibrary.widget.CountNumberView;
import com.zaltavan.dratatro.R;

public class SLCorrectingOrderPayActivity_ViewBinding implements Unbinder {
  /**
   * Set by the two-argument constructor and cleared by unbind; a null value marks the bindings as
   * already released.
   */
  private SLCorrectingOrderPayActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must be set
   * before this runs, or every lookup below fails.
   */
  public SLCorrectingOrderPayActivity_ViewBinding(SLCorrectingOrderPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding is all-or-nothing. Each lookup raises an exception if its id is missing under source
   * or the view is not of the requested class, so a layout edit that drops or retypes one of these
   * views breaks construction.
   */
  public SLCorrectingOrderPayActivity_ViewBinding(SLCorrectingOrderPayActivity target, View source) {
    this.target = target;

    // Each quoted field name is used only in the error message for a missing or wrongly typed
    // view; it does not drive the assignment.
    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.mLlKefu = Utils.findRequiredViewAsType(source, R.id.ll_header_kefu, "field 'mLlKefu'", LinearLayout.class);
    target.mTypeName = Utils.findRequiredViewAsType(source, R.id.shenlun_correcting_order_pay_typename, "field 'mTypeName'", TextView.class);
    target.mTvDiscountNum = Utils.findRequiredViewAsType(source, R.id.shenlun_correcting_order_pay_discount_num_tv, "field 'mTvDiscountNum'", TextView.class);
    target.mTvDiscountCost = Utils.findRequiredViewAsType(source, R.id.shenlun_correcting_order_pay_discount_cost_tv, "field 'mTvDiscountCost'", TextView.class);
    target.mLlSelectedDiscount = Utils.findRequiredViewAsType(source, R.id.shenlun_correcting_order_pay_selected_discount_layout, "field 'mLlSelectedDiscount'", LinearLayout.class);
    target.mTvCoin = Utils.findRequiredViewAsType(source, R.id.shenlun_correcting_order_pay_coin_tv, "field 'mTvCoin'", TextView.class);
    target.mTvCoinMoney = Utils.findRequiredViewAsType(source, R.id.shenlun_correcting_order_pay_coin_money_tv, "field 'mTvCoinMoney'", TextView.class);
    target.mLlIsOpenCoinPayment = Utils.findRequiredViewAsType(source, R.id.shenlun_correcting_order_pay_is_open_coin_payment_layout, "field 'mLlIsOpenCoinPayment'", LinearLayout.class);
    target.mCbIsOpenCoinPayment = Utils.findRequiredViewAsType(source, R.id.shenlun_correcting_order_pay_is_open_coin_payment_cb, "field 'mCbIsOpenCoinPayment'", CheckBox.class);
    target.mLlAliPay = Utils.findRequiredViewAsType(source, R.id.shenlun_correcting_order_pay_ali_pay_layout, "field 'mLlAliPay'", LinearLayout.class);
    target.mLlWeChatPay = Utils.findRequiredViewAsType(source, R.id.shenlun_correcting_order_pay_wechat_pay_layout, "field 'mLlWeChatPay'", LinearLayout.class);
    target.mCbAliPay = Utils.findRequiredViewAsType(source, R.id.shenlun_correcting_order_pay_alipay_cb, "field 'mCbAliPay'", CheckBox.class);
    target.mCbWeChatPay = Utils.findRequiredViewAsType(source, R.id.shenlun_correcting_order_pay_wechat_cb, "field 'mCbWeChatPay'", CheckBox.class);
    // The layout must declare this id as the library's CountNumberView (or a subclass), not a
    // plain TextView, or the type check fails.
    target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.shenlun_correcting_order_pay_pay_money_tv, "field 'mTvPayMoney'", CountNumberView.class);
    target.mBtnPay = Utils.findRequiredViewAsType(source, R.id.shenlun_correcting_order_pay_btn_pay_tv, "field 'mBtnPay'", TextView.class);
    // The four price layouts are looked up independently, so each id must exist in the layout even
    // when the screen hides some of them.
    target.mPriceLayout1 = Utils.findRequiredViewAsType(source, R.id.shenlun_correcting_order_pay_pricelayout_1, "field 'mPriceLayout1'", LinearLayout.class);
    target.mPriceLayout2 = Utils.findRequiredViewAsType(source, R.id.shenlun_correcting_order_pay_pricelayout_2, "field 'mPriceLayout2'", LinearLayout.class);
    target.mPriceLayout3 = Utils.findRequiredViewAsType(source, R.id.shenlun_correcting_order_pay_pricelayout_3, "field 'mPriceLayout3'", LinearLayout.class);
    target.mPriceLayout4 = Utils.findRequiredViewAsType(source, R.id.shenlun_correcting_order_pay_pricelayout_4, "field 'mPriceLayout4'", LinearLayout.class);
  }

  /**
   * Clears the activity's references to its views so they can be released with the layout. The
   * guard makes this single-use.
   */
  @Override
  public void unbind() {
    SLCorrectingOrderPayActivity target = this.target;
    // Reaching this means unbind was already called on this instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the state is already marked released when the field
    // clearing below runs.
    this.target = null;

    // Nulls exactly the fields assigned in the constructor; a view added there needs a matching
    // line here.
    target.ivHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.mLlKefu = null;
    target.mTypeName = null;
    target.mTvDiscountNum = null;
    target.mTvDiscountCost = null;
    target.mLlSelectedDiscount = null;
    target.mTvCoin = null;
    target.mTvCoinMoney = null;
    target.mLlIsOpenCoinPayment = null;
    target.mCbIsOpenCoinPayment = null;
    target.mLlAliPay = null;
    target.mLlWeChatPay = null;
    target.mCbAliPay = null;
    target.mCbWeChatPay = null;
    target.mTvPayMoney = null;
    target.mBtnPay = null;
    target.mPriceLayout1 = null;
    target.mPriceLayout2 = null;
    target.mPriceLayout3 = null;
    target.mPriceLayout4 = null;
  }
}
