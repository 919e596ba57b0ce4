/*
 * A bubble popup with bigger and smaller font buttons that step a WebView's text zoom between 80,
 * 100 and 120 percent. onCreateBubbleView inflates the two buttons, and setUiBeforShow wires them
 * to the WebView passed to the two-argument constructor.
 */
package com.zaltavan.dratatro.widget;

import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.flyco.dialog.widget.popup.base.BaseBubblePopup;
import com.zaltavan.dratatro.R;

public class CustomBubblePopup extends BaseBubblePopup<CustomBubblePopup> {
    private LinearLayout ll_font_bigger,ll_font_smaller;
    private WebView mWebView;


    public CustomBubblePopup(Context context) {
        super(context);
    }



    public CustomBubblePopup(Context context,WebView webView) {
        super(context);
        this.mWebView = webView;
    }



    @Override
    public View onCreateBubbleView() {
        View inflate = View.inflate(mContext, R.layout.popup_bubble_image, null);
        ll_font_bigger = inflate.findViewById(R.id.ll_font_bigger);
        ll_font_smaller = inflate.findViewById(R.id.ll_font_smaller);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        super.setUiBeforShow();
        // mWebView is set only by the two-argument constructor.
        final WebSettings webSettings = mWebView.getSettings();

        ll_font_bigger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bigger: 80 goes to 100 and any other zoom to 120, so from 100 one tap reaches
                // 120 and further taps stay there.
                if (webSettings.getTextZoom() == 80) {
                    webSettings.setTextZoom(100);
                } else {
                    webSettings.setTextZoom(120);
                }
            }
        });
        ll_font_smaller.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Smaller mirrors it: 120 goes to 100 and any other zoom to 80, so from 100 one
                // tap gives 80 and further taps stay there.
                if (webSettings.getTextZoom() == 120) {
                    webSettings.setTextZoom(100);
                } else {
                    webSettings.setTextZoom(80);
                }
            }
        });
    }
}
