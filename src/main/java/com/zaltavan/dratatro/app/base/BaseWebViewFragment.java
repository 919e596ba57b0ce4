/*
 * Shows either a page under the backend host or an inline HTML string in a WebView built in code
 * and added to a container from the layout. newInstance stores the text under one of two bundle
 * keys chosen by flag, and createFragment reads both keys back. getData loads the URL if one is
 * set and the HTML otherwise. initView must run before getData, because getData uses the WebView
 * that initView creates.
 */
package com.zaltavan.dratatro.app.base;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.qualatec.commonlibrary.base.BaseFragment;
import com.zaltavan.dratatro.R;

public class BaseWebViewFragment extends BaseFragment {

    private static final String URL = "url";
    private static final String HTML = "html";
    @BindView(R.id.ll_discover_content)
    LinearLayout llDiscoverContent;
    private WebView mWebView;
    private String mUrl;
    private String mHtml;

    /**
     * flag must equal "url" or "html"; any other value stores nothing and leaves both fields null,
     * and a null flag throws NullPointerException.
     */
    public static BaseWebViewFragment newInstance(String urlOrhtml, String flag) {
        Bundle bundle = new Bundle();
        if (flag.equals(URL)) {
            bundle.putString(URL, urlOrhtml);
        } else if (flag.equals(HTML)) {
            bundle.putString(HTML, urlOrhtml);
        }
        BaseWebViewFragment fragment = new BaseWebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void createFragment(Bundle bundle) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.mUrl = arguments.getString(URL);
            this.mHtml = arguments.getString(HTML);
        }
    }

    @Override
    public void initView() {
        mWebView = new WebView(mActivity);
        WebSettings settings = mWebView.getSettings();
        // HTTPS pages may load HTTP images and media but not HTTP scripts, and JavaScript runs.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setJavaScriptEnabled(true);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mWebView.setLayoutParams(params);
        llDiscoverContent.addView(mWebView);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_webview;
    }

    @Override
    public void getData() {
        // mUrl is a path appended to the fixed host, so it needs a leading slash. HTML is loaded
        // with that host as its base URL, so its relative links resolve against it.
        if (mUrl != null) {
            mWebView.loadUrl("https://www.app-backend.example" + mUrl);
        } else {
            mWebView.loadDataWithBaseURL("https://www.app-backend.example", mHtml, "text/html", "utf-8", null);
        }
    }
}
