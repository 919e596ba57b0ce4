/*
 * Points the fragment's rvRank field at the RecyclerView with id rv_rank inside the given root
 * view, and clears that field again in unbind.
 */
package com.zaltavan.dratatro.app.plan.rank;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

public class AllDataRankFragment_ViewBinding implements Unbinder {
  private AllDataRankFragment target;

  @UiThread
  public AllDataRankFragment_ViewBinding(AllDataRankFragment target, View source) {
    this.target = target;

    target.rvRank = Utils.findRequiredViewAsType(source, R.id.rv_rank, "field 'rvRank'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllDataRankFragment target = this.target;
    // Only one unbind per binding is allowed: target is nulled right after this check, so a second
    // call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRank = null;
  }
}
