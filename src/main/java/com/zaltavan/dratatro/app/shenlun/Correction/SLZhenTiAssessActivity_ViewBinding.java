/*
 * Binds SLZhenTiAssessActivity's annotated fields to views found under a root view and routes
 * clicks on the header back button to the activity's onClick. unbind clears those fields and
 * detaches the listener, and it may run only once.
 */
package com.zaltavan.dratatro.app.shenlun.Correction;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

public class SLZhenTiAssessActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind call throws.
   */
  private SLZhenTiAssessActivity target;

  /**
   * The back button view, kept only so unbind can detach its listener.
   */
  private View view7f090282;

  public SLZhenTiAssessActivity_ViewBinding(SLZhenTiAssessActivity target) {
    // Searches from the decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SLZhenTiAssessActivity_ViewBinding(final SLZhenTiAssessActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; toTeacherEt is bound
    // as TextView, so any TextView subclass, such as EditText, passes.
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.shenlun_zhenti_assess_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.toTeacherEt = Utils.findRequiredViewAsType(source, R.id.shenlun_zhenti_assess_to_teacher_et, "field 'toTeacherEt'", TextView.class);
    target.toTeacherHintTv = Utils.findRequiredViewAsType(source, R.id.tv_zhenti_assess_to_teacher_show_hint, "field 'toTeacherHintTv'", TextView.class);
    target.markingHintTv = Utils.findRequiredViewAsType(source, R.id.tv_zhenti_assess_allassess_show_hint, "field 'markingHintTv'", TextView.class);
    target.mCommitBtn = Utils.findRequiredViewAsType(source, R.id.tv_zhenti_assess_to_teacher_btn, "field 'mCommitBtn'", TextView.class);
    target.scoreNoticeTv = Utils.findRequiredViewAsType(source, R.id.shenlun_zhenti_assess_allassess_score_notice, "field 'scoreNoticeTv'", TextView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.shenlun_zhenti_assess_allassess_score, "field 'scoreTv'", TextView.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.shenlun_zhenti_assess_allassess_webview, "field 'mWebview'", WebView.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.shenlun_zhenti_assess_scrollview, "field 'mScrollview'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_header_left, "method 'onClick'");
    view7f090282 = view;
    // Debounced: a rapid repeat click is dropped before it reaches onClick, which finishes the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SLZhenTiAssessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared so later activity code sees null instead of stale views.
    target.tvHeaderTitle = null;
    target.mRecyclerView = null;
    target.toTeacherEt = null;
    target.toTeacherHintTv = null;
    target.markingHintTv = null;
    target.mCommitBtn = null;
    target.scoreNoticeTv = null;
    target.scoreTv = null;
    target.mWebview = null;
    target.mScrollview = null;

    // The listener is removed so the view no longer references the activity.
    view7f090282.setOnClickListener(null);
    view7f090282 = null;
  }
}
