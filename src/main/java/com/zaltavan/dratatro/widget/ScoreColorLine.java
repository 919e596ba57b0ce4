/*
 * Draws a horizontal bar of five colored segments, with a level label under each segment and a
 * percentage label above each gap between segments. It also draws a filled triangle marker whose
 * segment and color follow a score from 0 to 100. onSizeChanged derives the segment geometry from
 * the view width and height. onDraw then reads those fields through drawLine, drawLevelText,
 * drawPercentText and drawTriangle, in that order, so the triangle is painted over everything
 * else. setScore stores the score and schedules a redraw, while the paints, path and text-bounds
 * rect are created once and reused on every frame.
 */
package com.zaltavan.dratatro.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 描述:      评分的彩虹线的自定义View
 */
public class ScoreColorLine extends View {

    /**
     * 默认线的整体边距
     */
    private static final int DEFAULT_LINE_MAGIN = 66;

    /**
     * 默认每条线之间的间距
     */
    private static final int DEFAULT_LINE_PADDING = 20;

    /**
     * 默认线的颜色是由弱到强进行变换
     */
    private static final int[] DEFAULT_LINE_COLORS = {
            -2540484, -1995171, -1583519, -9578845, -13581701
    };

    /**
     * 默认线下面的文字
     */
    private static final String[] DEFAULT_TEXT_LEVEL = {
            "弱", "较弱", "中", "较强", "强"
    };

    /**
     * 默认线上面的文字
     */
    private static final String[] DEFAULT_TEXT_PERCENT = {
            "20%", "40%", "60%", "80%"
    };

    /**
     * 线的画笔
     */
    private Paint mLinePaint;

    /**
     * 文字的画笔
     */
    private Paint mTextPaint;

    /**
     * 三角形的画笔
     */
    private Paint mTrianglePaint;

    /**
     * 好评的分数的
     */
    private int mScore;

    /**
     * 画三角形的路径
     */
    private Path mPath;

    /**
     * 线的图形的起始点X坐标
     */
    private int mLineStartPointX;

    /**
     * 线的图形的起始点Y坐标
     */
    private int mLineStartPointY;

    /**
     * 线的整体长度
     */
    private int mLineTotalLength;

    /**
     * 一条线的长度
     */
    private float mLineLength;


    /**
     * 文字的bounds
     */
    private Rect mRect;

    /**
     * 三角形的底边的长度
     */
    private int mTriangleWidth;

    public ScoreColorLine(Context context) {
        this(context, null);
    }

    public ScoreColorLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoreColorLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The marker starts at score 0, the left end of the first segment, until setScore is
        // called.
        mScore = 0;

        // 初始化画笔
        initPaint();
    }

    /**
     * Builds the three paints plus the reusable Path and Rect; the drawing methods use these
     * fields without null checks, so this must run before the first draw. One text paint serves
     * both label rows.
     */
    public void initPaint() {
        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(5);

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextSize(38);
        mTextPaint.setColor(Color.parseColor("#b5b5b5"));

        mTrianglePaint = new Paint();
        mTrianglePaint.setAntiAlias(true);
        mTrianglePaint.setStyle(Paint.Style.FILL);

        mPath = new Path();

        mRect = new Rect();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Worked example for w = 1080: total length 1080 - 2*66 = 948, each segment (948 - 4*20) /
        // 5 = 173 because the division is done in int before widening to float, triangle base
        // (int)(173 / 6) = 28.
        super.onSizeChanged(w, h, oldw, oldh);

        // 线的总长度，减去间距
        mLineTotalLength = w - DEFAULT_LINE_MAGIN * 2;
        // 每一条线的长度
        mLineLength = (mLineTotalLength - (DEFAULT_LINE_COLORS.length - 1) * DEFAULT_LINE_PADDING) / DEFAULT_LINE_COLORS.length;

        // 设置三角形的底边的长度
        mTriangleWidth = (int) (mLineLength / 6f);

        // 确定图形的起始点坐标
        mLineStartPointX = DEFAULT_LINE_MAGIN;
        // Every other element is placed relative to this middle line: level labels have their
        // baseline 60 px below it, percent labels 30 px above, and the triangle base sits 20 px
        // below.
        mLineStartPointY = h / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 画线
        drawLine(canvas);
        // 画线下面的文字
        drawLevelText(canvas);
        // 画线上面的文字
        drawPercentText(canvas);
        // 画三角形
        drawTriangle(canvas);
    }

    /**
     * 画线
     *
     * @param canvas
     */
    public void drawLine(Canvas canvas) {

        // Segment i starts at startX + i*(length + padding) and runs for one segment length; with
        // length 173, segment 1 spans x = 259 to 432, leaving a 20 px gap after segment 0 ends at
        // 239.
        for (int i = 0; i < DEFAULT_LINE_COLORS.length; i++) {

            mLinePaint.setColor(DEFAULT_LINE_COLORS[i]);
            canvas.drawLine(
                    mLineStartPointX + i * DEFAULT_LINE_PADDING + i * mLineLength, mLineStartPointY,
                    mLineStartPointX + i * DEFAULT_LINE_PADDING + (i + 1) * mLineLength, mLineStartPointY,
                    mLinePaint);
        }
    }

    /**
     * 绘制线的平均值的提示文字
     *
     * @param canvas
     */
    public void drawLevelText(Canvas canvas) {

        // Centers each label under its segment: the segment center is startX + i*padding + (i +
        // 0.5)*length, minus half the measured text width. getTextBounds overwrites the shared
        // mRect on every pass, so it must be read before the next label.
        for (int i = 0; i < DEFAULT_TEXT_LEVEL.length; i++) {
            mTextPaint.getTextBounds(DEFAULT_TEXT_LEVEL[i], 0, DEFAULT_TEXT_LEVEL[i].length(), mRect);
            canvas.drawText(DEFAULT_TEXT_LEVEL[i],
                    mLineStartPointX + i * DEFAULT_LINE_PADDING + (2 * i + 1) * mLineLength / 2f - mRect.width() / 2, mLineStartPointY + 60,
                    mTextPaint);
        }
    }

    /**
     * 绘制线的百分比的文字
     *
     * @param canvas
     */
    public void drawPercentText(Canvas canvas) {

        // Places one label over each of the four gaps between segments; padding*(2i+1)/2 is int
        // math giving 10, 30, 50, 70. For i = 0 with length 173: 66 + 173 + 10 = 249, the middle
        // of the 239-259 gap.
        for (int i = 0; i < DEFAULT_TEXT_PERCENT.length; i++) {
            mTextPaint.getTextBounds(DEFAULT_TEXT_PERCENT[i], 0, DEFAULT_TEXT_PERCENT[i].length(), mRect);
            canvas.drawText(DEFAULT_TEXT_PERCENT[i],
                    mLineStartPointX + mLineLength * (i + 1) + DEFAULT_LINE_PADDING * (i * 2 + 1) / 2 - mRect.width() / 2, mLineStartPointY - 30,
                    mTextPaint);
        }
    }

    /**
     * 绘制三角形
     *
     * @param canvas
     */
    private void drawTriangle(Canvas canvas) {

        // 确定每一份的间距对应的像素的大小
        float level = mLineLength / 20;
        // level is pixels per score point, since each segment covers 20 points (173 / 20 = 8.65).
        // The path is cleared first so earlier triangles do not build up in it. A score below 0 or
        // above 100 matches no branch, and no marker is drawn.
        mPath.reset();

        // The first band is 0 to 20 inclusive, and each later band covers (20k, 20k+20]. The
        // triangle has its base 20 px below the line, centered on pointX, and its apex on the
        // line. A filled path closes itself, so no close() call is needed.
        if (mScore >= 0 && mScore <= 20) {

            mTrianglePaint.setColor(DEFAULT_LINE_COLORS[0]);
            float pointX = mLineStartPointX + level * mScore;
            mPath.moveTo(pointX - mTriangleWidth / 2, mLineStartPointY + DEFAULT_LINE_PADDING);
            mPath.lineTo(pointX + mTriangleWidth / 2, mLineStartPointY + DEFAULT_LINE_PADDING);

            mPath.lineTo(pointX, mLineStartPointY);
            canvas.drawPath(mPath, mTrianglePaint);
        }

        // Score 50 falls in the third band: x = 66 + 2*(173 + 20) + 8.65*(50 - 40) = 538.5. Score
        // 20 lands on the end of segment 0, and score 21 lands one step past the start of segment
        // 1.
        if (mScore > 20 && mScore <= 40) {

            mTrianglePaint.setColor(DEFAULT_LINE_COLORS[1]);
            float pointX = mLineStartPointX + mLineLength + DEFAULT_LINE_PADDING + level * (mScore - 20);
            mPath.moveTo(pointX - mTriangleWidth / 2, mLineStartPointY + DEFAULT_LINE_PADDING);
            mPath.lineTo(pointX + mTriangleWidth / 2, mLineStartPointY + DEFAULT_LINE_PADDING);

            mPath.lineTo(pointX, mLineStartPointY);
            canvas.drawPath(mPath, mTrianglePaint);
        }

        if (mScore > 40 && mScore <= 60) {

            mTrianglePaint.setColor(DEFAULT_LINE_COLORS[2]);
            float pointX = mLineStartPointX + 2 * (mLineLength + DEFAULT_LINE_PADDING) + level * (mScore - 40);
            mPath.moveTo(pointX - mTriangleWidth / 2, mLineStartPointY + DEFAULT_LINE_PADDING);
            mPath.lineTo(pointX + mTriangleWidth / 2, mLineStartPointY + DEFAULT_LINE_PADDING);

            mPath.lineTo(pointX, mLineStartPointY);
            canvas.drawPath(mPath, mTrianglePaint);
        }

        if (mScore > 60 && mScore <= 80) {

            mTrianglePaint.setColor(DEFAULT_LINE_COLORS[3]);
            float pointX = mLineStartPointX + 3 * (mLineLength + DEFAULT_LINE_PADDING) + level * (mScore - 60);
            mPath.moveTo(pointX - mTriangleWidth / 2, mLineStartPointY + DEFAULT_LINE_PADDING);
            mPath.lineTo(pointX + mTriangleWidth / 2, mLineStartPointY + DEFAULT_LINE_PADDING);

            mPath.lineTo(pointX, mLineStartPointY);
            canvas.drawPath(mPath, mTrianglePaint);
        }

        if (mScore > 80 && mScore <= 100) {

            mTrianglePaint.setColor(DEFAULT_LINE_COLORS[4]);
            float pointX = mLineStartPointX + 4 * (mLineLength + DEFAULT_LINE_PADDING) + level * (mScore - 80);
            mPath.moveTo(pointX - mTriangleWidth / 2, mLineStartPointY + DEFAULT_LINE_PADDING);
            mPath.lineTo(pointX + mTriangleWidth / 2, mLineStartPointY + DEFAULT_LINE_PADDING);

            mPath.lineTo(pointX, mLineStartPointY);
            canvas.drawPath(mPath, mTrianglePaint);
        }
    }

    /**
     * 设置分数
     *
     * @param score
     */
    public void setScore(int score) {

        // Any int is accepted, and out-of-range values simply hide the marker. invalidate() makes
        // onDraw run again with the new score.
        mScore = score;
        //重置
        mPath.reset();

        invalidate();
    }
}
