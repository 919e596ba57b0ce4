/*
 * Binds the views of OrderDetailActivity's layout to that activity's fields and later clears them,
 * using Butter Knife's Unbinder contract. The constructor looks up each view by resource id under
 * a root view, checks its type and stores it on the target. unbind() is the matching teardown; it
 * may run only once per binding instance. Construct this only after the activity's layout has been
 * set, or the lookups fail.
 */
package com.zaltavan.dratatro.app.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualatec.commonlibrary.widget.CountNumberView;
import com.zaltavan.dratatro.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind(), which is how a second unbind() call is
   * detected.
   */
  private OrderDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so the whole window is searched and the
   * content view must already be inflated.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches under source. findRequiredViewAsType throws IllegalStateException when
   * the id is absent, so every view listed here must exist in the layout.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // The type argument decides the cast: fl_common_back must be a FrameLayout, whatever the field
    // name suggests.
    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.fl_common_back, "field 'ivHeaderLeft'", FrameLayout.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_context, "field 'tvHeaderTitle'", TextView.class);
    target.tv_common_right = Utils.findRequiredViewAsType(source, R.id.tv_common_right, "field 'tv_common_right'", TextView.class);
    target.mIvRemove = Utils.findRequiredViewAsType(source, R.id.iv_remove, "field 'mIvRemove'", ImageView.class);
    target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    target.mTvCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_course_num, "field 'mTvCourseNum'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mIvMyCourseLogo = Utils.findRequiredViewAsType(source, R.id.iv_home_my_course, "field 'mIvMyCourseLogo'", ImageView.class);
    target.mTvTab = Utils.findRequiredViewAsType(source, R.id.tv_home_my_course_tab, "field 'mTvTab'", TextView.class);
    target.mTvMyCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_my_course_title, "field 'mTvMyCourseTitle'", TextView.class);
    target.mTvMyCourseOrignalPrice = Utils.findRequiredViewAsType(source, R.id.tv_my_course_orignal_price, "field 'mTvMyCourseOrignalPrice'", TextView.class);
    target.mTvMyCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_my_course_price, "field 'mTvMyCoursePrice'", TextView.class);
    target.mTvMyCourseBrief = Utils.findRequiredViewAsType(source, R.id.tv_home_my_course_brief, "field 'mTvMyCourseBrief'", TextView.class);
    target.mTvDiscountNum = Utils.findRequiredViewAsType(source, R.id.tv_discount_num, "field 'mTvDiscountNum'", TextView.class);
    target.mTvDiscountCost = Utils.findRequiredViewAsType(source, R.id.tv_discount_cost, "field 'mTvDiscountCost'", TextView.class);
    target.mLlSelectedDiscount = Utils.findRequiredViewAsType(source, R.id.ll_selected_discount, "field 'mLlSelectedDiscount'", LinearLayout.class);
    target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'mTvTotalNum'", TextView.class);
    // Both price fields are bound as CountNumberView, so their layout elements must be that custom
    // class rather than a plain TextView.
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", CountNumberView.class);
    target.mTvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'mTvCoin'", TextView.class);
    target.mTvCoinMoney = Utils.findRequiredViewAsType(source, R.id.tv_coin_money, "field 'mTvCoinMoney'", TextView.class);
    target.mLlIsOpenCoinPayment = Utils.findRequiredViewAsType(source, R.id.ll_is_open_coin_payment, "field 'mLlIsOpenCoinPayment'", LinearLayout.class);
    target.mCbIsOpenCoinPayment = Utils.findRequiredViewAsType(source, R.id.cb_is_open_coin_payment, "field 'mCbIsOpenCoinPayment'", CheckBox.class);
    // The id spelling must match the layout resource exactly, as with ll_selected_addreee_empty
    // further down.
    target.mLlSelectedAddress = Utils.findRequiredViewAsType(source, R.id.ll_selected_addreee, "field 'mLlSelectedAddress'", LinearLayout.class);
    target.mLlAliPay = Utils.findRequiredViewAsType(source, R.id.ll_ali_pay, "field 'mLlAliPay'", LinearLayout.class);
    target.mLlWeChatPay = Utils.findRequiredViewAsType(source, R.id.ll_wechat_pay, "field 'mLlWeChatPay'", LinearLayout.class);
    target.mCbAliPay = Utils.findRequiredViewAsType(source, R.id.cb_alipay, "field 'mCbAliPay'", CheckBox.class);
    target.mCbWeChatPay = Utils.findRequiredViewAsType(source, R.id.cb_wechat, "field 'mCbWeChatPay'", CheckBox.class);
    target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvPayMoney'", CountNumberView.class);
    target.mBtnPay = Utils.findRequiredViewAsType(source, R.id.tv_btn_pay, "field 'mBtnPay'", TextView.class);
    target.mLlSelectedAddressEmpty = Utils.findRequiredViewAsType(source, R.id.ll_selected_addreee_empty, "field 'mLlSelectedAddressEmpty'", LinearLayout.class);
    // flAddress is the only field here whose id and field name are identical.
    target.flAddress = Utils.findRequiredViewAsType(source, R.id.flAddress, "field 'flAddress'", FrameLayout.class);
  }

  /**
   * Clears every field assigned in the constructor, in the same order, so adding a view binding
   * needs a matching line here.
   */
  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second call fails fast rather than silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer refers to the activity even though the
    // field resets follow.
    this.target = null;

    // After this point, activity code that touches any of these fields gets null and would throw
    // on use.
    target.ivHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.tv_common_right = null;
    target.mIvRemove = null;
    target.mIvAdd = null;
    target.mTvCourseNum = null;
    target.mTvAddress = null;
    target.mTvGoodsName = null;
    target.mTvPhone = null;
    target.mIvMyCourseLogo = null;
    target.mTvTab = null;
    target.mTvMyCourseTitle = null;
    target.mTvMyCourseOrignalPrice = null;
    target.mTvMyCoursePrice = null;
    target.mTvMyCourseBrief = null;
    target.mTvDiscountNum = null;
    target.mTvDiscountCost = null;
    target.mLlSelectedDiscount = null;
    target.mTvTotalNum = null;
    target.mTvTotalPrice = null;
    target.mTvCoin = null;
    target.mTvCoinMoney = null;
    target.mLlIsOpenCoinPayment = null;
    target.mCbIsOpenCoinPayment = null;
    target.mLlSelectedAddress = null;
    target.mLlAliPay = null;
    target.mLlWeChatPay = null;
    target.mCbAliPay = null;
    target.mCbWeChatPay = null;
    target.mTvPayMoney = null;
    target.mBtnPay = null;
    target.mLlSelectedAddressEmpty = null;
    target.flAddress = null;
  }
}
