/*
 * ButterKnife binding for SLSpecialActivity. It fills seven view fields under the given root,
 * including the tab segment, pager, DragView and the rgpg layout. Five views get debouncing click
 * listeners that all forward to onViewClicked. Two of those views are also stored as fields,
 * wantAnswerBtn and shareBtn. unbind nulls every field and detaches every listener.
 */
package com.zaltavan.dratatro.app.shenlun.SLSpracitice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualatec.commonlibrary.widget.DragView;
import com.qualatec.commonlibrary.widget.qmui.QMUITabSegment;
import com.zaltavan.dratatro.R;

public class SLSpecialActivity_ViewBinding implements Unbinder {
  private SLSpecialActivity target;

  /**
   * Each clickable view is held here so that unbind can remove its listener later.
   */
  private View view2131297650;

  private View view2131296900;

  private View view2131297453;

  private View view2131296901;

  private View view2131298308;

  public SLSpecialActivity_ViewBinding(SLSpecialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SLSpecialActivity_ViewBinding(final SLSpecialActivity target, View source) {
    this.target = target;

    View view;
    target.tabSegmentTop = Utils.findRequiredViewAsType(source, R.id.tabSegment_top, "field 'tabSegmentTop'", QMUITabSegment.class);
    target.slsViewpagerTop = Utils.findRequiredViewAsType(source, R.id.sls_viewpager_top, "field 'slsViewpagerTop'", ViewPager.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.dvTime = Utils.findRequiredViewAsType(source, R.id.dv_time, "field 'dvTime'", DragView.class);
    // Bound both as a field and as a click source: findRequiredView finds the view, castView
    // checks it is a TextView, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.shenlun_special_wantanswer_btn, "field 'wantAnswerBtn' and method 'onViewClicked'");
    target.wantAnswerBtn = Utils.castView(view, R.id.shenlun_special_wantanswer_btn, "field 'wantAnswerBtn'", TextView.class);
    view2131297650 = view;
    // All five click sources share onViewClicked and pass in the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the answer button, with shareBtn checked as an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_header_right, "field 'shareBtn' and method 'onViewClicked'");
    target.shareBtn = Utils.castView(view, R.id.iv_header_right, "field 'shareBtn'", ImageView.class);
    view2131296900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // LLRgpg is only a field; the rgpg clicks come from tv_rgpg further down.
    target.LLRgpg = Utils.findRequiredViewAsType(source, R.id.ll_rgpg, "field 'LLRgpg'", LinearLayout.class);
    // rl_left and iv_header_right2 get listeners but no field on the activity.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    view2131297453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_header_right2, "method 'onViewClicked'");
    view2131296901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rgpg, "method 'onViewClicked'");
    view2131298308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SLSpecialActivity target = this.target;
    // The target is read and cleared first, so a second unbind throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabSegmentTop = null;
    target.slsViewpagerTop = null;
    target.tvHeaderTitle = null;
    target.dvTime = null;
    target.wantAnswerBtn = null;
    target.shareBtn = null;
    target.LLRgpg = null;

    // Listeners are removed from all five stored views so that none keeps a reference to the
    // activity.
    view2131297650.setOnClickListener(null);
    view2131297650 = null;
    view2131296900.setOnClickListener(null);
    view2131296900 = null;
    view2131297453.setOnClickListener(null);
    view2131297453 = null;
    view2131296901.setOnClickListener(null);
    view2131296901 = null;
    view2131298308.setOnClickListener(null);
    view2131298308 = null;
  }
}
