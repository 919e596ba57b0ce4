// Replacement for AgentWeb 4.x's WebLifeCycle (not served): passes the page's life cycle to the WebView.
package com.just.agentweb;

public interface WebLifeCycle {
    void onPause();

    void onResume();

    void onDestroy();
}
