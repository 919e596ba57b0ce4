/*
 * Binds APPHomeFragment's indicator and pager fields and sends clicks on the do-card and search
 * buttons to onViewClicked through debouncing listeners. It keeps the two clickable views in
 * fields so unbind can clear their listeners. unbind also nulls the fragment's fields, and a
 * second call throws IllegalStateException.
 */
package com.zaltavan.dratatro.app.main.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class APPHomeFragment_ViewBinding implements Unbinder {
  private APPHomeFragment target;

  private View view7f09026d;

  private View view7f0902a8;

  public APPHomeFragment_ViewBinding(final APPHomeFragment target, View source) {
    this.target = target;

    View view;
    target.miFriend = Utils.findRequiredViewAsType(source, R.id.miFriend, "field 'miFriend'", MagicIndicator.class);
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_do_card, "method 'onViewClicked'");
    view7f09026d = view;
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
    APPHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.miFriend = null;
    target.vpHome = null;

    // Clearing the listeners drops their references to the fragment.
    view7f09026d.setOnClickListener(null);
    view7f09026d = null;
    view7f0902a8.setOnClickListener(null);
    view7f0902a8 = null;
  }
}
