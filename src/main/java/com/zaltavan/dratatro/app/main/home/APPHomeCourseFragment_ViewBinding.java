/*
 * Binds APPHomeCourseFragment's annotated fields to views found under source and sends clicks on
 * four views to onViewClicked. The constructor looks up each required view, failing if a view is
 * absent or of the wrong type. It keeps each clickable view in a field of its own so that unbind
 * can detach the listeners later. unbind nulls the fragment's view fields and the stored views,
 * and only the first call succeeds.
 */
package com.zaltavan.dratatro.app.main.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualatec.commonlibrary.widget.ControlViewPager;
import com.zaltavan.dratatro.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class APPHomeCourseFragment_ViewBinding implements Unbinder {
  private APPHomeCourseFragment target;

  private View view7f09023b;

  private View view7f0902f0;

  private View view7f09024b;

  private View view7f0902a8;

  public APPHomeCourseFragment_ViewBinding(final APPHomeCourseFragment target, View source) {
    this.target = target;

    View view;
    target.vpMyCourse = Utils.findRequiredViewAsType(source, R.id.vp_my_course, "field 'vpMyCourse'", ControlViewPager.class);
    target.miFriend = Utils.findRequiredViewAsType(source, R.id.miFriend, "field 'miFriend'", MagicIndicator.class);
    // llBanner is both a bound field and a click target, so it is found once with findRequiredView
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.llBanner, "field 'llBanner' and method 'onViewClicked'");
    target.llBanner = Utils.castView(view, R.id.llBanner, "field 'llBanner'", LinearLayout.class);
    view7f0902f0 = view;
    // DebouncingOnClickListener drops further clicks until its reset runs, so a quick double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivCustomer, "method 'onViewClicked'");
    view7f09023b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMyCourse, "method 'onViewClicked'");
    view7f09024b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view7f0902a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    APPHomeCourseFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run, and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpMyCourse = null;
    target.miFriend = null;
    target.llBanner = null;
    target.ivHead = null;
    target.tvTitle = null;

    // Each listener captures target, so clearing them stops the views from calling into the
    // fragment after unbinding.
    view7f0902f0.setOnClickListener(null);
    view7f0902f0 = null;
    view7f09023b.setOnClickListener(null);
    view7f09023b = null;
    view7f09024b.setOnClickListener(null);
    view7f09024b = null;
    view7f0902a8.setOnClickListener(null);
    view7f0902a8 = null;
  }
}
