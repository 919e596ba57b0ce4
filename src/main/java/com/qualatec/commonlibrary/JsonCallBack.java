/*
 * Listener contract that reports either a result string or the failure's exception.
 */
package com.qualatec.commonlibrary;

public interface JsonCallBack {
    void onSuccess(String result);

    void onFailed(Exception err);
}
