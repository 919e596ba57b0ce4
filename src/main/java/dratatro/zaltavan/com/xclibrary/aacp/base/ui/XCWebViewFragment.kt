/*
 * Shows a web page in an AgentWeb view inside a fragment. The page URL is a fixed host plus a path
 * passed in through newInstance, and it gets Base64 token and userId parameters when the user is
 * logged in. The fragment forwards its pause, resume and destroy events to AgentWeb. It also
 * resizes the WebView to the page's content height, and the page can report a minimum height
 * through the JS interface. Through webHeight that height lands in resizeHeight, which the
 * pre-draw listener reads; oldWebHeight keeps the last height applied. init calls view!!, so it
 * must run once the fragment's view exists.
 */
package dratatro.zaltavan.com.xclibrary.aacp.base.ui

import android.os.Bundle
import android.view.ViewTreeObserver
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.qualatec.commonlibrary.base.BaseApplication
import com.qualatec.commonlibrary.utils.AndroidInterfaceWeb
import com.qualatec.commonlibrary.utils.AppUtil
import com.qualatec.commonlibrary.utils.TUtils
import com.qualatec.commonlibrary.utils.WebJsInterfaceCallback
import com.qualatec.commonlibrary.utils.security.Base64
import com.zaltavan.dratatro.dratezo.base.ui.JFragment
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import me.jessyan.art.mvp.IPresenter
import dratatro.zaltavan.com.xclibrary.R

class XCWebViewFragment : JFragment<IPresenter?>(), WebJsInterfaceCallback {
    /**
     * Stays null until init builds it, so the lifecycle overrides use safe calls.
     */
    var mAgentWeb: AgentWeb? = null
    private var mUrl: String? = null




    override fun getData() {

    }

    override fun obtainPresenter(): IPresenter? {
        return null
    }

    override fun onPause() {
        mAgentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        mAgentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    public override fun onDestroy() {
        mAgentWeb?.webLifeCycle?.onDestroy()
        super.onDestroy()
    }

    /* JS 返回的最小内容高度（像素） */
    var resizeHeight = 0

    /* 记录原始WebView的高度 */
    var oldWebHeight = 0

    /**
     * Converts the height the page reports into pixels using the screen density, for example 500 ×
     * 3.0 = 1500. A null height throws here because of the !!.
     */
    override fun webHeight(height: Float?) {
        val dpi: Float = resources.displayMetrics.density
        resizeHeight = (height!! * dpi).toInt()
    }

    /**
     * webview 环境配置
     */
    override fun init(savedInstanceState: Bundle?) {
        // The path comes from the "xc_value" argument that newInstance stores.
        mUrl = "https://www.webhost.example" + arguments?.getString("xc_value")
        val userToken = BaseApplication.getUserToken()
        val userId = BaseApplication.getUserLoginId()
        // Credentials are appended only when TUtils.isValue accepts the URL, the token and the
        // user id.
        if (TUtils.isValue(mUrl) && TUtils.isValue(userToken) && TUtils.isValue(userId)) {
            val s_token = Base64.encode(userToken!!.toByteArray())
            val s_userId = Base64.encode(userId!!.toByteArray())

            // Chooses the separator for the new parameters. A URL of "/a" becomes
            // "/a?token=…&userId=…", while "/a?x=1" becomes "/a?x=1&token=…&userId=…".
            if (mUrl?.indexOf("?") == -1) {
                mUrl += "?token=" + s_token + "&userId=" + s_userId
            } else {
                mUrl += "&token=" + s_token + "&userId=" + s_userId
            }
        }

        // Clears AgentWeb's disk cache before every load.
        AgentWebConfig.clearDiskCache(context)
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(view!!.findViewById<FrameLayout>(R.id.mWebContent), LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                //自定义错误页面，布局中的View需要实现点击刷新
                .setMainFrameErrorView(R.layout.layout_error, R.id.tv_click_error)
                .createAgentWeb()
                .ready()
                .go(mUrl)

        // Exposes AndroidInterfaceWeb to page scripts as "androidjs". This fragment is passed in
        // as the WebJsInterfaceCallback, which is how webHeight gets called.
        mAgentWeb?.jsInterfaceHolder?.addJavaObject("androidjs", AndroidInterfaceWeb(mAgentWeb, activity, this))
        val webView = mAgentWeb?.webCreator?.webView
        val settings: WebSettings? = webView?.settings
        val userAgent = settings?.userAgentString
        val myUserAgent = "$userAgent/hst/ShenLunYiDianTong"
        // The final user agent is the default one, then a fixed marker, then the app's version
        // name.
        val s = myUserAgent + AppUtil.getVersionName(context!!)
        settings?.userAgentString = s
        settings?.setUseWideViewPort(true)
        // Replacing the client lets onPageFinished run the resize script after each load.
        webView?.webViewClient = MyCustomWebViewClient()

        val viewTreeObserver = webView?.getViewTreeObserver()
        // Sets the WebView's height to its content height in pixels, never less than resizeHeight.
        // For example, a content height of 800 at density 2 gives 1600; if resizeHeight is 1800,
        // then 1800 is used.
        viewTreeObserver?.addOnPreDrawListener(ViewTreeObserver.OnPreDrawListener {
            val contentHeight = webView?.getContentHeight()
            var height = (contentHeight!! * webView!!.resources.displayMetrics.density).toInt()
            /**
             * 首页部分内容没有进入，使用js返回的最小高度来解决该问题
             */
            if (height < resizeHeight) {
                height = resizeHeight
            }
            // 获取变化后的Content高度，与之前记录的高度相比较
            if (oldWebHeight >= height)
            // 高度没有变化，立刻进行绘制
                return@OnPreDrawListener true
            val params = webView?.getLayoutParams()
            params?.height = height
            webView?.setLayoutParams(params)
            // This value is recorded so that later pre-draw passes at the same height do not set
            // the layout params again.
            oldWebHeight = height
            true
        })
    }


    private inner class MyCustomWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            //页面的js里要包括:AndroidFunction.resize
            super.onPageFinished(view, url)
            // Calls the page's AndroidFunction.resize with document.body.scrollHeight once each
            // page finishes loading.
            view?.loadUrl("javascript:AndroidFunction.resize(document.body.scrollHeight)")
        }
    }


    /**
     * 返回当前布局
     *
     * @return
     */
    override fun initView(): Int {
        // This layout must contain mWebContent, because init attaches the AgentWeb view there.
        return R.layout.fragment_xcweb_view
    }

    companion object {

        /**
         * @param url
         * @return
         */
        fun newInstance(url: String): XCWebViewFragment {
            // The URL is stored as a path and not a full address, because init puts the fixed host
            // in front of it.
            val args = Bundle()
            args.putString("xc_value", url)
            val fragment = XCWebViewFragment()
            fragment.setArguments(args)
            return fragment
        }
    }
}
