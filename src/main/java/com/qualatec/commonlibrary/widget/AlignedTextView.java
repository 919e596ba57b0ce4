/*
 * A text view whose full lines are spread out so the words reach both edges.
 */
package com.qualatec.commonlibrary.widget;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 两端对齐的TextView
 */
public class AlignedTextView extends AppCompatTextView {

    public AlignedTextView(Context context) {
        this(context, null);
    }

    public AlignedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inter-word justification exists from Android 8.0 (API 26). On older versions the text
        // keeps its normal alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
    }
}
