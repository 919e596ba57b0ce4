/*
 * Declares an outer type whose only member is an empty nested ResultBean.
 */
package com.zaltavan.dratatro.app.shenlun.bean;

public class SLZhentiListBean {

    public static class ResultBean {
    }
}
