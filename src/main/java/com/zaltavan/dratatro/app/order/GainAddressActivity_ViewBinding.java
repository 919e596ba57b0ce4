/*
 * Binds the eight views of GainAddressActivity to its fields by id, and clears them again. The
 * two-argument constructor looks each view up under the given root and fails if one is missing or
 * of another type. The one-argument form uses the activity's decor view as that root. unbind nulls
 * every field and may run only once.
 */
package com.zaltavan.dratatro.app.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

public class GainAddressActivity_ViewBinding implements Unbinder {
    private GainAddressActivity target;

    public GainAddressActivity_ViewBinding(GainAddressActivity target) {
        // The decor view is the window's top view, so every view of the activity's layout lies
        // under it.
        this(target, target.getWindow().getDecorView());
    }

    public GainAddressActivity_ViewBinding(GainAddressActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is absent or the view is not of the given
        // class; the quoted field name appears in that error.
        target.ivHeaderLeft = Utils.findRequiredViewAsType(source,R.id.iv_header_left,"field 'ivHeaderLeft'", ImageView.class);
        target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        target.mEPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEPhone'", EditText.class);
        target.mLlProvince = Utils.findRequiredViewAsType(source, R.id.ll_province, "field 'mLlProvince'", LinearLayout.class);
        target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
        target.mTvProvinceCity = Utils.findRequiredViewAsType(source, R.id.tv_province_city, "field 'mTvProvinceCity'", TextView.class);
        target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mBtnSave'", Button.class);
    }

    @Override
    public void unbind() {
        GainAddressActivity target = this.target;
        // A second unbind throws here because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so this binding no longer holds
        // the activity.
        this.target = null;
        target.ivHeaderLeft = null;
        target.tvHeaderTitle = null;
        target.mEtName = null;
        target.mEPhone = null;
        target.mLlProvince = null;
        target.mEtAddress = null;
        target.mTvProvinceCity = null;
        target.mBtnSave = null;
    }

}
