/*
 * Base fragment that mirrors the activity base. onCreateView inflates bindLayout() once, creates
 * MyHttp with the host activity and this fragment as callback, binds the views, runs
 * createFragment, initView and getData, and wraps the view for swipe-back. The request wrappers
 * show the loading dialog, and onSuccess or onFailed hides it; myShake blocks repeated clicks.
 * onDestroy cancels the dialog, MyHttp and any OkHttp calls tagged with this fragment.
 */
package com.zaltavan.dratatro.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qualatec.commonlibrary.base.IBaseFragment;
import com.qualatec.commonlibrary.widget.dialog.LoadingDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

public abstract class BaseHttpBackFragment extends SwipeBackFragment
                                            implements IBaseFragment, MyJsonCallBack, View.OnClickListener  {
	protected View mView;
	private Unbinder mUnbinder;
	public LoadingDialog mLoadingDialog = new LoadingDialog();
	public MyHttp mHttp;
	public boolean myShake =false; //防止重复点击


	private boolean isShowDialog = true;

	public void setIsShowDialog(boolean showDialog){
		this.isShowDialog = showDialog;
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// mView is reused when onCreateView runs again, so the layout is inflated only once per
		// fragment instance.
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

		/**
		 * 包裹上侧滑返回的布局
		 */
		return attachToSwipeBack(mView);
	}

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the swipe-back parallax offset to 0.5 once the host activity exists.
        setParallaxOffset(0.5f);
    }

    @Override
	public void onResume() {
		myShake = false;
		super.onResume();
	}

	@Override
	public void onPause() {
		myShake = true;
		super.onPause();
	}

	@Override
	public void onDestroy() {
	    // The dialog and MyHttp are cancelled and nulled, so the request wrappers cannot be used
	    // after destroy; the binding is released after super.onDestroy.
	    if(mLoadingDialog!=null){
            mLoadingDialog.cancel();
            mLoadingDialog=null;
        }
		if(mHttp!=null){
			mHttp.cancel();
			mHttp=null;
		}
		super.onDestroy();
		if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
			mUnbinder.unbind();
		}
		hideSoftInput();
		OkHttpUtils.getInstance().cancelTag(this);
	}

	@Override
	public void onSuccess(int requestCode, String resultString) {
		// Only the dialog is closed here; myShake is not reset, so a guard set by onClick lasts
		// until the next onResume.
		dismissLodingDialog();
	}

	@Override
	public void onFailed(int requestCode, Exception e) {
		dismissLodingDialog();
	}

	@Override
	public void onClick(View v) {
		// Same click guard as the activity base: the first click sets the flag, and further clicks
		// return early.
		if(myShake){
			return;
		}
		myShake = true;
	}

	/**
	 * 封装MyHttp的doGet，请求前显示加载Dialog
	 * */
	public void doGet(int RequestCode,String Url,String... Tags){
		// Each wrapper shows the dialog and then passes the call unchanged to MyHttp.
		showLodingDialog();
		mHttp.doGet(RequestCode, Url, Tags);
	}

	/**
	 * 封装MyHttp的doGet，请求前显示加载Dialog
	 * */
	public void doGet(int RequestCode,String Url,Map<String, String> Params){
		showLodingDialog();
		mHttp.doGet(RequestCode, Url, Params);
	}


	/**
	 * 封装MyHttp的doPut，请求前显示加载Dialog
	 * */
	public void doPut(int RequestCode,String Url,Map<String, Object> Params){
		showLodingDialog();
		mHttp.doPut(RequestCode, Url, Params);
	}


	/**
	 * 封装MyHttp的doPost，请求前显示加载Dialog
	 * */
	public void doPost(int RequestCode,String Url,Map<String, String> Params){
		showLodingDialog();
		mHttp.doPost(RequestCode, Url, Params);
	}


	/**
	 * 加载LoadingDialog
	 */
	public void showLodingDialog() {
		if(isShowDialog){
			if(mLoadingDialog!=null)
				mLoadingDialog.show(_mActivity);
		}
	}

	/**
	 * 加载LoadingDialog
	 */
	public void showLodingDialog(String mName) {
		if(isShowDialog){
			if(mLoadingDialog!=null)
				mLoadingDialog.show(_mActivity, mName);
		}
	}

	/**
	 * 取消LoadingDialog
	 */
	public void dismissLodingDialog() {
		if(isShowDialog){
			if(mLoadingDialog!=null)
				mLoadingDialog.cancel();
		}
	}
}
