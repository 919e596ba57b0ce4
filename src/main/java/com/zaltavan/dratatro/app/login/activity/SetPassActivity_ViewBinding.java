/*
 * Binds the set-password screen's header icons, title, password field, visibility checkbox and
 * confirm button to the activity's fields, and clears them again on unbind. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches any root it is
 * given. Each lookup throws an exception naming the field if the id is missing or the view has
 * another type.
 */
package com.zaltavan.dratatro.app.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

public class SetPassActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private SetPassActivity target;

    public SetPassActivity_ViewBinding(SetPassActivity target) {
        // Uses the whole window as the search root, so it needs the activity's content view to be
        // set already.
        this(target, target.getWindow().getDecorView());
    }

    public SetPassActivity_ViewBinding(SetPassActivity target, View source) {
        this.target = target;

        target.ivHeaderDelete = Utils.findRequiredViewAsType(source, R.id.iv_header_delete, "field 'ivHeaderDelete'", ImageView.class);
        target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
        target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
        target.mEtSetLoginPass = Utils.findRequiredViewAsType(source, R.id.et_set_login_password, "field 'mEtSetLoginPass'", EditText.class);
        target.mCbPassToggle = Utils.findRequiredViewAsType(source, R.id.cb_pass_toggle, "field 'mCbPassToggle'", CheckBox.class);
        target.mBtnSetOk = Utils.findRequiredViewAsType(source, R.id.btn_set_ok, "field 'mBtnSetOk'", Button.class);
    }

    @Override
    public void unbind() {
        SetPassActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHeaderDelete = null;
        target.ivHeaderLeft = null;
        target.tvHeaderTitle = null;
        target.mEtSetLoginPass = null;
        target.mCbPassToggle = null;
        target.mBtnSetOk = null;
    }
}
