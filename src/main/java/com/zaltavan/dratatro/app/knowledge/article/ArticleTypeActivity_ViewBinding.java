/*
 * Binds ArticleTypeActivity's RecyclerView field and routes taps on the close view to
 * onViewClicked through a debouncing listener. The one-argument constructor searches the window's
 * decor view. unbind clears the field and the listener, and throws IllegalStateException if the
 * bindings were already cleared.
 */
package com.zaltavan.dratatro.app.knowledge.article;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

public class ArticleTypeActivity_ViewBinding implements Unbinder {
  private ArticleTypeActivity target;

  /**
   * Held only so unbind can remove its click listener.
   */
  private View tvCloseView;

  public ArticleTypeActivity_ViewBinding(ArticleTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArticleTypeActivity_ViewBinding(final ArticleTypeActivity target, View source) {
    this.target = target;

    target.rvArticleType = Utils.findRequiredViewAsType(source, R.id.rv_article_type, "field 'rvArticleType'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ArticleTypeActivity target = this.target;
    // Because target is set to null before anything else, a second unbind fails here instead of
    // touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvArticleType = null;

    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
