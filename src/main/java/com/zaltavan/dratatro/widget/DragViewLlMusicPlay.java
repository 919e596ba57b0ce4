/*
 * A LinearLayout in which one child, music_player_view, can be dragged with ViewDragHelper inside
 * the layout's bounds while staying above the ll_layout_bottom child. Touches go through
 * onInterceptTouchEvent and onTouchEvent to the helper, whose clamp callbacks both limit the
 * position and record it in mesureLeft and mesureTop. onLayout then re-places the dragged child at
 * that recorded position after the normal linear layout, so a later layout pass does not snap it
 * back. onFinishInflate must find both children before onSizeChanged and onLayout read them.
 */
package com.zaltavan.dratatro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.customview.widget.ViewDragHelper;

import com.zaltavan.dratatro.R;

public class DragViewLlMusicPlay extends LinearLayout {
    public static final String TAG = "tag";
    private LinearLayout dragBtn;
    private LinearLayout mLlBottom; //底部布局的实例对象
    private boolean isFirst = true;//只在第一次onLayout时记录初始位置
    /**
     * Last clamped position of the dragged child, seeded from where the first layout placed it.
     */
    private int mesureLeft,mesureTop;
    private final int MIN_TOP = 0;
    /**
     * Height of the bottom child, read in onSizeChanged; the dragged child's bottom edge is kept
     * above it.
     */
    private int min_bottom = 0;
    private int dragBtnHeight;
    ViewDragHelper dragHelper;
    public DragViewLlMusicPlay(Context context) {
        this(context,null);
    }

    public DragViewLlMusicPlay(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DragViewLlMusicPlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        Log.d(TAG, "init: ");
        //初始化ViewDragHelper, 当调用该控件的touch事件的时候，调用它的回调方法
        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {

                // Only the music player view can be picked up; other children stay fixed.
                return child == dragBtn;
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {

                if (child == dragBtn){

                    // The lowest allowed top is height minus bottom area minus button height: 1000
                    // - 120 - 80 gives 800, so a drag to 900 is held at 800.
                    if (top > (getHeight() - min_bottom - dragBtnHeight)){
                        top =  getHeight() - min_bottom - dragBtnHeight;
                        Log.e(TAG, "clampViewPositionVertical1: "+top );
                    }
                    else if (top < MIN_TOP){
                        top = MIN_TOP;
                        Log.e(TAG, "clampViewPositionVertical2: "+MIN_TOP );
                    }
                    // Recording the clamped value here lets onLayout keep this position after a
                    // relayout.
                    mesureTop = top;
                }
                return  top;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // 控制移动的横坐标
                if (child == dragBtn){

                    // Keeps the child fully inside horizontally: with width 720 and child width
                    // 200, left stays between 0 and 520.
                    if (left > getWidth() - child.getMeasuredWidth()){
                        left = getWidth() - child.getMeasuredWidth();
                    }
                    else if (left < 0){
                        left = 0;
                    }
                    mesureLeft = left;
                }
                return left;
            }

            // ViewDragHelper uses these ranges when checking whether a move passed the touch slop;
            // a zero range stops that axis from counting, so drags along it could fail to start
            // over clickable children.
            @Override
            public int getViewHorizontalDragRange(View child) {
                //水平方向拖移的范围
                return getMeasuredWidth() - child.getMeasuredWidth();
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                //竖直方向拖移的范围
                return getMeasuredHeight() - child.getMeasuredHeight();
            }
        });
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returns true once the helper starts a drag, taking the gesture away from the children.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps this view receiving the move and up events of the same gesture.
        return true;
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        dragBtn = (LinearLayout) findViewById(R.id.music_player_view);
        mLlBottom = (LinearLayout) findViewById(R.id.ll_layout_bottom);
        Log.d(TAG, "onFinishInflate: "+mLlBottom.getMeasuredHeight());
        Log.d(TAG, "onFinishInflate: "+mLlBottom.getHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.d(TAG, "onMeasure: ");
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The first pass records where the linear layout placed the child; later passes reuse the
        // dragged position instead.
        if (isFirst){
            mesureLeft = dragBtn.getLeft();
            mesureTop = dragBtn.getTop();
            isFirst = false;
        }
      // Overrides the position super.onLayout just assigned, using the measured size so the child
      // keeps its size.
      dragBtn.layout(mesureLeft,mesureTop,mesureLeft+dragBtn.getMeasuredWidth(),mesureTop+dragBtn.getMeasuredHeight());
        Log.e("TAG","onLayout:"+
                "距离左边="+mesureLeft+","+
                "距离顶部="+mesureTop+","+
                "距离右边="+(mesureLeft+dragBtn.getMeasuredWidth())+","+
                "距离底部="+(mesureTop+dragBtn.getMeasuredHeight()));

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Measured heights are read here because they are not yet known when onFinishInflate runs.
        dragBtnHeight = dragBtn.getMeasuredHeight();
        min_bottom = mLlBottom.getMeasuredHeight();
        Log.d(TAG, "onSizeChanged: "+"min_bottom:"+min_bottom+"dragBtnHeight:"+dragBtnHeight);
    }
}
