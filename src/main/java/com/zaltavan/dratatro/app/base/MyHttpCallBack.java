/*
 * Callback pair for an HTTP request: the raw JSON text on success, the exception otherwise.
 */
package com.zaltavan.dratatro.app.base;

public interface MyHttpCallBack {
    void onSuccess(String json);

    void onFailed(Exception e);
}
