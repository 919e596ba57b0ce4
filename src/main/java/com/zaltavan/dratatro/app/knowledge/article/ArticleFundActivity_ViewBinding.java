/*
 * Connects ArticleFundActivity to its layout. It looks up the tab segment, pager and divider into
 * the activity's fields, and routes taps on the back, search and check-all views to its onClick.
 * The one-argument constructor uses the window's decor view as the search root. unbind reverses
 * all of this and throws IllegalStateException on a second call.
 */
package com.zaltavan.dratatro.app.knowledge.article;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualatec.commonlibrary.widget.qmui.QMUITabSegment;
import com.zaltavan.dratatro.R;

public class ArticleFundActivity_ViewBinding implements Unbinder {
  private ArticleFundActivity target;

  /**
   * These three views are kept so unbind can detach their listeners later.
   */
  private View rlLeftView;

  private View rlRightView;

  private View tvCheckAllView;

  public ArticleFundActivity_ViewBinding(ArticleFundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArticleFundActivity_ViewBinding(final ArticleFundActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field in the message.
    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'mTabSegment'", QMUITabSegment.class);
    target.vpArticleFund = Utils.findRequiredViewAsType(source, R.id.vp_article_fund, "field 'vpArticleFund'", ViewPager.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    View view;
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onClick'");
    rlLeftView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a burst of
    // taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_right, "method 'onClick'");
    rlRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_all, "method 'onClick'");
    tvCheckAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ArticleFundActivity target = this.target;
    // Clearing target before anything else lets this null check catch a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabSegment = null;
    target.vpArticleFund = null;
    target.viewLine = null;

    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    rlRightView.setOnClickListener(null);
    rlRightView = null;
    tvCheckAllView.setOnClickListener(null);
    tvCheckAllView = null;
  }
}
