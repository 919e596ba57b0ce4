/*
 * Configures Retrofit in the private constructor. getRetrofitWapperInstance returns the cached
 * instance, and create turns a service interface into an implementation. The OkHttp client adds
 * token and logging interceptors, 10-second connect and read timeouts and a response cache. Bodies
 * are parsed by MyGsonConverterFactory.
 */
package com.zaltavan.dratatro.app.shenlun.http;

import com.qualatec.commonlibrary.utils.StorageUtil;
import com.zaltavan.dratatro.app.shenlun.http.converter.MyGsonConverterFactory;
import com.zaltavan.dratatro.app.shenlun.http.interceptor.LogInterceptor;
import com.zaltavan.dratatro.app.shenlun.http.interceptor.TokenInterceptor;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitWapper {

    private static RetrofitWapper mRetrofitWapper = null;
    private Retrofit mRetrofit = null;
    public final String RETROFIT_BASE_URL = "https://api.example/";

    private RetrofitWapper(){
        // Interceptors run in the order they are added, so LogInterceptor sees each request after
        // TokenInterceptor has handled it.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new TokenInterceptor())
                .addInterceptor(new LogInterceptor("HttpUtil", true))
                .connectTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                .cache(new Cache(new File(StorageUtil.DOWNLOAD_DIR) , 1024*1024*10))
                .build();
        mRetrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(RETROFIT_BASE_URL)
                .addConverterFactory(MyGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public static RetrofitWapper getRetrofitWapperInstance(){
        if(null == mRetrofitWapper){
            synchronized (RetrofitWapper.class){
                mRetrofitWapper = new RetrofitWapper();
            }
        }
        return mRetrofitWapper;
    }

    public <T> T create(final Class<T> service){
        return mRetrofit.create(service);
    }
}
