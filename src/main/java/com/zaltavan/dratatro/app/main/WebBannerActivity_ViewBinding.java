/*
 * Looks up the header and content views of WebBannerActivity's layout, stores them on the
 * activity, and clears them again in unbind; no click handlers are attached. The one-argument
 * constructor searches the window's decor view, so it must run after the content view is set.
 * unbind may be called only once.
 */
package com.zaltavan.dratatro.app.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

public class WebBannerActivity_ViewBinding implements Unbinder {
    private WebBannerActivity target;

    public WebBannerActivity_ViewBinding(WebBannerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id, or a view of another class, throws at once and names
     * the field in the message. A layout mismatch therefore fails here rather than as a later
     * null.
     */
    public WebBannerActivity_ViewBinding(WebBannerActivity target, View source) {
        this.target = target;

        target.llDiscoverContent = Utils.findRequiredViewAsType(source, R.id.ll_discover_content, "field 'llDiscoverContent'", LinearLayout.class);
        target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
        target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
        target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
        target.llHeaderKefu = Utils.findRequiredViewAsType(source, R.id.ll_header_kefu, "field 'llHeaderKefu'", LinearLayout.class);
        target.ivHeaderShare = Utils.findRequiredViewAsType(source, R.id.iv_header_share, "field 'ivHeaderShare'", ImageView.class);
        target.ivHeaderNight = Utils.findRequiredViewAsType(source, R.id.iv_header_night, "field 'ivHeaderNight'", ImageView.class);
        target.ivHeaderTool = Utils.findRequiredViewAsType(source, R.id.iv_header_tool, "field 'ivHeaderTool'", ImageView.class);
        target.ivHeaderImg = Utils.findRequiredViewAsType(source, R.id.iv_header_img, "field 'ivHeaderImg'", ImageView.class);
        target.tvHeaderTxt = Utils.findRequiredViewAsType(source, R.id.tv_header_txt, "field 'tvHeaderTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        WebBannerActivity target = this.target;
        // Because target is cleared first, a repeated call hits this guard and throws. Nothing
        // here removes listeners, since none were set.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llDiscoverContent = null;
        target.ivHeaderLeft = null;
        target.tvHeaderTitle = null;
        target.tvHeaderRight = null;
        target.llHeaderKefu = null;
        target.ivHeaderShare = null;
        target.ivHeaderNight = null;
        target.ivHeaderTool = null;
        target.ivHeaderImg = null;
        target.tvHeaderTxt = null;
    }
}
