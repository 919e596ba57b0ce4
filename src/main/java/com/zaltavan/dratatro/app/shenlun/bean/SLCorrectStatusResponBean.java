/*
 * Holds a single boolean result, which is false until setResult stores true and is read back
 * through isResult.
 */
package com.zaltavan.dratatro.app.shenlun.bean;

public class SLCorrectStatusResponBean {
    private boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
