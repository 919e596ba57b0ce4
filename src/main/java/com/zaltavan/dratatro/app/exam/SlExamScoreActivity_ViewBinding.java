/*
 * Connects the eight view fields of SlExamScoreActivity, including the score text and its three
 * action buttons, to layout views by id, and sets them to null on unbind.
 */
package com.zaltavan.dratatro.app.exam;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

public class SlExamScoreActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which marks the binding as cleared.
   */
  private SlExamScoreActivity target;

  @UiThread
  public SlExamScoreActivity_ViewBinding(SlExamScoreActivity target) {
    // This overload looks ids up from the activity's decor view, so the score layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SlExamScoreActivity_ViewBinding(SlExamScoreActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws at once, with the field name in the message.
    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    target.llHeaderKefu = Utils.findRequiredViewAsType(source, R.id.ll_header_kefu, "field 'llHeaderKefu'", LinearLayout.class);
    target.tvExamScore = Utils.findRequiredViewAsType(source, R.id.tv_exam_score, "field 'tvExamScore'", TextView.class);
    target.tvExamShare = Utils.findRequiredViewAsType(source, R.id.tv_exam_share, "field 'tvExamShare'", TextView.class);
    target.tvExamReview = Utils.findRequiredViewAsType(source, R.id.tv_exam_review, "field 'tvExamReview'", TextView.class);
    target.tvExamBack = Utils.findRequiredViewAsType(source, R.id.tv_exam_back, "field 'tvExamBack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SlExamScoreActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight fields are nulled so the activity keeps no references to its views.
    target.ivHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.tvHeaderRight = null;
    target.llHeaderKefu = null;
    target.tvExamScore = null;
    target.tvExamShare = null;
    target.tvExamReview = null;
    target.tvExamBack = null;
  }
}
