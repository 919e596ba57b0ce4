/*
 * Screen for adding a custom plan: its layout is activity_add_my_plans, started through launch().
 * All lifecycle hooks are left empty, and it answers false to the base class's toolbar query.
 */
package com.zaltavan.dratatro.app.plan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.base.BaseHttpBackActivity;

/**
 * 添加定制计划
 */

public class AddMyPlansActivity extends BaseHttpBackActivity {
    /**
     * @param activity
     */
    public static void launch(Activity activity) {
        // Starts the screen with no extras and no request for a result.
        activity.startActivity(new Intent(activity, AddMyPlansActivity.class));
    }
    @Override
    public int bindLayout() {
        return R.layout.activity_add_my_plans;
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void getData() {

    }

    @Override
    public boolean openToolbar() {
        // False is returned unconditionally, so this screen never opts into the base class
        // toolbar.
        return false;
    }







}
