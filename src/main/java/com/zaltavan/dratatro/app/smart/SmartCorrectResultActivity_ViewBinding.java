/*
 * Links SmartCorrectResultActivity to its layout. The constructor looks up the four view fields by
 * id under a root view and sends clicks on the manual-grading, try-again and details views to
 * target.onClick through debouncing listeners. unbind reverses this by clearing the fields and
 * listeners, and throws if it is called a second time.
 */
package com.zaltavan.dratatro.app.smart;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualatec.commonlibrary.widget.AutoStarHorizontalView;
import com.zaltavan.dratatro.R;

public class SmartCorrectResultActivity_ViewBinding implements Unbinder {
  private SmartCorrectResultActivity target;

  private View rgpgView;

  private View againView;

  private View submitView;

  public SmartCorrectResultActivity_ViewBinding(SmartCorrectResultActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SmartCorrectResultActivity_ViewBinding(final SmartCorrectResultActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the text names the field and method for that
    // message.
    view = Utils.findRequiredView(source, R.id.tv_rgpg, "field 'tvRgpg' and method 'onClick'");
    target.tvRgpg = Utils.castView(view, R.id.tv_rgpg, "field 'tvRgpg'", TextView.class);
    rgpgView = view;
    // The debouncing listener drops a click that comes right after another, so one tap cannot
    // launch a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.ashvSmart = Utils.findRequiredViewAsType(source, R.id.ashv_smart, "field 'ashvSmart'", AutoStarHorizontalView.class);
    target.tvEvaluateDetail = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_detail, "field 'tvEvaluateDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_again, "method 'onClick'");
    againView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SmartCorrectResultActivity target = this.target;
    // Nulling target first makes any later call fail here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRgpg = null;
    target.tvScore = null;
    target.ashvSmart = null;
    target.tvEvaluateDetail = null;

    // Removing the listeners stops the views from holding a reference to the activity after
    // unbind.
    rgpgView.setOnClickListener(null);
    rgpgView = null;
    againView.setOnClickListener(null);
    againView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
