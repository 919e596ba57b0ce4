/*
 * Butter Knife binding for OfflineLoadingActivity. The constructor finds each bound view by id,
 * checks its type and assigns it to the activity's field. unbind clears every field and is allowed
 * to run only once.
 */
package com.zaltavan.dratatro.app.offlineload;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;
import com.liaoinstan.springview.widget.SpringView;

public class OfflineLoadingActivity_ViewBinding implements Unbinder {
  private OfflineLoadingActivity target;

  public OfflineLoadingActivity_ViewBinding(OfflineLoadingActivity target) {
    // Searches the whole window through the decor view, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OfflineLoadingActivity_ViewBinding(OfflineLoadingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // message names the field that failed.
    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
    target.mSpView = Utils.findRequiredViewAsType(source, R.id.sp_view, "field 'mSpView'", SpringView.class);
    target.mFlEmpty = Utils.findRequiredViewAsType(source, R.id.fl_mine_empty, "field 'mFlEmpty'", LinearLayout.class);
    target.mLlbottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlbottom'", LinearLayout.class);
    target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvAll'", TextView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    OfflineLoadingActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call fails at the check above rather than
    // touching the activity again.
    this.target = null;

    target.ivHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.tvHeaderRight = null;
    target.mRv = null;
    target.mSpView = null;
    target.mFlEmpty = null;
    target.mLlbottom = null;
    target.mTvAll = null;
    target.mTvDelete = null;
  }
}
