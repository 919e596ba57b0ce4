/*
 * Binds HomePlanSearchActivity's view fields and click handlers. The constructor looks up each
 * required view by id in source, casts it to the field's type, and sends clicks on the cancel text
 * and the clean icon to target.onClick. unbind reverses this by clearing the fields and both
 * listeners, and it can run only once.
 */
package com.zaltavan.dratatro.app.plan;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualatec.commonlibrary.widget.qmui.QMUITabSegment;
import com.zaltavan.dratatro.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HomePlanSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses it to detect a second call.
   */
  private HomePlanSearchActivity target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View viewTvSearchCancel;

  private View viewIvSearchClean;

  @UiThread
  public HomePlanSearchActivity_ViewBinding(HomePlanSearchActivity target) {
    // When no root view is given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomePlanSearchActivity_ViewBinding(final HomePlanSearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mTopSearchFlowLayout = Utils.findRequiredViewAsType(source, R.id.top_search_flow_layout, "field 'mTopSearchFlowLayout'", TagFlowLayout.class);
    target.tabSearch = Utils.findRequiredViewAsType(source, R.id.tab_search, "field 'tabSearch'", QMUITabSegment.class);
    target.viewpagerSearch = Utils.findRequiredViewAsType(source, R.id.viewpager_search, "field 'viewpagerSearch'", ViewPager.class);
    target.llSearchHeader = Utils.findRequiredViewAsType(source, R.id.ll_search_header, "field 'llSearchHeader'", LinearLayout.class);
    target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'llSearchResult'", LinearLayout.class);
    target.rvSearchHot = Utils.findRequiredViewAsType(source, R.id.rv_search_hot, "field 'rvSearchHot'", RecyclerView.class);
    target.mViewStub = Utils.findRequiredViewAsType(source, R.id.errorlist_empty_viewstub, "field 'mViewStub'", LinearLayout.class);
    target.ll_show_history = Utils.findRequiredViewAsType(source, R.id.ll_show_history, "field 'll_show_history'", LinearLayout.class);
    // One lookup serves both the field and the click listener, so its error text names both.
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "field 'tvSearchCancel' and method 'onClick'");
    target.tvSearchCancel = Utils.castView(view, R.id.tv_search_cancel, "field 'tvSearchCancel'", TextView.class);
    viewTvSearchCancel = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the main thread's next
    // pass, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The clean icon has no field; only its view is kept so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_search_clean, "method 'onClick'");
    viewIvSearchClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomePlanSearchActivity target = this.target;
    // A second call throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.mTopSearchFlowLayout = null;
    target.tabSearch = null;
    target.viewpagerSearch = null;
    target.llSearchHeader = null;
    target.llSearchResult = null;
    target.rvSearchHot = null;
    target.mViewStub = null;
    target.ll_show_history = null;
    target.tvSearchCancel = null;

    viewTvSearchCancel.setOnClickListener(null);
    viewTvSearchCancel = null;
    viewIvSearchClean.setOnClickListener(null);
    viewIvSearchClean = null;
  }
}
