/*
 * Wires SLManualActivity to its layout: the constructor looks up each required view under a root
 * view, stores typed views into the activity's fields and attaches debounced click listeners that
 * all forward to the activity's single onClick(View). unbind() reverses this by clearing the
 * activity fields and detaching every listener it attached. It may run only once per binding, and
 * a second call throws. The five click targets are also kept in this object's own View fields so
 * unbind can reach them, including the two that have no matching activity field.
 */
package com.zaltavan.dratatro.app.shenlun.Correction;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.zaltavan.dratatro.R;

public class SLManualActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private SLManualActivity target;

  /**
   * Each of these View fields holds a view that received a click listener, kept so unbind can
   * remove that listener; they are non-null only between construction and unbind.
   */
  private View view7f090549;

  private View view7f090546;

  private View view7f090544;

  private View view7f0901cf;

  private View view7f090669;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs, otherwise the required lookups fail.
   */
  public SLManualActivity_ViewBinding(SLManualActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SLManualActivity_ViewBinding(final SLManualActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws an exception naming the field if the id is absent or
    // the view is not of the given class, so the layout and these types must stay in step.
    target.tv_common_right = Utils.findRequiredViewAsType(source, R.id.tv_common_right, "field 'tv_common_right'", TextView.class);
    target.smallLayout = Utils.findRequiredViewAsType(source, R.id.manual_layout_small, "field 'smallLayout'", LinearLayout.class);
    target.bigLayout = Utils.findRequiredViewAsType(source, R.id.manual_layout_big, "field 'bigLayout'", LinearLayout.class);
    target.allLayout = Utils.findRequiredViewAsType(source, R.id.manual_layout_all, "field 'allLayout'", LinearLayout.class);
    target.smallLeaveTv = Utils.findRequiredViewAsType(source, R.id.shenlun_manual_small_leave, "field 'smallLeaveTv'", TextView.class);
    target.bigLeaveTv = Utils.findRequiredViewAsType(source, R.id.shenlun_manual_big_leave, "field 'bigLeaveTv'", TextView.class);
    target.allLeaveTv = Utils.findRequiredViewAsType(source, R.id.shenlun_manual_all_leave, "field 'allLeaveTv'", TextView.class);
    // The three buttons are looked up untyped first, so the same View can be cast into the
    // activity field and also kept here for its listener.
    view = Utils.findRequiredView(source, R.id.shenlun_manual_small_btn, "field 'smallLeaveBtn' and method 'onClick'");
    target.smallLeaveBtn = Utils.castView(view, R.id.shenlun_manual_small_btn, "field 'smallLeaveBtn'", SuperTextView.class);
    view7f090549 = view;
    // Debounced listener: a click arriving right after another is dropped, and the clicked view is
    // passed through, so onClick must tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shenlun_manual_big_btn, "field 'bigLeaveBtn' and method 'onClick'");
    target.bigLeaveBtn = Utils.castView(view, R.id.shenlun_manual_big_btn, "field 'bigLeaveBtn'", SuperTextView.class);
    view7f090546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shenlun_manual_all_btn, "field 'allLeaveBtn' and method 'onClick'");
    target.allLeaveBtn = Utils.castView(view, R.id.shenlun_manual_all_btn, "field 'allLeaveBtn'", SuperTextView.class);
    view7f090544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.explainLinearLayout = Utils.findRequiredViewAsType(source, R.id.shenlun_manual_explain_layout, "field 'explainLinearLayout'", LinearLayout.class);
    target.freeBtn = Utils.findRequiredViewAsType(source, R.id.manual_freequan_btn, "field 'freeBtn'", ImageView.class);
    // The back and buy views only get a click handler; the activity has no field for them, so the
    // stored View here is the only reference used to detach it.
    view = Utils.findRequiredView(source, R.id.fl_common_back, "method 'onClick'");
    view7f0901cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBuy, "method 'onClick'");
    view7f090669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SLManualActivity target = this.target;
    // A second call to unbind reaches this throw, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the views be released with the activity; any activity
    // code touching them afterwards gets null.
    target.tv_common_right = null;
    target.smallLayout = null;
    target.bigLayout = null;
    target.allLayout = null;
    target.smallLeaveTv = null;
    target.bigLeaveTv = null;
    target.allLeaveTv = null;
    target.smallLeaveBtn = null;
    target.bigLeaveBtn = null;
    target.allLeaveBtn = null;
    target.explainLinearLayout = null;
    target.freeBtn = null;

    // Listeners are removed so the views no longer hold the anonymous classes that reference the
    // activity.
    view7f090549.setOnClickListener(null);
    view7f090549 = null;
    view7f090546.setOnClickListener(null);
    view7f090546 = null;
    view7f090544.setOnClickListener(null);
    view7f090544 = null;
    view7f0901cf.setOnClickListener(null);
    view7f0901cf = null;
    view7f090669.setOnClickListener(null);
    view7f090669 = null;
  }
}
