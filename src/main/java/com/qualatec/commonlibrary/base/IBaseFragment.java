package com.qualatec.commonlibrary.base;

import android.os.Bundle;

/**
 * 功能描述:IBaseFragment
 */
public interface IBaseFragment {
    /**
     * 绑定布局
     */
    int bindLayout();
    /**
     * 
     * @param savedInstanceState if the fragment is being re-created from
     * a previous saved state, this is the state.
     * 在activity 被重新初始化（例如：横竖屏切换，或者在activity前台时被系统清除）。
     * 则会存种Activity中onSaveInstatceState(Bundle out)中保存的数据
     */
    void createFragment(Bundle savedInstanceState);

    //All the basic initializations are performed within initView().
    //Like initializing the view elements,fonts,listeners,intents,any adapters,layout managers.
    //All initial value assignments should be inside the method initView() while any data inputs should be inside getData().
    void initView();

    /**
     * 实现初始化View 数据信息的逻辑封装
     * AndroidView<--Bean
     */
    void getData();
}
