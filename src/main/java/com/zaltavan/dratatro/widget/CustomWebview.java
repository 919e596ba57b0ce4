/*
 * A WebView that only re-exposes its vertical scroll range.
 */
package com.zaltavan.dratatro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CustomWebview  extends WebView{
    private static final String TAG="mywebview";

    public CustomWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebview(Context context) {
        super(context);
    }

    /**
     * Public access lets other classes read the content's scroll range; the value is WebView's
     * own.
     */
    @Override
    public int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();
    }
}
