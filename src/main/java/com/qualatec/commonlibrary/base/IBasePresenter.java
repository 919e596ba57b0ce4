package com.qualatec.commonlibrary.base;

/**
 * 功能描述:mvp结构或者说采用mvp思想来设计模块形成的模块原型，规定了模块开发需要实现的内容
 */
public interface IBasePresenter<V extends IBaseView> {
    /**
     * 绑定view，一般在初始化中调用该方法
     * @param view view
     */
    void attachView(V view);

    /**
     * 断开view，一般在onDestroy中调用
     */
    void detachView();
}
