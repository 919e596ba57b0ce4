/*
 * Screen with a fixed layout and title that opens without the base toolbar and loads no data;
 * launch starts it from the given activity through an explicit intent.
 */
package com.zaltavan.dratatro.app.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.base.BaseHttpBackActivity;

public class DoCardActivity extends BaseHttpBackActivity {


    public static void launch(Activity context) {
        Intent intent = new Intent(context, DoCardActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {

        // Only the second text argument carries text; the rest are empty strings, nulls and zeros.
        setTitleText("", "打卡", "", null, null, 0, 0);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_do_card;
    }

    @Override
    public void initView() {

    }

    @Override
    public boolean openToolbar() {
        return false;
    }

    @Override
    public void getData() {

    }

}
