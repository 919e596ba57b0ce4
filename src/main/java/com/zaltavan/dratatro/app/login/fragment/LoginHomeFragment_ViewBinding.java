/*
 * Connects the login start fragment's layout to it. Four views are assigned to fragment fields,
 * and nine views get click listeners that all forward to onViewClicked. The listeners are
 * debouncing ones, so a tap that comes too soon after the previous one is dropped. Each view with
 * a listener is also kept in its own field so unbind can detach it; after that the fragment's
 * fields and these references are nulled, and unbind may run only once.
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

public class LoginHomeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind.
     */
    private LoginHomeFragment target;

    /**
     * These references exist so unbind can remove the click listeners; the fragment itself holds
     * only the four typed views.
     */
    private View tvGoMsgView;
    private View tvAgreementView;
    private View tvPrivacyProtocolView;
    private View ivPhoneDeleteView;
    private View ivLoginDeleteView;
    private View tvKefuView;
    private View tvGoPswView;
    private View ivLoginWxView;
    private View ivLoginQqView;

    /**
     * Takes the fragment's root view to search; every lookup below throws if its id is absent.
     */
    public LoginHomeFragment_ViewBinding(final LoginHomeFragment target, View source) {
        this.target = target;

        target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
        View view;
        // A view that is both a field and a click target is found once and then cast. If it is
        // missing, the message names both the field and the method.
        view = Utils.findRequiredView(source, R.id.tv_go_msg, "field 'tvGoMsg' and method 'onViewClicked'");
        // Throws if the view found is not a SuperTextView.
        target.tvGoMsg = Utils.castView(view, R.id.tv_go_msg, "field 'tvGoMsg'", SuperTextView.class);
         tvGoMsgView= view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, so onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivPhoneDelete, "field 'ivPhoneDelete' and method 'onViewClicked'");
        target.ivPhoneDelete = Utils.castView(view, R.id.ivPhoneDelete, "field 'ivPhoneDelete'", ImageView.class);
         ivPhoneDeleteView= view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The checkbox gets no click binding here; its change listener is set in the fragment's
        // initView.
        target.mCheckAgree = Utils.findRequiredViewAsType(source, R.id.checkAgree, "field 'mCheckAgree'", CheckBox.class);

        // The remaining seven views are click targets only and have no fragment field.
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
        view = Utils.findRequiredView(source, R.id.tv_go_psw, "method 'onViewClicked'");
        tvGoPswView = view;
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
        LoginHomeFragment target = this.target;
        // One call only: a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.etPhoneNum = null;
        target.tvGoMsg = null;
        target.ivPhoneDelete = null;
        target.mCheckAgree = null;
        // Removes each listener before dropping the reference, so the views no longer hold
        // anonymous listeners that capture the fragment.
        tvGoMsgView.setOnClickListener(null);
        tvGoMsgView = null;
        ivPhoneDeleteView.setOnClickListener(null);
        ivPhoneDeleteView = null;
        tvAgreementView.setOnClickListener(null);
        tvAgreementView = null;
        tvPrivacyProtocolView.setOnClickListener(null);
        tvPrivacyProtocolView = null;
        ivLoginDeleteView.setOnClickListener(null);
        ivLoginDeleteView = null;
        tvKefuView.setOnClickListener(null);
        tvKefuView = null;
        tvGoPswView.setOnClickListener(null);
        tvGoPswView = null;
        ivLoginWxView.setOnClickListener(null);
        ivLoginWxView = null;
        ivLoginQqView.setOnClickListener(null);
        ivLoginQqView = null;
    }
}
