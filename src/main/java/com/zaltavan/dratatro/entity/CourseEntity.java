/*
 * Exposes a nested record of two strings through getters only; nothing in the class assigns them,
 * so they read null unless filled in from outside.
 */
package com.zaltavan.dratatro.entity;

public class CourseEntity {

    public static class ResultBean {
        private String chargeType;
        private String price;

        public String getChargeType() {
            return chargeType;
        }

        public String getPrice() {
            return price;
        }
    }
}
