/*
 * Base Activity that inflates the subclass layout, binds ButterKnife views, then calls
 * createActivity, initView and getData in that order and registers itself with ActivityManager.
 * onDestroy undoes this: it cancels OkHttpUtils requests tagged with the activity, unbinds views,
 * unregisters the activity and cancels the loading dialog. onResume and onPause report to Umeng
 * analytics as a pair.
 */
package com.qualatec.commonlibrary.base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qualatec.commonlibrary.widget.dialog.LoadingDialog;
import com.qualatec.commonlibrary.widget.qmui.title.QMUIStatusBarHelper;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

public abstract class Base2Activity extends AppCompatActivity implements IBaseActivity {

    protected View mView;//子类可以直接使用
    private Unbinder mUnbinder;
    /**
     * Resolved at runtime, so it holds the concrete subclass name.
     */
    private final String TAG = getClass().getSimpleName();
    protected LoadingDialog mLoadingDialog = new LoadingDialog();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        //设置状态栏为亮色模式
        super.onCreate(savedInstanceState);
        setTheme();
        // 设置主题theme(此方法常用于更换应用内整体皮肤)
        //打印类名
        Log.i("BaseActivity", TAG);
        // A subclass that assigns mView before this runs skips inflation; with a null root, the
        // layout root's own layout_ attributes are not applied.
        if (mView == null) {
            mView = LayoutInflater.from(this).inflate(bindLayout(), null);
        }
        setContentView(mView);
        mUnbinder = ButterKnife.bind(this);//绑定framwork BaseActivity
        /**
         * 注意 ButterKnife.bind(this)方法必须在setContentView(mView)方法之后使用
         */
        createActivity(savedInstanceState);
        initView();
        getData();
        ActivityManager.getInstance().addActivity(this);// add到activityStack
    }

    public void setTheme() {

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

    /**
     * 取消后台消耗
     */
    @Override
    protected void onDestroy() {
        // Only requests that were given this activity as their tag are cancelled.
        OkHttpUtils.getInstance().cancelTag(this);
        // 取消以这个Activity为tag的所有请求
        super.onDestroy();
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        //移除activity
        ActivityManager.getInstance().removeActivity(this);
        if (mLoadingDialog != null) {
            mLoadingDialog.cancel();
        }
    }


    /**
     * 显示加载对话框 LoadingDialog
     */
    public void showLodingDialog() {
        mLoadingDialog.show(this);
    }

    public void showLodingDialog(String message) {
        mLoadingDialog.show(this, message);
    }

    public void dismissLodingDialog() {
        mLoadingDialog.cancel();
    }

}
