/*
 * Links SearchCourseActivity's annotated fields to views found under a root view and sends clicks
 * on the cancel/search text and on the clear-history icon to its onClick. The one-argument
 * constructor uses the window's decor view as root, and each lookup fails if the view is missing
 * or has the wrong type. unbind() clears the fields and both click listeners; calling it a second
 * time throws.
 */
package com.zaltavan.dratatro.app.plan;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchCourseActivity_ViewBinding implements Unbinder {
  private SearchCourseActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View view7f09080a;

  private View view7f0902a9;

  public SearchCourseActivity_ViewBinding(SearchCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchCourseActivity_ViewBinding(final SearchCourseActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearchHeader = Utils.findRequiredViewAsType(source, R.id.ll_search_header, "field 'llSearchHeader'", LinearLayout.class);
    target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'llSearchResult'", LinearLayout.class);
    target.ll_show_history = Utils.findRequiredViewAsType(source, R.id.ll_show_history, "field 'll_show_history'", LinearLayout.class);
    target.rvSearchHot = Utils.findRequiredViewAsType(source, R.id.rv_search_hot, "field 'rvSearchHot'", RecyclerView.class);
    // The view is looked up untyped first so that the same reference can both be cast into the
    // field and receive the click listener.
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "field 'tvSearchCancel' and method 'onClick'");
    target.tvSearchCancel = Utils.castView(view, R.id.tv_search_cancel, "field 'tvSearchCancel'", TextView.class);
    view7f09080a = view;
    // The debouncing listener filters rapid repeated clicks before forwarding them to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rvSearch, "field 'rvSearch'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.mTopSearchFlowLayout = Utils.findRequiredViewAsType(source, R.id.top_search_flow_layout, "field 'mTopSearchFlowLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search_clean, "method 'onClick'");
    view7f0902a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchCourseActivity target = this.target;
    // target is nulled on the first unbind, so a second call is rejected here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.llSearchHeader = null;
    target.llSearchResult = null;
    target.ll_show_history = null;
    target.rvSearchHot = null;
    target.tvSearchCancel = null;
    target.rvSearch = null;
    target.srl = null;
    target.mTopSearchFlowLayout = null;

    view7f09080a.setOnClickListener(null);
    view7f09080a = null;
    view7f0902a9.setOnClickListener(null);
    view7f0902a9 = null;
  }
}
