/*
 * Connects AllDataRankActivity's annotated fields and its back-button handler to views in a
 * layout. The constructors look up each field by id once, and the back view gets a debouncing
 * listener that calls onViewClicked. unbind reverses this by clearing the fields and the listener,
 * and it may run only once.
 */
package com.zaltavan.dratatro.app.plan.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AllDataRankActivity_ViewBinding implements Unbinder {
  private AllDataRankActivity target;

  private View flCommonBack;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set
   * when this is built.
   */
  public AllDataRankActivity_ViewBinding(AllDataRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllDataRankActivity_ViewBinding(final AllDataRankActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id, or a view of another class, fails here at bind time
    // with the quoted field name in the message, rather than later as a null field.
    target.ivUserImg2 = Utils.findRequiredViewAsType(source, R.id.iv_user_img_2, "field 'ivUserImg2'", ImageView.class);
    target.tvUserName2 = Utils.findRequiredViewAsType(source, R.id.tv_user_name_2, "field 'tvUserName2'", TextView.class);
    target.tvData2 = Utils.findRequiredViewAsType(source, R.id.tv_data_2, "field 'tvData2'", TextView.class);
    target.ivUserImg3 = Utils.findRequiredViewAsType(source, R.id.iv_user_img_3, "field 'ivUserImg3'", ImageView.class);
    target.tvUserName3 = Utils.findRequiredViewAsType(source, R.id.tv_user_name_3, "field 'tvUserName3'", TextView.class);
    target.tvData3 = Utils.findRequiredViewAsType(source, R.id.tv_data_3, "field 'tvData3'", TextView.class);
    target.ivUserImg1 = Utils.findRequiredViewAsType(source, R.id.iv_user_img_1, "field 'ivUserImg1'", ImageView.class);
    target.tvUserName1 = Utils.findRequiredViewAsType(source, R.id.tv_user_name_1, "field 'tvUserName1'", TextView.class);
    target.tvData1 = Utils.findRequiredViewAsType(source, R.id.tv_data_1, "field 'tvData1'", TextView.class);
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    target.tvRankingDetail = Utils.findRequiredViewAsType(source, R.id.tv_ranking_detail, "field 'tvRankingDetail'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.llRanking = Utils.findRequiredViewAsType(source, R.id.ll_ranking, "field 'llRanking'", LinearLayout.class);
    target.llMinute1 = Utils.findRequiredViewAsType(source, R.id.ll_minute_1, "field 'llMinute1'", LinearLayout.class);
    target.llMinute2 = Utils.findRequiredViewAsType(source, R.id.ll_minute_2, "field 'llMinute2'", LinearLayout.class);
    target.llMinute3 = Utils.findRequiredViewAsType(source, R.id.ll_minute_3, "field 'llMinute3'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvUserTime = Utils.findRequiredViewAsType(source, R.id.tvUserTime, "field 'tvUserTime'", TextView.class);
    target.ivMineUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_img, "field 'ivMineUserHead'", ImageView.class);
    // The back view is kept in flCommonBack so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.fl_common_back, "method 'onViewClicked'");
    flCommonBack = view;
    // The debouncing listener ignores clicks that follow too soon after the last one, so a quick
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AllDataRankActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserImg2 = null;
    target.tvUserName2 = null;
    target.tvData2 = null;
    target.ivUserImg3 = null;
    target.tvUserName3 = null;
    target.tvData3 = null;
    target.ivUserImg1 = null;
    target.tvUserName1 = null;
    target.tvData1 = null;
    target.tvRanking = null;
    target.tvRankingDetail = null;
    target.viewPager = null;
    target.llRanking = null;
    target.llMinute1 = null;
    target.llMinute2 = null;
    target.llMinute3 = null;
    target.magicIndicator = null;
    target.tvUserName = null;
    target.tvUserTime = null;
    target.ivMineUserHead = null;

    // Detaching the listener drops the anonymous class's reference to the activity held by the
    // back view.
    flCommonBack.setOnClickListener(null);
    flCommonBack = null;
  }
}
