/*
 * Wires HomeZtParamsActivity's six view fields to views looked up by id under a root view and sets
 * them back to null on unbind, implementing butterknife's Unbinder. The one-argument constructor
 * searches the activity's window decor view, so the layout must already be set. Unbinding works
 * once; a second call throws because the target reference has been cleared.
 */
package com.zaltavan.dratatro.app.testbank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;
import com.liaoinstan.springview.widget.SpringView;

public class HomeZtParamsActivity_ViewBinding implements Unbinder {

    private HomeZtParamsActivity target;

    public HomeZtParamsActivity_ViewBinding(HomeZtParamsActivity target) {
        // Uses the whole window as the search root, so every id below must exist in the inflated
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public HomeZtParamsActivity_ViewBinding(HomeZtParamsActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is absent or the view is not of the stated class; the string
        // names the field in that failure.
        target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
        target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
        target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
        target.llHeaderKefu = Utils.findRequiredViewAsType(source, R.id.ll_header_kefu, "field 'llHeaderKefu'", LinearLayout.class);
        target.lvHomeZtType = Utils.findRequiredViewAsType(source, R.id.lv_home_ztParams, "field 'lvHomeZtType'", ListView.class);
        target.spView = Utils.findRequiredViewAsType(source, R.id.sp_view, "field 'spView'", SpringView.class);
    }

    @Override
    public void unbind() {
        HomeZtParamsActivity target = this.target;
        // The cleared target marks bindings as released, so repeat unbinding is rejected instead
        // of silently repeated.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHeaderLeft = null;
        target.tvHeaderTitle = null;
        target.tvHeaderRight = null;
        target.llHeaderKefu = null;
        target.lvHomeZtType = null;
        target.spView = null;
    }
}
