/*
 * Wires the views of a MineExamTypeActivity layout into the activity's fields and later clears
 * them. The two-argument constructor finds six views by id under a source view and assigns each
 * one to the matching field with its expected type. unbind nulls those fields and drops the
 * target, so it can run once per binding.
 */
package com.zaltavan.dratatro.app.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;
import com.liaoinstan.springview.widget.SpringView;

public class MineExamTypeActivity_ViewBinding implements Unbinder {
  private MineExamTypeActivity target;

  public MineExamTypeActivity_ViewBinding(MineExamTypeActivity target) {
    // Searching from the window's decor view lets the lookups reach any view in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public MineExamTypeActivity_ViewBinding(MineExamTypeActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is absent or the view has another
    // type; the quoted field name goes into that error message.
    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    target.llHeaderKefu = Utils.findRequiredViewAsType(source, R.id.ll_header_kefu, "field 'llHeaderKefu'", LinearLayout.class);
    target.lvMinExwamType = Utils.findRequiredViewAsType(source, R.id.lv_mine_examType, "field 'lvMinExwamType'", ListView.class);
    target.spView = Utils.findRequiredViewAsType(source, R.id.sp_view, "field 'spView'", SpringView.class);
  }

  @Override
  public void unbind() {
    MineExamTypeActivity target = this.target;
    // Because target is cleared right after this check, a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.tvHeaderRight = null;
    target.llHeaderKefu = null;
    target.lvMinExwamType = null;
    target.spView = null;
  }
}
