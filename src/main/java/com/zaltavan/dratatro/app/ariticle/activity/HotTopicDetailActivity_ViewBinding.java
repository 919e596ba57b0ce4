/*
 * Looks up the list view and the SpringView of HotTopicDetailActivity in a given root, which is
 * the decor view by default, and clears both fields on unbind. Both ids are required, so a missing
 * view fails at binding time.
 */
package com.zaltavan.dratatro.app.ariticle.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;
import com.liaoinstan.springview.widget.SpringView;

public class HotTopicDetailActivity_ViewBinding implements Unbinder {
    private HotTopicDetailActivity target;

    public HotTopicDetailActivity_ViewBinding(HotTopicDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HotTopicDetailActivity_ViewBinding(HotTopicDetailActivity target, View source) {
        this.target = target;

        target.lvDiscoveryHotTopic = Utils.findRequiredViewAsType(source, R.id.lv_discovery_hot_topic, "field 'lvDiscoveryHotTopic'", ListView.class);
        target.mSpView = Utils.findRequiredViewAsType(source, R.id.sp_view, "field 'mSpView'", SpringView.class);
    }

    @Override
    public void unbind() {
        HotTopicDetailActivity target = this.target;
        // A second unbind throws, because the first one sets target to null before it clears the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvDiscoveryHotTopic = null;
        target.mSpView = null;
    }
}
