/*
 * Binds WelcomeActivity's ad container, ad image, countdown label, slogan and ad click area to its
 * fields, and clears them on unbind. No listeners are attached here; the activity sets its own.
 */
package com.zaltavan.dratatro.app.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.zaltavan.dratatro.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
    private WelcomeActivity target;

    public WelcomeActivity_ViewBinding(WelcomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
        this.target = target;

        target.flAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'flAd'", FrameLayout.class);
        target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", SuperTextView.class);
        // ivSlogan and flAdAction are typed as plain View, so only the presence of the id is
        // checked, not the view's class.
        target.ivSlogan = Utils.findRequiredView(source, R.id.iv_slogan, "field 'ivSlogan'");
        target.flAdAction = Utils.findRequiredView(source, R.id.fl_ad_action, "field 'flAdAction'");
    }

    @Override
    public void unbind() {
        WelcomeActivity target = this.target;
        // A second unbind throws, since the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flAd = null;
        target.ivAd = null;
        target.tvTime = null;
        target.ivSlogan = null;
        target.flAdAction = null;
    }
}
