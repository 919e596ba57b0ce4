/*
 * Rebuilds the list of tagged views after every layout by walking the single scroll child. After
 * normal drawing it paints a second copy of the chosen view, shifted down by the current scroll
 * offset so it sits at the visible top. The real view still scrolls underneath; only drawing is
 * duplicated, so touches go to whatever actually lies under the pinned copy.
 */
package com.zaltavan.dratatro.app.shenlun.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * ScrollView that keeps a view tagged "sticky" (android:tag) drawn at its top once the view has
 * scrolled past the top; of several such views the last one passed is kept.
 */
public class StickyScrollView extends ScrollView {

    private static final String STICKY_TAG = "sticky";
    private final List<View> mStickyViews = new ArrayList<>();

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Cleared and refilled on each layout, so views that were removed or retagged drop out.
        mStickyViews.clear();
        if (getChildCount() > 0) {
            findStickyViews(getChildAt(0));
        }
    }

    private void findStickyViews(View view) {
        // The search stops at a tagged view, so tagged views nested inside it are never collected.
        if (STICKY_TAG.equals(view.getTag())) {
            mStickyViews.add(view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findStickyViews(group.getChildAt(i));
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View sticky = null;
        for (View view : mStickyViews) {
            // The list is in depth-first order and later matches overwrite earlier ones. E.g.
            // tagged tops at 0 and 500 with scrollY 600 pin the second; a view whose top equals
            // scrollY exactly is not pinned.
            if (view.getVisibility() == VISIBLE && getTopInScroll(view) < getScrollY()) {
                sticky = view;
            }
        }
        if (sticky != null) {
            canvas.save();
            // Shifting by scrollY draws the copy at the visible top, and the x shift keeps its
            // horizontal offset within the content.
            canvas.translate(getLeftInScroll(sticky), getScrollY());
            sticky.draw(canvas);
            canvas.restore();
        }
    }

    private int getTopInScroll(View view) {
        int top = view.getTop();
        // Adds each ancestor's top until this ScrollView is reached, which gives the view's
        // position in the scroll content; views come only from findStickyViews, so the loop always
        // reaches this.
        for (View parent = (View) view.getParent(); parent != this; parent = (View) parent.getParent()) {
            top += parent.getTop();
        }
        return top;
    }

    private int getLeftInScroll(View view) {
        int left = view.getLeft();
        for (View parent = (View) view.getParent(); parent != this; parent = (View) parent.getParent()) {
            left += parent.getLeft();
        }
        return left;
    }
}
