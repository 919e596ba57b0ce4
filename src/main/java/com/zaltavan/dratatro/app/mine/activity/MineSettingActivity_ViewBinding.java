/*
 * Assigns fifteen view fields of MineSettingActivity from a root view and sets them back to null
 * in unbind. Unlike the recharge binding, it registers no listeners; MineSettingActivity attaches
 * all of its own in initView. The one-argument constructor searches the window's decor view, so
 * the layout must already be set when it runs. A second unbind throws because the first call nulls
 * target.
 */
package com.zaltavan.dratatro.app.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.dratatro.R;

public class MineSettingActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is nulled by unbind, and that null is the marker that the bindings
     * are already cleared.
     */
    private MineSettingActivity target;

    public MineSettingActivity_ViewBinding(MineSettingActivity mineSettingActivity) {
        // Delegates with the decor view as the root, so every id is looked up across the whole
        // window.
        this(mineSettingActivity, mineSettingActivity.getWindow().getDecorView());
    }

    public MineSettingActivity_ViewBinding(MineSettingActivity mineSettingActivity, View view) {
        this.target = mineSettingActivity;
        // Each lookup throws if the id is absent or the view has another class, and the quoted
        // field name appears in the message. A layout edit that removes or retypes one of these
        // views therefore fails when the screen opens, not later when the field is first used.
        mineSettingActivity.ivHeaderLeft = Utils.findRequiredViewAsType(view, R.id.fl_common_back, "field 'ivHeaderLeft'", FrameLayout.class);
        mineSettingActivity.tvMineCache = Utils.findRequiredViewAsType(view, R.id.tv_mine_cache, "field 'tvMineCache'", TextView.class);
        mineSettingActivity.llMineClear = Utils.findRequiredViewAsType(view, R.id.ll_mine_clear, "field 'llMineClear'", LinearLayout.class);
        mineSettingActivity.llMineVersion = Utils.findRequiredViewAsType(view, R.id.ll_mine_version, "field 'llMineVersion'", LinearLayout.class);
        mineSettingActivity.llMineAboutUs = Utils.findRequiredViewAsType(view, R.id.ll_mine_aboutUs, "field 'llMineAboutUs'", LinearLayout.class);
        mineSettingActivity.tvMineExit = Utils.findRequiredViewAsType(view, R.id.tv_mine_exit, "field 'tvMineExit'", TextView.class);
        mineSettingActivity.tvMineVersion = Utils.findRequiredViewAsType(view, R.id.tv_mine_version, "field 'tvMineVersion'", TextView.class);
        mineSettingActivity.mLlMineNotification = Utils.findRequiredViewAsType(view, R.id.ll_mine_notification, "field 'mLlMineNotification'", LinearLayout.class);
        mineSettingActivity.mCbMineSettingNotification = Utils.findRequiredViewAsType(view, R.id.mine_setting_notification, "field 'mCbMineSettingNotification'", CheckBox.class);
        mineSettingActivity.mCbMineSettingGxh = Utils.findRequiredViewAsType(view, R.id.mine_setting_gxh, "field 'mCbMineSettingGxh'", CheckBox.class);
        mineSettingActivity.mCbMineSettingLoveEyes = Utils.findRequiredViewAsType(view, R.id.mine_setting_eyes, "field 'mCbMineSettingLoveEyes'", CheckBox.class);
        mineSettingActivity.mLlMineHelper = Utils.findRequiredViewAsType(view, R.id.ll_mine_helper, "field 'mLlMineHelper'", LinearLayout.class);
        mineSettingActivity.mLlMineMarket = Utils.findRequiredViewAsType(view, R.id.ll_mine_market, "field 'mLlMineMarket'", LinearLayout.class);
        mineSettingActivity.mLlLoveEyes = Utils.findRequiredViewAsType(view, R.id.ll_mine_love_eyes, "field 'mLlLoveEyes'", LinearLayout.class);
        mineSettingActivity.mLlSystem = Utils.findRequiredViewAsType(view, R.id.ll_settings_system, "field 'mLlSystem'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MineSettingActivity mineSettingActivity = this.target;
        if (mineSettingActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before the fields, so the null check above catches any repeated call.
        this.target = null;
        // After this point every bound field is null, so any code in the activity that touches
        // these views after unbind would get a NullPointerException.
        mineSettingActivity.ivHeaderLeft = null;
        mineSettingActivity.tvMineCache = null;
        mineSettingActivity.llMineClear = null;
        mineSettingActivity.llMineVersion = null;
        mineSettingActivity.llMineAboutUs = null;
        mineSettingActivity.tvMineExit = null;
        mineSettingActivity.tvMineVersion = null;
        mineSettingActivity.mLlMineNotification = null;
        mineSettingActivity.mCbMineSettingNotification = null;
        mineSettingActivity.mCbMineSettingGxh = null;
        mineSettingActivity.mCbMineSettingLoveEyes = null;
        mineSettingActivity.mLlMineHelper = null;
        mineSettingActivity.mLlMineMarket = null;
        mineSettingActivity.mLlLoveEyes = null;
        mineSettingActivity.mLlSystem = null;
    }
}
