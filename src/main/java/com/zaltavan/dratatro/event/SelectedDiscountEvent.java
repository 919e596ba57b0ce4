/*
 * Immutable event pairing a discount amount and a coupon id. Both are Strings, so the amount is
 * text and must be parsed before any arithmetic.
 */
package com.zaltavan.dratatro.event;

public class SelectedDiscountEvent {
    private String discountMoney;
    private String couponId;

    public SelectedDiscountEvent(String discountMoney, String couponId) {
        this.discountMoney = discountMoney;
        this.couponId = couponId;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public String getCouponId() {
        return couponId;
    }
}
