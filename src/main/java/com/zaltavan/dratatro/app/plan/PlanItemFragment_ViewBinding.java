/*
 * ButterKnife binder for PlanItemFragment. The constructor finds the RecyclerView and
 * SmartRefreshLayout in the source view by id and assigns them to the fragment's fields; unbind
 * sets both back to null.
 */
package com.zaltavan.dratatro.app.plan;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlanItemFragment_ViewBinding implements Unbinder {
    private PlanItemFragment target;

    public PlanItemFragment_ViewBinding(PlanItemFragment target, View source) {
        this.target = target;

        target.rvPlanItem = Utils.findRequiredViewAsType(source, R.id.rv_plan_item, "field 'rvPlanItem'", RecyclerView.class);
        target.srlPlanItem = Utils.findRequiredViewAsType(source, R.id.srl_plan_item, "field 'srlPlanItem'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PlanItemFragment target = this.target;
        // A second unbind fails here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvPlanItem = null;
        target.srlPlanItem = null;
    }
}
