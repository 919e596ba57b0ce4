/*
 * Wraps a single long result, which is zero until setResult stores another value.
 */
package com.zaltavan.dratatro.app.shenlun.bean;

public class SLCommitBean {
    private long result;

    public long getResult() {
        return result;
    }

    public void setResult(long result) {
        this.result = result;
    }
}
