/*
 * Fills the four view fields of CommentMoreActivity with the matching views by id, and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view, and the
 * other searches whatever root is passed in. Butterknife's findRequiredViewAsType throws when an
 * id is not found.
 */
package com.zaltavan.dratatro.app.dratezo;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;
import com.liaoinstan.springview.widget.SpringView;

public class CommentMoreActivity_ViewBinding implements Unbinder {
  private CommentMoreActivity target;

  public CommentMoreActivity_ViewBinding(CommentMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentMoreActivity_ViewBinding(CommentMoreActivity target, View source) {
    this.target = target;

    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.comment_more_listview, "field 'mListView'", ListView.class);
    target.spView = Utils.findRequiredViewAsType(source, R.id.comment_more_springview, "field 'spView'", SpringView.class);
  }

  /**
   * Can run only once: target is nulled before the fields are cleared, so a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    CommentMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.mListView = null;
    target.spView = null;
  }
}
