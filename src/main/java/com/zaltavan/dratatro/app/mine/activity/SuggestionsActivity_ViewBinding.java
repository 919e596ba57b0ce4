/*
 * Binds SuggestionsActivity's text field, grid and submit button from a root view, sending submit
 * clicks to onViewClicked; unbind clears these so the activity is no longer referenced.
 */
package com.zaltavan.dratatro.app.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

/**
 * 意见反馈
 */
public class SuggestionsActivity_ViewBinding implements Unbinder {
    private SuggestionsActivity target;

    private View submitView;

    public SuggestionsActivity_ViewBinding(SuggestionsActivity target) {
        // With no root given, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SuggestionsActivity_ViewBinding(final SuggestionsActivity target, View source) {
        this.target = target;

        target.etYjfk = Utils.findRequiredViewAsType(source, R.id.et_yjfk, "field 'etYjfk'", EditText.class);
        target.grYjfk = Utils.findRequiredViewAsType(source, R.id.gr_yjfk, "field 'grYjfk'", GridView.class);
        View view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        submitView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap triggers at most one
        // login-checked submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SuggestionsActivity target = this.target;
        // A second unbind throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etYjfk = null;
        target.grYjfk = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
