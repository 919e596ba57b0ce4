/*
 * Connects LoginMsgFragment's fields and click handler to views looked up in the given root view.
 * The constructor finds each required view and assigns five fields. It also gives six views a
 * DebouncingOnClickListener that forwards the clicked view to onViewClicked. It keeps its own
 * references to those six views so that unbind() can remove their listeners, null every field it
 * set, and throw on a second call.
 */
package com.zaltavan.dratatro.app.login.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.zaltavan.dratatro.R;

public class LoginMsgFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); that null is what marks the binding as already cleared.
   */
  private LoginMsgFragment target;

  /**
   * This and the following View fields are kept only so unbind() can detach their click listeners.
   */
  private View ivPhoneDeleteView;

  private View tvReGetView;

  private View ivLoginDeleteView;

  private View tvKefuView;

  private View ivLoginWxView;

  private View ivLoginQqView;

  public LoginMsgFragment_ViewBinding(final LoginMsgFragment target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the id is missing or the view has another type, so a
    // layout mismatch shows up when binding.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    target.tvGoMsg = Utils.findRequiredViewAsType(source, R.id.tv_go_msg, "field 'tvGoMsg'", SuperTextView.class);
    // For ids that are both a field and a click target, the view is looked up once, then cast and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.ivPhoneDelete, "field 'ivPhoneDelete' and method 'onViewClicked'");
    target.ivPhoneDelete = Utils.castView(view, R.id.ivPhoneDelete, "field 'ivPhoneDelete'", ImageView.class);
    ivPhoneDeleteView = view;
    // Butter Knife's debouncing listener ignores clicks that come too close together before
    // calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReGet, "field 'tvReGet' and method 'onViewClicked'");
    target.tvReGet = Utils.castView(view, R.id.tvReGet, "field 'tvReGet'", TextView.class);
    tvReGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_login_delete, tv_kefu, iv_login_wx and iv_login_qq have no field in the fragment; only
    // their clicks are bound.
    view = Utils.findRequiredView(source, R.id.iv_login_delete, "method 'onViewClicked'");
    ivLoginDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kefu, "method 'onViewClicked'");
    tvKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_wx, "method 'onViewClicked'");
    ivLoginWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_qq, "method 'onViewClicked'");
    ivLoginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginMsgFragment target = this.target;
    // A second unbind() throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after the binding is released.
    target.tvPhone = null;
    target.etPhoneNum = null;
    target.tvGoMsg = null;
    target.ivPhoneDelete = null;
    target.tvReGet = null;

    // Removing each listener drops the listener's reference to the fragment.
    ivPhoneDeleteView.setOnClickListener(null);
    ivPhoneDeleteView = null;
    tvReGetView.setOnClickListener(null);
    tvReGetView = null;
    ivLoginDeleteView.setOnClickListener(null);
    ivLoginDeleteView = null;
    tvKefuView.setOnClickListener(null);
    tvKefuView = null;
    ivLoginWxView.setOnClickListener(null);
    ivLoginWxView = null;
    ivLoginQqView.setOnClickListener(null);
    ivLoginQqView = null;
  }
}
