/*
 * Html.fromHtml calls getDrawable for each image, which returns a LevelListDrawable at once and
 * starts the load. The callback later swaps in the loaded or error image by level, sets its bounds
 * and resets the TextView's text so the new size is laid out. Sizes come from the tag attributes
 * read by getImageSize, else from the image itself, scaled to the available width. setTextView
 * must come before any load, and getImageSize before fromHtml for tag sizes to apply.
 */
package com.zaltavan.dratatro.app.dratezo.widget.htmltext;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Loads the images of an HTML text, through the HtmlImageLoader if one is set, else with Glide.
 * Each image shows the loader's default drawable until it arrives (level 1) or fails (level 2),
 * then the TextView is laid out again. Images wider than the text are scaled down to it.
 */
public class HtmlImageGetter implements Html.ImageGetter {

    private static final Pattern IMG_TAG = Pattern.compile("<img[^>]*>", Pattern.CASE_INSENSITIVE);
    /**
     * Captures the attribute name and its value without quotes; an unquoted value ends at
     * whitespace or '>'.
     */
    private static final Pattern IMG_ATTR = Pattern.compile("(src|width|height)\\s*=\\s*['\"]?([^'\"\\s>]+)",
            Pattern.CASE_INSENSITIVE);
    /**
     * At most nine digits, so the parsed value always fits in an int.
     */
    private static final Pattern NUMBER = Pattern.compile("\\d{1,9}");

    private TextView mTextView;
    private HtmlImageLoader mImageLoader;
    /**
     * Width and height given in the img tags, by src.
     */
    private final Map<String, int[]> mImageSizes = new HashMap<>();

    /**
     * The number in a value such as "type=1" or "300px"; 0 when there is none.
     */
    public static int getIntFormString(String value) {
        // Only the text after the first '=' is searched; without one, indexOf gives -1 and the
        // whole value is searched. E.g. "300px" gives 300 and "auto" gives 0.
        Matcher matcher = NUMBER.matcher(value.substring(value.indexOf('=') + 1));
        return matcher.find() ? Integer.parseInt(matcher.group()) : 0;
    }

    public void setTextView(TextView textView) {
        mTextView = textView;
    }

    public void setImageLoader(HtmlImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    /**
     * Reads the width and height attributes of the img tags in the source.
     */
    public void getImageSize(String source) {
        Matcher tag = IMG_TAG.matcher(source);
        while (tag.find()) {
            String src = null;
            int width = 0;
            int height = 0;
            Matcher attr = IMG_ATTR.matcher(tag.group());
            while (attr.find()) {
                String name = attr.group(1).toLowerCase();
                if (name.equals("src")) {
                    src = attr.group(2);
                } else if (name.equals("width")) {
                    width = getIntFormString(attr.group(2));
                } else {
                    height = getIntFormString(attr.group(2));
                }
            }
            // A tag with no src, or with a missing or zero size, is skipped; a later tag with the
            // same src overwrites an earlier one.
            if (src != null && width > 0 && height > 0) {
                mImageSizes.put(src, new int[]{width, height});
            }
        }
    }

    @Override
    public Drawable getDrawable(final String source) {
        // Returned before the image loads, so Html keeps this object; its level and bounds change
        // later in show.
        final LevelListDrawable drawable = new LevelListDrawable();
        Drawable placeholder = mImageLoader == null ? null : mImageLoader.getDefaultDrawable();
        if (placeholder != null) {
            drawable.addLevel(0, 0, placeholder);
            drawable.setLevel(0);
            // Without a placeholder the bounds stay empty, so the image takes no space until it
            // arrives.
            drawable.setBounds(getBounds(source, placeholder));
        }
        HtmlImageLoader.Callback callback = new HtmlImageLoader.Callback() {
            @Override
            public void onLoadComplete(Bitmap bitmap) {
                show(drawable, 1, new BitmapDrawable(mTextView.getResources(), bitmap), source);
            }

            @Override
            public void onLoadFailed() {
                // With no loader there is no error drawable, so show returns and the drawable
                // stays as it was.
                show(drawable, 2, mImageLoader == null ? null : mImageLoader.getErrorDrawable(), source);
            }
        };
        if (mImageLoader != null) {
            mImageLoader.loadImage(source, callback);
        } else {
            loadWithGlide(source, callback);
        }
        return drawable;
    }

    private void loadWithGlide(String source, final HtmlImageLoader.Callback callback) {
        Glide.with(mTextView).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                callback.onLoadComplete(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                callback.onLoadFailed();
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    private void show(LevelListDrawable drawable, int level, Drawable image, String source) {
        if (image == null) {
            return;
        }
        drawable.addLevel(level, level, image);
        drawable.setLevel(level);
        drawable.setBounds(getBounds(source, image));
        // Setting the same text again makes the TextView lay out its spans anew with the new
        // bounds.
        mTextView.setText(mTextView.getText());
    }

    private Rect getBounds(String source, Drawable image) {
        int[] size = mImageSizes.get(source);
        // Tag sizes take precedence over intrinsic ones, and a negative intrinsic size counts as
        // 0.
        int width = size != null ? size[0] : Math.max(image.getIntrinsicWidth(), 0);
        int height = size != null ? size[1] : Math.max(image.getIntrinsicHeight(), 0);
        int maxWidth = getMaxWidth();
        boolean fit = mImageLoader != null && mImageLoader.fitWidth();
        // Scales down when too wide, or always when the loader asks to fit, keeping the aspect
        // ratio. E.g. 1200x800 with maxWidth 600 gives 600x400. Width 0 skips scaling, which
        // avoids a division by zero.
        if (width > 0 && (width > maxWidth || fit)) {
            height = height * maxWidth / width;
            width = maxWidth;
        }
        return new Rect(0, 0, width, height);
    }

    private int getMaxWidth() {
        if (mImageLoader != null && mImageLoader.getMaxWidth() > 0) {
            return mImageLoader.getMaxWidth();
        }
        // Before the first layout this is 0 or less, so the screen width is used instead.
        int width = mTextView.getWidth() - mTextView.getPaddingLeft() - mTextView.getPaddingRight();
        return width > 0 ? width : mTextView.getResources().getDisplayMetrics().widthPixels;
    }
}
