/*
 * Plain data holder filled by the JSON parser through its setters. result stays null when the
 * answer has no result object, and any attribute the endpoint leaves out stays null.
 */
package com.qualatec.commonlibrary.base;

/**
 * Answer of the common "bas/entity" settings endpoints: one entity with free attributes attr1..attr4.
 */
public class CommonResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static so the parser can create it without an enclosing CommonResponse instance.
     */
    public static class ResultBean {
        private String attr1;
        private String attr2;
        private String attr3;
        private String attr4;

        public String getAttr1() {
            return attr1;
        }

        public void setAttr1(String attr1) {
            this.attr1 = attr1;
        }

        public String getAttr2() {
            return attr2;
        }

        public void setAttr2(String attr2) {
            this.attr2 = attr2;
        }

        public String getAttr3() {
            return attr3;
        }

        public void setAttr3(String attr3) {
            this.attr3 = attr3;
        }

        public String getAttr4() {
            return attr4;
        }

        public void setAttr4(String attr4) {
            this.attr4 = attr4;
        }
    }
}
