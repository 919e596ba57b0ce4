/*
 * Base RxJava 1 subscriber: start and completion do nothing, and errors are routed to one handler.
 */
package com.zaltavan.dratatro.app.shenlun.http;

import android.util.Log;

import com.zaltavan.dratatro.app.shenlun.http.exception.ApiException;
import com.zaltavan.dratatro.app.shenlun.http.exception.HandleApiException;

import rx.Subscriber;

public abstract class BaseSubscriber<T> extends Subscriber<T> {

    @Override
    public void onStart() {

    }

    @Override
    public void onCompleted() {

    }

    /**
     * Every error is logged. Only an ApiException is passed on, with its code and message, to
     * HandleApiException; any other throwable stops after the log line.
     */
    @Override
    public void onError(Throwable e) {
        Log.i("Rabbit","onError:" + e.getMessage());
        if (e instanceof ApiException) {
            ApiException ex = (ApiException) e;
            HandleApiException.handleApiException(ex.getCode(),ex.getMsg());
        }
    }

}
