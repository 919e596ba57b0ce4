/*
 * Wires SelectTypeActivity's cpView field and its two buttons to the inflated layout. Both the
 * cancel and submit buttons call onViewClicked through a debouncing listener. unbind() detaches
 * the listeners and clears the references, and a second call throws IllegalStateException.
 */
package com.zaltavan.dratatro.app.dratezo.zhenti.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualatec.commonlibrary.widget.CPView;
import com.zaltavan.dratatro.R;

/**
 * 筛选界面
 */
public class SelectTypeActivity_ViewBinding implements Unbinder {
  private SelectTypeActivity target;

  /**
   * Kept only so that unbind() can detach the cancel button's listener.
   */
  private View view7f0800a6;

  private View view7f080131;

  /**
   * Uses the window's decor view as the search root, so the views must already be attached through
   * setContentView.
   */
  public SelectTypeActivity_ViewBinding(SelectTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectTypeActivity_ViewBinding(final SelectTypeActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if cp_view is missing or is not a CPView.
    target.cpView = Utils.findRequiredViewAsType(source, R.id.cp_view, "field 'cpView'", CPView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view7f0800a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view7f080131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SelectTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() call fail the null check above.
    this.target = null;

    target.cpView = null;

    view7f0800a6.setOnClickListener(null);
    view7f0800a6 = null;
    view7f080131.setOnClickListener(null);
    view7f080131 = null;
  }
}
