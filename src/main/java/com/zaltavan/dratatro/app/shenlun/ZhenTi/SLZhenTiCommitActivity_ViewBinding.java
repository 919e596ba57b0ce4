/*
 * Looks up the commit screen's views in the activity's view tree, stores them in the activity's
 * fields, and sends clicks on the commit button and the header's left icon to the activity's one
 * onClick(View) method. The constructor does every lookup once, in order. unbind() undoes that
 * work by nulling the same fields and removing both listeners, and it may run only once for each
 * binding. Each lookup throws IllegalStateException if its id is missing or its view has another
 * type, and the message names the field or method.
 */
package com.zaltavan.dratatro.app.shenlun.ZhenTi;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

public class SLZhenTiCommitActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() call is detected and rejected.
   */
  private SLZhenTiCommitActivity target;

  /**
   * Kept only so unbind() can remove the listener, because the header's left icon has no field on
   * the activity.
   */
  private View ivHeaderLeftView;

  private View commitBtnView;

  public SLZhenTiCommitActivity_ViewBinding(SLZhenTiCommitActivity target) {
    // Uses the window's decor view as the lookup root. setContentView must run before this is
    // called, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public SLZhenTiCommitActivity_ViewBinding(final SLZhenTiCommitActivity target, View source) {
    this.target = target;

    View view;
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.shenlun_zhenti_commit_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.toTeacherEt = Utils.findRequiredViewAsType(source, R.id.shenlun_zhenti_commit_to_teacher_et, "field 'toTeacherEt'", EditText.class);
    target.toTeacherNumTv = Utils.findRequiredViewAsType(source, R.id.shenlun_zhenti_commit_to_teacher_stringNum, "field 'toTeacherNumTv'", TextView.class);
    target.toTeacherHintTv = Utils.findRequiredViewAsType(source, R.id.tv_zhenti_commit_to_teacher_show_hint, "field 'toTeacherHintTv'", TextView.class);
    // Fetched as a plain View because it is both a field and a click source. castView then checks
    // the TextView type on its own, so a wrong type and a missing id give different errors.
    view = Utils.findRequiredView(source, R.id.tv_zhenti_commit_to_teacher_btn, "field 'mCommitBtn' and method 'onClick'");
    target.mCommitBtn = Utils.castView(view, R.id.tv_zhenti_commit_to_teacher_btn, "field 'mCommitBtn'", TextView.class);
    commitBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has finished the
    // one before, so a fast double tap gives a single onClick. Both listeners pass the clicked
    // view, so onClick has to branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_header_left, "method 'onClick'");
    ivHeaderLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SLZhenTiCommitActivity target = this.target;
    // Clearing this.target before the loops means a failure later in unbind() still counts as
    // unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeaderTitle = null;
    target.mRecyclerView = null;
    target.toTeacherEt = null;
    target.toTeacherNumTv = null;
    target.toTeacherHintTv = null;
    target.mCommitBtn = null;

    // The anonymous listeners capture target, so removing them ends the views' hold on the
    // activity even if the views outlive it.
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
    ivHeaderLeftView.setOnClickListener(null);
    ivHeaderLeftView = null;
  }
}
