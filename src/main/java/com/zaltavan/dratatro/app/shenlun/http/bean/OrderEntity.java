/*
 * Holds the order id and price returned when an order is created; the controller reads the price
 * as a double through Number.doubleValue.
 */
package com.zaltavan.dratatro.app.shenlun.http.bean;

/**
 * 订单对象
 */
public class OrderEntity {

    private String orderId;

    private Number orderPrice;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Number getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(Number orderPrice) {
        this.orderPrice = orderPrice;
    }
}
