/*
 * Loading-dialog and message hooks that request callbacks such as MineOrderRequestCallBack
 * inherit.
 */
package com.zaltavan.dratatro.app.shenlun.http.callback;

/**
* 申论网络请求回调基类
*/
public
interface BaseCallBack {

    void showLoadingDialog();

    void cannelLoadingDialog();

    void showMsg(String msg);
}
