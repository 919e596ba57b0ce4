/*
 * Draws a circular progress view: a grey ring, a blue arc whose length follows mProgress and whose
 * start angle mStartAngle turns, and the percentage in the middle. performAnimation spins the
 * start angle with a repeating animator, updateProgress sets the arc length, and releaseAnimation
 * stops the spin and resets both; each change calls invalidate so onDraw repaints from these
 * fields.
 */
package com.qualatec.commonlibrary.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 下载进度视图：旋转的圆环进度和中间的百分比
 */
public class GADownloadingView extends View {
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private ValueAnimator mAnimator;
    private float mStartAngle = -90;
    private int mProgress;

    public GADownloadingView(Context context) {
        this(context, null);
    }

    public GADownloadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(4 * density);
        mTrackPaint.setColor(0xffe5e5e5);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(4 * density);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setColor(0xff3a8cff);
        mTextPaint.setColor(0xff3a8cff);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(16 * density);
    }

    /**
     * 开始转动动画
     */
    public void performAnimation() {
        // Returns while a spin is running, so repeated calls do not stack animators; once
        // onDetachedFromWindow cancels it, the next call builds a fresh one.
        if (mAnimator != null && mAnimator.isRunning()) {
            return;
        }
        // Angles run clockwise from the right, so -90 to 270 is one full turn starting at the top,
        // taking 1.5 s at constant speed.
        mAnimator = ValueAnimator.ofFloat(-90, 270);
        mAnimator.setDuration(1500);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mStartAngle = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    /**
     * 停止动画并把进度归零
     */
    public void releaseAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        mStartAngle = -90;
        mProgress = 0;
        invalidate();
    }

    /**
     * @param progress 0~100
     */
    public void updateProgress(int progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is a centred square inset by half the stroke so the ring is not clipped: in a
        // 200x100 view with an 8px stroke, half is 4, size is 100, and the oval spans 54..146 by
        // 4..96.
        float half = mTrackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        mOval.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawOval(mOval, mTrackPaint);
        // 进度为0时画一小段弧，表示正在等待
        canvas.drawArc(mOval, mStartAngle, Math.max(mProgress * 3.6f, 20), false, mArcPaint);
        // ascent is negative, so subtracting half of descent plus ascent puts the text's vertical
        // middle on the ring's centre.
        float baseline = mOval.centerY() - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(mProgress + "%", mOval.centerX(), baseline, mTextPaint);
    }
}
