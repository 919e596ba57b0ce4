/*
 * Connects the view fields of HomeZTActivity to views in its layout and releases them again. Each
 * field is looked up by id under the source view and cast to the declared type; the quoted field
 * name goes into the error when a view is missing or has a different type. unbind nulls the same
 * twelve fields.
 */
package com.zaltavan.dratatro.app.testbank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;
import com.liaoinstan.springview.widget.SpringView;

public class HomeZTActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null so that a later call can detect the cleared
   * state.
   */
  private HomeZTActivity target;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set or the
   * required lookups fail.
   */
  public HomeZTActivity_ViewBinding(HomeZTActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeZTActivity_ViewBinding(HomeZTActivity target, View source) {
    this.target = target;

    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    target.llHeaderKefu = Utils.findRequiredViewAsType(source, R.id.ll_header_kefu, "field 'llHeaderKefu'", LinearLayout.class);
    target.tvZtYear = Utils.findRequiredViewAsType(source, R.id.tv_zt_year, "field 'tvZtYear'", TextView.class);
    target.llZtYear = Utils.findRequiredViewAsType(source, R.id.ll_zt_year, "field 'llZtYear'", LinearLayout.class);
    target.tvZtPlace = Utils.findRequiredViewAsType(source, R.id.tv_zt_place, "field 'tvZtPlace'", TextView.class);
    target.llZtPlace = Utils.findRequiredViewAsType(source, R.id.ll_zt_place, "field 'llZtPlace'", LinearLayout.class);
    target.tvZtTopic = Utils.findRequiredViewAsType(source, R.id.tv_zt_topic, "field 'tvZtTopic'", TextView.class);
    target.llZtTopic = Utils.findRequiredViewAsType(source, R.id.ll_zt_topic, "field 'llZtTopic'", LinearLayout.class);
    target.lvZtArticleList = Utils.findRequiredViewAsType(source, R.id.lv_zt_articleList, "field 'lvZtArticleList'", ListView.class);
    target.spView = Utils.findRequiredViewAsType(source, R.id.sp_view, "field 'spView'", SpringView.class);
  }

  @Override
  public void unbind() {
    HomeZTActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the instance counts as unbound from this point on.
    this.target = null;

    // Every field assigned in the constructor is reset here. A view added to one list needs a
    // matching line in the other.
    target.ivHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.tvHeaderRight = null;
    target.llHeaderKefu = null;
    target.tvZtYear = null;
    target.llZtYear = null;
    target.tvZtPlace = null;
    target.llZtPlace = null;
    target.tvZtTopic = null;
    target.llZtTopic = null;
    target.lvZtArticleList = null;
    target.spView = null;
  }
}
