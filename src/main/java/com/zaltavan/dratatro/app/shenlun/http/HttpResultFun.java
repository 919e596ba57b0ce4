/*
 * Unwraps an HttpResult envelope to its results payload, for use in an RxJava map step.
 */
package com.zaltavan.dratatro.app.shenlun.http;

import rx.functions.Func1;

public class HttpResultFun<T> implements Func1<HttpResult<T>,T> {

    @Override
    public T call(HttpResult<T> httpResult) {
        return httpResult.getResults();
    }
}
