/*
 * Connects each view field of HomeFWArticleListActivity to its layout view and later releases
 * them. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any given root. Each lookup finds an id and casts it to the field's
 * type, and the quoted field name goes into the error raised when a view is missing or of the
 * wrong type. unbind nulls every field so the activity no longer holds the views.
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

public class HomeFWArticleListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as released.
   */
  private HomeFWArticleListActivity target;

  public HomeFWArticleListActivity_ViewBinding(HomeFWArticleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeFWArticleListActivity_ViewBinding(HomeFWArticleListActivity target, View source) {
    this.target = target;

    // Every @BindView field in the activity gets one lookup here. A field added there needs a
    // matching line here and a matching line in unbind.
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
    target.etFwSearch = Utils.findRequiredViewAsType(source, R.id.et_fw_search, "field 'etFwSearch'", TextView.class);
    target.lvHomeArticleList = Utils.findRequiredViewAsType(source, R.id.lv_home_articleList, "field 'lvHomeArticleList'", ListView.class);
    target.spView = Utils.findRequiredViewAsType(source, R.id.sp_view, "field 'spView'", SpringView.class);
    target.llFwTip = Utils.findRequiredViewAsType(source, R.id.ll_fw_tip, "field 'llFwTip'", LinearLayout.class);
    target.tvFwVip = Utils.findRequiredViewAsType(source, R.id.tv_fw_vip, "field 'tvFwVip'", TextView.class);
    target.tvFwTip = Utils.findRequiredViewAsType(source, R.id.tv_fw_tip, "field 'tvFwTip'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFWArticleListActivity target = this.target;
    // Calling unbind a second time throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity no longer keeps the views reachable after
    // unbinding.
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
