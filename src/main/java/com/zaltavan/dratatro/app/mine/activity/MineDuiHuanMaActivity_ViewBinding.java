/*
 * Connects MineDuiHuanMaActivity's three view fields to the views in its layout, and clears them
 * again. The two-argument constructor looks up each id in the given source view. The one-argument
 * constructor uses the window's decor view as the source. unbind nulls the fields and throws if it
 * is called a second time.
 */
package com.zaltavan.dratatro.app.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

public class MineDuiHuanMaActivity_ViewBinding implements Unbinder {
  private MineDuiHuanMaActivity target;

  public MineDuiHuanMaActivity_ViewBinding(MineDuiHuanMaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineDuiHuanMaActivity_ViewBinding(MineDuiHuanMaActivity target, View source) {
    this.target = target;

    // The ivHeaderLeft field is filled from fl_common_back as a FrameLayout. A missing id or a
    // different view type throws, and the error names this field.
    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.fl_common_back, "field 'ivHeaderLeft'", FrameLayout.class);
    target.mEtMineChangeCode = Utils.findRequiredViewAsType(source, R.id.et_mine_account_change_code, "field 'mEtMineChangeCode'", EditText.class);
    target.mBtnMineChange = Utils.findRequiredViewAsType(source, R.id.btn_mine_account_change, "field 'mBtnMineChange'", TextView.class);
  }

  @Override
  public void unbind() {
    MineDuiHuanMaActivity target = this.target;
    // Guards against a second unbind, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's fields are null, so its click handling must not run on these views
    // again.
    target.ivHeaderLeft = null;
    target.mEtMineChangeCode = null;
    target.mBtnMineChange = null;
  }
}
