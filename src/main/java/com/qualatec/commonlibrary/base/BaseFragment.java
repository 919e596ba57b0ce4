/*
 * Base Fragment that keeps its host Activity from onAttach, inflates the subclass layout once and
 * binds ButterKnife to it. It then runs createFragment, initView and getData each time the view is
 * created.
 */
package com.qualatec.commonlibrary.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qualatec.commonlibrary.widget.dialog.LoadingDialog;

/**
 * 功能描述:创建BaseFragment
 */
public abstract class BaseFragment extends Fragment implements IBaseFragment {

    protected View mView;//子类可以直接使用
    protected Activity mActivity;
    private Unbinder mUnbinder;
    protected LoadingDialog mLoadingDialog = new LoadingDialog();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the context is an Activity.
        mActivity = (Activity) context;
    }

    /**
     * 首次调用时加载布局，之后复用已加载的View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view kept from an earlier onCreateView is returned again, but binding and the hooks
        // still rerun.
        if (mView == null) {
            mView = inflater.inflate(bindLayout(), container, false);
        }
        mUnbinder = ButterKnife.bind(this, mView);
        createFragment(savedInstanceState);
        initView();
        getData();
        return mView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding waits for onDestroy, not onDestroyView.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
    }

}
