package com.zaltavan.dratatro.app.shenlun.http;

/**
 * The envelope of the coin and order service's answers: code, msg and the payload in results.
 */
public class HttpResult<T> {
    private String code;
    private String msg;
    private T results;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getResults() {
        return results;
    }
}
