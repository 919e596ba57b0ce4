/*
 * Binds ArticleFundSubFragment's RecyclerView and SmartRefreshLayout fields from the given root
 * view. It throws an error naming the field if either id is absent or has the wrong type. unbind
 * sets both fields to null and throws if it is called a second time.
 */
package com.zaltavan.dratatro.app.knowledge.article;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ArticleFundSubFragment_ViewBinding implements Unbinder {
  private ArticleFundSubFragment target;

  public ArticleFundSubFragment_ViewBinding(ArticleFundSubFragment target, View source) {
    this.target = target;

    target.rvArticleSub = Utils.findRequiredViewAsType(source, R.id.rv_article_sub, "field 'rvArticleSub'", RecyclerView.class);
    target.srlArticleSub = Utils.findRequiredViewAsType(source, R.id.srl_article_sub, "field 'srlArticleSub'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ArticleFundSubFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvArticleSub = null;
    target.srlArticleSub = null;
  }
}
