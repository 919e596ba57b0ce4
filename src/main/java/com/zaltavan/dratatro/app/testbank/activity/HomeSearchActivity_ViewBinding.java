/*
 * Binds the nine view fields of HomeSearchActivity to their layout ids and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, and unbind may run only
 * once because it nulls target and throws on a second call.
 */
package com.zaltavan.dratatro.app.testbank.activity;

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

public class HomeSearchActivity_ViewBinding implements Unbinder {
  private HomeSearchActivity target;

  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    // Uses the whole window as the search root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public HomeSearchActivity_ViewBinding(HomeSearchActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error thrown when the id is missing or the view has
    // another type.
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
    HomeSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail the check above rather than
    // nulling the fields a second time.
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
