/*
 * Binds the photo list screen's pager and header views into the PhotoViewListActivity fields and
 * releases them again. The two-argument constructor looks up each view by id under a root view and
 * casts it to the field's type. unbind then nulls the same eleven fields and drops the target. The
 * pair is meant to be used once: bind on construction, then a single unbind.
 */
package com.zaltavan.dratatro.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualatec.commonlibrary.widget.HackyViewPager;
import com.zaltavan.dratatro.R;

public class PhotoViewListActivity_ViewBinding implements Unbinder {
    /**
     * Held only between binding and unbind; null marks the bindings as already cleared.
     */
    private PhotoViewListActivity target;

    public PhotoViewListActivity_ViewBinding(PhotoViewListActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public PhotoViewListActivity_ViewBinding(PhotoViewListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or the view is not of the given
        // class; the quoted string names the field in that error.
        target.hvpView = Utils.findRequiredViewAsType(source, R.id.hvp_view, "field 'hvpView'", HackyViewPager.class);
        target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
        target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
        target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
        target.ivHeaderNight = Utils.findRequiredViewAsType(source, R.id.iv_header_night, "field 'ivHeaderNight'", ImageView.class);
        target.ivHeaderTool = Utils.findRequiredViewAsType(source, R.id.iv_header_tool, "field 'ivHeaderTool'", ImageView.class);
        target.ivHeaderShare = Utils.findRequiredViewAsType(source, R.id.iv_header_share, "field 'ivHeaderShare'", ImageView.class);
        target.ivHeaderImg = Utils.findRequiredViewAsType(source, R.id.iv_header_img, "field 'ivHeaderImg'", ImageView.class);
        target.tvHeaderTxt = Utils.findRequiredViewAsType(source, R.id.tv_header_txt, "field 'tvHeaderTxt'", TextView.class);
        target.llHeaderKefu = Utils.findRequiredViewAsType(source, R.id.ll_header_kefu, "field 'llHeaderKefu'", LinearLayout.class);
        target.llHeaderContent = Utils.findRequiredViewAsType(source, R.id.ll_header_content, "field 'llHeaderContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PhotoViewListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hvpView = null;
        target.ivHeaderLeft = null;
        target.tvHeaderTitle = null;
        target.tvHeaderRight = null;
        target.ivHeaderNight = null;
        target.ivHeaderTool = null;
        target.ivHeaderShare = null;
        target.ivHeaderImg = null;
        target.tvHeaderTxt = null;
        target.llHeaderKefu = null;
        target.llHeaderContent = null;
    }
}
