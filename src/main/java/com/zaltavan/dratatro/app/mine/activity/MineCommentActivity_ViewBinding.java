/*
 * ButterKnife binder for MineCommentActivity that binds only the toolbar, since the pager and tabs
 * are found in code.
 */
package com.zaltavan.dratatro.app.mine.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

public class MineCommentActivity_ViewBinding implements Unbinder {
  private MineCommentActivity target;

  public MineCommentActivity_ViewBinding(MineCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineCommentActivity_ViewBinding(MineCommentActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.detail_toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    // Works once only: the target is dropped first, so a repeat call throws.
    MineCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
