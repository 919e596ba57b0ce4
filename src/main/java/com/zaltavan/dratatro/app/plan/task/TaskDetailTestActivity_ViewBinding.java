/*
 * Binds the DragView that shows TaskDetailTestActivity's timer by id and clears the reference on
 * unbind. The one-argument constructor searches the window's decor view. A second unbind throws
 * IllegalStateException, because target is already null.
 */
package com.zaltavan.dratatro.app.plan.task;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualatec.commonlibrary.widget.DragView;
import com.zaltavan.dratatro.R;

public class TaskDetailTestActivity_ViewBinding implements Unbinder {
  private TaskDetailTestActivity target;

  @UiThread
  public TaskDetailTestActivity_ViewBinding(TaskDetailTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDetailTestActivity_ViewBinding(TaskDetailTestActivity target, View source) {
    this.target = target;

    target.dvTime = Utils.findRequiredViewAsType(source, R.id.dv_time, "field 'dvTime'", DragView.class);
  }

  @Override
  public void unbind() {
    TaskDetailTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dvTime = null;
  }
}
