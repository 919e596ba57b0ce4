/*
 * Renders an HTML string into a TextView, turning images and links into clickable spans that
 * report to an OnTagClickListener. A caller builds an instance with from(), sets the optional
 * loader, listener and After callback, then calls into(). into() rewrites the custom image markup
 * into standard img tags and lets the tag handler rewrite the source. It then parses the result
 * with Html.fromHtml, using the image getter and tag handler, and replaces the image and URL click
 * behaviour with this package's own spans. The After callback may transform the finished builder
 * before it is shown.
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
 * 用于显示【行测】材料分析，与HtmlText的唯一区别就是标签的处理
 */
public class HtmlTextForMaterial {

    /**
     * Overwritten by into() with the rewritten markup, so a second into() call runs the
     * replacements again on text that has already been converted.
     */
    private String source;
    private After after;
    private OnTagClickListener onTagClickListener;
    private HtmlImageLoader imageLoader;

    private HtmlTextForMaterial(String source) {
        this.source = source;
    }

    public static HtmlTextForMaterial from(String source) {
        return new HtmlTextForMaterial(source);
    }

    public HtmlTextForMaterial setImageLoader(HtmlImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public HtmlTextForMaterial setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
        return this;
    }

    public HtmlTextForMaterial after(After after) {
        this.after = after;
        return this;
    }

    /**
     * Null or empty source clears the text and returns before any getter, handler or listener is
     * used.
     */
    public void into(TextView textView) {
        if (TextUtils.isEmpty(source)) {
            textView.setText("");
            return;
        }

        HtmlImageGetter imageGetter = new HtmlImageGetter();
        HtmlTagHandlerForMaterial tagHandlerForMaterial = new HtmlTagHandlerForMaterial();
        List<String> imageUrls = new ArrayList<>();

        //设置图片加载器
        imageGetter.setTextView(textView);
        imageGetter.setImageLoader(imageLoader);


        //处理<img:>标签
        source = source.replace("<img:", "<img src=");
        // Turns "<img:a.png img>" into "<img src=a.png >". Every other "img>" in the text is
        // shortened to ">" as well.
        source = source.replace("img>", ">");
        // Receives the source after the img rewrite but before the tag handler changes it.
        imageGetter.getImageSize(source);

        tagHandlerForMaterial.setTextView(textView);
        source = tagHandlerForMaterial.overrideTags(source);

        Spanned spanned = Html.fromHtml(source, imageGetter, tagHandlerForMaterial);

        CharSequence text = spanned;
        SpannableStringBuilder builder;
        // Html.fromHtml is declared to return only Spanned, so the text is wrapped in a
        // SpannableStringBuilder when it is not already one; spans must be editable for the steps
        // below.
        if (!(text instanceof SpannableStringBuilder)) {
            builder = new SpannableStringBuilder(spanned);
            text = builder;
        } else {
            builder = (SpannableStringBuilder) text;
        }

        imageUrls.clear();

        int len = builder.length();

        // 为图片设置点击事件
        ImageSpan[] imageSpans = builder.getSpans(0, len, ImageSpan.class);
        for (int i = 0; i < imageSpans.length; i++) {
            ImageSpan imageSpan = imageSpans[i];
            String imageUrl = imageSpan.getSource();
            int start = builder.getSpanStart(imageSpan);
            int end = builder.getSpanEnd(imageSpan);
            // Each URL is appended before any skip, so imageUrls and the loop index i stay
            // aligned. Every ImageClickSpan shares this same list, which holds all image URLs by
            // the time a click happens.
            imageUrls.add(imageUrl);

            // 居中显示
            builder.setSpan(new VerticalImageSpan(imageSpans[i].getDrawable()), start, end,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            // Only the part after the first "?" decides clickability. With "a.png?type=1&w=2",
            // arr[0] is "type=1" and the image is clickable. With "a.png?w=2&type=1", arr[0] is
            // "w=2", so no click span is added.
            String[] strings = imageUrl.split("\\?");
            if (strings.length > 1) {
                String str = strings[1];
                String[] arr = str.split("&");

                //是否可点击，只要第一个参数是type且值为1即可
                int show = HtmlImageGetter.getIntFormString(arr[0]);
                if (!arr[0].contains("type") || show != 1) {
                    continue;
                }

                ImageClickSpan imageSpan1 = new ImageClickSpan(textView.getContext(), imageUrls, i);
                imageSpan1.setListener(onTagClickListener);
                // Existing clickable spans over the image, including a URLSpan from an enclosing
                // link, are removed so that a tap reaches only the image handler.
                ClickableSpan[] spans = builder.getSpans(start, end, ClickableSpan.class);
                if (spans != null) {
                    for (ClickableSpan span : spans) {
                        builder.removeSpan(span);
                    }
                }
                builder.setSpan(imageSpan1, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                ImageClickSpan imageSpan2 = new ImageClickSpan(textView.getContext(), imageUrls, i);
                imageSpan2.setListener(onTagClickListener);
                ClickableSpan[] spans = builder.getSpans(start, end, ClickableSpan.class);
                if (spans != null) {
                    for (ClickableSpan span : spans) {
                        builder.removeSpan(span);
                    }
                }
                builder.setSpan(imageSpan2, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }


        //为a标签添加点击事件
        URLSpan[] urlSpans = builder.getSpans(0, builder.length(), URLSpan.class);
        if (urlSpans != null) {
            for (URLSpan span : urlSpans) {
                int start = builder.getSpanStart(span);
                int end = builder.getSpanEnd(span);
                builder.removeSpan(span);
                LinkClickSpan linkClickSpan = new LinkClickSpan(textView.getContext(), span.getURL());
                linkClickSpan.setListener(onTagClickListener);
                builder.setSpan(linkClickSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }

        CharSequence charSequence = after != null ? after.after(builder) : text;

        textView.setText(charSequence);
    }

    public interface After {
        CharSequence after(SpannableStringBuilder spannableStringBuilder);
    }
}
