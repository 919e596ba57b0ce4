/*
 * Draws a radar chart from three lists that callers set: labels, current values and old values.
 * onDraw sizes the chart to the smaller side minus room for the labels. It then draws the rings
 * and spokes, then both value polygons through polygon, and finally places each label outside its
 * spoke. angle, x and y share one formula, so rings, spokes, areas and labels line up. The setters
 * only store the lists, so a change shows only after doInvalidate or another redraw.
 */
package dratatro.zaltavan.com.xclibrary.widget.radar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Radar chart: one axis per label of textArray (the first one points up), a web of LAYERS rings
 * from 0 to webMaxProgress, the old values as a grey area and the current values as a teal one.
 */
public class RadarView extends View {
    private static final int LAYERS = 5;
    private List<String> textArray = new ArrayList<>();
    /**
     * Values are matched to labels by index; entries beyond the number of labels are ignored.
     */
    private List<Integer> progressList = new ArrayList<>();
    private List<Integer> oldProgressList = new ArrayList<>();
    /**
     * Every value is divided by this. A value of 0 or less draws both areas as a single point at
     * the centre.
     */
    private int webMaxProgress = 100;
    private final Paint webPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webPaint.setStyle(Paint.Style.STROKE);
        webPaint.setColor(Color.parseColor("#DDDDDD"));
        webPaint.setStrokeWidth(dp(1));
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public List<String> getTextArray() {
        return textArray;
    }

    public void setTextArray(List<String> textArray) {
        this.textArray = textArray;
    }

    public List<Integer> getProgressList() {
        return progressList;
    }

    public void setProgressList(List<Integer> progressList) {
        this.progressList = progressList;
    }

    public List<Integer> getOldProgressList() {
        return oldProgressList;
    }

    public void setOldProgressList(List<Integer> oldProgressList) {
        this.oldProgressList = oldProgressList;
    }

    /**
     * The value at the outer ring (100 unless set).
     */
    public void setWebMaxProgress(int webMaxProgress) {
        this.webMaxProgress = webMaxProgress;
    }

    /**
     * Redraws with the lists set last.
     */
    public void doInvalidate() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A null or empty label list draws nothing, not even the web.
        int count = textArray == null ? 0 : textArray.size();
        if (count == 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Two text heights of margin leave room for the labels. For example, a 300×200 view with
        // 24 px text gets a radius of 100 − 48 = 52.
        float radius = Math.min(getWidth(), getHeight()) / 2f - textPaint.getTextSize() * 2;
        // A view too small for a positive radius stops here, before anything is drawn.
        if (radius <= 0) {
            return;
        }
        // Ring k sits at radius·k/5, so with a radius of 52 the rings lie 10.4, 20.8, 31.2, 41.6
        // and 52 px from the centre.
        for (int layer = 1; layer <= LAYERS; layer++) {
            canvas.drawPath(polygon(cx, cy, radius * layer / LAYERS, count, null), webPaint);
        }
        for (int i = 0; i < count; i++) {
            canvas.drawLine(cx, cy, x(cx, radius, i, count), y(cy, radius, i, count), webPaint);
        }
        // The old values are drawn first so that the current area is painted over them.
        drawArea(canvas, polygon(cx, cy, radius, count, oldProgressList), Color.parseColor("#CCCCCC"));
        drawArea(canvas, polygon(cx, cy, radius, count, progressList), Color.parseColor("#06C2C3"));
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        for (int i = 0; i < count; i++) {
            String text = textArray.get(i) == null ? "" : textArray.get(i);
            // Label i sits at −90° + 360°·i/count; with 5 labels that gives −90, −18, 54, 126 and
            // 198 degrees.
            double angle = angle(i, count);
            // Placing the text 6 dp beyond the outer ring keeps it off the web.
            float tx = x(cx, radius + dp(6), i, count);
            float ty = y(cy, radius + dp(6), i, count);
            // Near a vertical spoke (|cos| under 0.1) the label is centred on it. Otherwise it
            // extends away from the chart: left-aligned on the right side, right-aligned on the
            // left.
            if (Math.abs(Math.cos(angle)) < 0.1) {
                textPaint.setTextAlign(Paint.Align.CENTER);
            } else {
                textPaint.setTextAlign(Math.cos(angle) > 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
            }
            // On screen a negative sine points up. Top labels rest on their descent, bottom labels
            // hang by their ascent, and side labels are centred vertically on the spoke's end.
            if (Math.sin(angle) < -0.1) {
                ty -= metrics.descent;
            } else if (Math.sin(angle) > 0.1) {
                ty -= metrics.ascent;
            } else {
                ty -= (metrics.ascent + metrics.descent) / 2;
            }
            canvas.drawText(text, tx, ty, textPaint);
        }
    }

    private void drawArea(Canvas canvas, Path area, int color) {
        // The fill is drawn at alpha 0x66 (about 40%), then the same path is stroked at full
        // alpha. setColor resets the alpha, so setAlpha has to come after it.
        areaPaint.setStyle(Paint.Style.FILL);
        areaPaint.setColor(color);
        areaPaint.setAlpha(0x66);
        canvas.drawPath(area, areaPaint);
        areaPaint.setStyle(Paint.Style.STROKE);
        areaPaint.setStrokeWidth(dp(1.5f));
        areaPaint.setAlpha(0xFF);
        canvas.drawPath(area, areaPaint);
    }

    /**
     * The ring at radius when values is null, else the values' polygon (missing values count as 0).
     */
    private Path polygon(float cx, float cy, float radius, int count, List<Integer> values) {
        Path path = new Path();
        for (int i = 0; i < count; i++) {
            float r = radius;
            if (values != null) {
                Integer value = i < values.size() ? values.get(i) : null;
                // The rate is clamped to 0..1. With a max of 100, a value of 60 gives 0.6·radius,
                // 150 lands on the outer ring and −20 lands at the centre.
                float rate = value == null || webMaxProgress <= 0 ? 0 : (float) value / webMaxProgress;
                r = radius * Math.max(0, Math.min(1, rate));
            }
            // The first point opens the path, and close joins the last vertex back to it.
            if (i == 0) {
                path.moveTo(x(cx, r, i, count), y(cy, r, i, count));
            } else {
                path.lineTo(x(cx, r, i, count), y(cy, r, i, count));
            }
        }
        path.close();
        return path;
    }

    private double angle(int i, int count) {
        // Starting at −π/2 puts index 0 straight up. Because y grows downward, rising angles go
        // clockwise on screen.
        return -Math.PI / 2 + 2 * Math.PI * i / count;
    }

    private float x(float cx, float r, int i, int count) {
        return (float) (cx + r * Math.cos(angle(i, count)));
    }

    private float y(float cy, float r, int i, int count) {
        return (float) (cy + r * Math.sin(angle(i, count)));
    }

    /**
     * Converts dp to pixels using the display density; at density 2, 1.5 dp becomes a 3 px stroke.
     */
    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
