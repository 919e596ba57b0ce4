/*
 * Binds the five views of the hot-topic detail screen into the activity's fields, then clears them
 * again in unbind. The one-argument constructor searches under the window's decor view. The
 * two-argument constructor accepts any root view. Each lookup fails at once if its id is missing
 * or the view is of the wrong type.
 */
package com.zaltavan.dratatro.app.ariticle.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zaltavan.dratatro.R;

public class HotTopicListDetailActivity_ViewBinding implements Unbinder {
    private HotTopicListDetailActivity target;


    public HotTopicListDetailActivity_ViewBinding(HotTopicListDetailActivity target) {
        // The decor view is the root of the whole window, so this form needs the activity's
        // content view set first.
        this(target, target.getWindow().getDecorView());
    }

    public HotTopicListDetailActivity_ViewBinding(HotTopicListDetailActivity target, View source) {
        this.target = target;
        target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
        target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
        target.mTabHotList = Utils.findRequiredViewAsType(source, R.id.tab_hot_topic_list, "field 'mTabHotList'", TabLayout.class);
        target.mVpHotList = Utils.findRequiredViewAsType(source, R.id.vp_hot_topic_content, "field 'mVpHotList'", ViewPager.class);
        target.mIvHeaderSearch = Utils.findRequiredViewAsType(source, R.id.iv_header_search, "field 'mIvHeaderSearch'", ImageView.class);
    }

    @Override
    public void unbind() {
        HotTopicListDetailActivity target = this.target;
        // A nulled target marks the binding as spent, so a second unbind throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields means this binder no longer holds the activity.
        this.target = null;

        target.ivHeaderLeft = null;
        target.tvHeaderTitle = null;
        target.mTabHotList = null;
        target.mVpHotList = null;
        target.mIvHeaderSearch = null;
    }
}
