package com.zaltavan.dratatro.entity;

public class VIPEntity {

    public static class ResultBean {
        private String bagName;
        private String describes;
        private String isRecommend;
        private int nowPrice;
        private int originalPrice;
        private boolean click;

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
    }
}
