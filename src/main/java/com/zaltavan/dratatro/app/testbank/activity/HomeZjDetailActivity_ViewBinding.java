/*
 * Fills each view field of HomeZjDetailActivity from a root view, then clears those fields again
 * on unbind. The one-argument constructor passes the window's decor view as the root to the
 * two-argument constructor. That constructor looks up each id with a type check and assigns the
 * result straight into the activity's fields. unbind nulls the same fields and drops the stored
 * target. Calling it a second time throws, so each binding can be undone only once.
 */
package com.zaltavan.dratatro.app.testbank.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.widget.ListViewForScrollView;

public class HomeZjDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as cleared, which unbind
   * checks before doing anything.
   */
  private HomeZjDetailActivity target;

  /**
   * Searches the whole window hierarchy, so the activity's content view must already be set, or
   * every required lookup below fails.
   */
  public HomeZjDetailActivity_ViewBinding(HomeZjDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws if the id is missing under source or the view is not
   * of the given class. The quoted field name is only used in that error message. The assignments
   * do not depend on one another, so their order does not matter.
   */
  public HomeZjDetailActivity_ViewBinding(HomeZjDetailActivity target, View source) {
    this.target = target;

    // Header bar views: back icon, title, right-hand text and icons, and the two header
    // containers.
    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    target.ivHeaderNight = Utils.findRequiredViewAsType(source, R.id.iv_header_night, "field 'ivHeaderNight'", ImageView.class);
    target.ivHeaderTool = Utils.findRequiredViewAsType(source, R.id.iv_header_tool, "field 'ivHeaderTool'", ImageView.class);
    target.ivHeaderShare = Utils.findRequiredViewAsType(source, R.id.iv_header_share, "field 'ivHeaderShare'", ImageView.class);
    target.ivHeaderImg = Utils.findRequiredViewAsType(source, R.id.iv_header_img, "field 'ivHeaderImg'", ImageView.class);
    target.tvHeaderTxt = Utils.findRequiredViewAsType(source, R.id.tv_header_txt, "field 'tvHeaderTxt'", TextView.class);
    target.llHeaderKefu = Utils.findRequiredViewAsType(source, R.id.ll_header_kefu, "field 'llHeaderKefu'", LinearLayout.class);
    target.llHeaderContent = Utils.findRequiredViewAsType(source, R.id.ll_header_content, "field 'llHeaderContent'", LinearLayout.class);
    // The detail content repeats a pattern per section: a heading TextView, a LinearLayout
    // container and, for most sections, a WebView for its body.
    target.tvZjDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_zj_detail_title, "field 'tvZjDetailTitle'", TextView.class);
    target.tvZjDetailAttention = Utils.findRequiredViewAsType(source, R.id.tv_zj_detail_attention, "field 'tvZjDetailAttention'", TextView.class);
    target.llZjDetailAttention = Utils.findRequiredViewAsType(source, R.id.ll_zj_detail_attention, "field 'llZjDetailAttention'", LinearLayout.class);
    target.wvZjDetailAttention = Utils.findRequiredViewAsType(source, R.id.wv_zj_detail_attention, "field 'wvZjDetailAttention'", WebView.class);
    target.tvZjDetailMaterial = Utils.findRequiredViewAsType(source, R.id.tv_zj_detail_material, "field 'tvZjDetailMaterial'", TextView.class);
    target.llZjDetailMaterial = Utils.findRequiredViewAsType(source, R.id.ll_zj_detail_material, "field 'llZjDetailMaterial'", LinearLayout.class);
    target.wvZjDetailMaterial = Utils.findRequiredViewAsType(source, R.id.wv_zj_detail_material, "field 'wvZjDetailMaterial'", WebView.class);
    target.tvZjDetailRequest = Utils.findRequiredViewAsType(source, R.id.tv_zj_detail_request, "field 'tvZjDetailRequest'", TextView.class);
    target.llZjDetailRequest = Utils.findRequiredViewAsType(source, R.id.ll_zj_detail_request, "field 'llZjDetailRequest'", LinearLayout.class);
    target.wvZjDetailRequest = Utils.findRequiredViewAsType(source, R.id.wv_zj_detail_request, "field 'wvZjDetailRequest'", WebView.class);
    target.tvZjDetailAnswer = Utils.findRequiredViewAsType(source, R.id.tv_zj_detail_answer, "field 'tvZjDetailAnswer'", TextView.class);
    target.llZjDetailAnswer = Utils.findRequiredViewAsType(source, R.id.ll_zj_detail_answer, "field 'llZjDetailAnswer'", LinearLayout.class);
    // A custom list class from the app's widget package, bound like any other view but cast to
    // that subclass.
    target.lvHomeZjDetail = Utils.findRequiredViewAsType(source, R.id.lv_home_zj_detail, "field 'lvHomeZjDetail'", ListViewForScrollView.class);
    target.tvZjDetailPg = Utils.findRequiredViewAsType(source, R.id.tv_zj_detail_pg, "field 'tvZjDetailPg'", TextView.class);
    target.wvZjDetailPg = Utils.findRequiredViewAsType(source, R.id.wv_zj_detail_pg, "field 'wvZjDetailPg'", WebView.class);
    target.tvPgHoldText = Utils.findRequiredViewAsType(source, R.id.tv_pg_holdText, "field 'tvPgHoldText'", TextView.class);
    // The scroll view wrapping the detail sections, followed by the message input, total text and
    // frame layout below it.
    target.svZjDetailContent = Utils.findRequiredViewAsType(source, R.id.sv_zj_detail_content, "field 'svZjDetailContent'", ScrollView.class);
    target.etZjDetailMessage = Utils.findRequiredViewAsType(source, R.id.et_zj_detail_message, "field 'etZjDetailMessage'", EditText.class);
    target.tvZjDetailTotal = Utils.findRequiredViewAsType(source, R.id.tv_zj_detail_total, "field 'tvZjDetailTotal'", TextView.class);
    target.flZjDetail = Utils.findRequiredViewAsType(source, R.id.fl_zj_detail, "field 'flZjDetail'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local so the null check and all the clearing below act on the same
    // reference.
    HomeZjDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the fields means a repeated unbind hits the exception
    // above instead of clearing twice.
    this.target = null;

    // Nulling every bound field removes the activity's references to views from the old hierarchy;
    // any code touching these fields after unbind sees null.
    target.ivHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.tvHeaderRight = null;
    target.ivHeaderNight = null;
    target.ivHeaderTool = null;
    target.ivHeaderShare = null;
    target.ivHeaderImg = null;
    target.tvHeaderTxt = null;
    target.llHeaderKefu = null;
    target.llHeaderContent = null;
    target.tvZjDetailTitle = null;
    target.tvZjDetailAttention = null;
    target.llZjDetailAttention = null;
    target.wvZjDetailAttention = null;
    target.tvZjDetailMaterial = null;
    target.llZjDetailMaterial = null;
    target.wvZjDetailMaterial = null;
    target.tvZjDetailRequest = null;
    target.llZjDetailRequest = null;
    target.wvZjDetailRequest = null;
    target.tvZjDetailAnswer = null;
    target.llZjDetailAnswer = null;
    target.lvHomeZjDetail = null;
    target.tvZjDetailPg = null;
    target.wvZjDetailPg = null;
    target.tvPgHoldText = null;
    target.svZjDetailContent = null;
    target.etZjDetailMessage = null;
    target.tvZjDetailTotal = null;
    target.flZjDetail = null;
  }
}
