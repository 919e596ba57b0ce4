// Replacement for okhttputils 2.6.x RequestCall (com.zhy.http.okhttp.request).
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RequestCall {
    private final Request request;
    private long connTimeOut;
    private Call call;

    public RequestCall(Request request) {
        this.request = request;
    }

    public RequestCall connTimeOut(long connTimeOut) {
        this.connTimeOut = connTimeOut;
        return this;
    }

    /**
     * A connect timeout makes a derived client that still shares the dispatcher, so cancelTag
     * reaches it.
     */
    public Call getCall() {
        if (call == null) {
            OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
            if (connTimeOut > 0) {
                client = client.newBuilder().connectTimeout(connTimeOut, TimeUnit.MILLISECONDS).build();
            }
            call = client.newCall(request);
        }
        return call;
    }

    public void execute(Callback<?> callback) {
        // No onBefore hook runs before sending in this stub, unlike okhttputils.
        OkHttpUtils.getInstance().execute(this, callback);
    }
}
