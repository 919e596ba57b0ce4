package dratatro.zaltavan.com.xclibrary.widget.radar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import dratatro.zaltavan.com.xclibrary.R;

/**
 * The app's card ShadowLayout with a rounded border around the card, in a colour set by code
 * (none until setBorderColor).
 */
public class ShadowLayout extends com.zaltavan.dratatro.widget.ShadowLayout {
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mCornerRadius;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        mBorderPaint.setColor(Color.TRANSPARENT);
        // Same corner as the card the parent draws (index 2 of its styleable).
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout);
        mCornerRadius = a.getDimension(2, getResources().getDimension(R.dimen.default_corner_radius));
        a.recycle();
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
        invalidate();
    }

    /**
     * The card lies inside the padding the parent keeps for its shadow.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float half = mBorderPaint.getStrokeWidth() / 2;
        canvas.drawRoundRect(getPaddingLeft() + half, getPaddingTop() + half, getWidth() - getPaddingRight() - half,
                getHeight() - getPaddingBottom() - half, mCornerRadius, mCornerRadius, mBorderPaint);
    }
}
