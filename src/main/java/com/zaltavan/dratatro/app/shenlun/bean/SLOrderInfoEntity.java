/*
 * Models three levels: an integer status beside a result, the result holding a relation-data
 * object, and that object holding a list of coupon items. Each level is null until its setter
 * runs, so a caller reaching the list through getResult, getRelationData and
 * getHstCorrectCouponBagList must guard each step against null. In a coupon item only count is
 * numeric. Price, vipPrice and isRecommend are kept as strings, so any arithmetic or true-or-false
 * test on them needs the caller to parse them first.
 */
package com.zaltavan.dratatro.app.shenlun.bean;

import java.util.List;

public class SLOrderInfoEntity {
    private int status;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private RelationDataBean relationData;

        public RelationDataBean getRelationData() {
            return relationData;
        }

        public void setRelationData(RelationDataBean relationData) {
            this.relationData = relationData;
        }

        public static class RelationDataBean {
            private List<CouponItem> hstCorrectCouponBagList;

            public List<CouponItem> getHstCorrectCouponBagList() {
                return hstCorrectCouponBagList;
            }

            public void setHstCorrectCouponBagList(List<CouponItem> hstCorrectCouponBagList) {
                this.hstCorrectCouponBagList = hstCorrectCouponBagList;
            }
        }

        /**
         * Declared beside RelationDataBean rather than inside it, so its full name is
         * SLOrderInfoEntity.ResultBean.CouponItem.
         */
        public static class CouponItem {
            private int count;
            private String price;
            private String vipPrice;
            private String isRecommend;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getVipPrice() {
                return vipPrice;
            }

            public void setVipPrice(String vipPrice) {
                this.vipPrice = vipPrice;
            }

            public String getIsRecommend() {
                return isRecommend;
            }

            public void setIsRecommend(String isRecommend) {
                this.isRecommend = isRecommend;
            }
        }
    }
}
