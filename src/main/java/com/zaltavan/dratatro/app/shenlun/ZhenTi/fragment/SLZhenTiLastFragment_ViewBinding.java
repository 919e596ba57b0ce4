/*
 * Binds the answer page's views to fields of SLZhenTiLastFragment. These cover the question text,
 * the user's answer input, the reference-answer, VIP-answer, scoring-standard and analysis panels,
 * scores, teacher marking sections, a WebView and a comment list. Six clickable views all go to
 * the fragment's onClick(View), which must branch on the view id. The constructor runs every
 * lookup in order against the root it is given. unbind() nulls every bound field, removes the six
 * listeners and throws if it is called twice. A missing id, or a view of the wrong type, throws
 * IllegalStateException naming the field or method.
 */
package com.zaltavan.dratatro.app.shenlun.ZhenTi.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualatec.commonlibrary.widget.AutoStarHorizontalView;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.shenlun.widget.StickyScrollView;
import com.zaltavan.dratatro.widget.ShadowLayout;

public class SLZhenTiLastFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind(). Its null value marks the binding as cleared.
   */
  private SLZhenTiLastFragment target;

  /**
   * These six View fields exist only so unbind() can remove listeners.
   * vipSysAnswerContentToVideoView and commentBtnView have no matching fragment field.
   */
  private View sysAnswerLayoutView;

  private View vipSysAnswerLayoutView;

  private View standardLayoutView;

  private View analysisLayoutView;

  private View vipSysAnswerContentToVideoView;

  private View commentBtnView;

  /**
   * There is no overload without source, so the caller must pass the fragment's inflated root.
   * Every id below has to be found inside that tree.
   */
  public SLZhenTiLastFragment_ViewBinding(SLZhenTiLastFragment target, View source) {
    this.target = target;

    View view;
    // The scroll view is bound as the app's StickyScrollView, so the view with this id must be
    // that class or a subclass, or the cast check throws.
    target.mStickyScrollView = Utils.findRequiredViewAsType(source, R.id.shenlun_zhenti_paper_scrollview, "field 'mStickyScrollView'", StickyScrollView.class);
    target.paperContentTv = Utils.findRequiredViewAsType(source, R.id.shenlun_zhenti_paper_content, "field 'paperContentTv'", TextView.class);
    target.paperRequireTv = Utils.findRequiredViewAsType(source, R.id.shenlun_zhenti_paper_require, "field 'paperRequireTv'", TextView.class);
    // answerEt, answerNumTv and answerHintTv are bound as separate views. Any link between the
    // input and its count or hint text belongs to the fragment.
    target.answerEt = Utils.findRequiredViewAsType(source, R.id.shenlun_zhenti_answer_et, "field 'answerEt'", EditText.class);
    target.answerNumTv = Utils.findRequiredViewAsType(source, R.id.shenlun_zhenti_answer_stringNum, "field 'answerNumTv'", TextView.class);
    target.answerHintTv = Utils.findRequiredViewAsType(source, R.id.tv_zhenti_show_hint, "field 'answerHintTv'", TextView.class);
    target.paperTypeTv = Utils.findRequiredViewAsType(source, R.id.shenlun_zhenti_paper_type, "field 'paperTypeTv'", TextView.class);
    target.mAnswerContent = Utils.findRequiredViewAsType(source, R.id.shenlun_zhenti_sysAnswer_content, "field 'mAnswerContent'", TextView.class);
    // The answer and teacher image grids are both plain GridViews. Their adapters are set
    // elsewhere, not by this binding.
    target.answerGridView = Utils.findRequiredViewAsType(source, R.id.shenlun_zhenti_anwer_gridview, "field 'answerGridView'", GridView.class);
    target.imgCountView = Utils.findRequiredViewAsType(source, R.id.shenlun_zhenti_answernumber_tv, "field 'imgCountView'", TextView.class);
    // Fetched untyped first because this layout is also a click source. castView then checks that
    // it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.shenlun_zhenti_sysAnswer_layout, "field 'mAnswerLayout' and method 'onClick'");
    target.mAnswerLayout = Utils.castView(view, R.id.shenlun_zhenti_sysAnswer_layout, "field 'mAnswerLayout'", RelativeLayout.class);
    sysAnswerLayoutView = view;
    // Each listener is a DebouncingOnClickListener, so a second tap that comes before the main
    // thread finishes the first is dropped. All six forward to the same onClick, which gets the
    // clicked view and must switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each panel here has a title image, a notice text and a content view or layout bound
    // separately, so showing or hiding the pieces is left to the fragment.
    target.mAnswerNotice = Utils.findRequiredViewAsType(source, R.id.shenlun_zhenti_sysAnswer_img_notice, "field 'mAnswerNotice'", TextView.class);
    target.mAnswerTitleImgView = Utils.findRequiredViewAsType(source, R.id.shenlun_zhenti_sysAnswer_img, "field 'mAnswerTitleImgView'", ImageView.class);
    // The three ShadowLayout fields wrap the video, analysis and standard panels, and each is a
    // separate lookup.
    target.shadowLayoutVideo = Utils.findRequiredViewAsType(source, R.id.shadow_layout_video, "field 'shadowLayoutVideo'", ShadowLayout.class);
    target.shenlunSpecialAnalysisImg = Utils.findRequiredViewAsType(source, R.id.shenlun_special_analysis_img, "field 'shenlunSpecialAnalysisImg'", ImageView.class);
    target.shenlunSpecialAnalysisImgNotice = Utils.findRequiredViewAsType(source, R.id.shenlun_special_analysis_img_notice, "field 'shenlunSpecialAnalysisImgNotice'", TextView.class);
    target.shenlunSpecialAnalysisContent = Utils.findRequiredViewAsType(source, R.id.shenlun_special_analysis_content, "field 'shenlunSpecialAnalysisContent'", TextView.class);
    target.shenlunSpecialAnalysisContentLayout = Utils.findRequiredViewAsType(source, R.id.shenlun_special_analysis_content_layout, "field 'shenlunSpecialAnalysisContentLayout'", LinearLayout.class);
    target.mVipAnswerContentLayout = Utils.findRequiredViewAsType(source, R.id.shenlun_special_vip_sysAnswer_content_layout, "field 'mVipAnswerContentLayout'", LinearLayout.class);
    target.shadowLayoutAnalysis = Utils.findRequiredViewAsType(source, R.id.shadow_layout_analysis, "field 'shadowLayoutAnalysis'", ShadowLayout.class);
    // The VIP answer header is both a field and a click source, like the plain answer header
    // above.
    view = Utils.findRequiredView(source, R.id.shenlun_special_vip_sysAnswer_layout, "field 'mVipAnswerLayout' and method 'onClick'");
    target.mVipAnswerLayout = Utils.castView(view, R.id.shenlun_special_vip_sysAnswer_layout, "field 'mVipAnswerLayout'", RelativeLayout.class);
    vipSysAnswerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVipAnswerNotice = Utils.findRequiredViewAsType(source, R.id.shenlun_special_vip_sysAnswer_img_notice, "field 'mVipAnswerNotice'", TextView.class);
    target.mVipAnswerTitleImgView = Utils.findRequiredViewAsType(source, R.id.shenlun_special_vip_sysAnswer_img, "field 'mVipAnswerTitleImgView'", ImageView.class);
    target.shenlunSpecialStandardImg = Utils.findRequiredViewAsType(source, R.id.shenlun_special_standard_img, "field 'shenlunSpecialStandardImg'", ImageView.class);
    target.shenlunSpecialStandardImgNotice = Utils.findRequiredViewAsType(source, R.id.shenlun_special_standard_img_notice, "field 'shenlunSpecialStandardImgNotice'", TextView.class);
    // The standard panel header follows the same field-plus-listener pattern, and its listener is
    // kept in standardLayoutView.
    view = Utils.findRequiredView(source, R.id.shenlun_special_standard_layout, "field 'shenlunSpecialStandardLayout' and method 'onClick'");
    target.shenlunSpecialStandardLayout = Utils.castView(view, R.id.shenlun_special_standard_layout, "field 'shenlunSpecialStandardLayout'", RelativeLayout.class);
    standardLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shenlunSpecialStandardContent = Utils.findRequiredViewAsType(source, R.id.shenlun_special_standard_content, "field 'shenlunSpecialStandardContent'", TextView.class);
    target.shenlunSpecialStandardContentLayout = Utils.findRequiredViewAsType(source, R.id.shenlun_special_standard_content_layout, "field 'shenlunSpecialStandardContentLayout'", LinearLayout.class);
    target.shadowLayoutStandard = Utils.findRequiredViewAsType(source, R.id.shadow_layout_standard, "field 'shadowLayoutStandard'", ShadowLayout.class);
    target.shenlunSpecialVipSysAnswerVideoTitle = Utils.findRequiredViewAsType(source, R.id.shenlun_special_vip_sysAnswer_video_title, "field 'shenlunSpecialVipSysAnswerVideoTitle'", TextView.class);
    // The analysis header gets its listener here, after its image and content views were bound
    // earlier in the constructor. The order of lookups has no effect, since each one reads the
    // same source tree.
    view = Utils.findRequiredView(source, R.id.shenlun_special_analysis_layout, "field 'shenlunSpecialAnalysisLayout' and method 'onClick'");
    target.shenlunSpecialAnalysisLayout = Utils.castView(view, R.id.shenlun_special_analysis_layout, "field 'shenlunSpecialAnalysisLayout'", RelativeLayout.class);
    analysisLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shenlunSpecialScoreTv = Utils.findRequiredViewAsType(source, R.id.shenlun_special_score_tv, "field 'shenlunSpecialScoreTv'", TextView.class);
    // The score and total score each pair a TextView with an AutoStarHorizontalView. The cast
    // check needs that exact widget class or a subclass.
    target.shenlunSpecialScoreAshv = Utils.findRequiredViewAsType(source, R.id.shenlun_special_score_ashv, "field 'shenlunSpecialScoreAshv'", AutoStarHorizontalView.class);
    target.shenlunSpecialTotalScoreTv = Utils.findRequiredViewAsType(source, R.id.shenlun_special_totalScore_tv, "field 'shenlunSpecialTotalScoreTv'", TextView.class);
    target.shenlunSpecialTotalScoreAshv = Utils.findRequiredViewAsType(source, R.id.shenlun_special_totalScore_ashv, "field 'shenlunSpecialTotalScoreAshv'", AutoStarHorizontalView.class);
    target.tvEncourage = Utils.findRequiredViewAsType(source, R.id.tv_encourage, "field 'tvEncourage'", TextView.class);
    // The problem-analysis, marking-details and general-comment sections are each a LinearLayout
    // container plus a TextView.
    target.LLProblemAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_problem_analysis, "field 'LLProblemAnalysis'", LinearLayout.class);
    target.tvProblemAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_problem_analysis, "field 'tvProblemAnalysis'", TextView.class);
    target.LLMarkingDetails = Utils.findRequiredViewAsType(source, R.id.ll_marking_details, "field 'LLMarkingDetails'", LinearLayout.class);
    target.tvMarkingDetails = Utils.findRequiredViewAsType(source, R.id.tv_marking_details, "field 'tvMarkingDetails'", TextView.class);
    target.teacherGridView = Utils.findRequiredViewAsType(source, R.id.shenlun_zhenti_teacher_gridview, "field 'teacherGridView'", GridView.class);
    target.LLGeneralComment = Utils.findRequiredViewAsType(source, R.id.ll_general_comment, "field 'LLGeneralComment'", LinearLayout.class);
    target.tvGeneralComment = Utils.findRequiredViewAsType(source, R.id.tv_general_comment, "field 'tvGeneralComment'", TextView.class);
    // A plain WebView is bound here, and loading its content is left to the fragment.
    target.shenlunSpecialMarkStubWebview = Utils.findRequiredViewAsType(source, R.id.shenlun_special_mark_stub_webview, "field 'shenlunSpecialMarkStubWebview'", WebView.class);
    target.llProposal = Utils.findRequiredViewAsType(source, R.id.ll_proposal, "field 'llProposal'", LinearLayout.class);
    target.llUserAnwerPhoto = Utils.findRequiredViewAsType(source, R.id.ll_user_anwer_photo, "field 'llUserAnwerPhoto'", LinearLayout.class);
    // The field is typed ListView, so the cast check accepts ListView or any subclass at this id.
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.shenlun_zhenti_detail_page_lv_comment, "field 'expandableListView'", ListView.class);
    // mCommentMoreView is bound as a field only and gets no listener from this binding.
    target.mCommentMoreView = Utils.findRequiredViewAsType(source, R.id.shenlun_zhenti_more_comment_btn, "field 'mCommentMoreView'", TextView.class);
    target.mNoneCommentLayout = Utils.findRequiredViewAsType(source, R.id.shenlun_zhenti_none_comment_layout, "field 'mNoneCommentLayout'", LinearLayout.class);
    // The to-video view and the comment button are bound only for clicks, so findRequiredView has
    // no type check for them.
    view = Utils.findRequiredView(source, R.id.shenlun_special_vip_sysAnswer_content_to_video, "method 'onClick'");
    vipSysAnswerContentToVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shenlun_zhenti_comment_btn, "method 'onClick'");
    commentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SLZhenTiLastFragment target = this.target;
    // A second unbind() throws here, because the first one already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset, so views from this root are no longer reachable
    // from the fragment after unbind().
    target.mStickyScrollView = null;
    target.paperContentTv = null;
    target.paperRequireTv = null;
    target.answerEt = null;
    target.answerNumTv = null;
    target.answerHintTv = null;
    target.paperTypeTv = null;
    target.mAnswerContent = null;
    target.answerGridView = null;
    target.imgCountView = null;
    target.mAnswerLayout = null;
    target.mAnswerNotice = null;
    target.mAnswerTitleImgView = null;
    target.shadowLayoutVideo = null;
    target.shenlunSpecialAnalysisImg = null;
    target.shenlunSpecialAnalysisImgNotice = null;
    target.shenlunSpecialAnalysisContent = null;
    target.shenlunSpecialAnalysisContentLayout = null;
    target.mVipAnswerContentLayout = null;
    target.shadowLayoutAnalysis = null;
    target.mVipAnswerLayout = null;
    target.mVipAnswerNotice = null;
    target.mVipAnswerTitleImgView = null;
    target.shenlunSpecialStandardImg = null;
    target.shenlunSpecialStandardImgNotice = null;
    target.shenlunSpecialStandardLayout = null;
    target.shenlunSpecialStandardContent = null;
    target.shenlunSpecialStandardContentLayout = null;
    target.shadowLayoutStandard = null;
    target.shenlunSpecialVipSysAnswerVideoTitle = null;
    target.shenlunSpecialAnalysisLayout = null;
    target.shenlunSpecialScoreTv = null;
    target.shenlunSpecialScoreAshv = null;
    target.shenlunSpecialTotalScoreTv = null;
    target.shenlunSpecialTotalScoreAshv = null;
    target.tvEncourage = null;
    target.LLProblemAnalysis = null;
    target.tvProblemAnalysis = null;
    target.LLMarkingDetails = null;
    target.tvMarkingDetails = null;
    target.teacherGridView = null;
    target.LLGeneralComment = null;
    target.tvGeneralComment = null;
    target.shenlunSpecialMarkStubWebview = null;
    target.llProposal = null;
    target.llUserAnwerPhoto = null;
    target.expandableListView = null;
    target.mCommentMoreView = null;
    target.mNoneCommentLayout = null;

    // Removing the six listeners drops the anonymous classes that capture target, which would
    // otherwise keep the fragment reachable from these views.
    sysAnswerLayoutView.setOnClickListener(null);
    sysAnswerLayoutView = null;
    vipSysAnswerLayoutView.setOnClickListener(null);
    vipSysAnswerLayoutView = null;
    standardLayoutView.setOnClickListener(null);
    standardLayoutView = null;
    analysisLayoutView.setOnClickListener(null);
    analysisLayoutView = null;
    vipSysAnswerContentToVideoView.setOnClickListener(null);
    vipSysAnswerContentToVideoView = null;
    commentBtnView.setOnClickListener(null);
    commentBtnView = null;
  }
}
