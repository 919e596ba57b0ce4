/*
 * Callback base for the OkHttp utils library that turns a response into its full body text,
 * leaving success and error handling to subclasses.
 */
package com.qualatec.commonlibrary;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract  class HttpCallBack extends Callback<String> {
    @Override
    public String parseNetworkResponse(Response response, int id) throws IOException {
        // string() reads the whole body into memory, and an OkHttp body can be read only once.
        return response.body().string();
    }
}
