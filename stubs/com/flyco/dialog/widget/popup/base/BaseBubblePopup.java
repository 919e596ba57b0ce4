// Replacement for FlycoDialog_Lib's BaseBubblePopup (not served): a BasePopup in a white bubble whose triangle points at the anchor.
package com.flyco.dialog.widget.popup.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.view.View;
import android.widget.LinearLayout;

import com.flyco.dialog.utils.CornerUtils;

public abstract class BaseBubblePopup<T extends BaseBubblePopup<T>> extends BasePopup<T> {
    private float mTriangleWidth = 24;
    private float mTriangleHeight = 12;
    private LinearLayout mLayout;
    private View mTriangle;

    public BaseBubblePopup(Context context) {
        super(context);
    }

    public abstract View onCreateBubbleView();

    @Override
    public View onCreatePopupView() {
        mLayout = new LinearLayout(mContext);
        mLayout.setOrientation(LinearLayout.VERTICAL);
        mTriangle = new View(mContext);
        mLayout.addView(mTriangle, new LinearLayout.LayoutParams(dp2px(mTriangleWidth), dp2px(mTriangleHeight)));
        View bubble = onCreateBubbleView();
        // The bubble and triangle are always white with a fixed 5 dp corner here; the library lets
        // the bubble colour and corner radius be set.
        bubble.setBackground(CornerUtils.cornerDrawable(Color.WHITE, dp2px(5)));
        mLayout.addView(bubble);
        return mLayout;
    }

    /** triangleWidth in dp */
    public T triangleWidth(float triangleWidth) {
        mTriangleWidth = triangleWidth;
        return self();
    }

    /** triangleHeight in dp */
    public T triangleHeight(float triangleHeight) {
        mTriangleHeight = triangleHeight;
        return self();
    }

    /** Puts the triangle on the side facing the anchor; subclasses call super. */
    @Override
    public void setUiBeforShow() {
        boolean above = isAbove();
        Path path = new Path();
        path.moveTo(0, above ? 0 : 1);
        path.lineTo(1, above ? 1 : 0);
        path.lineTo(2, above ? 0 : 1);
        path.close();
        ShapeDrawable drawable = new ShapeDrawable(new PathShape(path, 2, 1));
        drawable.getPaint().setColor(Color.WHITE);
        mTriangle.setBackground(drawable);
        mTriangle.setTranslationX(Math.max(0, mAnchorCenterX - dp2px(mTriangleWidth) / 2));
        mLayout.removeView(mTriangle);
        mLayout.addView(mTriangle, above ? 1 : 0);
    }
}
