/*
 * Binds and unbinds the activity's view fields: the constructor looks up each layout id in a
 * source view and assigns it, cast to the field's type, and unbind sets the same fields back to
 * null once.
 */
package com.zaltavan.dratatro.app.mock.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

public class MockInfoActivity_ViewBinding implements Unbinder {
  private MockInfoActivity target;

  public MockInfoActivity_ViewBinding(MockInfoActivity target) {
    // Uses the window's decor view as the source, so the activity's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MockInfoActivity_ViewBinding(MockInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is not found in source, and the quoted text names the field
    // in that error.
    target.mIvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.fl_common_back, "field 'mIvHeaderLeft'", FrameLayout.class);
    target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_context, "field 'mTvHeaderTitle'", TextView.class);
    target.mIvHeaderShare = Utils.findRequiredViewAsType(source, R.id.tv_common_right, "field 'mIvHeaderShare'", TextView.class);
    target.mLlMockDown = Utils.findRequiredViewAsType(source, R.id.ll_mock_down, "field 'mLlMockDown'", LinearLayout.class);
    target.mLlMockResolving = Utils.findRequiredViewAsType(source, R.id.ll_mock_look_resolving, "field 'mLlMockResolving'", LinearLayout.class);
    target.mLlMockRanking = Utils.findRequiredViewAsType(source, R.id.ll_mock_ranking, "field 'mLlMockRanking'", LinearLayout.class);
    target.mTvMockState = Utils.findRequiredViewAsType(source, R.id.tv_mock_state, "field 'mTvMockState'", TextView.class);
    target.mTvMockNum = Utils.findRequiredViewAsType(source, R.id.tv_mock_num, "field 'mTvMockNum'", TextView.class);
    target.mTvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
  }

  @Override
  public void unbind() {
    MockInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so the binding no longer holds the activity; then each bound
    // field is reset to null.
    this.target = null;

    target.mIvHeaderLeft = null;
    target.mTvHeaderTitle = null;
    target.mIvHeaderShare = null;
    target.mLlMockDown = null;
    target.mLlMockResolving = null;
    target.mLlMockRanking = null;
    target.mTvMockState = null;
    target.mTvMockNum = null;
    target.mTvBuy = null;
  }
}
