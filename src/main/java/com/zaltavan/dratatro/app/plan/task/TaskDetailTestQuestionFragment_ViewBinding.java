/*
 * Binds a question fragment's views, found under the root view it is given, onto the fragment's
 * fields, and sends taps on the next button to the fragment's no-argument onClick; unbind undoes
 * both and can run only once.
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

import com.zaltavan.dratatro.R;

public class TaskDetailTestQuestionFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it so that a second unbind can detect the earlier one.
   */
  private TaskDetailTestQuestionFragment target;

  /**
   * Kept so unbind can detach the click listener without going through the fragment's field.
   */
  private View tvNextView;

  @UiThread
  public TaskDetailTestQuestionFragment_ViewBinding(final TaskDetailTestQuestionFragment target,
      View source) {
    this.target = target;

    View view;
    target.practiceHtmlText = Utils.findRequiredViewAsType(source, R.id.practice_html_text, "field 'practiceHtmlText'", TextView.class);
    target.rvTaskDetailOption = Utils.findRequiredViewAsType(source, R.id.rv_task_detail_option, "field 'rvTaskDetailOption'", RecyclerView.class);
    // Looked up as a plain View first, so the same instance can be cast into the field and also
    // given the listener; a missing view throws with this description.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // ButterKnife's debouncing listener ignores extra taps that arrive before the first one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvJiexi = Utils.findRequiredViewAsType(source, R.id.tv_jiexi, "field 'tvJiexi'", TextView.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDetailTestQuestionFragment target = this.target;
    // Because target is nulled just below, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.practiceHtmlText = null;
    target.rvTaskDetailOption = null;
    target.tvNext = null;
    target.tvJiexi = null;
    target.tvAnalysis = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
