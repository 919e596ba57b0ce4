/*
 * Binds XinKeActivity's web view and routes clicks on the header back icon and the rule label to
 * the activity's onViewClicked. unbind clears the web view field and detaches both listeners
 * through views kept here.
 */
package com.zaltavan.dratatro.app.main;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

public class XinKeActivity_ViewBinding implements Unbinder {
    private XinKeActivity target;

    private View viewIvHeaderLeft;

    private View viewTvRule;

    public XinKeActivity_ViewBinding(XinKeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public XinKeActivity_ViewBinding(final XinKeActivity target, View source) {
        this.target = target;

        View view;
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.root_webview, "field 'mWebView'", WebView.class);
        // The back icon and rule label have no activity field, so the kept views are the only
        // references unbind can use to remove their listeners. onViewClicked receives the clicked
        // View, from which the two can be told apart.
        view = Utils.findRequiredView(source, R.id.iv_header_left, "method 'onViewClicked'");
        viewIvHeaderLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
        viewTvRule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        XinKeActivity target = this.target;
        // Nulling target first makes any second call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;

        viewIvHeaderLeft.setOnClickListener(null);
        viewIvHeaderLeft = null;
        viewTvRule.setOnClickListener(null);
        viewTvRule = null;
    }
}
