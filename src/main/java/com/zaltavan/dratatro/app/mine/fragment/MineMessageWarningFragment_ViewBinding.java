/*
 * Butter Knife view binding for the reminder fragment: the constructor finds the list and refresh
 * views by id and assigns them to the fragment's fields, and unbind nulls them again.
 */
package com.zaltavan.dratatro.app.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineMessageWarningFragment_ViewBinding implements Unbinder {
  private MineMessageWarningFragment target;

  public MineMessageWarningFragment_ViewBinding(MineMessageWarningFragment target, View source) {
    this.target = target;

    target.lvMineMessageWarning = Utils.findRequiredViewAsType(source, R.id.lv_mine_accountDetail, "field 'lvMineMessageWarning'", RecyclerView.class);
    target.spView = Utils.findRequiredViewAsType(source, R.id.sp_view, "field 'spView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineMessageWarningFragment target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMineMessageWarning = null;
    target.spView = null;
  }
}
