/*
 * Fragment base that repeats the BaseHttpBackFragment setup steps but returns the plain layout
 * without the swipe-back wrapper.
 */
package com.zaltavan.dratatro.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public  abstract class BaseHttpFragment extends BaseHttpBackFragment {

	/**
	 * This class keeps its own binder. The parent onCreateView never runs, so the parent's private
	 * binder stays null and only this one is unbound.
	 */
	private Unbinder mUnbinder;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (mView == null) {
			mView = inflater.inflate(bindLayout(), container, false);
		}
		if (mHttp == null) {
			mHttp = new MyHttp(_mActivity, this);
		}
		// bind view - 可以理解为findViewById()
		mUnbinder = ButterKnife.bind(this, mView);

		createFragment(savedInstanceState);
		initView();
		getData();

		// 不包裹侧滑返回的布局
		return mView;
	}

	@Override
	public void onDestroy() {
		// Unbind
		if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
			mUnbinder.unbind();
		}
		super.onDestroy();
	}

}
