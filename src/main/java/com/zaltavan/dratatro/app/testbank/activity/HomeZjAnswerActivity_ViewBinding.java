/*
 * Connects the view fields of HomeZjAnswerActivity to views in its layout by id, and clears them
 * again. Construction looks up each of thirty-one views under the source root and casts it to the
 * declared type; it fails with the quoted field name when a view is missing or has another type.
 * unbind drops the target reference first and then nulls each of those same fields, so the
 * activity no longer holds its views.
 */
package com.zaltavan.dratatro.app.testbank.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zaltavan.dratatro.R;

public class HomeZjAnswerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null so that a repeated call is detected.
   */
  private HomeZjAnswerActivity target;

  /**
   * Searches from the window's decor view, so the activity's layout must be set before this runs
   * or the required lookups fail.
   */
  public HomeZjAnswerActivity_ViewBinding(HomeZjAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root, so the views can be found in any hierarchy that holds these ids. Every
   * lookup is required: the first absent id throws, and the fields after it stay unset.
   */
  public HomeZjAnswerActivity_ViewBinding(HomeZjAnswerActivity target, View source) {
    this.target = target;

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
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.tvZjAnswerTitle = Utils.findRequiredViewAsType(source, R.id.tv_zj_answer_title, "field 'tvZjAnswerTitle'", TextView.class);
    target.wvZjAnswerQuestion = Utils.findRequiredViewAsType(source, R.id.wv_zj_answer_question, "field 'wvZjAnswerQuestion'", WebView.class);
    target.tvZjAnswerRequest = Utils.findRequiredViewAsType(source, R.id.tv_zj_answer_request, "field 'tvZjAnswerRequest'", TextView.class);
    target.tvZjAnswerFind = Utils.findRequiredViewAsType(source, R.id.tv_zj_answer_find, "field 'tvZjAnswerFind'", TextView.class);
    target.gvZjAnwerImgs = Utils.findRequiredViewAsType(source, R.id.gv_zj_anwer_imgs, "field 'gvZjAnwerImgs'", GridView.class);
    target.tvZjAnswerNumber = Utils.findRequiredViewAsType(source, R.id.tv_zj_answer_number, "field 'tvZjAnswerNumber'", TextView.class);
    target.tvZjAnswerPg = Utils.findRequiredViewAsType(source, R.id.tv_zj_answer_pg, "field 'tvZjAnswerPg'", TextView.class);
    // tvZjAnswerPg and wvZjAnswerPg share the pg part of their ids but are a TextView and a
    // WebView. The class argument must match the view in the layout, or the lookup throws.
    target.wvZjAnswerPg = Utils.findRequiredViewAsType(source, R.id.wv_zj_answer_pg, "field 'wvZjAnswerPg'", WebView.class);
    target.tvPgHoldText = Utils.findRequiredViewAsType(source, R.id.tv_pg_holdText, "field 'tvPgHoldText'", TextView.class);
    target.tvZjAnswerNext = Utils.findRequiredViewAsType(source, R.id.tv_zj_answer_next, "field 'tvZjAnswerNext'", TextView.class);
    target.svZjAnswerContent = Utils.findRequiredViewAsType(source, R.id.sv_zj_answer_content, "field 'svZjAnswerContent'", ScrollView.class);
    target.tvZjAnswerScore = Utils.findRequiredViewAsType(source, R.id.tv_zj_answer_score, "field 'tvZjAnswerScore'", TextView.class);
    target.gvZjSysImgs = Utils.findRequiredViewAsType(source, R.id.gv_zj_sys_imgs, "field 'gvZjSysImgs'", GridView.class);
    // Field names do not always follow the ids here: mTabLayout is bound to tab_layout and
    // mFlEtAnswer to fl_et_zhfx_answer. Renaming a layout id means changing the id in this call,
    // not the field name.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mFlEtAnswer = Utils.findRequiredViewAsType(source, R.id.fl_et_zhfx_answer, "field 'mFlEtAnswer'", FrameLayout.class);
    target.mLlTakePhoto = Utils.findRequiredViewAsType(source, R.id.ll_take_photo, "field 'mLlTakePhoto'", LinearLayout.class);
    target.tvZhfxSave = Utils.findRequiredViewAsType(source, R.id.tv_zhfx_save, "field 'tvZhfxSave'", TextView.class);
    // etZhfxAnswer is the only EditText bound. Its id et_zhfx_answer is distinct from
    // fl_et_zhfx_answer, which is bound to mFlEtAnswer above.
    target.etZhfxAnswer = Utils.findRequiredViewAsType(source, R.id.et_zhfx_answer, "field 'etZhfxAnswer'", EditText.class);
    target.mTvShowHint = Utils.findRequiredViewAsType(source, R.id.tv_show_hint, "field 'mTvShowHint'", TextView.class);
    target.tvZhfxStringNum = Utils.findRequiredViewAsType(source, R.id.tv_zhfx_stringNum, "field 'tvZhfxStringNum'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeZjAnswerActivity target = this.target;
    // The check runs before anything is nulled, so a second call fails without touching the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the instance counts as unbound from this point on.
    this.target = null;

    // Every field assigned in the constructor is reset here. A view added to or removed from one
    // list needs the matching change in the other.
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
    target.flContent = null;
    target.tvZjAnswerTitle = null;
    target.wvZjAnswerQuestion = null;
    target.tvZjAnswerRequest = null;
    target.tvZjAnswerFind = null;
    target.gvZjAnwerImgs = null;
    target.tvZjAnswerNumber = null;
    target.tvZjAnswerPg = null;
    target.wvZjAnswerPg = null;
    target.tvPgHoldText = null;
    target.tvZjAnswerNext = null;
    target.svZjAnswerContent = null;
    target.tvZjAnswerScore = null;
    target.gvZjSysImgs = null;
    target.mTabLayout = null;
    target.mFlEtAnswer = null;
    target.mLlTakePhoto = null;
    target.tvZhfxSave = null;
    target.etZhfxAnswer = null;
    target.mTvShowHint = null;
    target.tvZhfxStringNum = null;
  }
}
