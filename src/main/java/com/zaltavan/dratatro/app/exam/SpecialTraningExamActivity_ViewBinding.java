/*
 * Connects the exam screen's layout views to fields of a SpecialTraningExamActivity and later
 * releases them. Construction looks up each view by its resource id under a root view and assigns
 * it to the matching activity field. unbind sets those same fields to null and drops this object's
 * reference to the activity. Binding must happen after the layout holding these ids is in place,
 * and unbind may run only once per binding.
 */
package com.zaltavan.dratatro.app.exam;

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

/**
 * Implementing Unbinder lets the owner hold this binding and call unbind when the views should no
 * longer be reachable from the activity.
 */
public class SpecialTraningExamActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is how a repeated unbind is detected.
   */
  private SpecialTraningExamActivity target;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's whole view tree
   * can be found; the content view must already be set or the lookups fail.
   */
  public SpecialTraningExamActivity_ViewBinding(SpecialTraningExamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches only below source, so a root that lacks any of these ids stops
   * construction with an exception, leaving some fields set and others untouched.
   */
  public SpecialTraningExamActivity_ViewBinding(SpecialTraningExamActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not the given class; the
    // quoted text names the field in that error.
    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    target.llHeaderKefu = Utils.findRequiredViewAsType(source, R.id.ll_header_kefu, "field 'llHeaderKefu'", LinearLayout.class);
    target.tvZhfxTitle = Utils.findRequiredViewAsType(source, R.id.tv_zhfx_title, "field 'tvZhfxTitle'", TextView.class);
    target.tvZhfxSource = Utils.findRequiredViewAsType(source, R.id.tv_zhfx_source, "field 'tvZhfxSource'", TextView.class);
    target.tvZhfxFind = Utils.findRequiredViewAsType(source, R.id.tv_zhfx_find, "field 'tvZhfxFind'", TextView.class);
    target.etZhfxAnswer = Utils.findRequiredViewAsType(source, R.id.et_zhfx_answer, "field 'etZhfxAnswer'", EditText.class);
    target.tvZhfxSave = Utils.findRequiredViewAsType(source, R.id.tv_zhfx_save, "field 'tvZhfxSave'", TextView.class);
    target.tvZhfxJieXi = Utils.findRequiredViewAsType(source, R.id.tv_zhfx_jiexi, "field 'tvZhfxJieXi'", TextView.class);
    target.tvZhfxSubmit = Utils.findRequiredViewAsType(source, R.id.tv_zhfx_submit, "field 'tvZhfxSubmit'", TextView.class);
    target.wvZhfxPigai = Utils.findRequiredViewAsType(source, R.id.wv_zhfx_pigai, "field 'wvZhfxPigai'", WebView.class);
    target.tvZhfxRequest = Utils.findRequiredViewAsType(source, R.id.tv_zhfx_request, "field 'tvZhfxRequest'", TextView.class);
    target.tvZhfxStringNum = Utils.findRequiredViewAsType(source, R.id.tv_zhfx_stringNum, "field 'tvZhfxStringNum'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv_zhfx_content, "field 'mScrollView'", ScrollView.class);
    target.llZhfxJiexi = Utils.findRequiredViewAsType(source, R.id.ll_zhfx_jiexi, "field 'llZhfxJiexi'", LinearLayout.class);
    target.llZhfxQuestion = Utils.findRequiredViewAsType(source, R.id.ll_zhfx_question, "field 'llZhfxQuestion'", FrameLayout.class);
    // The field name suggests a layout, but the code requires and casts this view to a WebView, so
    // the layout element with this id must be one.
    target.mLlSpecialTraningMaterial = Utils.findRequiredViewAsType(source, R.id.ll_special_traning_material, "field 'mLlSpecialTraningMaterial'", WebView.class);
    target.tvPgHoldText = Utils.findRequiredViewAsType(source, R.id.tv_pg_holdText, "field 'tvPgHoldText'", TextView.class);
    target.mTvShowHint = Utils.findRequiredViewAsType(source, R.id.tv_show_hint, "field 'mTvShowHint'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mFlEtAnswer = Utils.findRequiredViewAsType(source, R.id.fl_et_zhfx_answer, "field 'mFlEtAnswer'", FrameLayout.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mLlTakePhoto = Utils.findRequiredViewAsType(source, R.id.ll_take_photo, "field 'mLlTakePhoto'", LinearLayout.class);
    // Two separate grid views are bound, one per id, and both are required even if only one is
    // shown at a time.
    target.gvZjAnwerImgs = Utils.findRequiredViewAsType(source, R.id.gv_zj_anwer_imgs, "field 'gvZjAnwerImgs'", GridView.class);
    target.gvShowImgs = Utils.findRequiredViewAsType(source, R.id.gv_show_imgs, "field 'gvShowImgs'", GridView.class);
    target.tvZjAnswerNumber = Utils.findRequiredViewAsType(source, R.id.tv_zj_answer_number, "field 'tvZjAnswerNumber'", TextView.class);
    target.mLlShowPhoto = Utils.findRequiredViewAsType(source, R.id.ll_show_photo, "field 'mLlShowPhoto'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first so the field can be cleared before the activity's views are
    // released.
    SpecialTraningExamActivity target = this.target;
    // A second unbind lands here because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means this binding no longer keeps the activity reachable, even
    // if a later step throws.
    this.target = null;

    // Every field assigned in the constructor is cleared here; a field added there must also be
    // added to this list.
    target.ivHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.tvHeaderRight = null;
    target.llHeaderKefu = null;
    target.tvZhfxTitle = null;
    target.tvZhfxSource = null;
    target.tvZhfxFind = null;
    target.etZhfxAnswer = null;
    target.tvZhfxSave = null;
    target.tvZhfxJieXi = null;
    target.tvZhfxSubmit = null;
    target.wvZhfxPigai = null;
    target.tvZhfxRequest = null;
    target.tvZhfxStringNum = null;
    target.mScrollView = null;
    target.llZhfxJiexi = null;
    target.llZhfxQuestion = null;
    target.mLlSpecialTraningMaterial = null;
    target.tvPgHoldText = null;
    target.mTvShowHint = null;
    target.mTabLayout = null;
    target.mFlEtAnswer = null;
    target.mTvScore = null;
    target.mLlTakePhoto = null;
    target.gvZjAnwerImgs = null;
    target.gvShowImgs = null;
    target.tvZjAnswerNumber = null;
    target.mLlShowPhoto = null;
  }
}
