/*
 * Binds TaskDetailTestCardFragment's answer-card RecyclerView and routes clicks on the back and
 * submit views to its onClick. unbind clears the field, removes both click listeners and drops the
 * view references, and throws IllegalStateException if it is called a second time.
 */
package com.zaltavan.dratatro.app.plan.task;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

public class TaskDetailTestCardFragment_ViewBinding implements Unbinder {
  private TaskDetailTestCardFragment target;

  private View rlLeftView;

  private View tvSubmitView;

  @UiThread
  public TaskDetailTestCardFragment_ViewBinding(final TaskDetailTestCardFragment target,
      View source) {
    this.target = target;

    View view;
    target.rvAnswerCard = Utils.findRequiredViewAsType(source, R.id.rv_answer_card, "field 'rvAnswerCard'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onClick'");
    rlLeftView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click is still being
    // handled, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskDetailTestCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAnswerCard = null;

    // Clearing the listeners breaks the link from the views back to the fragment, so the views do
    // not keep it reachable after unbinding.
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
