/*
 * Draws a line chart: setData stores the labels and one or more value lists, and onDraw spaces the
 * labels evenly along a bottom axis, then draws each list as a path with a dot and its number at
 * every point. Heights scale against the largest value, but never against less than 100, and lists
 * take colours from LINE_COLORS in turn, the fourth reusing the first.
 */
package com.qualatec.commonlibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 折线图：横轴为标签，每组数据画一条折线
 */
public class LineView extends View {
    private static final int[] LINE_COLORS = {0xff3a8cff, 0xffff8a3a, 0xff2fc27a};
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private List<String> mLabels = new ArrayList<>();
    private List<List<Integer>> mLines = new ArrayList<>();

    public LineView(Context context) {
        this(context, null);
    }

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(2 * mDensity);
        mAxisPaint.setColor(0xffdddddd);
        mAxisPaint.setStrokeWidth(mDensity);
        mTextPaint.setColor(0xff999999);
        mTextPaint.setTextSize(11 * mDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * @param labels 横轴标签
     * @param lines  一组或多组数值，每组与标签一一对应
     */
    @SafeVarargs
    public final void setData(List<String> labels, List<Integer>... lines) {
        mLabels = labels;
        // The varargs array becomes the line list; labels and lists are held rather than copied,
        // so later changes to them appear when the view next draws.
        mLines = Arrays.asList(lines);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mLabels.size();
        if (count == 0) {
            return;
        }
        // A floor of 100: values 20 and 50 reach a fifth and a half of the chart height, while a
        // value of 250 raises the scale to 250.
        int max = 100;
        for (List<Integer> line : mLines) {
            for (Integer value : line) {
                max = Math.max(max, value);
            }
        }
        float pad = 24 * mDensity;
        float bottom = getHeight() - pad;
        float chartHeight = bottom - pad;
        // Points spread between the side paddings: 5 labels on a 1000px view at density 2 (pad 48)
        // sit 226px apart; a single label is centred instead.
        float step = count > 1 ? (getWidth() - 2 * pad) / (count - 1) : 0;
        float startX = count > 1 ? pad : getWidth() / 2f;
        canvas.drawLine(pad, bottom, getWidth() - pad, bottom, mAxisPaint);
        for (int i = 0; i < count; i++) {
            canvas.drawText(mLabels.get(i), startX + i * step, bottom + 16 * mDensity, mTextPaint);
        }
        for (int l = 0; l < mLines.size(); l++) {
            List<Integer> line = mLines.get(l);
            int color = LINE_COLORS[l % LINE_COLORS.length];
            mLinePaint.setColor(color);
            mTextPaint.setColor(color);
            Path path = new Path();
            // A list shorter than the labels stops early, and values past the last label are not
            // plotted.
            for (int i = 0; i < Math.min(count, line.size()); i++) {
                float x = startX + i * step;
                float y = bottom - chartHeight * line.get(i) / max;
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
                canvas.drawCircle(x, y, 3 * mDensity, mTextPaint);
                canvas.drawText(String.valueOf(line.get(i)), x, y - 6 * mDensity, mTextPaint);
            }
            canvas.drawPath(path, mLinePaint);
        }
        // The text paint was recoloured for each line, so it goes back to grey for the next
        // frame's labels.
        mTextPaint.setColor(0xff999999);
    }
}
