/*
 * Draws a list number such as "3. " in the leading margin of a paragraph. The margin width is the
 * width of that text measured with the paint passed to the constructor. Text is drawn only on the
 * line where the span starts, so wrapped lines keep the indent but show no number.
 */
package com.zaltavan.dratatro.app.dratezo.widget.htmltext.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.LeadingMarginSpan;

public class NumberSpan implements LeadingMarginSpan {

    private final String mNumber;
    private final int mTextWidth;

    public NumberSpan(TextPaint textPaint, int number) {
        mNumber = Integer.toString(number) + ". ";
        mTextWidth = (int) textPaint.measureText(mNumber);
    }

    @Override
    public int getLeadingMargin(boolean first) {
        return mTextWidth;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir,
                                  int top, int baseline, int bottom,
                                  CharSequence text, int start, int end,
                                  boolean first, Layout layout) {
        if (text instanceof Spanned && ((Spanned) text).getSpanStart(this) == start) {
            c.drawText(mNumber, x, baseline, p);
        }
    }
}
