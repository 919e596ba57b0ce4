/*
 * Reuses the whole-paper purchase page from MineRechangeJuanActivity and changes only three values
 * it asks for: the order type sent, the price type used to look up the unit price, and the page
 * title.
 */
package com.zaltavan.dratatro.app.mine.activity;

import android.app.Activity;
import android.content.Intent;

/**
 * 购买专项批改次数：与整卷批改券同一页面，只是下单类型和单价不同
 */
public class MineRechangeZXActivity extends MineRechangeJuanActivity {

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, MineRechangeZXActivity.class));
    }

    /**
     * 下单类型：02 专项批改
     */
    @Override
    protected String getOrderType() {
        return "02";
    }

    /**
     * 取单价的类型：01 专享
     */
    @Override
    protected String getPriceType() {
        return "01";
    }

    @Override
    protected String getTitleText() {
        return "购买专项批改";
    }
}
