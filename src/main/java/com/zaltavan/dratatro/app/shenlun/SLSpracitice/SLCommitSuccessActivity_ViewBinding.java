/*
 * ButterKnife binding for SLCommitSuccessActivity. The constructor finds the four annotated views
 * under the given root and sends clicks on the header back icon and the quick button to onClick;
 * unbind undoes both.
 */
package com.zaltavan.dratatro.app.shenlun.SLSpracitice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

public class SLCommitSuccessActivity_ViewBinding implements Unbinder {
  private SLCommitSuccessActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131296898;

  private View view2131297562;

  public SLCommitSuccessActivity_ViewBinding(SLCommitSuccessActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set or the
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public SLCommitSuccessActivity_ViewBinding(final SLCommitSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text only names the field in that error.
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.titleNoticeTv = Utils.findRequiredViewAsType(source, R.id.shenlun_commit_title_notice, "field 'titleNoticeTv'", TextView.class);
    target.titleNotice2Tv = Utils.findRequiredViewAsType(source, R.id.shenlun_commit_title_notice_2, "field 'titleNotice2Tv'", TextView.class);
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.shenlun_commit_title_notice_add_layout, "field 'addLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_header_left, "method 'onClick'");
    view2131296898 = view;
    // The debouncing listener drops taps that come too close together before forwarding to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shenlun_commit_quick_btn, "method 'onClick'");
    view2131297562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SLCommitSuccessActivity target = this.target;
    // A second unbind fails fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeaderTitle = null;
    target.titleNoticeTv = null;
    target.titleNotice2Tv = null;
    target.addLayout = null;

    view2131296898.setOnClickListener(null);
    view2131296898 = null;
    view2131297562.setOnClickListener(null);
    view2131297562 = null;
  }
}
