/*
 * Splits the screen vertically into a top view, a draggable handle and a bottom view, all looked
 * up by id once the layout is inflated. Dragging the handle through ViewDragHelper moves height
 * from one pane to the other, and setisEnable(true) turns dragging off, hides the handle and lets
 * the bottom pane take the space left below the top one.
 */
package dratatro.zaltavan.com.xclibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.customview.widget.ViewDragHelper;

import dratatro.zaltavan.com.xclibrary.R;

public class VDHLayout extends LinearLayout {
    ViewDragHelper dragHelper;
    View topView;
    View bottomView;
    View zhenti_pull;
    boolean isEnable = false;
    int dragBtnHeight;
    /**
     * The handle is kept at least this many pixels below the layout's top edge.
     */
    final int MIN_TOP = 60;

    public VDHLayout(Context context) {
        this(context, null);
    }

    public VDHLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VDHLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    void init(Context context, AttributeSet attrs) {
        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Only the handle can be grabbed, and nothing can be while isEnable is true.
                return isEnable ? false : child == zhenti_pull;
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                // With a 1000 px layout and an 80 px handle, top stays between 60 and 920, keeping
                // the handle fully inside.
                if (top > getHeight() - dragBtnHeight) top = getHeight() - dragBtnHeight;
                else if (top < MIN_TOP) top = MIN_TOP;
                return top;
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                return VDHLayout.this.getMeasuredHeight() - child.getMeasuredHeight();
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                super.onViewPositionChanged(changedView, left, top, dx, dy);
                LinearLayout.LayoutParams params = (LayoutParams) bottomView.getLayoutParams();
                // The bottom pane loses what the top pane gains: a drag of dy = 10 makes the top
                // 10 px taller and the bottom 10 px shorter, so their sum stays unchanged.
                params.height = params.height + -1 * dy;
                bottomView.setLayoutParams(params);
                params = (LayoutParams) topView.getLayoutParams();
                params.height += dy;
                topView.setLayoutParams(params);
            }
        });
    }

    /**
     * Needs onFinishInflate to have run first; passing false only allows dragging again and does
     * not show the handle or restore the pane heights.
     */
    public void setisEnable(boolean isEnable) {
        this.isEnable = isEnable;

        if (isEnable) {
            zhenti_pull.setVisibility(GONE);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            topView.setLayoutParams(params);
            params = new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1);
            bottomView.setLayoutParams(params);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps this view receiving the rest of the gesture after the first down
        // event, which the drag helper needs.
        return true;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        topView = findViewById(R.id.ns_exam_top);
        zhenti_pull = findViewById(R.id.fl_exam_bush);
        bottomView = findViewById(R.id.ns_exam_bottom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Read here because the clamp uses it and the handle's size is known only after measuring.
        dragBtnHeight = zhenti_pull.getMeasuredHeight();
    }
}
