package com.zaltavan.dratatro.base;

/**
 * Callback receiving either a response string or an exception, each tagged with a caller-chosen
 * int type.
 */
public interface MyJsonCallBack {

    void onSuccess(int type, String response);

    void onFailed(int type, Exception e);

}
