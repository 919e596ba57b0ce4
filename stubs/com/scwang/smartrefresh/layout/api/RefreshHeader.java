// Replacement for SmartRefreshLayout's RefreshHeader (library not served).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshHeader {
    /** The view shown above the content. */
    View getView();

    /** Gets None, PullDownToRefresh, ReleaseToRefresh or Refreshing. */
    void onStateChanged(RefreshState state);
}
