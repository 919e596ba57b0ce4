// Replacement for CoorChice's SuperTextView (library not served): a TextView on a solid rounded background with a stroke.
package com.coorchice.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zaltavan.dratatro.R;

/** XML: app:stv_corner, app:stv_solid, app:stv_stroke_width, app:stv_stroke_color. */
public class SuperTextView extends TextView {

    private float mCorner;
    private int mSolid;
    private float mStrokeWidth;
    private int mStrokeColor;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
        mCorner = a.getDimension(R.styleable.SuperTextView_stv_corner, 0);
        mSolid = a.getColor(R.styleable.SuperTextView_stv_solid, Color.TRANSPARENT);
        mStrokeWidth = a.getDimension(R.styleable.SuperTextView_stv_stroke_width, 0);
        mStrokeColor = a.getColor(R.styleable.SuperTextView_stv_stroke_color, Color.BLACK);
        a.recycle();
    }

    public float getCorner() {
        return mCorner;
    }

    public void setCorner(float corner) {
        mCorner = corner;
        invalidate();
    }

    public int getSolid() {
        return mSolid;
    }

    public void setSolid(int solid) {
        mSolid = solid;
        invalidate();
    }

    public int getStrokeColor() {
        return mStrokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        mStrokeColor = strokeColor;
        invalidate();
    }

    /** Lets Kotlin write textColor = ... (the setter is TextView's). */
    public int getTextColor() {
        return getCurrentTextColor();
    }

    /**
     * Only a solid fill and one stroke are drawn, with the same radius on all four corners; the
     * library's per-corner switches, state drawables, shaders and adjusters have no counterpart
     * here.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float inset = mStrokeWidth / 2;
        mRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mSolid);
        canvas.drawRoundRect(mRect, mCorner, mCorner, mPaint);
        if (mStrokeWidth > 0) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(mStrokeWidth);
            mPaint.setColor(mStrokeColor);
            canvas.drawRoundRect(mRect, mCorner, mCorner, mPaint);
        }
        super.onDraw(canvas);
    }
}
