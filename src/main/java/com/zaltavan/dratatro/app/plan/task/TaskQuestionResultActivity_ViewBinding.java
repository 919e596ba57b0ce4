/*
 * Looks up the report screen's star view, grid, detail text and submit button, and wires both the
 * submit button and the back area to the activity's onClick(View). The tapped view is passed along
 * so the activity's switch can tell the two apart. unbind clears the fields and detaches both
 * listeners, and it throws if called twice.
 */
package com.zaltavan.dratatro.app.plan.task;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualatec.commonlibrary.widget.AutoStarHorizontalView;
import com.zaltavan.dratatro.R;

public class TaskQuestionResultActivity_ViewBinding implements Unbinder {
  private TaskQuestionResultActivity target;

  /**
   * The click views are held here because rl_left has no field on the activity, yet unbind must
   * still detach its listener.
   */
  private View tvSubmitView;

  private View rlLeftView;

  @UiThread
  public TaskQuestionResultActivity_ViewBinding(TaskQuestionResultActivity target) {
    // The activity form searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskQuestionResultActivity_ViewBinding(final TaskQuestionResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.ashvEvaluateResult = Utils.findRequiredViewAsType(source, R.id.ashv_evaluate_result, "field 'ashvEvaluateResult'", AutoStarHorizontalView.class);
    target.rvEvaluateResult = Utils.findRequiredViewAsType(source, R.id.rv_evaluate_result, "field 'rvEvaluateResult'", RecyclerView.class);
    target.tvEvaluateDetail = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_detail, "field 'tvEvaluateDetail'", TextView.class);
    // Fetched as a plain View, so the same instance is both cast into tvSubmit and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up only to attach the listener; the view is required, so a layout without it throws.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onClick'");
    rlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskQuestionResultActivity target = this.target;
    // A second call throws here, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ashvEvaluateResult = null;
    target.rvEvaluateResult = null;
    target.tvEvaluateDetail = null;
    target.tvSubmit = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
  }
}
