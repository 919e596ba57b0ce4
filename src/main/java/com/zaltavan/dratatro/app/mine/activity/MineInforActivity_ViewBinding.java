/*
 * Connects MineInforActivity's view fields to the views in its layout, and disconnects them again,
 * through ButterKnife's Unbinder contract. The constructor looks up each of eighteen ids under a
 * source view and writes the cast result straight into the activity's package-visible fields.
 * unbind later writes null into the same fields. The target reference also records whether the
 * binding is still live, so binding and unbinding must happen as one pair per instance.
 */
package com.zaltavan.dratatro.app.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

public class MineInforActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind and is null afterwards; that null is how a
     * repeated unbind is detected.
     */
    private MineInforActivity target;

    /**
     * Searches the window's decor view, so every id is looked up across the whole activity window.
     * The content view must already be in the window when this runs, or the required lookups below
     * throw.
     */
    public MineInforActivity_ViewBinding(MineInforActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredViewAsType throws IllegalStateException, naming the field from the description
     * string, if an id is absent under source or its view is not of the given class. A layout
     * change that drops or retypes one of these views therefore fails here, not later as a null
     * field.
     */
    public MineInforActivity_ViewBinding(MineInforActivity target, View source) {
        this.target = target;

        // The field gets whatever type the class argument gives, here FrameLayout, whatever its
        // prefix suggests, so the view under this id must be a FrameLayout.
        target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.fl_common_back, "field 'ivHeaderLeft'", FrameLayout.class);
        target.ivMineUserHead = Utils.findRequiredViewAsType(source, R.id.iv_mine_userHead, "field 'ivMineUserHead'", ImageView.class);
        target.llMineAlterUserHead = Utils.findRequiredViewAsType(source, R.id.ll_mine_alterUserHead, "field 'llMineAlterUserHead'", LinearLayout.class);
        target.tvMinePhone = Utils.findRequiredViewAsType(source, R.id.tv_mine_phone, "field 'tvMinePhone'", TextView.class);
        target.llMinePhone = Utils.findRequiredViewAsType(source, R.id.ll_mine_phone, "field 'llMinePhone'", LinearLayout.class);
        target.llMineAlterPwd = Utils.findRequiredViewAsType(source, R.id.ll_mine_alterPwd, "field 'llMineAlterPwd'", LinearLayout.class);
        target.tvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
        target.llMineAlterName = Utils.findRequiredViewAsType(source, R.id.ll_mine_alterName, "field 'llMineAlterName'", LinearLayout.class);
        target.tvMineSex = Utils.findRequiredViewAsType(source, R.id.tv_mine_sex, "field 'tvMineSex'", TextView.class);
        target.llMineAlterSex = Utils.findRequiredViewAsType(source, R.id.ll_mine_alterSex, "field 'llMineAlterSex'", LinearLayout.class);
        target.tvMinePlace = Utils.findRequiredViewAsType(source, R.id.tv_mine_place, "field 'tvMinePlace'", TextView.class);
        target.llMineAlterPlace = Utils.findRequiredViewAsType(source, R.id.ll_mine_alterPlace, "field 'llMineAlterPlace'", LinearLayout.class);
        target.tvMineExit = Utils.findRequiredViewAsType(source, R.id.tv_mine_exit, "field 'tvMineExit'", TextView.class);
        target.tvMineWechat = Utils.findRequiredViewAsType(source, R.id.tv_mine_wechat, "field 'tvMineWechat'", TextView.class);
        target.llMineWechat = Utils.findRequiredViewAsType(source, R.id.ll_mine_wechat, "field 'llMineWechat'", LinearLayout.class);
        target.tvMineQq = Utils.findRequiredViewAsType(source, R.id.tv_mine_qq, "field 'tvMineQq'", TextView.class);
        target.llMineQq = Utils.findRequiredViewAsType(source, R.id.ll_mine_qq, "field 'llMineQq'", LinearLayout.class);
        target.llWrittenOff = Utils.findRequiredViewAsType(source, R.id.ll_mine_written_off, "field 'llWrittenOff'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MineInforActivity target = this.target;
        // A second call finds target already null and throws, so unbind may run only once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The local copy above keeps the activity reachable for the nulling below after the shared
        // reference is dropped.
        this.target = null;

        // Every bound field is nulled so the views can be collected even if the activity object
        // outlives its window. Any later use of these fields in the activity meets null.
        target.ivHeaderLeft = null;
        target.ivMineUserHead = null;
        target.llMineAlterUserHead = null;
        target.tvMinePhone = null;
        target.llMinePhone = null;
        target.llMineAlterPwd = null;
        target.tvMineName = null;
        target.llMineAlterName = null;
        target.tvMineSex = null;
        target.llMineAlterSex = null;
        target.tvMinePlace = null;
        target.llMineAlterPlace = null;
        target.tvMineExit = null;
        target.tvMineWechat=null;
        target.llMineWechat=null;
        target.tvMineQq=null;
        target.llMineQq=null;
        target.llWrittenOff=null;
    }
}
