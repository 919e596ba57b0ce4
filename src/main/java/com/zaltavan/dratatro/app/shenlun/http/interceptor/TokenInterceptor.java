/*
 * Rewrites each request URL through URLHelper.encodeUrl before passing the request on.
 */
package com.zaltavan.dratatro.app.shenlun.http.interceptor;

import com.zaltavan.dratatro.app.shenlun.http.URLHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Token拦截器
 */
public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String urlString = request.url().url().toString();
        if (urlString.indexOf("?")!=-1)
        {
            String[] urls = urlString.split("\\?",2);
            urlString = URLHelper.encodeUrl(urls[0]);
            urlString=urlString+'&'+urls[1];
        }else
        {
            urlString=URLHelper.encodeUrl(urlString);
        }
        request=request.newBuilder().url(urlString).build();
        return chain.proceed(request);
    }
}
