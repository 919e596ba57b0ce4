/*
 * Connects SLSpecialLastFragment to its layout: the constructor finds each view by id in source,
 * checks its type and stores it in the matching fragment field. Five views get a debouncing
 * listener that calls the fragment's onClick with the tapped view, and four of those five are also
 * stored as fields. The binding keeps its own references to the five views so unbind can detach
 * their listeners after clearing every field. The constructor runs once per inflated layout, and
 * unbind may run only once, since a second call throws.
 */
package com.zaltavan.dratatro.app.shenlun.SLSpracitice.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualatec.commonlibrary.widget.AutoStarHorizontalView;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.shenlun.widget.StickyScrollView;
import com.zaltavan.dratatro.widget.ShadowLayout;

/**
 * Binds the question, answer, reference-answer, analysis, standard and marking views of
 * SLSpecialLastFragment, and routes its five click targets to onClick.
 */
public class SLSpecialLastFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, and that is how a repeat call is detected.
   */
  private SLSpecialLastFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View shenlunSpecialSysAnswerLayoutView;

  /**
   * Same role for the view bound to mVipAnswerLayout.
   */
  private View shenlunSpecialVipSysAnswerLayoutView;

  /**
   * Same role for the view bound to shenlunSpecialAnalysisLayout.
   */
  private View shenlunSpecialAnalysisLayoutView;

  /**
   * Same role for the view bound to shenlunSpecialStandardLayout.
   */
  private View shenlunSpecialStandardLayoutView;

  /**
   * This view has no fragment field. The binding holds the only reference to it, and it is bound
   * only to receive clicks.
   */
  private View shenlunSpecialVipSysAnswerContentToVideoView;

  /**
   * source is the root searched for the ids, and target receives the views.
   */
  public SLSpecialLastFragment_ViewBinding(final SLSpecialLastFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener.
    View view;
    // Throws when the id is not found or the view is not of the given class. The quoted text names
    // the field in that error.
    target.shadowLayoutVideo = Utils.findRequiredViewAsType(source, R.id.shadow_layout_video, "field 'shadowLayoutVideo'", ShadowLayout.class);
    target.shadowLayoutAnalysis = Utils.findRequiredViewAsType(source, R.id.shadow_layout_analysis, "field 'shadowLayoutAnalysis'", ShadowLayout.class);
    target.shadowLayoutStandard = Utils.findRequiredViewAsType(source, R.id.shadow_layout_standard, "field 'shadowLayoutStandard'", ShadowLayout.class);
    target.shadowLayoutAnswer = Utils.findRequiredViewAsType(source, R.id.shadow_layout_answer, "field 'shadowLayoutAnswer'", ShadowLayout.class);
    target.shenlunSpecialScrollview = Utils.findRequiredViewAsType(source, R.id.shenlun_special_scrollview, "field 'shenlunSpecialScrollview'", StickyScrollView.class);
    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", TextView.class);
    target.tvQuestionContext = Utils.findRequiredViewAsType(source, R.id.tv_question_context, "field 'tvQuestionContext'", TextView.class);
    target.shenlunSpecialPaperContent = Utils.findRequiredViewAsType(source, R.id.shenlun_special_paper_content, "field 'shenlunSpecialPaperContent'", TextView.class);
    // The field name differs from the id shenlun_special_answer_et; only the id decides which view
    // is found.
    target.answerEt = Utils.findRequiredViewAsType(source, R.id.shenlun_special_answer_et, "field 'answerEt'", EditText.class);
    target.answerHintTv = Utils.findRequiredViewAsType(source, R.id.tv_show_hint, "field 'answerHintTv'", TextView.class);
    target.answerGridView = Utils.findRequiredViewAsType(source, R.id.shenlun_special_anwer_gridview, "field 'answerGridView'", GridView.class);
    target.answerNumTv = Utils.findRequiredViewAsType(source, R.id.shenlun_special_answer_stringNum, "field 'answerNumTv'", TextView.class);
    target.imgCountView = Utils.findRequiredViewAsType(source, R.id.shenlun_special_answernumber_tv, "field 'imgCountView'", TextView.class);
    target.wantAnswerBtn = Utils.findRequiredViewAsType(source, R.id.shenlun_special_wantanswer_btn, "field 'wantAnswerBtn'", TextView.class);
    // Looked up once as a plain View so the same instance can be cast for the field and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.shenlun_special_sysAnswer_layout, "field 'mAnswerLayout' and method 'onClick'");
    // Throws if the view is not a RelativeLayout.
    target.mAnswerLayout = Utils.castView(view, R.id.shenlun_special_sysAnswer_layout, "field 'mAnswerLayout'", RelativeLayout.class);
    // Saved so unbind can detach the listener.
    shenlunSpecialSysAnswerLayoutView = view;
    // After one tap, the debouncing listener ignores further taps on any debounced view until the
    // main thread's next pass, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onClick, and the fragment tells them apart by the view
        // it receives.
        target.onClick(p0);
      }
    });
    target.mAnswerContent = Utils.findRequiredViewAsType(source, R.id.shenlun_special_sysAnswer_content, "field 'mAnswerContent'", TextView.class);
    target.answerLayout = Utils.findRequiredViewAsType(source, R.id.shenlun_special_sysAnswer_content_layout, "field 'answerLayout'", LinearLayout.class);
    target.mAnswerTitleImgView = Utils.findRequiredViewAsType(source, R.id.shenlun_special_sysAnswer_img, "field 'mAnswerTitleImgView'", ImageView.class);
    target.mAnswerNotice = Utils.findRequiredViewAsType(source, R.id.shenlun_special_sysAnswer_img_notice, "field 'mAnswerNotice'", TextView.class);
    // Same pattern as the answer layout, applied to the member answer layout.
    view = Utils.findRequiredView(source, R.id.shenlun_special_vip_sysAnswer_layout, "field 'mVipAnswerLayout' and method 'onClick'");
    target.mVipAnswerLayout = Utils.castView(view, R.id.shenlun_special_vip_sysAnswer_layout, "field 'mVipAnswerLayout'", RelativeLayout.class);
    shenlunSpecialVipSysAnswerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVipAnswerTitleImgView = Utils.findRequiredViewAsType(source, R.id.shenlun_special_vip_sysAnswer_img, "field 'mVipAnswerTitleImgView'", ImageView.class);
    target.mVipAnswerContentLayout = Utils.findRequiredViewAsType(source, R.id.shenlun_special_vip_sysAnswer_content_layout, "field 'mVipAnswerContentLayout'", LinearLayout.class);
    target.mVipAnswerNotice = Utils.findRequiredViewAsType(source, R.id.shenlun_special_vip_sysAnswer_img_notice, "field 'mVipAnswerNotice'", TextView.class);
    // Same pattern, for the analysis section header.
    view = Utils.findRequiredView(source, R.id.shenlun_special_analysis_layout, "field 'shenlunSpecialAnalysisLayout' and method 'onClick'");
    target.shenlunSpecialAnalysisLayout = Utils.castView(view, R.id.shenlun_special_analysis_layout, "field 'shenlunSpecialAnalysisLayout'", RelativeLayout.class);
    shenlunSpecialAnalysisLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shenlunSpecialAnalysisContentLayout = Utils.findRequiredViewAsType(source, R.id.shenlun_special_analysis_content_layout, "field 'shenlunSpecialAnalysisContentLayout'", LinearLayout.class);
    target.shenlunSpecialAnalysisImgNotice = Utils.findRequiredViewAsType(source, R.id.shenlun_special_analysis_img_notice, "field 'shenlunSpecialAnalysisImgNotice'", TextView.class);
    target.shenlunSpecialAnalysisImg = Utils.findRequiredViewAsType(source, R.id.shenlun_special_analysis_img, "field 'shenlunSpecialAnalysisImg'", ImageView.class);
    target.shenlunSpecialAnalysisContent = Utils.findRequiredViewAsType(source, R.id.shenlun_special_analysis_content, "field 'shenlunSpecialAnalysisContent'", TextView.class);
    // Same pattern, for the standard section header.
    view = Utils.findRequiredView(source, R.id.shenlun_special_standard_layout, "field 'shenlunSpecialStandardLayout' and method 'onClick'");
    target.shenlunSpecialStandardLayout = Utils.castView(view, R.id.shenlun_special_standard_layout, "field 'shenlunSpecialStandardLayout'", RelativeLayout.class);
    shenlunSpecialStandardLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shenlunSpecialStandardImgNotice = Utils.findRequiredViewAsType(source, R.id.shenlun_special_standard_img_notice, "field 'shenlunSpecialStandardImgNotice'", TextView.class);
    target.shenlunSpecialStandardImg = Utils.findRequiredViewAsType(source, R.id.shenlun_special_standard_img, "field 'shenlunSpecialStandardImg'", ImageView.class);
    target.shenlunSpecialStandardContentLayout = Utils.findRequiredViewAsType(source, R.id.shenlun_special_standard_content_layout, "field 'shenlunSpecialStandardContentLayout'", LinearLayout.class);
    target.shenlunSpecialStandardContent = Utils.findRequiredViewAsType(source, R.id.shenlun_special_standard_content, "field 'shenlunSpecialStandardContent'", TextView.class);
    // Checked as AutoStarHorizontalView from the common library; a different class in the layout
    // makes binding fail.
    target.shenlunSpecialScoreAshv = Utils.findRequiredViewAsType(source, R.id.shenlun_special_score_ashv, "field 'shenlunSpecialScoreAshv'", AutoStarHorizontalView.class);
    target.shenlunSpecialScoreTv = Utils.findRequiredViewAsType(source, R.id.shenlun_special_score_tv, "field 'shenlunSpecialScoreTv'", TextView.class);
    target.tvEncourage = Utils.findRequiredViewAsType(source, R.id.tv_encourage, "field 'tvEncourage'", TextView.class);
    target.LLProblemAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_problem_analysis, "field 'LLProblemAnalysis'", LinearLayout.class);
    target.tvProblemAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_problem_analysis, "field 'tvProblemAnalysis'", TextView.class);
    target.LLMarkingDetails = Utils.findRequiredViewAsType(source, R.id.ll_marking_details, "field 'LLMarkingDetails'", LinearLayout.class);
    target.tvMarkingDetails = Utils.findRequiredViewAsType(source, R.id.tv_marking_details, "field 'tvMarkingDetails'", TextView.class);
    // The WebView is found like any other view, and no settings are applied here.
    target.shenlunSpecialMarkStubWebview = Utils.findRequiredViewAsType(source, R.id.shenlun_special_mark_stub_webview, "field 'shenlunSpecialMarkStubWebview'", WebView.class);
    target.teacherGridView = Utils.findRequiredViewAsType(source, R.id.shenlun_zhenti_teacher_gridview, "field 'teacherGridView'", GridView.class);
    target.LLGeneralComment = Utils.findRequiredViewAsType(source, R.id.ll_general_comment, "field 'LLGeneralComment'", LinearLayout.class);
    target.tvGeneralComment = Utils.findRequiredViewAsType(source, R.id.tv_general_comment, "field 'tvGeneralComment'", TextView.class);
    target.llUserAnwerPhoto = Utils.findRequiredViewAsType(source, R.id.ll_user_anwer_photo, "field 'llUserAnwerPhoto'", LinearLayout.class);
    target.llProposal = Utils.findRequiredViewAsType(source, R.id.ll_proposal, "field 'llProposal'", LinearLayout.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.shenlunSpecialVipSysAnswerVideoTitle = Utils.findRequiredViewAsType(source, R.id.shenlun_special_vip_sysAnswer_video_title, "field 'shenlunSpecialVipSysAnswerVideoTitle'", TextView.class);
    // Bound for clicks only. The error text names no field because none is assigned.
    view = Utils.findRequiredView(source, R.id.shenlun_special_vip_sysAnswer_content_to_video, "method 'onClick'");
    shenlunSpecialVipSysAnswerContentToVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field to a local before clearing it, so the rest of the method still works on the
    // fragment.
    SLSpecialLastFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the field references lets the views be collected even if the fragment object itself
    // lives on.
    target.shadowLayoutVideo = null;
    target.shadowLayoutAnalysis = null;
    target.shadowLayoutStandard = null;
    target.shadowLayoutAnswer = null;
    target.shenlunSpecialScrollview = null;
    target.tvQuestionTitle = null;
    target.tvQuestionContext = null;
    target.shenlunSpecialPaperContent = null;
    target.answerEt = null;
    target.answerHintTv = null;
    target.answerGridView = null;
    target.answerNumTv = null;
    target.imgCountView = null;
    target.wantAnswerBtn = null;
    target.mAnswerLayout = null;
    target.mAnswerContent = null;
    target.answerLayout = null;
    target.mAnswerTitleImgView = null;
    target.mAnswerNotice = null;
    target.mVipAnswerLayout = null;
    target.mVipAnswerTitleImgView = null;
    target.mVipAnswerContentLayout = null;
    target.mVipAnswerNotice = null;
    target.shenlunSpecialAnalysisLayout = null;
    target.shenlunSpecialAnalysisContentLayout = null;
    target.shenlunSpecialAnalysisImgNotice = null;
    target.shenlunSpecialAnalysisImg = null;
    target.shenlunSpecialAnalysisContent = null;
    target.shenlunSpecialStandardLayout = null;
    target.shenlunSpecialStandardImgNotice = null;
    target.shenlunSpecialStandardImg = null;
    target.shenlunSpecialStandardContentLayout = null;
    target.shenlunSpecialStandardContent = null;
    target.shenlunSpecialScoreAshv = null;
    target.shenlunSpecialScoreTv = null;
    target.tvEncourage = null;
    target.LLProblemAnalysis = null;
    target.tvProblemAnalysis = null;
    target.LLMarkingDetails = null;
    target.tvMarkingDetails = null;
    target.shenlunSpecialMarkStubWebview = null;
    target.teacherGridView = null;
    target.LLGeneralComment = null;
    target.tvGeneralComment = null;
    target.llUserAnwerPhoto = null;
    target.llProposal = null;
    target.tvTypeName = null;
    target.shenlunSpecialVipSysAnswerVideoTitle = null;

    // The listeners reach the fragment through target, so detaching them cuts that link from the
    // view tree. Each view reference is nulled after its listener is removed.
    shenlunSpecialSysAnswerLayoutView.setOnClickListener(null);
    shenlunSpecialSysAnswerLayoutView = null;
    shenlunSpecialVipSysAnswerLayoutView.setOnClickListener(null);
    shenlunSpecialVipSysAnswerLayoutView = null;
    shenlunSpecialAnalysisLayoutView.setOnClickListener(null);
    shenlunSpecialAnalysisLayoutView = null;
    shenlunSpecialStandardLayoutView.setOnClickListener(null);
    shenlunSpecialStandardLayoutView = null;
    // The content-to-video view is released here too, although the fragment never held it.
    shenlunSpecialVipSysAnswerContentToVideoView.setOnClickListener(null);
    shenlunSpecialVipSysAnswerContentToVideoView = null;
  }
}
