/*
 * Turns an HTML string into styled, clickable text inside a TextView. Callers build it with from,
 * may set an image loader, a tag click listener and an After hook, and then call into. into
 * rewrites the shorthand image markup and prepares it with HtmlImageGetter and HtmlTagHandler. It
 * parses the result through Html.fromHtml, then swaps the image and link spans for click spans
 * that report to the listener. The After hook runs last, and its return value is what the view
 * shows.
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

/**
 * Html文本类
 */
public class HtmlText {

    /**
     * 需要显示的Html文本
     */
    private String source;

    /**
     * Html中图片加载器,实现HtmlImageLoader接口
     */
    private HtmlImageLoader imageLoader;

    /**
     * Html中点击监听器,实现OnTagClickListener接口
     */
    private OnTagClickListener onTagClickListener;

    /**
     * 转换后监听器,实现After接口
     * 用来处理处理后文本的自定义操作
     */
    private After after;

    private HtmlText(String source) {
        this.source = source;
    }

    
    public static HtmlText from(String source) {
        return new HtmlText(source);
    }

    
    public HtmlText setImageLoader(HtmlImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    
    public HtmlText setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
        return this;
    }

    
    public HtmlText after(After after) {
        this.after = after;
        return this;
    }


    /**
     * A null or empty source clears the view and skips parsing. into overwrites source with the
     * rewritten markup, so calling it again processes the rewritten text.
     */
    public void into(TextView textView) {
        if (TextUtils.isEmpty(source)) {
            textView.setText("");
            return;
        }

        CharSequence s;
        HtmlImageGetter imgGetter = new HtmlImageGetter();
        HtmlTagHandler tagHandler = new HtmlTagHandler();

        List<String> list = new ArrayList<>();

        imgGetter.setTextView(textView);
        imgGetter.setImageLoader(imageLoader);
        // Rewrites the shorthand image form: "<img:a.png img>" becomes "<img src=a.png >". The
        // second replace changes every "img>" in the text.
        source = source.replace("<img:", "<img src=");
        source = source.replace("img>", ">");
        imgGetter.getImageSize(source);

        tagHandler.setTextView(textView);
        source = tagHandler.overrideTags(source);

        Spanned span = Html.fromHtml(source, imgGetter, tagHandler);

        // Wraps any Spanned that is not already a builder, so the cast below holds and spans can
        // be added and removed.
        if (span instanceof SpannableStringBuilder) {
            s = span;
        } else {
            s = new SpannableStringBuilder(span);
        }

        list.clear();
        SpannableStringBuilder style = (SpannableStringBuilder) s;

        ImageSpan[] spans = style.getSpans(0, s.length(), ImageSpan.class);
        // Every URL is appended to the same list in span order. Each ImageClickSpan gets that
        // shared list and its own index i. A VerticalImageSpan is laid over each image's range.
        for (int i = 0; i < spans.length; i++) {
            ImageSpan imgspan = spans[i];
            String url = imgspan.getSource();
            int start = style.getSpanStart(imgspan);
            int end = style.getSpanEnd(imgspan);
            list.add(url);
            VerticalImageSpan span1 = new VerticalImageSpan(spans[i].getDrawable());
            style.setSpan(span1, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // For "a.png?type=1&w=2", param[0] is "type=1". It must contain "type" and give 1 from
            // getIntFormString to get a click span. A URL with no "?" always gets one.
            String[] info = url.split("\\?");
            if (info.length > 1) {
                String[] param = info[1].split("&");
                int type = HtmlImageGetter.getIntFormString(param[0]);
                if (param[0].contains("type") && type == 1) {
                    ImageClickSpan myURLSpan = new ImageClickSpan(textView.getContext(), list, i);
                    myURLSpan.setListener(onTagClickListener);

                    // Removes the click spans already over the image first, so only the
                    // ImageClickSpan answers a tap there.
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

        // Each URLSpan becomes a LinkClickSpan with the same range and URL, which routes link taps
        // to onTagClickListener.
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

        // The hook may return any CharSequence, and that replaces the built text.
        if (after != null)
            s = after.after(style);

        textView.setText(s);
    }

    public interface After {
        CharSequence after(SpannableStringBuilder html);
    }

}
