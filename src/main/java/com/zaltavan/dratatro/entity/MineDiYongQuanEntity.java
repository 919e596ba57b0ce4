/*
 * Holds a list of nested records, each with an id, a type and an int count.
 */
package com.zaltavan.dratatro.entity;

import java.util.List;

public class MineDiYongQuanEntity {
    /**
     * Java keeps type and field names apart, so List<result> names the nested class while result
     * alone names this field.
     */
    private List<result> result;

    public List<result> getResult() {
        return result;
    }

    public void setResult(List<result> result) {
        this.result = result;
    }

    public static class result {
        private String sysId;
        private String type;
        /**
         * Primitive int, so it reads 0 when never set.
         */
        private int num;

        public String getSysId() {
            return sysId;
        }

        public void setSysId(String sysId) {
            this.sysId = sysId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
