/*
 * Binds the screen's header, two tab-strip and pager pairs, a DragView and several buttons to
 * fields of SLZhenTiLastActivity. Five clickable views all send clicks to the activity's
 * onViewClicked(View), which must tell them apart by id. The constructor looks up every view in
 * order and attaches listeners. unbind() clears the fields, removes those listeners and refuses a
 * second call. Any id that is missing or has the wrong type throws IllegalStateException, and the
 * message names the field or method.
 */
package com.zaltavan.dratatro.app.shenlun.ZhenTi;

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

public class SLZhenTiLastActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind(). The null check at the start of unbind() depends on it.
   */
  private SLZhenTiLastActivity target;

  /**
   * The five View fields below hold each click source only so unbind() can remove its listener.
   * Three of them, rl_left, iv_header_right2 and tv_rgpg, have no matching field on the activity.
   */
  private View wantAnswerBtnView;

  private View shareBtnView;

  private View rlLeftView;

  private View ivHeaderRight2View;

  private View tvRgpgView;

  public SLZhenTiLastActivity_ViewBinding(SLZhenTiLastActivity target) {
    // Searches the whole window from its decor view, so it must run after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public SLZhenTiLastActivity_ViewBinding(final SLZhenTiLastActivity target, View source) {
    this.target = target;

    View view;
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    // The top and bottom tab segments are stored apart from their ViewPagers. Linking each segment
    // to its pager is left to the activity.
    target.tabSegmentTop = Utils.findRequiredViewAsType(source, R.id.tabSegment_top, "field 'tabSegmentTop'", QMUITabSegment.class);
    target.viewpagerTop = Utils.findRequiredViewAsType(source, R.id.viewpager_top, "field 'viewpagerTop'", ViewPager.class);
    target.tabSegmentBottom = Utils.findRequiredViewAsType(source, R.id.tabSegment_bottom, "field 'tabSegmentBottom'", QMUITabSegment.class);
    target.viewpagerBottom = Utils.findRequiredViewAsType(source, R.id.viewpager_bottom, "field 'viewpagerBottom'", ViewPager.class);
    // The description names both the field and the method, so a missing view reports both uses in
    // the error.
    view = Utils.findRequiredView(source, R.id.shenlun_special_wantanswer_btn, "field 'shenlunSpecialWantanswerBtn' and method 'onViewClicked'");
    target.shenlunSpecialWantanswerBtn = Utils.castView(view, R.id.shenlun_special_wantanswer_btn, "field 'shenlunSpecialWantanswerBtn'", TextView.class);
    wantAnswerBtnView = view;
    // DebouncingOnClickListener ignores a click that comes while an earlier click is still being
    // handled on the main thread, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dvTime = Utils.findRequiredViewAsType(source, R.id.dv_time, "field 'dvTime'", DragView.class);
    // iv_header_right is bound to the shareBtn field, while iv_header_right2 below is bound only
    // as a click source. A change to the header layout must keep both ids.
    view = Utils.findRequiredView(source, R.id.iv_header_right, "field 'shareBtn' and method 'onViewClicked'");
    target.shareBtn = Utils.castView(view, R.id.iv_header_right, "field 'shareBtn'", ImageView.class);
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // LLRgpg and the tv_rgpg click source are separate views. Only the text view gets a listener
    // here.
    target.LLRgpg = Utils.findRequiredViewAsType(source, R.id.ll_rgpg, "field 'LLRgpg'", LinearLayout.class);
    // rl_left needs a listener but no field, so only findRequiredView is used, with no type check.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    rlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_header_right2, "method 'onViewClicked'");
    ivHeaderRight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rgpg, "method 'onViewClicked'");
    tvRgpgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SLZhenTiLastActivity target = this.target;
    // A second call lands here, because the first call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references. Code that uses them after
    // unbind() gets null.
    target.tvHeaderTitle = null;
    target.tabSegmentTop = null;
    target.viewpagerTop = null;
    target.tabSegmentBottom = null;
    target.viewpagerBottom = null;
    target.shenlunSpecialWantanswerBtn = null;
    target.dvTime = null;
    target.shareBtn = null;
    target.LLRgpg = null;

    // Each listener is an anonymous class holding target. Removing all five means none of the
    // views can still reach the activity.
    wantAnswerBtnView.setOnClickListener(null);
    wantAnswerBtnView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    ivHeaderRight2View.setOnClickListener(null);
    ivHeaderRight2View = null;
    tvRgpgView.setOnClickListener(null);
    tvRgpgView = null;
  }
}
