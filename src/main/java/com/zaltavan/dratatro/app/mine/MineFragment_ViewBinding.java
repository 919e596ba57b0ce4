/*
 * ButterKnife binder for MineFragment: the constructor finds each required view in the source
 * hierarchy, casts it into the fragment's fields and attaches debounced listeners, and unbind
 * undoes both. Views that only take clicks are held in this class's own fields, since the fragment
 * has none for them and unbind needs them to detach listeners. A binder is single-use: after
 * unbind, target is null and a second unbind throws.
 */
package com.zaltavan.dratatro.app.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

/**
 * Binds the Mine tab's header, rows and VIP card, and routes six clicks to onClick. The @OnClick
 * also lists 2131297073, an id with no name and no case in onClick; it is not bound, since that
 * number may name another view of this build.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the already-cleared marker.
   */
  private MineFragment target;

  /**
   * This and the other View fields are kept only so unbind can remove their listeners.
   */
  private View tvVipDetailView;

  private View llHeaderKefuView;

  private View llMineInformationView;

  private View llPlanTimeView;

  private View llPlanRankView;

  private View ivYJView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field in the message, so a layout change fails here instead of later as a null.
    target.ivMineUserHead = Utils.findRequiredViewAsType(source, R.id.iv_mine_userHead, "field 'ivMineUserHead'", ImageView.class);
    target.llMineUsername = Utils.findRequiredViewAsType(source, R.id.tv_mine_username, "field 'llMineUsername'", TextView.class);
    target.flMineSettings = Utils.findRequiredViewAsType(source, R.id.fl_mine_settings, "field 'flMineSettings'", LinearLayout.class);
    target.mMineMyCourse = Utils.findRequiredViewAsType(source, R.id.ll_mine_my_course, "field 'mMineMyCourse'", LinearLayout.class);
    target.mMineMyOrder = Utils.findRequiredViewAsType(source, R.id.ll_mine_my_order, "field 'mMineMyOrder'", LinearLayout.class);
    target.mMineExam = Utils.findRequiredViewAsType(source, R.id.ll_mine_myExam, "field 'mMineExam'", LinearLayout.class);
    target.llMineMyComment = Utils.findRequiredViewAsType(source, R.id.ll_mine_myomment, "field 'llMineMyComment'", LinearLayout.class);
    target.llMineMyFavo = Utils.findRequiredViewAsType(source, R.id.ll_mine_myFavo, "field 'llMineMyFavo'", LinearLayout.class);
    target.mLlMineMessage = Utils.findRequiredViewAsType(source, R.id.ll_mine_message, "field 'mLlMineMessage'", LinearLayout.class);
    target.mLlMineOfflineCache = Utils.findRequiredViewAsType(source, R.id.ll_mine_offline_cache, "field 'mLlMineOfflineCache'", LinearLayout.class);
    target.mLlVip = Utils.findRequiredViewAsType(source, R.id.ll_vip_sl, "field 'mLlVip'", LinearLayout.class);
    target.llMineMyAccount = Utils.findRequiredViewAsType(source, R.id.ll_mine_myAccount, "field 'llMineMyAccount'", LinearLayout.class);
    // tv_vip_detail both fills a field and takes clicks, so the view is found once, cast for the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_vip_detail, "field 'mTvVipDetail' and method 'onClick'");
    target.mTvVipDetail = Utils.castView(view, R.id.tv_vip_detail, "field 'mTvVipDetail'", TextView.class);
    tvVipDetailView = view;
    // ButterKnife's debouncing listener drops further clicks on any bound view until its re-enable
    // post runs on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener hands on the clicked view; onClick tells the views apart by id.
        target.onClick(p0);
      }
    });
    target.llReport = Utils.findRequiredViewAsType(source, R.id.ll_report, "field 'llReport'", LinearLayout.class);
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
    target.tvNewTag = Utils.findRequiredViewAsType(source, R.id.tvNewTag, "field 'tvNewTag'", TextView.class);
    target.tvPlanTime = Utils.findRequiredViewAsType(source, R.id.tv_plan_time, "field 'tvPlanTime'", TextView.class);
    target.tvPlanRank = Utils.findRequiredViewAsType(source, R.id.tv_plan_rank, "field 'tvPlanRank'", TextView.class);
    target.tvVipSL = Utils.findRequiredViewAsType(source, R.id.tv_vip_sl, "field 'tvVipSL'", TextView.class);
    target.tvVipXC = Utils.findRequiredViewAsType(source, R.id.tv_vip_xc, "field 'tvVipXC'", TextView.class);
    // Click-only views have no fragment field, so the descriptor names only the method.
    view = Utils.findRequiredView(source, R.id.ll__header_kefu, "method 'onClick'");
    llHeaderKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_information, "method 'onClick'");
    llMineInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_plan_time, "method 'onClick'");
    llPlanTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_plan_rank, "method 'onClick'");
    llPlanRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivYJ, "method 'onClick'");
    ivYJView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Guards against a second unbind on the same binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps so the guard still trips if a later line throws.
    this.target = null;

    // Nulling the fields lets the fragment drop its views when its view is destroyed while the
    // fragment instance lives on.
    target.ivMineUserHead = null;
    target.llMineUsername = null;
    target.flMineSettings = null;
    target.mMineMyCourse = null;
    target.mMineMyOrder = null;
    target.mMineExam = null;
    target.llMineMyComment = null;
    target.llMineMyFavo = null;
    target.mLlMineMessage = null;
    target.mLlMineOfflineCache = null;
    target.mLlVip = null;
    target.llMineMyAccount = null;
    target.mTvVipDetail = null;
    target.llReport = null;
    target.tvReport = null;
    target.tvNewTag = null;
    target.tvPlanTime = null;
    target.tvPlanRank = null;
    target.tvVipSL = null;
    target.tvVipXC = null;

    // Listeners are removed before the references are dropped, because each listener captures
    // target and would keep the fragment reachable from the views.
    tvVipDetailView.setOnClickListener(null);
    tvVipDetailView = null;
    llHeaderKefuView.setOnClickListener(null);
    llHeaderKefuView = null;
    llMineInformationView.setOnClickListener(null);
    llMineInformationView = null;
    llPlanTimeView.setOnClickListener(null);
    llPlanTimeView = null;
    llPlanRankView.setOnClickListener(null);
    llPlanRankView = null;
    ivYJView.setOnClickListener(null);
    ivYJView = null;
  }
}
