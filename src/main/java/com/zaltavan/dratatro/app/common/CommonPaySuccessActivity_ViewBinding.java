/*
 * Binds the two header text views of CommonPaySuccessActivity, routes clicks on the left header
 * icon to its onClick, and undoes both on unbind.
 */
package com.zaltavan.dratatro.app.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

public class CommonPaySuccessActivity_ViewBinding implements Unbinder {
    private CommonPaySuccessActivity target;

    private View view2131296898;

    /**
     * For an activity the search root is its window's decor view, so the content view must already
     * be set when this runs.
     */
    public CommonPaySuccessActivity_ViewBinding(CommonPaySuccessActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public CommonPaySuccessActivity_ViewBinding(final CommonPaySuccessActivity target, View source) {
        this.target = target;

        View view;
        target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
        target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_header_left, "method 'onClick'");
        // The clicked view is kept so unbind can remove its listener later.
        view2131296898 = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CommonPaySuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHeaderTitle = null;
        target.tvHeaderRight = null;

        // Clearing the listener stops the view from holding the activity through the anonymous
        // listener after unbind.
        view2131296898.setOnClickListener(null);
        view2131296898 = null;
    }
}
