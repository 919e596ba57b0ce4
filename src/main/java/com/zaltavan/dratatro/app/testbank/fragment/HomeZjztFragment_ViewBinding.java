/*
 * ButterKnife binding for HomeZjztFragment. The constructor looks up each view in source by id and
 * assigns it to the matching fragment field, and unbind clears them. findRequiredViewAsType fails
 * when an id is missing or has the wrong view type. The description string names the field in that
 * failure.
 */
package com.zaltavan.dratatro.app.testbank.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;
import com.liaoinstan.springview.widget.SpringView;

public class HomeZjztFragment_ViewBinding implements Unbinder {
  private HomeZjztFragment target;

  /**
   * All fourteen fields are set before the fragment's initView can use them, and the binding keeps
   * target so unbind can clear them later.
   */
  public HomeZjztFragment_ViewBinding(HomeZjztFragment target, View source) {
    this.target = target;

    target.ivZjYear = Utils.findRequiredViewAsType(source, R.id.iv_zj_year, "field 'ivZjYear'", ImageView.class);
    target.tvZjYear = Utils.findRequiredViewAsType(source, R.id.tv_zj_year, "field 'tvZjYear'", TextView.class);
    target.ivZjYearDown = Utils.findRequiredViewAsType(source, R.id.iv_zj_year_down, "field 'ivZjYearDown'", ImageView.class);
    target.llZjYear = Utils.findRequiredViewAsType(source, R.id.ll_zj_year, "field 'llZjYear'", LinearLayout.class);
    target.ivZjPlace = Utils.findRequiredViewAsType(source, R.id.iv_zj_place, "field 'ivZjPlace'", ImageView.class);
    target.tvZjPlace = Utils.findRequiredViewAsType(source, R.id.tv_zj_place, "field 'tvZjPlace'", TextView.class);
    target.ivZjPlaceDown = Utils.findRequiredViewAsType(source, R.id.iv_zj_place_down, "field 'ivZjPlaceDown'", ImageView.class);
    target.llZjPlace = Utils.findRequiredViewAsType(source, R.id.ll_zj_place, "field 'llZjPlace'", LinearLayout.class);
    target.ivZjTopic = Utils.findRequiredViewAsType(source, R.id.iv_zj_topic, "field 'ivZjTopic'", ImageView.class);
    target.tvZjTopic = Utils.findRequiredViewAsType(source, R.id.tv_zj_topic, "field 'tvZjTopic'", TextView.class);
    target.ivZjTopicDown = Utils.findRequiredViewAsType(source, R.id.iv_zj_topic_down, "field 'ivZjTopicDown'", ImageView.class);
    target.llZjTopic = Utils.findRequiredViewAsType(source, R.id.ll_zj_topic, "field 'llZjTopic'", LinearLayout.class);
    target.lvHomeZjList = Utils.findRequiredViewAsType(source, R.id.lv_home_zjList, "field 'lvHomeZjList'", ListView.class);
    target.spView = Utils.findRequiredViewAsType(source, R.id.sp_view, "field 'spView'", SpringView.class);
  }

  @Override
  public void unbind() {
    HomeZjztFragment target = this.target;
    // unbind can succeed only once: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first and then every view field drops the references to the views.
    // getPaperList's null checks on spView rely on this.
    this.target = null;

    target.ivZjYear = null;
    target.tvZjYear = null;
    target.ivZjYearDown = null;
    target.llZjYear = null;
    target.ivZjPlace = null;
    target.tvZjPlace = null;
    target.ivZjPlaceDown = null;
    target.llZjPlace = null;
    target.ivZjTopic = null;
    target.tvZjTopic = null;
    target.ivZjTopicDown = null;
    target.llZjTopic = null;
    target.lvHomeZjList = null;
    target.spView = null;
  }
}
