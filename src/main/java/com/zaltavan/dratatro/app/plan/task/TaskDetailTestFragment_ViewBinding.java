/*
 * Binds TaskDetailTestFragment's pager, header title and right header area to the inflated view,
 * and sends clicks on the right and left header areas to its onClick. unbind undoes all of it and
 * may run only once.
 */
package com.zaltavan.dratatro.app.plan.task;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

public class TaskDetailTestFragment_ViewBinding implements Unbinder {
  private TaskDetailTestFragment target;

  /**
   * Both click targets are kept so that unbind can remove their listeners.
   */
  private View view7f0904b0;

  private View view7f0904ad;

  public TaskDetailTestFragment_ViewBinding(final TaskDetailTestFragment target, View source) {
    this.target = target;

    View view;
    target.vpAnswerQuestion = Utils.findRequiredViewAsType(source, R.id.vp_answer_question, "field 'vpAnswerQuestion'", ViewPager.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onClick'");
    target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    view7f0904b0 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so rapid taps
    // reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onClick'");
    view7f0904ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskDetailTestFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpAnswerQuestion = null;
    target.tvHeaderTitle = null;
    target.rlRight = null;

    view7f0904b0.setOnClickListener(null);
    view7f0904b0 = null;
    view7f0904ad.setOnClickListener(null);
    view7f0904ad = null;
  }
}
