/*
 * Connects the six view fields of HomeZHFXListActivity to the views in its layout by resource id,
 * and sets them back to null on unbind.
 */
package com.zaltavan.dratatro.app.exam;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;
import com.liaoinstan.springview.widget.SpringView;

public class HomeZHFXListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are set; it is null after unbind.
   */
  private HomeZHFXListActivity target;

  @UiThread
  public HomeZHFXListActivity_ViewBinding(HomeZHFXListActivity target) {
    // This overload searches the activity's whole decor view, so each id must be present in the
    // content the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeZHFXListActivity_ViewBinding(HomeZHFXListActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is not of the given
    // type, so a layout change surfaces here and not later.
    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    target.llHeaderKefu = Utils.findRequiredViewAsType(source, R.id.ll_header_kefu, "field 'llHeaderKefu'", LinearLayout.class);
    target.gvHomeSolveList = Utils.findRequiredViewAsType(source, R.id.gv_home_solveList, "field 'gvHomeSolveList'", GridView.class);
    target.spView = Utils.findRequiredViewAsType(source, R.id.sp_view, "field 'spView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeZHFXListActivity target = this.target;
    // unbind can run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.ivHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.tvHeaderRight = null;
    target.llHeaderKefu = null;
    target.gvHomeSolveList = null;
    target.spView = null;
  }
}
