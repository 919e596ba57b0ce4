package dratatro.zaltavan.com.xclibrary.widget

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * List header that shows a web page (the course introduction) at its full height.
 */
class NewsDetailHeader {

    private var mWebView: WebView? = null

    fun getView(parent: ViewGroup): View {
        val webView = WebView(parent.context)
        webView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        mWebView = webView
        return webView
    }

    /**
     * Height of the header as laid out; 0 before getView or layout.
     */
    fun getViewHeight(): Int = mWebView?.height ?: 0

    fun loadUrl(url: String) {
        mWebView?.loadUrl(url)
    }
}
