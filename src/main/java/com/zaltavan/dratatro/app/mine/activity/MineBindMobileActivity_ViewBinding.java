/*
 * ButterKnife binder that assigns the eight annotated view fields of MineBindMobileActivity from
 * its layout and sets them back to null on unbind. The fields are written straight into the
 * activity, and unbind may run only once.
 */
package com.zaltavan.dratatro.app.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

public class MineBindMobileActivity_ViewBinding implements Unbinder {
  private MineBindMobileActivity target;

  /**
   * Uses the window's decor view as the lookup root, so any view in the activity's layout can be
   * found.
   */
  public MineBindMobileActivity_ViewBinding(MineBindMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent or the view has a different type, and names the field.
   * A layout that drops one of these ids therefore fails at bind time, not later with a null.
   */
  public MineBindMobileActivity_ViewBinding(MineBindMobileActivity target, View source) {
    this.target = target;

    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    target.llHeaderKefu = Utils.findRequiredViewAsType(source, R.id.ll_header_kefu, "field 'llHeaderKefu'", LinearLayout.class);
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", EditText.class);
    target.tvLoginGetCode = Utils.findRequiredViewAsType(source, R.id.tv_login_getCode, "field 'tvLoginGetCode'", TextView.class);
    target.etLoginCheckCode = Utils.findRequiredViewAsType(source, R.id.et_login_checkCode, "field 'etLoginCheckCode'", EditText.class);
    target.tvLoginFwd = Utils.findRequiredViewAsType(source, R.id.tv_login_fwd, "field 'tvLoginFwd'", TextView.class);
  }

  @Override
  public void unbind() {
    MineBindMobileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes a second unbind throw instead of clearing the fields
    // twice.
    this.target = null;

    target.ivHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.tvHeaderRight = null;
    target.llHeaderKefu = null;
    target.etLoginPhone = null;
    target.tvLoginGetCode = null;
    target.etLoginCheckCode = null;
    target.tvLoginFwd = null;
  }
}
