/*
 * Replaces each response body with an in-memory copy: intercept proceeds and buffers the body,
 * then getHttpResult reads it as a string and wraps that string in a new body with the same
 * content type.
 */
package com.zaltavan.dratatro.app.shenlun.http.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * String类型api返回值拦截更改
 */
public class ResponseInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException
    {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        if (body != null) {
            // Buffer the whole body here so that a failed read reaches the caller as an IOException.
            body.source().request(Long.MAX_VALUE);
        }
        return getHttpResult(response);
    }

    /**
     * string() consumes and closes the original body, which is why the rebuilt response must carry
     * a new one; when there is no body or the read fails, the response is returned as it came.
     */
    private Response getHttpResult(Response response)
    {
        try {
            ResponseBody responseBody = response.newBuilder().build().body();
            if (null!=responseBody){
                MediaType responseContentType=responseBody.contentType();
                String responseBodyString=responseBody.string();
                ResponseBody newResponseBody = ResponseBody.create(responseContentType,responseBodyString);
                return response
                        .newBuilder()
                        .body(newResponseBody)
                        .build();
            }else {
                return response;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
    }
}
