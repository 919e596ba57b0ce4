/*
 * Binds the header, type selector, search, tip and list views of a HomeJQArticleListActivity to
 * its fields, and later clears them. The one-argument constructor searches the activity's window
 * decor view, while the two-argument one searches any given root. Each lookup throws if its id is
 * absent or the view has a different class, so the layout must already be set and must contain
 * every id. unbind then nulls every field and may be called only once.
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

public class HomeJQArticleListActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private HomeJQArticleListActivity target;

  /**
   * Uses the decor view as the root, so the activity's content view must already be set when this
   * runs.
   */
  public HomeJQArticleListActivity_ViewBinding(HomeJQArticleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeJQArticleListActivity_ViewBinding(HomeJQArticleListActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class; a missing
    // view or a wrong type throws IllegalStateException, and its message names the field from the
    // quoted string.
    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    target.ivHeaderNight = Utils.findRequiredViewAsType(source, R.id.iv_header_night, "field 'ivHeaderNight'", ImageView.class);
    target.ivHeaderTool = Utils.findRequiredViewAsType(source, R.id.iv_header_tool, "field 'ivHeaderTool'", ImageView.class);
    target.ivHeaderShare = Utils.findRequiredViewAsType(source, R.id.iv_header_share, "field 'ivHeaderShare'", ImageView.class);
    target.ivHeaderImg = Utils.findRequiredViewAsType(source, R.id.iv_header_img, "field 'ivHeaderImg'", ImageView.class);
    target.tvHeaderTxt = Utils.findRequiredViewAsType(source, R.id.tv_header_txt, "field 'tvHeaderTxt'", TextView.class);
    target.llHeaderKefu = Utils.findRequiredViewAsType(source, R.id.ll_header_kefu, "field 'llHeaderKefu'", LinearLayout.class);
    target.ivSlarticleType = Utils.findRequiredViewAsType(source, R.id.iv_slarticle_type, "field 'ivSlarticleType'", ImageView.class);
    target.tvSlarticleType = Utils.findRequiredViewAsType(source, R.id.tv_slarticle_type, "field 'tvSlarticleType'", TextView.class);
    target.llSlarticleType = Utils.findRequiredViewAsType(source, R.id.ll_slarticle_type, "field 'llSlarticleType'", LinearLayout.class);
    target.llFwVip = Utils.findRequiredViewAsType(source, R.id.ll_fw_vip, "field 'llFwVip'", LinearLayout.class);
    // etFwSearch is bound as a TextView, so the view with this id only needs to be a TextView or
    // one of its subclasses.
    target.etFwSearch = Utils.findRequiredViewAsType(source, R.id.et_fw_search, "field 'etFwSearch'", TextView.class);
    target.lvHomeArticleList = Utils.findRequiredViewAsType(source, R.id.lv_home_articleList, "field 'lvHomeArticleList'", ListView.class);
    target.spView = Utils.findRequiredViewAsType(source, R.id.sp_view, "field 'spView'", SpringView.class);
    target.llFwTip = Utils.findRequiredViewAsType(source, R.id.ll_fw_tip, "field 'llFwTip'", LinearLayout.class);
    target.tvFwVip = Utils.findRequiredViewAsType(source, R.id.tv_fw_vip, "field 'tvFwVip'", TextView.class);
    target.tvFwTip = Utils.findRequiredViewAsType(source, R.id.tv_fw_tip, "field 'tvFwTip'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeJQArticleListActivity target = this.target;
    // A second call fails here instead of doing nothing, so the owner must call unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree, so code that runs after
    // unbind must not touch these fields.
    target.ivHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.tvHeaderRight = null;
    target.ivHeaderNight = null;
    target.ivHeaderTool = null;
    target.ivHeaderShare = null;
    target.ivHeaderImg = null;
    target.tvHeaderTxt = null;
    target.llHeaderKefu = null;
    target.ivSlarticleType = null;
    target.tvSlarticleType = null;
    target.llSlarticleType = null;
    target.llFwVip = null;
    target.etFwSearch = null;
    target.lvHomeArticleList = null;
    target.spView = null;
    target.llFwTip = null;
    target.tvFwVip = null;
    target.tvFwTip = null;
  }
}
