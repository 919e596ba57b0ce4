/*
 * Holds a list of nested entries of three strings: a type, a banner address and a relation
 * address. No field is checked, so any of them may be null or empty.
 */
package com.zaltavan.dratatro.entity;

import java.util.List;

public class GuangGaoEntity {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Kept as free text, not an enum, so any value is accepted.
         */
        private String type;
        private String bannerAddr;
        private String relationAddr;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getBannerAddr() {
            return bannerAddr;
        }

        public void setBannerAddr(String bannerAddr) {
            this.bannerAddr = bannerAddr;
        }

        public String getRelationAddr() {
            return relationAddr;
        }

        public void setRelationAddr(String relationAddr) {
            this.relationAddr = relationAddr;
        }
    }
}
