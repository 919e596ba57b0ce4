/*
 * Keeps all the setup of BaseHttpBackActivity but turns swipe-to-go-back off for subclasses.
 */
package com.zaltavan.dratatro.base;

import android.os.Bundle;

public  abstract class BaseHttpActivity extends BaseHttpBackActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setSwipeBackEnable(false);
	}

}
