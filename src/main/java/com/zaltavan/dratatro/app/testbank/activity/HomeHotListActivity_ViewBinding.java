/*
 * Binds HomeHotListActivity's three view fields to the views with matching ids, and clears those
 * fields again on unbind. The one-argument constructor searches the activity's decor view.
 * findRequiredViewAsType fails if a view is missing or has another type.
 */
package com.zaltavan.dratatro.app.testbank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;
import com.liaoinstan.springview.widget.SpringView;

public class HomeHotListActivity_ViewBinding implements Unbinder {
  private HomeHotListActivity target;

  public HomeHotListActivity_ViewBinding(HomeHotListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeHotListActivity_ViewBinding(HomeHotListActivity target, View source) {
    this.target = target;

    target.lvHomeHot = Utils.findRequiredViewAsType(source, R.id.lv_home_hot, "field 'lvHomeHot'", ListView.class);
    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    target.spView = Utils.findRequiredViewAsType(source, R.id.sp_view, "field 'spView'", SpringView.class);
  }

  @Override
  public void unbind() {
    HomeHotListActivity target = this.target;
    // unbind works only once: a second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target and then the view fields drops this object's hold on the activity and the
    // activity's hold on its views.
    this.target = null;

    target.lvHomeHot = null;
    target.ivHeaderLeft = null;
    target.spView = null;
  }
}
