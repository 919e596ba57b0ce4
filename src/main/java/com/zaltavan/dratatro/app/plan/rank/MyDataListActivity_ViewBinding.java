/*
 * Points MyDataListActivity's rvList at the RecyclerView rv_list, searching the decor view when
 * only the activity is given, and clears the field in unbind. Unbind nulls target before clearing,
 * so a second call throws IllegalStateException.
 */
package com.zaltavan.dratatro.app.plan.rank;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

public class MyDataListActivity_ViewBinding implements Unbinder {
  private MyDataListActivity target;

  @UiThread
  public MyDataListActivity_ViewBinding(MyDataListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDataListActivity_ViewBinding(MyDataListActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDataListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
