/*
 * Looks up the password-login form's views in the given root, stores six of them in the fragment's
 * fields, and attaches click listeners that all forward to target.onViewClicked. onViewClicked
 * must therefore tell taps apart by view id. The binding keeps its own reference to every
 * clickable view so unbind can detach those listeners and clear the fragment's fields. The
 * constructor needs the inflated layout, and unbind may run only once.
 */
package com.zaltavan.dratatro.app.login.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.zaltavan.dratatro.R;

/**
 * Binds the password-login form and routes its nine click targets to onViewClicked.
 */
public class LoginPSWFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private LoginPSWFragment target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners; most have no field in
   * the fragment.
   */
  private View ivPhoneDelete1View;

  private View ivPhoneDelete2View;

  private View ivLoginDeleteView;

  private View ivLoginWxView;

  private View tvAgreementView;

  private View tvPrivacyProtocolView;

  private View tvGoPwdView;

  private View tvKefuView;

  private View ivLoginQqView;

  public LoginPSWFragment_ViewBinding(final LoginPSWFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the description
    // string names the field in that error.
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    target.etPhonePWS = Utils.findRequiredViewAsType(source, R.id.et_phone_psw, "field 'etPhonePWS'", EditText.class);
    target.tvGoMsg = Utils.findRequiredViewAsType(source, R.id.tv_go_msg, "field 'tvGoMsg'", SuperTextView.class);
    // The delete icons are both fragment fields and click targets, so one lookup serves both and
    // castView checks the type.
    view = Utils.findRequiredView(source, R.id.ivPhoneDelete1, "field 'ivPhoneDelete1' and method 'onViewClicked'");
    target.ivPhoneDelete1 = Utils.castView(view, R.id.ivPhoneDelete1, "field 'ivPhoneDelete1'", ImageView.class);
    ivPhoneDelete1View = view;
    // DebouncingOnClickListener ignores further taps until the current one has passed through the
    // main thread, so a quick double tap acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPhoneDelete2, "field 'ivPhoneDelete2' and method 'onViewClicked'");
    target.ivPhoneDelete2 = Utils.castView(view, R.id.ivPhoneDelete2, "field 'ivPhoneDelete2'", ImageView.class);
    ivPhoneDelete2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCheckAgree = Utils.findRequiredViewAsType(source, R.id.checkAgree, "field 'mCheckAgree'", CheckBox.class);
    // From here on the views are only click targets, with no fragment field.
    view = Utils.findRequiredView(source, R.id.iv_login_delete, "method 'onViewClicked'");
    ivLoginDeleteView = view;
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
    view = Utils.findRequiredView(source, R.id.tvAgreement, "method 'onViewClicked'");
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrivacyProtocol, "method 'onViewClicked'");
    tvPrivacyProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_pwd, "method 'onViewClicked'");
    tvGoPwdView = view;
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
    LoginPSWFragment target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the fragment from holding views of a released layout.
    target.etPhoneNum = null;
    target.etPhonePWS = null;
    target.tvGoMsg = null;
    target.ivPhoneDelete1 = null;
    target.ivPhoneDelete2 = null;
    target.mCheckAgree = null;

    // Removing each listener drops that view's reference to the fragment held by the forwarding
    // listener.
    ivPhoneDelete1View.setOnClickListener(null);
    ivPhoneDelete1View = null;
    ivPhoneDelete2View.setOnClickListener(null);
    ivPhoneDelete2View = null;
    ivLoginDeleteView.setOnClickListener(null);
    ivLoginDeleteView = null;
    ivLoginWxView.setOnClickListener(null);
    ivLoginWxView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvPrivacyProtocolView.setOnClickListener(null);
    tvPrivacyProtocolView = null;
    tvGoPwdView.setOnClickListener(null);
    tvGoPwdView = null;
    tvKefuView.setOnClickListener(null);
    tvKefuView = null;
    ivLoginQqView.setOnClickListener(null);
    ivLoginQqView = null;
  }
}
