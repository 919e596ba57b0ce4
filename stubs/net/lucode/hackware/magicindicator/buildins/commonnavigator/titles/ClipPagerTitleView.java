// Replacement for MagicIndicator 1.x's ClipPagerTitleView (library not served): the part of the text over the indicator takes the clip colour.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class ClipPagerTitleView extends View implements IPagerTitleView {

    private String mText = "";
    private int mTextColor;
    private int mClipColor;
    // The span of the width, as fractions, drawn in the clip colour.
    private float mClipLeft;
    private float mClipRight;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ClipPagerTitleView(Context context) {
        super(context);
        mPaint.setTextSize(UIUtil.dip2px(context, 16));
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        requestLayout();
        invalidate();
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
        invalidate();
    }

    public void setClipColor(int clipColor) {
        mClipColor = clipColor;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        int width = (int) mPaint.measureText(mText) + getPaddingLeft() + getPaddingRight();
        int height = (int) (metrics.descent - metrics.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        float x = (getWidth() - mPaint.measureText(mText)) / 2;
        float y = (getHeight() - metrics.descent - metrics.ascent) / 2;
        mPaint.setColor(mTextColor);
        canvas.drawText(mText, x, y, mPaint);
        canvas.save();
        canvas.clipRect(mClipLeft * getWidth(), 0, mClipRight * getWidth(), getHeight());
        mPaint.setColor(mClipColor);
        canvas.drawText(mText, x, y, mPaint);
        canvas.restore();
    }

    private void clip(float left, float right) {
        mClipLeft = left;
        mClipRight = right;
        invalidate();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        clip(0, 1);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        clip(0, 0);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // In this stub, leftToRight is ignored, so a leaving title always keeps the clip colour on
        // its right part. MagicIndicator's ClipPagerTitleView instead chooses the clipped side
        // from the swipe direction.
        clip(leavePercent, 1);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // In this stub, the entering clip always grows from the left edge whatever the swipe
        // direction, while MagicIndicator flips the side with leftToRight.
        clip(0, enterPercent);
    }
}
