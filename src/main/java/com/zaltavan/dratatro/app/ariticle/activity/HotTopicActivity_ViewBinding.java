/*
 * Binds the four view fields of HotTopicActivity from a root view, which is the activity's decor
 * view by default, and clears them on unbind. Each lookup is required, so a layout without one of
 * the ids fails during construction, and the quoted field name appears in the message.
 */
package com.zaltavan.dratatro.app.ariticle.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;
import com.liaoinstan.springview.widget.SpringView;

public class HotTopicActivity_ViewBinding implements Unbinder {
    private HotTopicActivity target;

    public HotTopicActivity_ViewBinding(HotTopicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HotTopicActivity_ViewBinding(HotTopicActivity target, View source) {
        this.target = target;

        target.lvDiscoveryHotTopic = Utils.findRequiredViewAsType(source, R.id.lv_discovery_hot_topic, "field 'lvDiscoveryHotTopic'", ListView.class);
        target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
        target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
        target.mSpView = Utils.findRequiredViewAsType(source, R.id.sp_view, "field 'mSpView'", SpringView.class);
    }

    @Override
    public void unbind() {
        HotTopicActivity target = this.target;
        // unbind may run once; a second call throws because the first already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity's view fields are null, so code that touches them
        // afterward must expect null.
        target.lvDiscoveryHotTopic = null;
        target.ivHeaderLeft = null;
        target.tvHeaderTitle = null;
        target.mSpView = null;
    }
}
