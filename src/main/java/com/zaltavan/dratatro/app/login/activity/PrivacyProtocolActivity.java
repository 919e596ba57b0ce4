/*
 * Shows a titled page in a WebView with JavaScript enabled, loading the URL and title that launch
 * placed in the intent extras. It uses no presenter.
 */
package com.zaltavan.dratatro.app.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.dratezo.base.ui.JActivity;

import me.jessyan.art.mvp.IPresenter;

public class PrivacyProtocolActivity extends JActivity<IPresenter> {

  private static final String URL_PATH = "url_path";
  private static final String TITLE = "title";

  /**
   * Both values travel as intent extras under URL_PATH and TITLE, which init reads back.
   */
  public static void launch(Activity activity, String urlPath, String title) {
    Intent intent = new Intent(activity, PrivacyProtocolActivity.class);
    intent.putExtra(URL_PATH, urlPath);
    intent.putExtra(TITLE, title);
    activity.startActivity(intent);
  }

  @Override
  public int initView(Bundle savedInstanceState) {
    return R.layout.activity_privacy_protocol;
  }

  @Override
  public void init(Bundle savedInstanceState) {
    // Either extra is null if the screen was started without launch.
    String path = getIntent().getStringExtra(URL_PATH);
    String title = getIntent().getStringExtra(TITLE);
    setCommonTitle(title, "");
    WebView mWebView = findViewById(R.id.root_webview);
    WebSettings settings = mWebView.getSettings();
    settings.setJavaScriptEnabled(true);
    mWebView.loadUrl(path);
  }

  @Override
  public IPresenter obtainPresenter() {
    // Returning null means this screen runs without a presenter.
    return null;
  }

  @Override
  public void getData() {

  }

}
