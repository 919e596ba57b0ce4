/*
 * Shows a web page inside a container from the layout. newInstance stores a relative path as an
 * argument, and createFragment reads it. initView builds a WebView that fills the container, and
 * getData loads the path appended to a fixed site root. The WebView is made in code and is only
 * set in initView, so getData depends on initView having run first.
 */
package com.zaltavan.dratatro.app.testbank.fragment;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.qualatec.commonlibrary.base.BaseFragment;
import com.zaltavan.dratatro.R;

public class WebViewFragment extends BaseFragment {

    private static final String URL = "url";

    @BindView(R.id.ll_discover_content)
    LinearLayout llDiscoverContent;

    private String mUrl;
    private WebView mWebView;


    public static WebViewFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(URL, url);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void createFragment(Bundle bundle) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mUrl = arguments.getString(URL);
        }
    }

    @Override
    public void initView() {

        mWebView = new WebView(mActivity);
        // Match-parent params make the WebView fill the LinearLayout it is added to.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mWebView.setLayoutParams(layoutParams);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        llDiscoverContent.addView(mWebView);

    }

    @Override
    public void getData() {
        // mUrl is appended as is, so it has to begin with a slash to form a valid address; a null
        // mUrl puts the text null into the address.
        mWebView.loadUrl("https://www.exam-app.example" + mUrl);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_webview;
    }

}
