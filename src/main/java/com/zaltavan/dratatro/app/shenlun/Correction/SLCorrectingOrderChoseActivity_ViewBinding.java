/*
 * Binds the seven annotated views of SLCorrectingOrderChoseActivity to its fields by id, and
 * unbind sets them back to null. The one-argument constructor searches the window's decor view, so
 * the layout has to be set before binding.
 */
package com.zaltavan.dratatro.app.shenlun.Correction;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

public class SLCorrectingOrderChoseActivity_ViewBinding implements Unbinder {
  private SLCorrectingOrderChoseActivity target;

  public SLCorrectingOrderChoseActivity_ViewBinding(SLCorrectingOrderChoseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SLCorrectingOrderChoseActivity_ViewBinding(SLCorrectingOrderChoseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view with this id is missing or has another type, so the
    // layout must contain all seven views.
    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.mLlKefu = Utils.findRequiredViewAsType(source, R.id.ll_header_kefu, "field 'mLlKefu'", LinearLayout.class);
    target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.shenlun_correcting_order_chose_money_tv, "field 'mTvPayMoney'", TextView.class);
    target.mBtnPay = Utils.findRequiredViewAsType(source, R.id.shenlun_correcting_order_chose_btn_pay_tv, "field 'mBtnPay'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.shenlun_correcting_order_chose_gridview, "field 'mGridView'", GridView.class);
    target.mTypeView = Utils.findRequiredViewAsType(source, R.id.shenlun_correcting_order_chose_type, "field 'mTypeView'", TextView.class);
  }

  @Override
  public void unbind() {
    SLCorrectingOrderChoseActivity target = this.target;
    // unbind works only once; a second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so this binder keeps no hold on the
    // activity afterwards.
    this.target = null;

    target.ivHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.mLlKefu = null;
    target.mTvPayMoney = null;
    target.mBtnPay = null;
    target.mGridView = null;
    target.mTypeView = null;
  }
}
