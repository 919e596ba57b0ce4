/*
 * Fills the four @BindView fields of a MockListActivity with views found by id under a source
 * view, and sets them back to null on unbind. findRequiredViewAsType fails when an id is absent or
 * the view has another class, so the layout must contain all four ids with matching types.
 */
package com.zaltavan.dratatro.app.mock.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MockListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which marks the binding as cleared.
   */
  private MockListActivity target;

  @UiThread
  public MockListActivity_ViewBinding(MockListActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MockListActivity_ViewBinding(MockListActivity target, View source) {
    this.target = target;

    target.mIvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.fl_common_back, "field 'mIvHeaderLeft'", FrameLayout.class);
    target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_context, "field 'mTvHeaderTitle'", TextView.class);
    target.mLvDiscoveryHotTopic = Utils.findRequiredViewAsType(source, R.id.lv_discovery_hot_topic, "field 'mLvDiscoveryHotTopic'", RecyclerView.class);
    target.mSpView = Utils.findRequiredViewAsType(source, R.id.sp_view, "field 'mSpView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MockListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeaderLeft = null;
    target.mTvHeaderTitle = null;
    target.mLvDiscoveryHotTopic = null;
    target.mSpView = null;
  }
}
