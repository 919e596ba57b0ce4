/*
 * Binds the fragment's ListView and SpringView fields to views found by ID under a root view, and
 * nulls them again on unbind. ButterKnife's findRequiredViewAsType throws if an ID is missing or
 * has the wrong type.
 */
package com.zaltavan.dratatro.app.ariticle;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;
import com.liaoinstan.springview.widget.SpringView;

public class DiscoverFragment_ViewBinding implements Unbinder {
    private DiscoverFragment target;

    public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
        this.target = target;

        target.lvDiscoverNewsList = Utils.findRequiredViewAsType(source, R.id.lv_discover_newsList, "field 'lvDiscoverNewsList'", ListView.class);
        target.spView = Utils.findRequiredViewAsType(source, R.id.sp_view, "field 'spView'", SpringView.class);
    }

    @Override
    public void unbind() {
        DiscoverFragment target = this.target;
        // unbind works once: it clears target first, so a second call throws instead of nulling
        // the fields again.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvDiscoverNewsList = null;
        target.spView = null;
    }
}
