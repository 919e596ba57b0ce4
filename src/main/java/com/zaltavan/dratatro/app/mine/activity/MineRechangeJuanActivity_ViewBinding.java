/*
 * Binds the views of a recharge screen's layout to fields of a MineRechangeJuanActivity through
 * ButterKnife's Utils lookups, and releases them again on unbind. The constructor finds each view
 * by resource id under a root view and stores it in the matching target field. unbind clears those
 * fields and the stored target, so it can succeed only once per binding.
 */
package com.zaltavan.dratatro.app.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

public class MineRechangeJuanActivity_ViewBinding implements Unbinder {
  /**
   * Stays set only between construction and unbind; null afterwards marks the binding as already
   * cleared.
   */
  private MineRechangeJuanActivity target;

  public MineRechangeJuanActivity_ViewBinding(MineRechangeJuanActivity target) {
    // Uses the window's decor view as the lookup root so every id in the activity's window can be
    // found; the activity's window must already exist when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MineRechangeJuanActivity_ViewBinding(MineRechangeJuanActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under the root or the view is not the
    // requested class, using the quoted field name in the message, so a layout missing any of
    // these ids fails at bind time rather than at first use.
    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    target.llHeaderKefu = Utils.findRequiredViewAsType(source, R.id.ll_header_kefu, "field 'llHeaderKefu'", LinearLayout.class);
    target.tvRechangeSub = Utils.findRequiredViewAsType(source, R.id.tv_rechange_sub, "field 'tvRechangeSub'", TextView.class);
    target.tvRechangeNum = Utils.findRequiredViewAsType(source, R.id.tv_rechange_num, "field 'tvRechangeNum'", TextView.class);
    target.tvRechangeAdd = Utils.findRequiredViewAsType(source, R.id.tv_rechange_add, "field 'tvRechangeAdd'", TextView.class);
    target.tvRechangeTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_rechange_totalPrice, "field 'tvRechangeTotalPrice'", TextView.class);
    target.tvRechangeZuan = Utils.findRequiredViewAsType(source, R.id.tv_rechange_zuan, "field 'tvRechangeZuan'", TextView.class);
    target.tvRechangeTip = Utils.findRequiredViewAsType(source, R.id.tv_rechange_tip, "field 'tvRechangeTip'", TextView.class);
    target.cbRechangrZuan = Utils.findRequiredViewAsType(source, R.id.cb_rechangr_zuan, "field 'cbRechangrZuan'", CheckBox.class);
    target.llRechangeZuan = Utils.findRequiredViewAsType(source, R.id.ll_rechange_zuan, "field 'llRechangeZuan'", LinearLayout.class);
    target.cbRechangrWx = Utils.findRequiredViewAsType(source, R.id.cb_rechangr_wx, "field 'cbRechangrWx'", CheckBox.class);
    target.llRechangeWx = Utils.findRequiredViewAsType(source, R.id.ll_rechange_wx, "field 'llRechangeWx'", LinearLayout.class);
    target.cbRechangrZfb = Utils.findRequiredViewAsType(source, R.id.cb_rechangr_zfb, "field 'cbRechangrZfb'", CheckBox.class);
    target.llRechangeZfb = Utils.findRequiredViewAsType(source, R.id.ll_rechange_zfb, "field 'llRechangeZfb'", LinearLayout.class);
    target.tvRechangeOk = Utils.findRequiredViewAsType(source, R.id.tv_rechange_ok, "field 'tvRechangeOk'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first because the instance field is nulled before the view fields are
    // cleared.
    MineRechangeJuanActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the views be garbage collected even if the activity
    // object is still reachable.
    target.ivHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.tvHeaderRight = null;
    target.llHeaderKefu = null;
    target.tvRechangeSub = null;
    target.tvRechangeNum = null;
    target.tvRechangeAdd = null;
    target.tvRechangeTotalPrice = null;
    target.tvRechangeZuan = null;
    target.tvRechangeTip = null;
    target.cbRechangrZuan = null;
    target.llRechangeZuan = null;
    target.cbRechangrWx = null;
    target.llRechangeWx = null;
    target.cbRechangrZfb = null;
    target.llRechangeZfb = null;
    target.tvRechangeOk = null;
  }
}
