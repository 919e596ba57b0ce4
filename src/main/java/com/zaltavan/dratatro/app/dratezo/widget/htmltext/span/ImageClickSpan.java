/*
 * Makes an image in rendered text clickable, carrying the text's image url list and this image's
 * index to the listener.
 */
package com.zaltavan.dratatro.app.dratezo.widget.htmltext.span;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zaltavan.dratatro.app.dratezo.widget.htmltext.OnTagClickListener;

import java.util.List;

/**
 * Makes an image clickable; a tap reports all image urls of the text and this image's index.
 */
public class ImageClickSpan extends ClickableSpan {

    private final Context context;
    private final List<String> imageUrls;
    private final int position;
    private OnTagClickListener listener;

    public ImageClickSpan(Context context, List<String> imageUrls, int position) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.position = position;
    }

    public void setListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        // Until setListener is called, a tap does nothing.
        if (listener != null) {
            listener.onImageClick(context, imageUrls, position);
        }
    }
}
