/*
 * Renders its text bold without the font's extra top and bottom padding; the shorter constructors
 * pass null attributes and a zero style to the full one, which applies both settings.
 */
package com.qualatec.commonlibrary.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextBoldView extends AppCompatTextView {

    public TextBoldView(Context context) {
        this(context, null);
    }

    public TextBoldView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextBoldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after super so these settings override matching values applied from XML attributes.
        init();
    }

    private void init() {
        // 去掉字体的上下内边距
        setIncludeFontPadding(false);
        // 设置为粗体字体
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
}
