/*
 * An activity on the shared base class that is also its own click listener; its layout hook
 * returns 0 and every other hook has an empty body.
 */
package com.zaltavan.dratatro.app.shenlun.Correction;

import android.os.Bundle;
import android.view.View;

import com.qualatec.commonlibrary.base.BaseActivity;

/**
 * 这是申论批改的页面
 */

public class SLCorrectingCouponListActivity extends BaseActivity implements View.OnClickListener {


  @Override
  public int bindLayout() {
    return 0;
  }

  @Override
  public void initView() {

  }

  @Override
  public void getData() {

  }

  @Override
  public void createActivity(Bundle savedInstanceState) {

  }

  @Override
  public void onClick(View v) {

  }
}
