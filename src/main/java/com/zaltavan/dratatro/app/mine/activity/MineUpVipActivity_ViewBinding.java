/*
 * Copies the views of a MineUpVipActivity layout into the activity's fields and releases them
 * again, following ButterKnife's Unbinder contract. The one-argument constructor searches the
 * whole window, and the two-argument one searches any given root. Each id is looked up with
 * Utils.findRequiredViewAsType, which throws if the view is absent or is not of the expected
 * class. unbind nulls all nineteen fields it filled, plus its own reference to the activity, so it
 * works only once.
 */
package com.zaltavan.dratatro.app.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.widget.ListViewForScrollView;

public class MineUpVipActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It stays set until unbind runs, and a null here is the only sign that
     * the bindings were released.
     */
    private MineUpVipActivity target;

    public MineUpVipActivity_ViewBinding(MineUpVipActivity target) {
        // The decor view is the window's root, so any id inflated into the activity's content can
        // be found from it.
        this(target, target.getWindow().getDecorView());
    }

    public MineUpVipActivity_ViewBinding(MineUpVipActivity target, View source) {
        // Saved before the lookups so that unbind can later reach the same activity.
        this.target = target;

        // The quoted text only names the field in the error raised when the id is missing or has
        // the wrong type.
        target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
        target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
        target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
        target.ivHeaderTool = Utils.findRequiredViewAsType(source, R.id.iv_header_tool, "field 'ivHeaderTool'", ImageView.class);
        target.ivHeaderShare = Utils.findRequiredViewAsType(source, R.id.iv_header_share, "field 'ivHeaderShare'", ImageView.class);
        target.llHeaderKefu = Utils.findRequiredViewAsType(source, R.id.ll_header_kefu, "field 'llHeaderKefu'", LinearLayout.class);
        target.tvRechangeZuan = Utils.findRequiredViewAsType(source, R.id.tv_rechange_zuan, "field 'tvRechangeZuan'", TextView.class);
        target.tvRechangeTip = Utils.findRequiredViewAsType(source, R.id.tv_rechange_tip, "field 'tvRechangeTip'", TextView.class);
        target.cbRechangrZuan = Utils.findRequiredViewAsType(source, R.id.cb_rechangr_zuan, "field 'cbRechangrZuan'", CheckBox.class);
        target.llRechangeZuan = Utils.findRequiredViewAsType(source, R.id.ll_rechange_zuan, "field 'llRechangeZuan'", LinearLayout.class);
        target.cbRechangrWx = Utils.findRequiredViewAsType(source, R.id.cb_rechangr_wx, "field 'cbRechangrWx'", CheckBox.class);
        target.llRechangeWx = Utils.findRequiredViewAsType(source, R.id.ll_rechange_wx, "field 'llRechangeWx'", LinearLayout.class);
        target.cbRechangrZfb = Utils.findRequiredViewAsType(source, R.id.cb_rechangr_zfb, "field 'cbRechangrZfb'", CheckBox.class);
        target.llRechangeZfb = Utils.findRequiredViewAsType(source, R.id.ll_rechange_zfb, "field 'llRechangeZfb'", LinearLayout.class);
        target.tvRechangeOk = Utils.findRequiredViewAsType(source, R.id.tv_rechange_ok, "field 'tvRechangeOk'", TextView.class);
        target.tvVipIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_vip_introduce, "field 'tvVipIntroduce'", TextView.class);
        target.tvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tvVipName'", TextView.class);
        // The layout's view for this id must itself be a ListViewForScrollView; any other class
        // there makes this type check fail when the screen opens.
        target.LvVip = Utils.findRequiredViewAsType(source, R.id.lv_vip_vip, "field 'LvVip'", ListViewForScrollView.class);
        target.tvRechangeVipPrivilege = Utils.findRequiredViewAsType(source, R.id.tv_rechang_vip_privilege, "field 'tvRechangeVipPrivilege'", TextView.class);
    }

    @Override
    public void unbind() {
        MineUpVipActivity target = this.target;
        // A second unbind finds the reference already cleared and fails at once, rather than doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's hold on the view tree, so the views can be
        // collected even while the activity object is still referenced.
        target.ivHeaderLeft = null;
        target.tvHeaderTitle = null;
        target.tvHeaderRight = null;
        target.ivHeaderTool = null;
        target.ivHeaderShare = null;
        target.llHeaderKefu = null;
        target.tvRechangeZuan = null;
        target.tvRechangeTip = null;
        target.cbRechangrZuan = null;
        target.llRechangeZuan = null;
        target.cbRechangrWx = null;
        target.llRechangeWx = null;
        target.cbRechangrZfb = null;
        target.llRechangeZfb = null;
        target.tvRechangeOk = null;
        target.tvVipIntroduce = null;
        target.tvVipName = null;
        target.LvVip = null;
        target.tvRechangeVipPrivilege = null;
    }
}
