/*
 * Butter Knife binding for HomeSlArticleListActivity. The constructor looks up each view by id
 * under a root view and assigns it to the matching package-visible field of the activity, so those
 * fields are set before the activity's own code uses them. unbind sets every one of those fields
 * back to null and can run only once per binding object, because a second call throws.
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

public class HomeSlArticleListActivity_ViewBinding implements Unbinder {
  private HomeSlArticleListActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * as its content before this binding is created.
   */
  public HomeSlArticleListActivity_ViewBinding(HomeSlArticleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType fails if a view with that id is missing or is not of the given class;
   * the quoted field name appears in that error message.
   */
  public HomeSlArticleListActivity_ViewBinding(HomeSlArticleListActivity target, View source) {
    this.target = target;

    // Each assignment pairs one @BindView field with its id and type; adding a bound view to the
    // activity needs a matching line here and in unbind.
    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    target.ivHeaderNight = Utils.findRequiredViewAsType(source, R.id.iv_header_night, "field 'ivHeaderNight'", ImageView.class);
    target.ivHeaderTool = Utils.findRequiredViewAsType(source, R.id.iv_header_tool, "field 'ivHeaderTool'", ImageView.class);
    target.ivHeaderShare = Utils.findRequiredViewAsType(source, R.id.iv_header_share, "field 'ivHeaderShare'", ImageView.class);
    target.llHeaderKefu = Utils.findRequiredViewAsType(source, R.id.ll_header_kefu, "field 'llHeaderKefu'", LinearLayout.class);
    target.ivSlarticleType = Utils.findRequiredViewAsType(source, R.id.iv_slarticle_type, "field 'ivSlarticleType'", ImageView.class);
    target.tvSlarticleType = Utils.findRequiredViewAsType(source, R.id.tv_slarticle_type, "field 'tvSlarticleType'", TextView.class);
    target.llSlarticleType = Utils.findRequiredViewAsType(source, R.id.ll_slarticle_type, "field 'llSlarticleType'", LinearLayout.class);
    target.llSlarticleFree = Utils.findRequiredViewAsType(source, R.id.ll_slarticle_free, "field 'llSlarticleFree'", TextView.class);
    target.lvHomeArticleList = Utils.findRequiredViewAsType(source, R.id.lv_home_articleList, "field 'lvHomeArticleList'", ListView.class);
    target.spView = Utils.findRequiredViewAsType(source, R.id.sp_view, "field 'spView'", SpringView.class);
    target.ivHeaderImg = Utils.findRequiredViewAsType(source, R.id.iv_header_img, "field 'ivHeaderImg'", ImageView.class);
    target.tvHeaderTxt = Utils.findRequiredViewAsType(source, R.id.tv_header_txt, "field 'tvHeaderTxt'", TextView.class);
    target.tvSlTip = Utils.findRequiredViewAsType(source, R.id.tv_sl_tip, "field 'tvSlTip'", TextView.class);
    target.llSlTip = Utils.findRequiredViewAsType(source, R.id.ll_sl_tip, "field 'llSlTip'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Target is cleared before the fields, so a second unbind call finds null and throws instead
    // of clearing the fields again.
    HomeSlArticleListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds its views after unbinding; touching any of
    // them afterwards gives null.
    target.ivHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.tvHeaderRight = null;
    target.ivHeaderNight = null;
    target.ivHeaderTool = null;
    target.ivHeaderShare = null;
    target.llHeaderKefu = null;
    target.ivSlarticleType = null;
    target.tvSlarticleType = null;
    target.llSlarticleType = null;
    target.llSlarticleFree = null;
    target.lvHomeArticleList = null;
    target.spView = null;
    target.ivHeaderImg = null;
    target.tvHeaderTxt = null;
    target.tvSlTip = null;
    target.llSlTip = null;
  }
}
