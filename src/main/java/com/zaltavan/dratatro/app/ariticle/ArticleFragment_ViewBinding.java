/*
 * Connects ArticleFragment's three annotated view fields to the inflated layout and releases them
 * again. The constructor looks each one up by id and casts it to the field's type, and unbind
 * nulls those fields and the stored target.
 */
package com.zaltavan.dratatro.app.ariticle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;
import com.liaoinstan.springview.widget.SpringView;

public class ArticleFragment_ViewBinding implements Unbinder {
  private ArticleFragment target;

  public ArticleFragment_ViewBinding(ArticleFragment target, View source) {
    this.target = target;

    // A missing view or wrong type makes ButterKnife throw, naming the quoted field.
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", LinearLayout.class);
    target.mLvDisvcoverHotArtical = Utils.findRequiredViewAsType(source, R.id.lv_discover_hot_artical, "field 'mLvDisvcoverHotArtical'", ListView.class);
    target.mSpView = Utils.findRequiredViewAsType(source, R.id.sp_view, "field 'mSpView'", SpringView.class);
  }

  @Override
  public void unbind() {
    ArticleFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlSearch = null;
    target.mLvDisvcoverHotArtical = null;
    target.mSpView = null;
  }
}
