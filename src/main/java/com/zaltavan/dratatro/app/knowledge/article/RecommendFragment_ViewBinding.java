/*
 * Connects the fragment's RecyclerView and SmartRefreshLayout fields to views found by id under
 * the given root, and clears them on unbind. findRequiredViewAsType fails when a view is missing
 * or has the wrong type.
 */
package com.zaltavan.dratatro.app.knowledge.article;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
    this.target = target;

    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    target.srlRecommend = Utils.findRequiredViewAsType(source, R.id.srl_recommend, "field 'srlRecommend'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RecommendFragment target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecommend = null;
    target.srlRecommend = null;
  }
}
