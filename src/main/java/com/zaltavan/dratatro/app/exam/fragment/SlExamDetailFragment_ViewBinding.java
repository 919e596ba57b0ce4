/*
 * Connects SlExamDetailFragment's view fields to the views in an inflated layout and releases them
 * again. The constructor looks up each of the thirteen IDs in the source view and stores the
 * result, cast to the field's type, into the fragment. unbind clears those same fields, so the
 * fragment no longer holds the views. An instance serves one bind and one unbind.
 */
package com.zaltavan.dratatro.app.exam.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

public class SlExamDetailFragment_ViewBinding implements Unbinder {
  private SlExamDetailFragment target;

  public SlExamDetailFragment_ViewBinding(SlExamDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field when an ID is missing
    // or the view has another type, so a layout change surfaces at bind time rather than as a
    // later null.
    target.tvExamQuestion = Utils.findRequiredViewAsType(source, R.id.tv_exam_question, "field 'tvExamQuestion'", TextView.class);
    target.ivExamA = Utils.findRequiredViewAsType(source, R.id.iv_exam_a, "field 'ivExamA'", ImageView.class);
    target.tvExamA = Utils.findRequiredViewAsType(source, R.id.tv_exam_a, "field 'tvExamA'", TextView.class);
    target.llExamA = Utils.findRequiredViewAsType(source, R.id.ll_exam_a, "field 'llExamA'", LinearLayout.class);
    target.ivExamB = Utils.findRequiredViewAsType(source, R.id.iv_exam_b, "field 'ivExamB'", ImageView.class);
    target.tvExamB = Utils.findRequiredViewAsType(source, R.id.tv_exam_b, "field 'tvExamB'", TextView.class);
    target.llExamB = Utils.findRequiredViewAsType(source, R.id.ll_exam_b, "field 'llExamB'", LinearLayout.class);
    target.ivExamC = Utils.findRequiredViewAsType(source, R.id.iv_exam_c, "field 'ivExamC'", ImageView.class);
    target.tvExamC = Utils.findRequiredViewAsType(source, R.id.tv_exam_c, "field 'tvExamC'", TextView.class);
    target.llExamC = Utils.findRequiredViewAsType(source, R.id.ll_exam_c, "field 'llExamC'", LinearLayout.class);
    target.ivExamD = Utils.findRequiredViewAsType(source, R.id.iv_exam_d, "field 'ivExamD'", ImageView.class);
    target.tvExamD = Utils.findRequiredViewAsType(source, R.id.tv_exam_d, "field 'tvExamD'", TextView.class);
    target.llExamD = Utils.findRequiredViewAsType(source, R.id.ll_exam_d, "field 'llExamD'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SlExamDetailFragment target = this.target;
    // target doubles as the bound flag: a second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExamQuestion = null;
    target.ivExamA = null;
    target.tvExamA = null;
    target.llExamA = null;
    target.ivExamB = null;
    target.tvExamB = null;
    target.llExamB = null;
    target.ivExamC = null;
    target.tvExamC = null;
    target.llExamC = null;
    target.ivExamD = null;
    target.tvExamD = null;
    target.llExamD = null;
  }
}
