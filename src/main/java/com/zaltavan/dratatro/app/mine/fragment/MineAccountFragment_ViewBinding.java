/*
 * Binds the two views of MineAccountFragment from its inflated layout and releases them again.
 */
package com.zaltavan.dratatro.app.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineAccountFragment_ViewBinding implements Unbinder {
  private MineAccountFragment target;

  /**
   * Looks up each view by id and assigns it to the fragment's field; findRequiredViewAsType fails
   * if a view is missing or has another type.
   */
  public MineAccountFragment_ViewBinding(MineAccountFragment target, View source) {
    this.target = target;

    target.lvMineAccountDetail = Utils.findRequiredViewAsType(source, R.id.lv_mine_accountDetail, "field 'lvMineAccountDetail'", RecyclerView.class);
    target.spView = Utils.findRequiredViewAsType(source, R.id.sp_view, "field 'spView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineAccountFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMineAccountDetail = null;
    target.spView = null;
  }
}
