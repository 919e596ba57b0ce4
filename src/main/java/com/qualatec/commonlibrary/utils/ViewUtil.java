package com.qualatec.commonlibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qualatec.commonlibrary.widget.MyOnImageClickListener;
import com.qualatec.commonlibrary.widget.qmui.QMUITabSegment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared view set-up: lists, refresh layouts, tabs, input fields, HTML text and empty states.
 */
public class ViewUtil {

    /**
     * Called after every change of a field set up by setCommonET.
     */
    public interface OnTextChangedListener {
        void afterTextChanged(Editable editable);
    }

    /**
     * Vertical list.
     */
    public static void setRecycler(Context context, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * Grid with spanCount columns.
     */
    public static void setRecycler(Context context, RecyclerView recyclerView, int spanCount) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
    }

    /**
     * Vertical list; with canScroll false it does not scroll itself, for lists inside a scrolling
     * parent.
     */
    public static void setRecycler(Context context, RecyclerView recyclerView, final boolean canScroll) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return canScroll && super.canScrollVertically();
            }
        });
        recyclerView.setNestedScrollingEnabled(canScroll);
    }

    /**
     * Pull to refresh and pull up to load more, both started by the user only.
     */
    public static void setSmartRefresh(Context context, SmartRefreshLayout layout) {
        layout.setEnableRefresh(true);
        layout.setEnableLoadMore(true);
        layout.setEnableAutoLoadMore(false);
        layout.setEnableLoadMoreWhenContentNotFull(false);
    }

    /**
     * Ends a running refresh or load-more.
     */
    public static void setSmartFinish(SmartRefreshLayout layout) {
        layout.finishRefresh();
        layout.finishLoadMore();
    }

    /**
     * Same as setSmartFinish(layout); success only tells whether the request worked, the layout
     * ends the same way either time.
     */
    public static void setSmartFinish(SmartRefreshLayout layout, boolean success) {
        setSmartFinish(layout);
    }

    /**
     * The common tab colours: grey text, dark text for the selected tab.
     */
    public static void setCommonTab(Context context, QMUITabSegment tabSegment) {
        tabSegment.setDefaultNormalColor(Color.parseColor("#666666"));
        tabSegment.setDefaultSelectedColor(Color.parseColor("#131319"));
    }

    /**
     * Sets the hint and reports every change. A phone field keeps up to 11 digits and shows them
     * as "138 1234 5678" (callers strip the spaces).
     */
    public static void setCommonET(final EditText editText, String hint, final boolean isPhone, final OnTextChangedListener listener) {
        editText.setHint(hint);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isPhone) {
                    String formatted = formatPhone(s.toString());
                    if (!formatted.equals(s.toString())) {
                        editText.setText(formatted);
                        editText.setSelection(formatted.length());
                        return;
                    }
                }
                listener.afterTextChanged(s);
            }
        });
    }

    private static String formatPhone(String text) {
        String digits = text.replaceAll("\\D", "");
        if (digits.length() > 11) {
            digits = digits.substring(0, 11);
        }
        StringBuilder sb = new StringBuilder(digits);
        if (sb.length() > 7) {
            sb.insert(7, ' ');
        }
        if (sb.length() > 3) {
            sb.insert(3, ' ');
        }
        return sb.toString();
    }

    /**
     * Locks or unlocks typing while the text stays readable and selectable. The key listener is
     * kept in the field's tag under tagKey (a resource id) while locked.
     */
    public static void setEditTextEnable(int tagKey, EditText editText, boolean enable) {
        if (enable) {
            Object keyListener = editText.getTag(tagKey);
            if (keyListener instanceof KeyListener) {
                editText.setKeyListener((KeyListener) keyListener);
                editText.setTag(tagKey, null);
            }
        } else if (editText.getKeyListener() != null) {
            editText.setTag(tagKey, editText.getKeyListener());
            editText.setKeyListener(null);
        }
    }

    public static void setVGone(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setVInvis(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Enlarges the touch area of view by the given pixels on each side.
     */
    public static void expandViewTouchDelegate(final View view, final int top, final int bottom, final int left, final int right) {
        final View parent = (View) view.getParent();
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                view.getHitRect(bounds);
                bounds.top -= top;
                bounds.bottom += bottom;
                bounds.left -= left;
                bounds.right += right;
                parent.setTouchDelegate(new TouchDelegate(bounds, view));
            }
        });
    }

    /**
     * The empty state of a list: the picture and text of imageBase, centred.
     */
    public static View getEmptyView(Context context, ImageBase imageBase) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(imageBase.img());
        layout.addView(imageView);
        TextView textView = new TextView(context);
        textView.setText(imageBase.value());
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, dp(context, 12), 0, 0);
        layout.addView(textView);
        return layout;
    }

    /**
     * An empty footer heightDp tall, to keep the last rows clear of a bar over the list.
     */
    public static View getFooterView(Context context, float heightDp) {
        View view = new View(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, heightDp)));
        return view;
    }

    public static void setHtml(Activity activity, String html, TextView textView) {
        setHtml(activity, html, false, textView);
    }

    /**
     * Shows html with its pictures, which load in the background at up to the text width. A tap
     * on a picture opens the picture viewer, unless inList: then taps are left to the list row.
     */
    @SuppressWarnings("deprecation")
    public static void setHtml(final Activity activity, String html, boolean inList, final TextView textView) {
        Spanned spanned = Html.fromHtml(html == null ? "" : html, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                return loadHtmlImage(textView, source);
            }
        }, null);
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        while (text.length() > 0 && text.charAt(text.length() - 1) == '\n') {
            text.delete(text.length() - 1, text.length());
        }
        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        if (!inList && images.length > 0) {
            final List<String> urls = new ArrayList<>();
            for (ImageSpan image : images) {
                urls.add(image.getSource());
            }
            for (int i = 0; i < images.length; i++) {
                final int position = i;
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        new MyOnImageClickListener(activity).imageClicked(urls, position);
                    }
                }, text.getSpanStart(images[i]), text.getSpanEnd(images[i]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(text);
    }

    private static Drawable loadHtmlImage(final TextView textView, String source) {
        final LevelListDrawable drawable = new LevelListDrawable();
        Glide.with(textView).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                if (maxWidth > 0 && width > maxWidth) {
                    height = height * maxWidth / width;
                    width = maxWidth;
                }
                BitmapDrawable image = new BitmapDrawable(textView.getResources(), bitmap);
                image.setBounds(0, 0, width, height);
                drawable.addLevel(1, 1, image);
                drawable.setBounds(0, 0, width, height);
                drawable.setLevel(1);
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return drawable;
    }

    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
