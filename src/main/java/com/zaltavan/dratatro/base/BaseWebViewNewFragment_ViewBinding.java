/*
 * Sets the fragment's FrameLayout field from the inflated view and clears it on unbind. unbind
 * works once; a second call throws IllegalStateException.
 */
package com.zaltavan.dratatro.base;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

public class BaseWebViewNewFragment_ViewBinding implements Unbinder {
  private BaseWebViewNewFragment target;

  public BaseWebViewNewFragment_ViewBinding(BaseWebViewNewFragment target, View source) {
    this.target = target;

    // Fails when the id is absent or the view is not a FrameLayout.
    target.mWebContent = Utils.findRequiredViewAsType(source, R.id.article_detail_web_view, "field 'mWebContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BaseWebViewNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebContent = null;
  }
}
