/*
 * Fills ServiceActivity's four view fields from its layout and clears them on unbind, following
 * ButterKnife's Unbinder contract. A missing id or a wrong class makes the lookup throw when the
 * screen opens.
 */
package com.zaltavan.dratatro.app.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

public class ServiceActivity_ViewBinding implements Unbinder {
    /**
     * Stays set until unbind runs, after which null marks the bindings as released.
     */
    private ServiceActivity target;

    public ServiceActivity_ViewBinding(ServiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ServiceActivity_ViewBinding(ServiceActivity target, View source) {
        this.target = target;

        target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
        target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
        target.mTvQQ1 = Utils.findRequiredViewAsType(source, R.id.tv_qq1, "field 'mTvQQ1'", TextView.class);
        target.mLlQQ1 = Utils.findRequiredViewAsType(source, R.id.ll_qq1, "field 'mLlQQ1'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ServiceActivity target = this.target;
        // Calling unbind a second time throws instead of repeating the reset.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHeaderLeft = null;
        target.tvHeaderTitle = null;
        target.mTvQQ1 = null;
        target.mLlQQ1 = null;
    }
}
