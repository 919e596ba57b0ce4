/*
 * Fills the activity's annotated view fields by looking each one up by id, and empties them again
 * on unbind. The one-argument constructor searches the activity's whole window through its decor
 * view, so the layout must already be set. The two-argument constructor does the lookups under any
 * given root. Each lookup is required: a missing id or a view of the wrong type throws instead of
 * leaving the field null.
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

public class HomeExamInfoListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null to mark them cleared.
   */
  private HomeExamInfoListActivity target;

  public HomeExamInfoListActivity_ViewBinding(HomeExamInfoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeExamInfoListActivity_ViewBinding(HomeExamInfoListActivity target, View source) {
    this.target = target;

    // The quoted field description only feeds the exception message when this view is absent or
    // has another type.
    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    target.ivHeaderNight = Utils.findRequiredViewAsType(source, R.id.iv_header_night, "field 'ivHeaderNight'", ImageView.class);
    target.ivHeaderTool = Utils.findRequiredViewAsType(source, R.id.iv_header_tool, "field 'ivHeaderTool'", ImageView.class);
    target.ivHeaderShare = Utils.findRequiredViewAsType(source, R.id.iv_header_share, "field 'ivHeaderShare'", ImageView.class);
    target.ivHeaderImg = Utils.findRequiredViewAsType(source, R.id.iv_header_img, "field 'ivHeaderImg'", ImageView.class);
    target.tvHeaderTxt = Utils.findRequiredViewAsType(source, R.id.tv_header_txt, "field 'tvHeaderTxt'", TextView.class);
    target.llHeaderKefu = Utils.findRequiredViewAsType(source, R.id.ll_header_kefu, "field 'llHeaderKefu'", LinearLayout.class);
    target.lvHomeHot = Utils.findRequiredViewAsType(source, R.id.lv_home_hot, "field 'lvHomeHot'", ListView.class);
    target.spView = Utils.findRequiredViewAsType(source, R.id.sp_view, "field 'spView'", SpringView.class);
  }

  @Override
  public void unbind() {
    HomeExamInfoListActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the activity's references to its views, so they must not be
    // touched after unbind.
    target.ivHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.tvHeaderRight = null;
    target.ivHeaderNight = null;
    target.ivHeaderTool = null;
    target.ivHeaderShare = null;
    target.ivHeaderImg = null;
    target.tvHeaderTxt = null;
    target.llHeaderKefu = null;
    target.lvHomeHot = null;
    target.spView = null;
  }
}
