/*
 * OkHttp interceptor that logs the request line and the full request body before passing the call
 * on. If asked, it then logs the status and a peeked copy of the answer, and returns the response
 * unchanged.
 */
package com.zaltavan.dratatro.app.shenlun.http.interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Logs each request (method, url, body) under the tag, and, if asked, the answer's code and body.
 */
public class LogInterceptor implements Interceptor {

    /**
     * Cap for peekBody: at most 1 MiB (1024 * 1024 bytes) of the answer is copied into the log.
     */
    private static final long MAX_LOGGED_BODY = 1024 * 1024;

    private final String mTag;
    private final boolean mShowResponse;

    public LogInterceptor(String tag, boolean showResponse) {
        mTag = tag;
        mShowResponse = showResponse;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String body = "";
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            body = buffer.readUtf8();
        }
        Log.i(mTag, request.method() + " " + request.url() + " " + body);
        Response response = chain.proceed(request);
        if (mShowResponse) {
            // peekBody reads a copy, so the caller can still consume the real body afterwards.
            Log.i(mTag, response.code() + " " + request.url() + " " + response.peekBody(MAX_LOGGED_BODY).string());
        }
        return response;
    }
}
