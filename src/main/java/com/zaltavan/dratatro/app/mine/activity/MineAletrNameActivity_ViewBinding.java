/*
 * ButterKnife binder that fills the five view fields of MineAletrNameActivity, the four header
 * views and the name edit box, from its layout, and sets them back to null on unbind.
 */
package com.zaltavan.dratatro.app.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

public class MineAletrNameActivity_ViewBinding implements Unbinder {
  private MineAletrNameActivity target;

  /**
   * Binds against the window's decor view, the root of the whole activity layout, so any of the
   * ids can be found.
   */
  public MineAletrNameActivity_ViewBinding(MineAletrNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing or the view has the wrong type, and names the
   * field in the message.
   */
  public MineAletrNameActivity_ViewBinding(MineAletrNameActivity target, View source) {
    this.target = target;

    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    target.llHeaderKefu = Utils.findRequiredViewAsType(source, R.id.ll_header_kefu, "field 'llHeaderKefu'", LinearLayout.class);
    target.etMineAlertName = Utils.findRequiredViewAsType(source, R.id.et_mine_alertName, "field 'etMineAlertName'", EditText.class);
  }

  @Override
  public void unbind() {
    MineAletrNameActivity target = this.target;
    // A second call fails here, because the target reference is dropped before its fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.tvHeaderRight = null;
    target.llHeaderKefu = null;
    target.etMineAlertName = null;
  }
}
