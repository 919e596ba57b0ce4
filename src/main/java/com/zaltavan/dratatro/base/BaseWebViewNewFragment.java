/*
 * Hosts a web page in a fragment through AgentWeb. The address is a fixed host plus a path taken
 * from the fragment arguments, and when a login is present the Base64-encoded token and login id
 * are appended as query parameters. newInstance stores the path, and createFragment turns it into
 * mUrl, keeps a credential-free copy in mBaseUrl and registers with EventBus. initView adds the
 * credentials, clears the disk cache, builds the AgentWeb view and loads it. The lifecycle
 * overrides forward to AgentWeb, and a LoginEvent rebuilds the address from mBaseUrl and reloads
 * the page.
 */
package com.zaltavan.dratatro.base;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.qualatec.commonlibrary.base.BaseFragment;
import com.qualatec.commonlibrary.utils.AndroidInterfaceWeb;
import com.qualatec.commonlibrary.utils.AppUtil;
import com.qualatec.commonlibrary.utils.TUtils;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.qualatec.commonlibrary.widget.LoginEvent;
import com.zaltavan.dratatro.MyApplication;
import com.zaltavan.dratatro.R;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BaseWebViewNewFragment extends BaseFragment {

    /**
     * Container the AgentWeb view is attached to in initView, so the ButterKnife binding must set
     * it before initView runs.
     */
    @BindView(R.id.article_detail_web_view)
    FrameLayout mWebContent;

    /**
     * Created in initView; onPause, onResume, onDestroy and onSubLoginEvent use it without a null
     * check, so they rely on initView having run first.
     */
    private AgentWeb mAgentWeb;
    private static final String URL = "url";

    private String mUrl;
    /**
     * Host plus path without credentials; each login rebuild starts from this, so a second token
     * and userId are never stacked onto mUrl.
     */
    private String mBaseUrl;

    public static BaseWebViewNewFragment newInstance(String url) {
        Bundle arguments = new Bundle();
        arguments.putString(URL, url);

        BaseWebViewNewFragment fragment = new BaseWebViewNewFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void getData() {

    }

    @Override
    public void createFragment(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments!=null){
            // Only the path travels in the arguments and the host is prefixed here, so a path of
            // "/a" yields the host followed by "/a". A missing key makes getString return null,
            // which string concatenation turns into the text "null".
            mUrl = "https://www.webapp.example"+arguments.getString(URL);
            mBaseUrl = mUrl;
        }

        // Registered here and unregistered in onDestroy; without this, onSubLoginEvent is never
        // delivered.
        EventBus.getDefault().register(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_base_web_view;
    }

    @Override
    public void initView() {
        String userToken = MyApplication.getUserToken();
        //参数为 userLoginId
        String userLoginId = MyApplication.getUserLoginId();
        // Credentials are appended only when the address, token and login id all pass
        // TUtils.isValue; otherwise the plain address is loaded.
        if (TUtils.isValue(mUrl) && TUtils.isValue(userToken)&& TUtils.isValue(userLoginId)){

            byte[] bytes = userToken.getBytes();
            String tokenBase64Code = Base64.encode(bytes);

            byte[] nameBytes = userLoginId.getBytes();
            String userIdBase64Code = Base64.encode(nameBytes);
            // The separator depends on whether a query already exists: "/p" becomes
            // "/p?token=T&userId=U", while "/p?x=1" becomes "/p?x=1&token=T&userId=U", with T and
            // U being the Base64 values.
            if (mUrl.indexOf("?") == -1){
                mUrl = mUrl+"?token="+tokenBase64Code+"&userId="+userIdBase64Code;
            }else {
                mUrl = mUrl+"&token="+tokenBase64Code+"&userId="+userIdBase64Code;
            }
        }

        //清理所有缓存
        AgentWebConfig.clearDiskCache(getContext());

        // Runs after the disk cache is cleared. It attaches a full-size view to mWebContent, shows
        // the given error layout on a main-frame failure and starts loading mUrl.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mWebContent,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setMainFrameErrorView(R.layout.webview_error_view, R.id.error_reload_tv)//参数1是错误显示的布局，参数2点击刷新控件ID
                .createAgentWeb().ready().go(mUrl);

        // Exposes an AndroidInterfaceWeb to the page's JavaScript under the name androidjs.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("androidjs", new AndroidInterfaceWeb(mAgentWeb,getActivity(),null));
        WebView webView = mAgentWeb.getWebCreator().getWebView();
        WebSettings settings = webView.getSettings();
        String user_agent = settings.getUserAgentString();
        // Keeps the default user agent and appends an app marker followed by the version name from
        // AppUtil.
        settings.setUserAgentString(user_agent+"/hst/ShenLunYiDianTong"+ AppUtil.getVersionName(getContext()));

    }

    @Override
    public void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The web view is torn down before super.onDestroy, and unregistering from EventBus comes
        // last.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Builds the query from the current token and id and appends it to mUrl. mUrl is first reset
     * to the URL without credentials, so only the current pair is present.
     */
    @Subscribe
    public void onSubLoginEvent(LoginEvent loginEvent) {
        mUrl = mBaseUrl;

        String userToken = MyApplication.getUserToken();
        String userLoginId = MyApplication.getUserLoginId();
        //参数为 userLoginId
        if (TUtils.isValue(mUrl) && TUtils.isValue(userToken)&& TUtils.isValue(userLoginId)){

            byte[] bytes = userToken.getBytes();
            String tokenBase64Code = Base64.encode(bytes);

            byte[] nameBytes = userLoginId.getBytes();
            String userIdBase64Code = Base64.encode(nameBytes);
            if (mUrl.indexOf("?") == -1){
                mUrl = mUrl+"?token="+tokenBase64Code+"&userId="+userIdBase64Code;
            }else {
                mUrl = mUrl+"&token="+tokenBase64Code+"&userId="+userIdBase64Code;
            }
        }
        // Loads straight on the WebView. If any value fails the check above, the bare mBaseUrl is
        // loaded and earlier credentials are dropped.
        mAgentWeb.getWebCreator().getWebView().loadUrl(mUrl);

    }
}
