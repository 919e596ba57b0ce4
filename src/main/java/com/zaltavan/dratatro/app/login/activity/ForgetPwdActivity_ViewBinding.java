/*
 * Connects ForgetPwdActivity's six view fields to their layout views by id and clears them again
 * on unbind. Each lookup requires the view to exist with the stated type.
 */
package com.zaltavan.dratatro.app.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // With only the activity given, its window decor view becomes the root that every id is
    // searched under.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it. The quoted field description names the
    // field in the error raised when a view is missing.
    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_login_delete, "field 'ivHeaderLeft'", ImageView.class);
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", EditText.class);
    target.tvLoginGetCode = Utils.findRequiredViewAsType(source, R.id.tv_login_getCode, "field 'tvLoginGetCode'", TextView.class);
    target.etLoginCheckCode = Utils.findRequiredViewAsType(source, R.id.et_login_checkCode, "field 'etLoginCheckCode'", EditText.class);
    target.tvLoginFwd = Utils.findRequiredViewAsType(source, R.id.tv_login_fwd, "field 'tvLoginFwd'", Button.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeaderLeft = null;
    target.etLoginPhone = null;
    target.tvLoginGetCode = null;
    target.etLoginCheckCode = null;
    target.tvLoginFwd = null;
    target.etLoginPassword = null;
  }
}
