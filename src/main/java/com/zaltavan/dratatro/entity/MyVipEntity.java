/*
 * Wraps a single SLMyVipEntity from the library package under result and adds no fields or logic
 * of its own.
 */
package com.zaltavan.dratatro.entity;

import dratatro.zaltavan.com.xclibrary.vip.mvp.model.SLMyVipEntity;

public class MyVipEntity {
    private SLMyVipEntity result;

    public SLMyVipEntity getResult() {
        return result;
    }

    public void setResult(SLMyVipEntity result) {
        this.result = result;
    }
}
