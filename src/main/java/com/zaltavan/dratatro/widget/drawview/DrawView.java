/*
 * Records finger strokes as DrawMove objects in mDrawMoveHistory and draws those up to
 * mDrawMoveHistoryIndex. onTouchEvent opens a move on ACTION_DOWN, extends its single Path and its
 * segment lists on move and up events, and invalidates. Undo, redo and restartDrawing only shift
 * or reset the index or the list and then redraw. The getters and setters expose the live list and
 * index, so a caller can save them and put them back.
 */
package com.zaltavan.dratatro.widget.drawview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zaltavan.dratatro.widget.dialog.DrawViewDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Finger drawing pad. The strokes are kept as a history; moves up to the history index are shown,
 * so undo and redo move the index and a new stroke drops the undone ones. Every change sets
 * DrawViewDialog.change.
 */
public class DrawView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<DrawMove> mDrawMoveHistory = new ArrayList<>();
    /**
     * Index of the last visible move, -1 when none shows; the touch code keeps it between -1 and
     * size - 1.
     */
    private int mDrawMoveHistoryIndex = -1;
    /**
     * Null until the first ACTION_DOWN, so a move or up event without a preceding down is not
     * consumed.
     */
    private DrawMove mCurrentMove;
    /**
     * The previous touch point, so each new segment starts where the last event ended; ACTION_DOWN
     * sets it to the stroke's first point.
     */
    private float mLastX;
    private float mLastY;

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.RED);
        mPaint.setStyle(Paint.Style.STROKE);
        // A width of 4 dp in pixels: at density 2.0 the line is 8 px wide.
        mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The size bound keeps the loop inside the list when setDrawMoveHistoryIndex was given an
        // index past the end. Only each move's Path list is drawn, not its coordinate lists.
        for (int i = 0; i <= mDrawMoveHistoryIndex && i < mDrawMoveHistory.size(); i++) {
            for (Path path : mDrawMoveHistory.get(i).getDrawingPathList()) {
                canvas.drawPath(path, mPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new stroke after undos drops the undone moves: with 5 moves and the index at
                // 2, moves 4 and 3 are removed, and the new move becomes index 3.
                while (mDrawMoveHistory.size() > mDrawMoveHistoryIndex + 1) {
                    mDrawMoveHistory.remove(mDrawMoveHistory.size() - 1);
                }
                mCurrentMove = new DrawMove();
                Path path = new Path();
                path.moveTo(x, y);
                mCurrentMove.getDrawingPathList().add(path);
                mDrawMoveHistory.add(mCurrentMove);
                mDrawMoveHistoryIndex = mDrawMoveHistory.size() - 1;
                DrawViewDialog.change = true;
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (mCurrentMove == null) {
                    return false;
                }
                // Each move or up event adds one segment from the last point to this one. It also
                // extends path 0, the only Path created on ACTION_DOWN, because onDraw draws only
                // the path.
                mCurrentMove.getStartX().add(mLastX);
                mCurrentMove.getStartY().add(mLastY);
                mCurrentMove.getEndX().add(x);
                mCurrentMove.getEndY().add(y);
                mCurrentMove.getDrawingPathList().get(0).lineTo(x, y);
                break;
            default:
                // Other actions, such as cancel, are not consumed.
                return false;
        }
        mLastX = x;
        mLastY = y;
        invalidate();
        // Returning true, above all for ACTION_DOWN, is what makes the view receive the rest of
        // the gesture.
        return true;
    }

    public boolean canUndo() {
        return mDrawMoveHistoryIndex > -1;
    }

    public boolean canRedo() {
        return mDrawMoveHistoryIndex < mDrawMoveHistory.size() - 1;
    }

    /**
     * Precondition: canUndo() is true; the index is decremented without a bound check, and redo
     * likewise relies on canRedo().
     */
    public void undo() {
        mDrawMoveHistoryIndex--;
        DrawViewDialog.change = true;
        invalidate();
    }

    public void redo() {
        mDrawMoveHistoryIndex++;
        DrawViewDialog.change = true;
        invalidate();
    }

    /**
     * Clears the pad and its history.
     */
    public void restartDrawing() {
        // Clears the list in place, so a list handed out by getDrawMoveHistory or passed to
        // setDrawMoveHistory is emptied as well.
        mDrawMoveHistory.clear();
        mDrawMoveHistoryIndex = -1;
        DrawViewDialog.change = true;
        invalidate();
    }

    /**
     * The live list, not a copy.
     */
    public List<DrawMove> getDrawMoveHistory() {
        return mDrawMoveHistory;
    }

    /**
     * Keeps the given list itself and leaves the index as it is, so setDrawMoveHistoryIndex
     * decides how many of the new moves show.
     */
    public void setDrawMoveHistory(List<DrawMove> drawMoveHistory) {
        mDrawMoveHistory = drawMoveHistory;
        invalidate();
    }

    public int getDrawMoveHistoryIndex() {
        return mDrawMoveHistoryIndex;
    }

    public void setDrawMoveHistoryIndex(int drawMoveHistoryIndex) {
        mDrawMoveHistoryIndex = drawMoveHistoryIndex;
        invalidate();
    }
}
