/*
 * Finds the comment list screen's back icon, title, list, pull container and add-comment text in a
 * layout and stores them on the activity. unbind clears those fields and may be called only once.
 */
package com.zaltavan.dratatro.app.testbank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;
import com.liaoinstan.springview.widget.SpringView;

public class HomeCommentListActivity_ViewBinding implements Unbinder {
    private HomeCommentListActivity target;

    public HomeCommentListActivity_ViewBinding(HomeCommentListActivity target) {
        // Searches the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public HomeCommentListActivity_ViewBinding(HomeCommentListActivity target, View source) {
        this.target = target;

        // Throws if an id is missing or the view has another class, naming the field in the
        // message.
        target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
        target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
        target.lvCommentList = Utils.findRequiredViewAsType(source, R.id.lv_commentList, "field 'lvCommentList'", ListView.class);
        target.spView = Utils.findRequiredViewAsType(source, R.id.sp_view, "field 'spView'", SpringView.class);
        target.tvCommentList = Utils.findRequiredViewAsType(source, R.id.tv_commentList, "field 'tvCommentList'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeCommentListActivity target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHeaderLeft = null;
        target.tvHeaderTitle = null;
        target.lvCommentList = null;
        target.spView = null;
        target.tvCommentList = null;
    }
}
