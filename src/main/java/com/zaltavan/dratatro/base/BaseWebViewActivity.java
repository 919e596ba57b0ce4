/*
 * Full-screen web page activity started through launch with a URL and a title extra.
 * createActivity reads both extras and registers with EventBus. initView, called from the base
 * onCreate, builds an AgentWeb inside mWebContent, adds encoded login values to the URL for
 * own-site pages, and updates the header from the page title. A LoginEvent tears the web view down
 * and rebuilds it so the new login values are used.
 */
package com.zaltavan.dratatro.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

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

public class BaseWebViewActivity extends BaseHttpBackActivity {

    @BindView(R.id.article_detail_web_view)
    FrameLayout mWebContent;


    //AgentWeb是对WebView进一步封装的容器
    private AgentWeb mAgentWeb;

    private static final String URL_PATH = "urlPath";
    private static final String TITLE = "title";


    private String urlPath,title;

    /**
     * Starts this activity; both values travel as intent extras and are read back in
     * createActivity.
     */
    public static void launch(final Activity activity,String urlPath,String title) {
        final Intent intent = new Intent(activity, BaseWebViewActivity.class);
        intent.putExtra(URL_PATH,urlPath);
        intent.putExtra(TITLE,title);
        activity.startActivity(intent);
    }

    @Override
    public boolean openToolbar() {
        return false;
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // Missing extras fall back to empty strings.
        urlPath = getIntent().getExtras().getString(URL_PATH,"");
        title = getIntent().getExtras().getString(TITLE,"");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_base_web_view;
    }

    /**
     * mAgentWeb is built in initView during the base onCreate, so it already exists when these
     * lifecycle methods run.
     */
    @Override
    protected void onPause() {

        mAgentWeb.getWebLifeCycle().onPause();//生命周期维护
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();//生命周期维护
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before the base teardown, and the EventBus registration from
        // createActivity is removed last.
        mAgentWeb.getWebLifeCycle().onDestroy();//生命周期维护
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {

        //登录时需要将登录信息拼接到url上
        String myToken = MyApplication.getUserToken();
        String mUserId = MyApplication.getUserLoginId();
        String loadUrl = urlPath;
        // Login values are added only when the URL, token and user id all pass TUtils.isValue and
        // TUtils.isOwnSite accepts the URL; otherwise the URL is loaded as given.
        if(TUtils.isValue(urlPath) && TUtils.isValue(myToken) && TUtils.isValue(mUserId) && TUtils.isOwnSite(urlPath)){
            String token = Base64.encode(myToken.getBytes());
            String userId = Base64.encode(mUserId.getBytes());
            // Example: "page" becomes "page?token=T&userId=U", while "page?a=1" becomes
            // "page?a=1&token=T&userId=U", where T and U are the Base64 forms.
            if (urlPath.indexOf("?") == -1){
                loadUrl=urlPath+ "?token="+token+"&userId="+userId;
            }else{
                loadUrl=urlPath+ "&token="+token+"&userId="+userId;
            }
        }
        // The disk cache is cleared on every build, including rebuilds after login.
        AgentWebConfig.clearDiskCache(this);
        mAgentWeb= null;
        mAgentWeb=AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(mWebContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件
                .useDefaultIndicator()// 使用默认进度条

                .setWebChromeClient(new WebChromeClient(){
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        if(!TextUtils.isEmpty(title)){
                            // Titles longer than 16 characters are cut; a 20-character title keeps
                            // only its first 16.
                            if(title.length() > 16){
                                title = title.substring(0,16);
                            }

                            setTitleText("", title, "", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The left button steps back through the web history and
                                    // finishes the activity only when there is no earlier page.
                                    if (!mAgentWeb.back()) {
                                        finish();
                                    }
                                }
                            }, null, 0, 0);
                        }

                    }
                })//设置 WebChromeClient

                .setMainFrameErrorView(R.layout.webview_error_view, R.id.error_reload_tv)
                .createAgentWeb()//
                .ready().go(loadUrl);
        // Page scripts reach AndroidInterfaceWeb under the name androidjs.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("androidjs", new AndroidInterfaceWeb(mAgentWeb, this, null));



        WebSettings mWebSettings = mAgentWeb.getWebCreator().getWebView().getSettings();

        // An app suffix and the version name are appended to the default user agent.
        mWebSettings.setUserAgentString(mWebSettings.getUserAgentString() + "/hst/ShenLunYiDianTong"+ AppUtil.getVersionName(this));
    }

    @Override
    public void getData() {

    }

    /**登录成功发送事件，刷新token和userId*/
    @Subscribe
    public void onSubLoginEvent(LoginEvent loginEvent) {
        // The old web view is destroyed and removed from the container before initView builds a
        // new one with the fresh login values.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
            mWebContent.removeAllViews();
        }
        initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb handles the key first, for example back navigation inside the page; keys it
        // does not consume fall through to the activity.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
