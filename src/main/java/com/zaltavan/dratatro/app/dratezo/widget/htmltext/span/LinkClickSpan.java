/*
 * Carries an a tag's url so that a tap reaches the listener.
 */
package com.zaltavan.dratatro.app.dratezo.widget.htmltext.span;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zaltavan.dratatro.app.dratezo.widget.htmltext.OnTagClickListener;

/**
 * Link of an a tag; a tap reports its url.
 */
public class LinkClickSpan extends ClickableSpan {

    private final Context context;
    private final String url;
    private OnTagClickListener listener;

    public LinkClickSpan(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public void setListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        // Without a listener set, a tap does nothing.
        if (listener != null) {
            listener.onLinkClick(context, url);
        }
    }
}
