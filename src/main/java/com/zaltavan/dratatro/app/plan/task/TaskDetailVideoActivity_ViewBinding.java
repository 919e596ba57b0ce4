/*
 * Looks up the video screen's player, title, introduction and timer views and stores them in the
 * activity's fields, searching the activity's decor view by default. unbind nulls those fields and
 * can run only once.
 */
package com.zaltavan.dratatro.app.plan.task;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualatec.commonlibrary.widget.DragView;
import com.qualatec.commonlibrary.widget.MyJZVideoPlayerStandard;
import com.zaltavan.dratatro.R;

public class TaskDetailVideoActivity_ViewBinding implements Unbinder {
  private TaskDetailVideoActivity target;

  @UiThread
  public TaskDetailVideoActivity_ViewBinding(TaskDetailVideoActivity target) {
    // The activity form searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDetailVideoActivity_ViewBinding(TaskDetailVideoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type, so the layout
    // must contain all four views.
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", MyJZVideoPlayerStandard.class);
    target.tvSpbt = Utils.findRequiredViewAsType(source, R.id.tv_spbt, "field 'tvSpbt'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.dvTime = Utils.findRequiredViewAsType(source, R.id.dv_time, "field 'dvTime'", DragView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDetailVideoActivity target = this.target;
    // target is cleared just after this check, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzVideo = null;
    target.tvSpbt = null;
    target.tvIntroduce = null;
    target.dvTime = null;
  }
}
