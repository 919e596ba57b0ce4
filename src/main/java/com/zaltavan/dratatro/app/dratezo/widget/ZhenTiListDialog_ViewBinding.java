/*
 * Connects the dialog's two buttons to its onClick. Each button is looked up by id under a source
 * view, and a missing id fails at once. unbind detaches both listeners and drops the references,
 * and it may run only once per instance.
 */
package com.zaltavan.dratatro.app.dratezo.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

public class ZhenTiListDialog_ViewBinding implements Unbinder {
    private ZhenTiListDialog target;
    private View previewView;
    private View againView;

    public ZhenTiListDialog_ViewBinding(ZhenTiListDialog target) {
        // With no root given, the buttons are searched for under the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ZhenTiListDialog_ViewBinding(final ZhenTiListDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.dialog_zhenti_list_preview, "method 'onClick'");
        previewView = view;
        // The debouncing listener ignores a second rapid tap, so onClick does not run twice before
        // the dialog closes.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_zhenti_list_again, "method 'onClick'");
        againView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target marks this binding as already cleared, so a second unbind fails loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        previewView.setOnClickListener(null);
        previewView = null;
        againView.setOnClickListener(null);
        againView = null;
    }
}
