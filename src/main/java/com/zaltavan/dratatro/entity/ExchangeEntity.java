/*
 * Adds an untyped result to BaseEntity; callers must check its runtime type and cast before use.
 */
package com.zaltavan.dratatro.entity;

public class ExchangeEntity extends BaseEntity {
    private Object result;

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}
