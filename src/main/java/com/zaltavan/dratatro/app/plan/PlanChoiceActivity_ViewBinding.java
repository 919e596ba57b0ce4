/*
 * Finds the plan list and the refresh layout by id in source, casting each to its field's type,
 * and clears both fields in unbind, which throws if it is called a second time.
 */
package com.zaltavan.dratatro.app.plan;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlanChoiceActivity_ViewBinding implements Unbinder {
  private PlanChoiceActivity target;

  @UiThread
  public PlanChoiceActivity_ViewBinding(PlanChoiceActivity target) {
    // When no root view is given, views are looked up in the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanChoiceActivity_ViewBinding(PlanChoiceActivity target, View source) {
    this.target = target;

    target.rvChoicePlans = Utils.findRequiredViewAsType(source, R.id.rv_choice_plans, "field 'rvChoicePlans'", RecyclerView.class);
    target.srlChoicePlans = Utils.findRequiredViewAsType(source, R.id.srl_choice_plans, "field 'srlChoicePlans'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PlanChoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChoicePlans = null;
    target.srlChoicePlans = null;
  }
}
