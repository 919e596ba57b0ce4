/*
 * Follows the same parse-and-rewire flow as HtmlText, but with HtmlTagHandlerForCustom and no
 * image loader or image shorthand rewrite. into passes the source through the custom handler's
 * overrideTags and parses it with Html.fromHtml without an image getter. It then replaces the
 * image and link spans with click spans bound to onTagClickListener. The After hook gets the
 * finished builder, and its result is what the TextView shows.
 */
package com.zaltavan.dratatro.app.dratezo.widget.htmltext;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.zaltavan.dratatro.app.dratezo.widget.VerticalImageSpan;
import com.zaltavan.dratatro.app.dratezo.widget.htmltext.span.ImageClickSpan;
import com.zaltavan.dratatro.app.dratezo.widget.htmltext.span.LinkClickSpan;

import java.util.ArrayList;
import java.util.List;

public class HtmlTextForCustom {
    private String source;

    private OnTagClickListener onTagClickListener;

    private After after;


    private HtmlTextForCustom(String source) {
        this.source = source;
    }


    public static HtmlTextForCustom from(String source) {
        return new HtmlTextForCustom(source);
    }


    public HtmlTextForCustom setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
        return this;
    }


    public HtmlTextForCustom after(After after) {
        this.after = after;
        return this;
    }


    /**
     * A null or empty source clears the view. source is overwritten with the overridden tags, so a
     * second call processes that output again.
     */
    public void into(TextView textView) {
        if (TextUtils.isEmpty(source)) {
            textView.setText("");
            return;
        }

        CharSequence s;
        HtmlTagHandlerForCustom tagHandler = new HtmlTagHandlerForCustom();

        List<String> list = new ArrayList<>();

        tagHandler.setTextView(textView);
        source = tagHandler.overrideTags(source);

        // No image getter is passed, so nothing here loads image drawables. The img tags still
        // yield ImageSpans, which the loop below handles.
        Spanned span = Html.fromHtml(source, null, tagHandler);

        // Wraps any result that is not a builder, so the cast below holds and spans can be edited.
        if (span instanceof SpannableStringBuilder) {
            s = span;
        } else {
            s = new SpannableStringBuilder(span);
        }

        list.clear();
        SpannableStringBuilder style = (SpannableStringBuilder) s;

        ImageSpan[] spans = style.getSpans(0, s.length(), ImageSpan.class);
        // Adds all image URLs to one list in span order. Every ImageClickSpan receives that list
        // object and its own index. A VerticalImageSpan is laid over each image range.
        for (int i = 0; i < spans.length; i++) {
            ImageSpan imgspan = spans[i];
            String url = imgspan.getSource();
            int start = style.getSpanStart(imgspan);
            int end = style.getSpanEnd(imgspan);
            list.add(url);
            VerticalImageSpan span1 = new VerticalImageSpan(spans[i].getDrawable());
            style.setSpan(span1, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // For "b.png?type=1", param[0] is "type=1". It becomes clickable only if it contains
            // "type" and getIntFormString returns 1. A URL without "?" is always clickable.
            String[] info = url.split("\\?");
            if (info.length > 1) {
                String[] param = info[1].split("&");
                int type = HtmlImageGetter.getIntFormString(param[0]);
                if (param[0].contains("type") && type == 1) {
                    ImageClickSpan myURLSpan = new ImageClickSpan(textView.getContext(), list, i);
                    myURLSpan.setListener(onTagClickListener);

                    // Removes the existing click spans over the image, so only the new span
                    // handles the tap.
                    ClickableSpan[] clickSpan = style.getSpans(start, end, ClickableSpan.class);
                    if (clickSpan != null) {
                        for (ClickableSpan c : clickSpan) {
                            style.removeSpan(c);
                        }
                    }
                    style.setSpan(myURLSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                ImageClickSpan myURLSpan = new ImageClickSpan(textView.getContext(), list, i);
                myURLSpan.setListener(onTagClickListener);

                ClickableSpan[] clickSpan = style.getSpans(start, end, ClickableSpan.class);
                if (clickSpan != null) {
                    for (ClickableSpan c : clickSpan) {
                        style.removeSpan(c);
                    }
                }
                style.setSpan(myURLSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // Turns each anchor URLSpan into a LinkClickSpan over the same range and with the same
        // URL.
        URLSpan[] urlSpans = style.getSpans(0, style.length(), URLSpan.class);
        if (urlSpans != null) {
            for (URLSpan urls : urlSpans) {
                int start = style.getSpanStart(urls);
                int end = style.getSpanEnd(urls);
                style.removeSpan(urls);
                LinkClickSpan myURLSpan = new LinkClickSpan(textView.getContext(), urls.getURL());
                myURLSpan.setListener(onTagClickListener);
                style.setSpan(myURLSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }

        // The hook's return value replaces the text that is shown.
        if (after != null)
            s = after.after(style);

        textView.setText(s);
    }

    public interface After {
        CharSequence after(SpannableStringBuilder html);
    }

}
