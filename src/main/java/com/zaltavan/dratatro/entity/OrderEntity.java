/*
 * Wraps one order result that holds an order id and a price.
 */
package com.zaltavan.dratatro.entity;

public class OrderEntity {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String orderId;
        /**
         * price is a String, so any arithmetic or formatting needs it parsed first, and a missing
         * value is null rather than zero.
         */
        private String price;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
