/*
 * Wraps a list of package entries under result. Each entry carries a name, a description, a
 * recommendation marker as text, current and original integer prices, a click flag and an id. The
 * outer object only holds the list, which is null until setResult is called.
 */
package com.zaltavan.dratatro.entity;

import java.util.List;

public class VIPEntity {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String bagName;
        private String describes;
        /**
         * isRecommend is a String, not a boolean, so callers must compare its text themselves.
         */
        private String isRecommend;
        /**
         * Both prices are whole ints; nothing here relates nowPrice to originalPrice or fixes
         * their unit.
         */
        private int nowPrice;
        private int originalPrice;
        /**
         * click is the entry's only boolean, written by setClick and read through isClick.
         */
        private boolean click;
        private String sysId;

        public String getBagName() {
            return bagName;
        }

        public String getDescribes() {
            return describes;
        }

        public String getIsRecommend() {
            return isRecommend;
        }

        public int getNowPrice() {
            return nowPrice;
        }

        public int getOriginalPrice() {
            return originalPrice;
        }

        public boolean isClick() {
            return click;
        }

        public String getSysId() {
            return sysId;
        }

        public void setBagName(String bagName) {
            this.bagName = bagName;
        }

        public void setDescribes(String describes) {
            this.describes = describes;
        }

        public void setIsRecommend(String isRecommend) {
            this.isRecommend = isRecommend;
        }

        public void setNowPrice(int nowPrice) {
            this.nowPrice = nowPrice;
        }

        public void setOriginalPrice(int originalPrice) {
            this.originalPrice = originalPrice;
        }

        public void setClick(boolean click) {
            this.click = click;
        }

        public void setSysId(String sysId) {
            this.sysId = sysId;
        }
    }
}
