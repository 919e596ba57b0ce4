/*
 * Nests one integer, attr1, inside a result object. The outer result stays null until it is set,
 * so a caller must null-check getResult before reading attr1.
 */
package com.zaltavan.dratatro.app.shenlun.bean;

public class SLCorrectQuanResponBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private int attr1;

        public int getAttr1() {
            return attr1;
        }

        public void setAttr1(int attr1) {
            this.attr1 = attr1;
        }
    }
}
