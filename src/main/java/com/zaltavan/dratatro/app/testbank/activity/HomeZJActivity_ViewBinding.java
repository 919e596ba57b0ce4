/*
 * Looks up the eleven views HomeZJActivity declares as bound fields, finding each by id under a
 * root view, and assigns them to those fields, including the tab strip and the pager. unbind
 * clears the same eleven fields and drops the reference to the activity. Each lookup throws with
 * the field's name when its id is absent from the layout or the view is of another type, so
 * activity_home_zj and any layout it includes must supply every id used here.
 */
package com.zaltavan.dratatro.app.testbank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zaltavan.dratatro.R;

public class HomeZJActivity_ViewBinding implements Unbinder {
  private HomeZJActivity target;

  public HomeZJActivity_ViewBinding(HomeZJActivity target) {
    // Delegates with the window's decor view as the root, so ids are searched across the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  public HomeZJActivity_ViewBinding(HomeZJActivity target, View source) {
    this.target = target;

    // Binding stops at the first view that cannot be found, leaving the fields after it unset.
    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    target.ivHeaderNight = Utils.findRequiredViewAsType(source, R.id.iv_header_night, "field 'ivHeaderNight'", ImageView.class);
    target.ivHeaderTool = Utils.findRequiredViewAsType(source, R.id.iv_header_tool, "field 'ivHeaderTool'", ImageView.class);
    target.ivHeaderShare = Utils.findRequiredViewAsType(source, R.id.iv_header_share, "field 'ivHeaderShare'", ImageView.class);
    target.ivHeaderImg = Utils.findRequiredViewAsType(source, R.id.iv_header_img, "field 'ivHeaderImg'", ImageView.class);
    target.tvHeaderTxt = Utils.findRequiredViewAsType(source, R.id.tv_header_txt, "field 'tvHeaderTxt'", TextView.class);
    target.llHeaderKefu = Utils.findRequiredViewAsType(source, R.id.ll_header_kefu, "field 'llHeaderKefu'", LinearLayout.class);
    target.tlZjTabs = Utils.findRequiredViewAsType(source, R.id.tl_zj_tabs, "field 'tlZjTabs'", TabLayout.class);
    target.vpHomeZj = Utils.findRequiredViewAsType(source, R.id.vp_home_zj, "field 'vpHomeZj'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HomeZJActivity target = this.target;
    // A second unbind throws because target is nulled on the first call, which also lets the
    // activity be released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.tvHeaderRight = null;
    target.ivHeaderNight = null;
    target.ivHeaderTool = null;
    target.ivHeaderShare = null;
    target.ivHeaderImg = null;
    target.tvHeaderTxt = null;
    target.llHeaderKefu = null;
    target.tlZjTabs = null;
    target.vpHomeZj = null;
  }
}
