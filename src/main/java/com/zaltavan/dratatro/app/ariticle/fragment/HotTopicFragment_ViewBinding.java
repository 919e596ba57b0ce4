/*
 * Connects the list view and SpringView fields of HotTopicFragment to views in the inflated
 * layout, and clears them again on unbind.
 */
package com.zaltavan.dratatro.app.ariticle.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;
import com.liaoinstan.springview.widget.SpringView;

public class HotTopicFragment_ViewBinding implements Unbinder {
    private HotTopicFragment target;

    public HotTopicFragment_ViewBinding(HotTopicFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if an id is missing or has another view type, so the layout
        // must contain both views.
        target.lvDiscoveryHotTopic = Utils.findRequiredViewAsType(source, R.id.lv_discovery_hot_topic, "field 'lvDiscoveryHotTopic'", ListView.class);
        target.mSpView = Utils.findRequiredViewAsType(source, R.id.sp_view, "field 'mSpView'", SpringView.class);
    }

    @Override
    public void unbind() {
        HotTopicFragment target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvDiscoveryHotTopic = null;
        target.mSpView = null;
    }
}
