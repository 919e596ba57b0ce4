// Replacement for SmartRefreshLayout's RefreshFooter (library not served).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshFooter {
    /** The view shown below the content. */
    View getView();

    /** Gets None, PullUpToLoad, ReleaseToLoad, Loading or NoMoreData. */
    void onStateChanged(RefreshState state);
}
