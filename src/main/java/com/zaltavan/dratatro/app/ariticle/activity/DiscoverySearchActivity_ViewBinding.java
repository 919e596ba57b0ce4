/*
 * Binds the activity's view fields: each one is found by its ID under a root view and cast to the
 * field's type, and the field's name appears in the error if the view is missing or of another
 * type. unbind sets every bound field to null and works once; a second call throws
 * IllegalStateException.
 */
package com.zaltavan.dratatro.app.ariticle.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;
import com.liaoinstan.springview.widget.SpringView;

public class DiscoverySearchActivity_ViewBinding implements Unbinder {
  private DiscoverySearchActivity target;

  /**
   * Uses the window's decor view as root, so the activity's layout must already be set.
   */
  public DiscoverySearchActivity_ViewBinding(DiscoverySearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DiscoverySearchActivity_ViewBinding(DiscoverySearchActivity target, View source) {
    this.target = target;

    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivSearchClear = Utils.findRequiredViewAsType(source, R.id.iv_search_clear, "field 'ivSearchClear'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tvSearchTitle = Utils.findRequiredViewAsType(source, R.id.tv_search_title, "field 'tvSearchTitle'", TextView.class);
    target.tvSearchClear = Utils.findRequiredViewAsType(source, R.id.tv_search_clear, "field 'tvSearchClear'", TextView.class);
    target.lvSearchArticle = Utils.findRequiredViewAsType(source, R.id.lv_search_article, "field 'lvSearchArticle'", ListView.class);
    target.spView = Utils.findRequiredViewAsType(source, R.id.sp_view, "field 'spView'", SpringView.class);
    target.llSearchHeader = Utils.findRequiredViewAsType(source, R.id.ll_search_header, "field 'llSearchHeader'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DiscoverySearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.ivHeaderLeft = null;
    target.etSearch = null;
    target.ivSearchClear = null;
    target.tvSearch = null;
    target.tvSearchTitle = null;
    target.tvSearchClear = null;
    target.lvSearchArticle = null;
    target.spView = null;
    target.llSearchHeader = null;
  }
}
