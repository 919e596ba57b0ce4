/*
 * Paints its own background as a bitmap of a rounded rectangle with a drop shadow, with radius,
 * offset and color taken from XML attributes. The constructor pads the content by shadow radius
 * plus absolute offset so children sit inside the shadowed card. The bitmap is rebuilt in
 * onSizeChanged, or in the next onLayout after invalidateShadow raises mForceInvalidateShadow.
 * Whichever of those two runs first clears the flag.
 */
package com.zaltavan.dratatro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.zaltavan.dratatro.R;

/**
 * 卡片样式 View
 *
 */

public class ShadowLayout extends RelativeLayout {

    private float mCornerRadius;
    private float mShadowRadius;
    private float mDx;
    private float mDy;
    private int mShadowColor;
    /**
     * When false, a size change keeps the existing background bitmap unless none exists yet or a
     * rebuild was forced.
     */
    private boolean mInvalidateShadowOnSizeChanged = true;
    private boolean mForceInvalidateShadow = false;

    public ShadowLayout(Context context) {
        super(context);
        initView(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Bitmap.createBitmap rejects a zero width or height, so a zero-sized view never builds a
        // background.
        if (w > 0 && h > 0) {
            if (getBackground() == null || mInvalidateShadowOnSizeChanged || mForceInvalidateShadow) {
                mForceInvalidateShadow = false;
                setBackgroundCompat(w, h);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Covers a forced rebuild when the size did not change, in which case onSizeChanged is not
        // called. The size comes from the layout bounds.
        if (mForceInvalidateShadow) {
            mForceInvalidateShadow = false;
            setBackgroundCompat(r - l, b - t);
        }
    }

    @Override
    protected int getSuggestedMinimumHeight() {
        // Returning 0 here and in getSuggestedMinimumWidth stops the background bitmap's size from
        // acting as a minimum size for the layout.
        return 0;
    }

    @Override
    protected int getSuggestedMinimumWidth() {
        return 0;
    }

    public void setInvalidateShadowOnSizeChanged(boolean invalidateShadowOnSizeChanged) {
        mInvalidateShadowOnSizeChanged = invalidateShadowOnSizeChanged;
    }

    /**
     * requestLayout makes sure onLayout runs so the flag is consumed even when the size stays the
     * same.
     */
    public void invalidateShadow() {
        mForceInvalidateShadow = true;
        requestLayout();
        invalidate();
    }

    private void initView(Context context, AttributeSet attrs){
        initAttributes(context, attrs);

        // Example: shadow radius 10 and dx = -4 give 14 px of padding on both left and right; the
        // cast truncates fractions.
        int xPadding = (int) (mShadowRadius + Math.abs(mDx));
        int yPadding = (int) (mShadowRadius + Math.abs(mDy));

        setPadding(xPadding, yPadding , xPadding, yPadding);
    }

    private void setBackgroundCompat(int w, int h) {
        Bitmap bitmap = createShadowBitmap(w, h, mCornerRadius, mShadowRadius,
                mDx, mDy, mShadowColor, Color.TRANSPARENT);
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        setBackground(drawable);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray attr = getTypedArray(context, attrs, R.styleable.ShadowLayout);
        // With no attributes read, every shadow field keeps its zero default.
        if (attr == null) {
            return;
        }

        // Recycle runs even if a read throws.
        try {
            // The corner and shadow radius fall back to dimension resources, the offsets to 0, and
            // the color to a color resource.
            mCornerRadius = attr.getDimension(R.styleable.ShadowLayout_sl_cornerRadius, getResources().getDimension(R.dimen.default_corner_radius));
            mShadowRadius = attr.getDimension(R.styleable.ShadowLayout_sl_shadowRadius, getResources().getDimension(R.dimen.default_shadow_radius));
            mDx = attr.getDimension(R.styleable.ShadowLayout_sl_dx, 0);
            mDy = attr.getDimension(R.styleable.ShadowLayout_sl_dy, 0);
            mShadowColor = attr.getColor(R.styleable.ShadowLayout_sl_shadowColor, getResources().getColor(R.color.white));
        } finally {
            attr.recycle();
        }
    }

    private TypedArray getTypedArray(Context context, AttributeSet attributeSet, int[] attr) {
        return context.obtainStyledAttributes(attributeSet, attr, 0, 0);
    }

    private Bitmap createShadowBitmap(int shadowWidth, int shadowHeight, float cornerRadius, float shadowRadius,
                                      float dx, float dy, int shadowColor, int fillColor) {
        // The rectangle is inset by the shadow radius on every side, then by |dx| and |dy| on both
        // opposite sides, whatever the sign. Example: width 200, radius 10, dx 4 give left 14 and
        // right 186.
        Bitmap output = Bitmap.createBitmap(shadowWidth, shadowHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(output);

        RectF shadowRect = new RectF(
                shadowRadius,
                shadowRadius,
                shadowWidth - shadowRadius,
                shadowHeight - shadowRadius);

        if (dy > 0) {
            shadowRect.top += dy;
            shadowRect.bottom -= dy;
        } else if (dy < 0) {
            shadowRect.top += Math.abs(dy);
            shadowRect.bottom -= Math.abs(dy);
        }

        if (dx > 0) {
            shadowRect.left += dx;
            shadowRect.right -= dx;
        } else if (dx < 0) {
            shadowRect.left += Math.abs(dx);
            shadowRect.right -= Math.abs(dx);
        }

        Paint shadowPaint = new Paint();
        shadowPaint.setAntiAlias(false);
        // setBackgroundCompat passes transparent as fillColor, so the fill itself adds no visible
        // color.
        shadowPaint.setColor(fillColor);
        shadowPaint.setStyle(Paint.Style.FILL);
        // In the layout editor preview the shadow layer is skipped and only the plain fill is
        // drawn.
        if (!isInEditMode()) {
            shadowPaint.setShadowLayer(shadowRadius, dx, dy, shadowColor);
        }

        canvas.drawRoundRect(shadowRect, cornerRadius, cornerRadius, shadowPaint);

        return output;
    }
}
