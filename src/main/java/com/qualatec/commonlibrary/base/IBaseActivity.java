package com.qualatec.commonlibrary.base;

import android.os.Bundle;

/**
 * Callbacks run by Base2Activity.onCreate: bindLayout supplies the layout inflated first, then
 * createActivity, initView and getData follow view binding in that order.
 */
public interface IBaseActivity {

    /**
     * 绑定布局
     */
    int bindLayout();
    /**
     * @param savedInstanceState if the activity is being re-initialized after
     * previously being shut down then this Bundle contains the data it most
     * recently supplied in {@link android.app.Activity#onSaveInstanceState}.  <b><i>Note: Otherwise it is null.</i></b>
     *                           在activity 被重新初始化（例如：横竖屏切换，或者在activity前台时被系统清除）。
     *                           则会存种Activity中onSaveInstatceState(Bundle out)中保存的数据
     * 在这里执行界面的初始化操作，AndroidView的绑定。
     */
    void createActivity(Bundle savedInstanceState);


    /**
     * 在这里实现View的初始化操作（findViewById,setListener,initialize instance）
     */
    void initView();


    /**
     * 在这里实现View的数据绑定AndroidView<--Bean
     */
    void getData();



}
