/*
 * Binds the refresh layout and list of MineCommentFragment from its inflated layout and releases
 * them again.
 */
package com.zaltavan.dratatro.app.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineCommentFragment_ViewBinding implements Unbinder {
  private MineCommentFragment target;

  /**
   * Assigns each view found by id to the fragment's field; findRequiredViewAsType fails if a view
   * is missing or has another type.
   */
  public MineCommentFragment_ViewBinding(MineCommentFragment target, View source) {
    this.target = target;

    target.srlFriend = Utils.findRequiredViewAsType(source, R.id.srlFriend, "field 'srlFriend'", SmartRefreshLayout.class);
    target.rvFriend = Utils.findRequiredViewAsType(source, R.id.rvFriend, "field 'rvFriend'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineCommentFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlFriend = null;
    target.rvFriend = null;
  }
}
