/*
 * ButterKnife binding for CheckDialog: the constructor finds the title and both button views under
 * a root view, writes them into the dialog's fields and routes both buttons' clicks to
 * CheckDialog.onClick, and unbind reverses all of this once.
 */
package com.zaltavan.dratatro.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

public class CheckDialog_ViewBinding implements Unbinder {
  private CheckDialog target;

  private View view7f090143;

  private View view7f090142;

  @UiThread
  public CheckDialog_ViewBinding(CheckDialog target) {
    // Uses the dialog window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckDialog_ViewBinding(final CheckDialog target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw when an id is missing from the layout, naming the field and
    // method in the message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_shenlun_exam_out_ok, "field 'dialog_shenlun_exam_out_ok' and method 'onClick'");
    target.dialog_shenlun_exam_out_ok = Utils.castView(view, R.id.dialog_shenlun_exam_out_ok, "field 'dialog_shenlun_exam_out_ok'", TextView.class);
    view7f090143 = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession before passing one
    // on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_shenlun_exam_out_cancel, "field 'dialog_shenlun_exam_out_cancel' and method 'onClick'");
    target.dialog_shenlun_exam_out_cancel = Utils.castView(view, R.id.dialog_shenlun_exam_out_cancel, "field 'dialog_shenlun_exam_out_cancel'", TextView.class);
    view7f090142 = view;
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
    CheckDialog target = this.target;
    // A second unbind throws, since target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.dialog_shenlun_exam_out_ok = null;
    target.dialog_shenlun_exam_out_cancel = null;

    // Removing the listeners stops the views keeping the dialog reachable through the anonymous
    // classes that capture target.
    view7f090143.setOnClickListener(null);
    view7f090143 = null;
    view7f090142.setOnClickListener(null);
    view7f090142 = null;
  }
}
