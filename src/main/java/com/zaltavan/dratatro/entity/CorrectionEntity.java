/*
 * Holds one nested record of a type and a price, both strings, behind a result field that reads
 * null until set; values are stored and returned as given, with no parsing or checks.
 */
package com.zaltavan.dratatro.entity;

public class CorrectionEntity {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String type;
        /**
         * The price is text, so any arithmetic on it needs parsing first.
         */
        private String price;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
