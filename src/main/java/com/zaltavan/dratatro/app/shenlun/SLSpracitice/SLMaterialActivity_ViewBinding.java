/*
 * ButterKnife binding for SLMaterialActivity. It finds the title, the sliding tab layout and the
 * view pager under the given root and sends clicks on the header back icon to onClick. unbind
 * clears these fields and the listener.
 */
package com.zaltavan.dratatro.app.shenlun.SLSpracitice;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zaltavan.dratatro.R;

public class SLMaterialActivity_ViewBinding implements Unbinder {
  private SLMaterialActivity target;

  /**
   * Kept only so that unbind can detach its click listener.
   */
  private View view2131296898;

  public SLMaterialActivity_ViewBinding(SLMaterialActivity target) {
    // The decor view is the search root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SLMaterialActivity_ViewBinding(final SLMaterialActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type.
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.shenlun_material_sliding_tab, "field 'mTablayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.shenlun_material_viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_header_left, "method 'onClick'");
    view2131296898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SLMaterialActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeaderTitle = null;
    target.mTablayout = null;
    target.mViewPager = null;

    // Detaching the listener drops its reference to the activity.
    view2131296898.setOnClickListener(null);
    view2131296898 = null;
  }
}
