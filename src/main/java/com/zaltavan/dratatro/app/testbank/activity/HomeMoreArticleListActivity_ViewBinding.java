/*
 * Binds the header views, the list and the SpringView of HomeMoreArticleListActivity to its fields
 * and clears them on unbind. Lookups run under the window decor view or a given root, and each
 * throws if the id is missing or the view has another class. The activity's layout must therefore
 * contain all eleven ids.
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

public class HomeMoreArticleListActivity_ViewBinding implements Unbinder {
  private HomeMoreArticleListActivity target;

  public HomeMoreArticleListActivity_ViewBinding(HomeMoreArticleListActivity target) {
    // The decor view can serve as the root only once the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public HomeMoreArticleListActivity_ViewBinding(HomeMoreArticleListActivity target, View source) {
    this.target = target;

    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    target.ivHeaderNight = Utils.findRequiredViewAsType(source, R.id.iv_header_night, "field 'ivHeaderNight'", ImageView.class);
    target.ivHeaderTool = Utils.findRequiredViewAsType(source, R.id.iv_header_tool, "field 'ivHeaderTool'", ImageView.class);
    target.ivHeaderShare = Utils.findRequiredViewAsType(source, R.id.iv_header_share, "field 'ivHeaderShare'", ImageView.class);
    target.ivHeaderImg = Utils.findRequiredViewAsType(source, R.id.iv_header_img, "field 'ivHeaderImg'", ImageView.class);
    target.tvHeaderTxt = Utils.findRequiredViewAsType(source, R.id.tv_header_txt, "field 'tvHeaderTxt'", TextView.class);
    target.llHeaderKefu = Utils.findRequiredViewAsType(source, R.id.ll_header_kefu, "field 'llHeaderKefu'", LinearLayout.class);
    // initView and getData use these two fields directly, so they must be bound before either of
    // those runs.
    target.lvHomeZtParams = Utils.findRequiredViewAsType(source, R.id.lv_home_ztParams, "field 'lvHomeZtParams'", ListView.class);
    target.spView = Utils.findRequiredViewAsType(source, R.id.sp_view, "field 'spView'", SpringView.class);
  }

  @Override
  public void unbind() {
    HomeMoreArticleListActivity target = this.target;
    // Calling unbind twice throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null; the request callback in getArticleList
    // checks spView for null before using it, which covers a response that arrives after unbind.
    target.ivHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.tvHeaderRight = null;
    target.ivHeaderNight = null;
    target.ivHeaderTool = null;
    target.ivHeaderShare = null;
    target.ivHeaderImg = null;
    target.tvHeaderTxt = null;
    target.llHeaderKefu = null;
    target.lvHomeZtParams = null;
    target.spView = null;
  }
}
