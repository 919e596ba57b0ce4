/*
 * Holds a correcting-order offer as nested beans: the outer object wraps a RelationDataBean, and
 * that wraps a list of coupon bags. Each bag has a count, two prices kept as strings, a recommend
 * code and a selection flag. Reaching a bag takes two getter calls, and either level can be null
 * because no field has an initializer.
 */
package dratatro.zaltavan.com.xclibrary.correct.mvp.model;

import java.util.List;

/**
 * The correcting order offer: its coupon bags. Java, as the Kotlin callers use the getters by name.
 */
public class SLOrderInfoEntity {

    /**
     * relationData has no default, so getRelationData() returns null until it is set, and callers
     * must check it before reading the bag list.
     */
    private RelationDataBean relationData;

    public RelationDataBean getRelationData() {
        return relationData;
    }

    public void setRelationData(RelationDataBean relationData) {
        this.relationData = relationData;
    }

    public static class RelationDataBean {

        /**
         * The bag list also starts as null rather than empty, so iterating it needs a null check
         * as well.
         */
        private List<HstCorrectCouponBagListBean> hstCorrectCouponBagList;

        public List<HstCorrectCouponBagListBean> getHstCorrectCouponBagList() {
            return hstCorrectCouponBagList;
        }

        public void setHstCorrectCouponBagList(List<HstCorrectCouponBagListBean> hstCorrectCouponBagList) {
            this.hstCorrectCouponBagList = hstCorrectCouponBagList;
        }

        public static class HstCorrectCouponBagListBean {

            private int count;
            /**
             * price and vipPrice are strings, not numbers, so comparing or adding them needs
             * parsing first.
             */
            private String price;
            private String vipPrice;
            /**
             * "01" marks the recommended bag.
             */
            private String isRecommend;
            /**
             * isSelected starts false as a primitive boolean. Its isSelected()/setSelected pair
             * makes the bean property "selected", so Kotlin callers see it as isSelected.
             */
            private boolean isSelected;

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

            public boolean isSelected() {
                return isSelected;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }
        }
    }
}
