/*
 * Binds the back button container, the title text and the coupon RecyclerView of
 * OrderCouponActivity by id, and clears them on unbind. Without a root it looks the views up under
 * the decor view, and each lookup fails on a missing id or a wrong type.
 */
package com.zaltavan.dratatro.app.order;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

public class OrderCouponActivity_ViewBinding implements Unbinder {
    private OrderCouponActivity target;

    public OrderCouponActivity_ViewBinding(OrderCouponActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderCouponActivity_ViewBinding(OrderCouponActivity target, View source) {
        this.target = target;
        // The field named ivHeaderLeft holds a FrameLayout here, found by the fl_common_back id.
        target.ivHeaderLeft = Utils.findRequiredViewAsType(source,R.id.fl_common_back,"field 'ivHeaderLeft'", FrameLayout.class);
        target.tvHeaderTitle = Utils.findRequiredViewAsType(source,R.id.tv_common_context,"field 'tvHeaderTitle'", TextView.class);
        target.mlv = Utils.findRequiredViewAsType(source,R.id.lv,"field 'mlv'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        OrderCouponActivity target = this.target;
        // Unbinding is allowed once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivHeaderLeft = null;
        target.tvHeaderTitle = null;
        target.mlv = null;
    }

}
