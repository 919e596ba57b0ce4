/*
 * Looks up WordSizeView's four labels and SeekBar by id and assigns them to its package-visible
 * fields, then clears those fields again in unbind.
 */
package com.zaltavan.dratatro.widget;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

public class WordSizeView_ViewBinding implements Unbinder {
  private WordSizeView target;

  public WordSizeView_ViewBinding(WordSizeView target) {
    // Searches the target view's own tree for the ids.
    this(target, target);
  }

  public WordSizeView_ViewBinding(WordSizeView target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view has a different type.
    target.mTvSmall = Utils.findRequiredViewAsType(source, R.id.tv_small, "field 'mTvSmall'", TextView.class);
    target.mTvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvCenter'", TextView.class);
    target.mTvBig = Utils.findRequiredViewAsType(source, R.id.tv_big, "field 'mTvBig'", TextView.class);
    target.mTvSuperBig = Utils.findRequiredViewAsType(source, R.id.tv_super_big, "field 'mTvSuperBig'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mSeekBar'", SeekBar.class);
  }

  @Override
  public void unbind() {
    WordSizeView target = this.target;
    // unbind can succeed only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSmall = null;
    target.mTvCenter = null;
    target.mTvBig = null;
    target.mTvSuperBig = null;
    target.mSeekBar = null;
  }
}
