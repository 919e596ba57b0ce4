// Replacement for MagicIndicator 1.x's LinePagerIndicator (library not served): a rounded line under the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {

    /** The line spans the title, less xOffset at each end. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the title's text, less xOffset at each end. */
    public static final int MODE_WRAP_CONTENT = 1;

    /**
     * The library's LinePagerIndicator also has MODE_EXACTLY, a line of fixed width; this stub has
     * only these two modes.
     */
    private int mMode = MODE_MATCH_EDGE;
    private float mXOffset;
    private float mYOffset;
    private float mLineHeight;
    private float mRoundRadius;
    private List<Integer> mColors;
    private ViewGroup mTitles;
    private int mPosition;
    private float mPositionOffset;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = UIUtil.dip2px(context, 3);
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    public float getXOffset() {
        return mXOffset;
    }

    public void setXOffset(float xOffset) {
        mXOffset = xOffset;
        invalidate();
    }

    /** Distance of the line's bottom from the bottom edge. */
    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
        invalidate();
    }

    public float getLineHeight() {
        return mLineHeight;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    public float getRoundRadius() {
        return mRoundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
        invalidate();
    }

    /** The line takes colors[page % colors.length]. */
    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(ViewGroup titles) {
        mTitles = titles;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTitles == null || mPosition >= mTitles.getChildCount()) {
            return;
        }
        View current = mTitles.getChildAt(mPosition);
        View next = mTitles.getChildAt(Math.min(mPosition + 1, mTitles.getChildCount() - 1));
        float left = edge(current, -1) + (edge(next, -1) - edge(current, -1)) * mPositionOffset;
        float right = edge(current, 1) + (edge(next, 1) - edge(current, 1)) * mPositionOffset;
        mRect.set(left, getHeight() - mYOffset - mLineHeight, right, getHeight() - mYOffset);
        if (mColors != null && !mColors.isEmpty()) {
            // Uses only the current page's colour; the library blends it towards the next page's
            // colour by positionOffset while scrolling.
            mPaint.setColor(mColors.get(mPosition % mColors.size()));
        }
        canvas.drawRoundRect(mRect, mRoundRadius, mRoundRadius, mPaint);
    }

    /** Left (side -1) or right (side 1) end of the line under a title. */
    private float edge(View title, int side) {
        float width = title.getWidth();
        View content = title instanceof BadgePagerTitleView ? (View) ((BadgePagerTitleView) title).getInnerPagerTitleView() : title;
        if (mMode == MODE_WRAP_CONTENT && content instanceof TextView) {
            TextView text = (TextView) content;
            width = Math.min(width, text.getPaint().measureText(text.getText().toString()));
        }
        return title.getLeft() + title.getWidth() / 2f + side * (width / 2 - mXOffset);
    }
}
