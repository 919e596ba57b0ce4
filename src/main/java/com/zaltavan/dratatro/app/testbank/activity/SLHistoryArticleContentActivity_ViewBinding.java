/*
 * Fills the activity's @BindView fields by looking up each view id under a root view, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as root, so the
 * layout must already be set. Any id that is missing or of the wrong type makes construction fail.
 */
package com.zaltavan.dratatro.app.testbank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.widget.CustomWebview;

public class SLHistoryArticleContentActivity_ViewBinding implements Unbinder {
  private SLHistoryArticleContentActivity target;

  public SLHistoryArticleContentActivity_ViewBinding(SLHistoryArticleContentActivity target) {
    // Uses the whole window as root, so views anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public SLHistoryArticleContentActivity_ViewBinding(SLHistoryArticleContentActivity target,
      View source) {
    this.target = target;

    // The quoted field name goes into the error raised when a view is missing or has the wrong
    // type, which points straight to the binding at fault.
    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    target.ivHeaderNight = Utils.findRequiredViewAsType(source, R.id.iv_header_night, "field 'ivHeaderNight'", ImageView.class);
    target.ivHeaderTool = Utils.findRequiredViewAsType(source, R.id.iv_header_tool, "field 'ivHeaderTool'", ImageView.class);
    target.ivHeaderShare = Utils.findRequiredViewAsType(source, R.id.iv_header_share, "field 'ivHeaderShare'", ImageView.class);
    target.ivHeaderImg = Utils.findRequiredViewAsType(source, R.id.iv_header_img, "field 'ivHeaderImg'", ImageView.class);
    target.tvHeaderTxt = Utils.findRequiredViewAsType(source, R.id.tv_header_txt, "field 'tvHeaderTxt'", TextView.class);
    target.llHeaderKefu = Utils.findRequiredViewAsType(source, R.id.ll_header_kefu, "field 'llHeaderKefu'", LinearLayout.class);
    target.wvArticleContent = Utils.findRequiredViewAsType(source, R.id.wv_article_content, "field 'wvArticleContent'", CustomWebview.class);
    target.llArticleUpVip = Utils.findRequiredViewAsType(source, R.id.ll_article_upVip, "field 'llArticleUpVip'", LinearLayout.class);
    target.llSlarticleVip = Utils.findRequiredViewAsType(source, R.id.ll_slarticle_vip, "field 'llSlarticleVip'", LinearLayout.class);
    target.tvArticleTitle = Utils.findRequiredViewAsType(source, R.id.tv_article_title, "field 'tvArticleTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SLHistoryArticleContentActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that reads these fields sees null, which is why onDestroy, onPause
    // and onResume check wvArticleContent first.
    target.ivHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.tvHeaderRight = null;
    target.ivHeaderNight = null;
    target.ivHeaderTool = null;
    target.ivHeaderShare = null;
    target.ivHeaderImg = null;
    target.tvHeaderTxt = null;
    target.llHeaderKefu = null;
    target.wvArticleContent = null;
    target.llArticleUpVip = null;
    target.llSlarticleVip = null;
    target.tvArticleTitle = null;
  }
}
