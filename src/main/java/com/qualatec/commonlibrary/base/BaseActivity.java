/*
 * Swipe-back activity base: onCreate sets a light status bar, inflates bindLayout, binds
 * ButterKnife views, calls createActivity, initView and getData in that order, then registers with
 * ActivityManager. onResume and onPause report to MobclickAgent. onDestroy cancels the OkHttpUtils
 * requests tagged with this activity, cancels the loading dialog, unbinds the views and
 * unregisters. getResources applies AutoSize density on every read.
 */
package com.qualatec.commonlibrary.base;

import android.content.res.Resources;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qualatec.commonlibrary.widget.dialog.LoadingDialog;
import com.qualatec.commonlibrary.widget.qmui.title.QMUIStatusBarHelper;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import me.jessyan.autosize.AutoSizeCompat;
import me.yokeyword.fragmentation.SwipeBackLayout;
import me.yokeyword.fragmentation_swipeback.SwipeBackActivity;

/**
 * 功能描述:可侧滑返回的BaseActivity，依次调用bindLayout、createActivity、initView、getData
 */
public abstract class BaseActivity extends SwipeBackActivity implements IBaseActivity {

    private Unbinder mUnbinder;
    public SwipeBackLayout mSwipeBackLayout;
    protected LoadingDialog mLoadingDialog = new LoadingDialog(); //加载Dialog

    // 使用autoSize获取屏幕数据时，需要判断是否以宽度为基准
    public boolean isBaseOnWidth() {
        return false;
    }

    // 如果以高度为基准，则需要指定尺寸(高)。单位dp
    public float sizeInDp() {
        // 667 dp is the height AutoSize scales to while isBaseOnWidth returns false.
        return 667f;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置状态栏为亮色模式
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks views up in it.
        setContentView(bindLayout());
        mUnbinder = ButterKnife.bind(this);
        // The subclass hooks run after binding, so initView and getData can use the bound fields.
        createActivity(savedInstanceState);
        mSwipeBackLayout = getSwipeBackLayout();
        initView();
        getData();
        ActivityManager.getInstance().addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // 取消以这个Activity为tag的所有请求
        OkHttpUtils.getInstance().cancelTag(this);
        if (mLoadingDialog != null) {
            mLoadingDialog.cancel();
        }
        super.onDestroy();
        // Unbinder.EMPTY comes back when ButterKnife bound nothing and needs no unbinding.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        ActivityManager.getInstance().removeActivity(this);
    }

    @Override
    public Resources getResources() {
        // Applied on every read, so each resource lookup sees the density scaled for this
        // activity's base size.
        AutoSizeCompat.autoConvertDensity(super.getResources(), sizeInDp(), isBaseOnWidth());
        return super.getResources();
    }

    /**
     * 显示加载对话框 LoadingDialog
     */
    public void showLodingDialog() {
        mLoadingDialog.show(this);
    }

    public void dismissLodingDialog() {
        mLoadingDialog.cancel();
    }

}
