/*
 * Connects the activity's seven view fields to views found by id under a given root, or under the
 * window's decor view when the one-argument constructor is used; unbind sets them all back to
 * null. A lookup fails when a view is missing or has the wrong type, and unbind may be called only
 * once.
 */
package com.zaltavan.dratatro.app.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

public class BindMobileActivity_ViewBinding implements Unbinder {
  private BindMobileActivity target;

  public BindMobileActivity_ViewBinding(BindMobileActivity target) {
    // Searches the whole window, so the activity's content view must be set before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  public BindMobileActivity_ViewBinding(BindMobileActivity target, View source) {
    this.target = target;

    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.llHeaderKefu = Utils.findRequiredViewAsType(source, R.id.ll_header_kefu, "field 'llHeaderKefu'", LinearLayout.class);
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", EditText.class);
    target.tvLoginGetCode = Utils.findRequiredViewAsType(source, R.id.tv_login_getCode, "field 'tvLoginGetCode'", TextView.class);
    target.etLoginCheckCode = Utils.findRequiredViewAsType(source, R.id.et_login_checkCode, "field 'etLoginCheckCode'", EditText.class);
    target.tvLoginFwd = Utils.findRequiredViewAsType(source, R.id.tv_login_fwd, "field 'tvLoginFwd'", Button.class);
  }

  @Override
  public void unbind() {
    BindMobileActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views after unbind.
    target.ivHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.llHeaderKefu = null;
    target.etLoginPhone = null;
    target.tvLoginGetCode = null;
    target.etLoginCheckCode = null;
    target.tvLoginFwd = null;
  }
}
