/*
 * Binds TaskDetailActivity's text view and RecyclerView by id and clears them again on unbind. The
 * one-argument constructor looks the views up under the window's decor view. unbind can run once;
 * a second call finds target already null and throws IllegalStateException.
 */
package com.zaltavan.dratatro.app.plan.task;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

public class TaskDetailActivity_ViewBinding implements Unbinder {
  private TaskDetailActivity target;

  @UiThread
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target, View source) {
    this.target = target;

    target.tvXxsc = Utils.findRequiredViewAsType(source, R.id.tv_xxsc, "field 'tvXxsc'", TextView.class);
    target.rvTaskDetail = Utils.findRequiredViewAsType(source, R.id.rv_task_detail, "field 'rvTaskDetail'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TaskDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvXxsc = null;
    target.rvTaskDetail = null;
  }
}
