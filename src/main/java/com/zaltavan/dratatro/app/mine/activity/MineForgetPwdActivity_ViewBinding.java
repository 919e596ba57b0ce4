/*
 * Binds seven view fields of a MineForgetPwdActivity to views found by resource id, and clears
 * them again in unbind. The two-argument constructor does every lookup. unbind may run only once,
 * because a second call finds target null and throws.
 */
package com.zaltavan.dratatro.app.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

public class MineForgetPwdActivity_ViewBinding implements Unbinder {
  private MineForgetPwdActivity target;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's whole content can
   * be found. The layout must already be inflated when this runs.
   */
  public MineForgetPwdActivity_ViewBinding(MineForgetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineForgetPwdActivity_ViewBinding(MineForgetPwdActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text only names the field in that error. The header image field is looked up under the
    // iv_login_delete id.
    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_login_delete, "field 'ivHeaderLeft'", ImageView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", EditText.class);
    target.tvLoginGetCode = Utils.findRequiredViewAsType(source, R.id.tv_login_getCode, "field 'tvLoginGetCode'", TextView.class);
    target.etLoginCheckCode = Utils.findRequiredViewAsType(source, R.id.et_login_checkCode, "field 'etLoginCheckCode'", EditText.class);
    target.tvLoginFwd = Utils.findRequiredViewAsType(source, R.id.tv_login_fwd, "field 'tvLoginFwd'", TextView.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
  }

  @Override
  public void unbind() {
    MineForgetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields is what makes a repeated call hit the check above.
    this.target = null;

    target.ivHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.etLoginPhone = null;
    target.tvLoginGetCode = null;
    target.etLoginCheckCode = null;
    target.tvLoginFwd = null;
    target.etLoginPassword = null;
  }
}
