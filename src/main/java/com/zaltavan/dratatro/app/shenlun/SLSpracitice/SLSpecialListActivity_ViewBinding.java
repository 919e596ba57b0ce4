/*
 * Binds SLSpecialListActivity's four view fields by ID from a source view and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as the source. Each lookup
 * fails with an exception if the ID is missing or, for typed fields, the view has the wrong class.
 */
package com.zaltavan.dratatro.app.shenlun.SLSpracitice;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SLSpecialListActivity_ViewBinding implements Unbinder {
    private SLSpecialListActivity target;

    public SLSpecialListActivity_ViewBinding(SLSpecialListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SLSpecialListActivity_ViewBinding(SLSpecialListActivity target, View source) {
        this.target = target;

        target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.fl_common_back, "field 'ivHeaderLeft'", FrameLayout.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.shenlun_special_list_lv, "field 'lv'", RecyclerView.class);
        target.spView = Utils.findRequiredViewAsType(source, R.id.sp_shenlun_special_list_view, "field 'spView'", SmartRefreshLayout.class);
        // No class check here, since the viewTitle field is a plain View.
        target.viewTitle = Utils.findRequiredView(source, R.id.viewTitle, "field 'viewTitle'");
    }

    @Override
    public void unbind() {
        SLSpecialListActivity target = this.target;
        // Nulling target afterwards makes a second unbind throw instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHeaderLeft = null;
        target.lv = null;
        target.spView = null;
        target.viewTitle = null;
    }
}
