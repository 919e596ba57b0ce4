/*
 * Holds a course bargain state: a status code, a time value and an optional nested DiscountBean
 * with the bargain id, package id and two int prices. The status and time are primitives, so they
 * read 0 when absent, while discount stays null until it is set.
 */
package dratatro.zaltavan.com.xclibrary.course.mvp.model;

/**
 * The user's bargain state for a course; discount is null while there is none.
 */
public class SLBargainEntity {

    /**
     * 0 none, 1 and 2 may bargain, 3 buy countdown, 4 bargain countdown.
     */
    private int discountStatus;
    /**
     * discountTime is a long with no unit fixed here, and it reads 0 when never set.
     */
    private long discountTime;
    /**
     * Check discount for null before reading its prices, because nothing here gives it a default.
     */
    private DiscountBean discount;

    public int getDiscountStatus() {
        return discountStatus;
    }

    public void setDiscountStatus(int discountStatus) {
        this.discountStatus = discountStatus;
    }

    public long getDiscountTime() {
        return discountTime;
    }

    public void setDiscountTime(long discountTime) {
        this.discountTime = discountTime;
    }

    public DiscountBean getDiscount() {
        return discount;
    }

    public void setDiscount(DiscountBean discount) {
        this.discount = discount;
    }

    /**
     * One bargain; prices in cents.
     */
    public static class DiscountBean {

        private String id;
        private String packageId;
        /**
         * price and discountPrice both read 0 if never set, and nothing here computes how much a
         * bargain saves from them.
         */
        private int price;
        private int discountPrice;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPackageId() {
            return packageId;
        }

        public void setPackageId(String packageId) {
            this.packageId = packageId;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(int discountPrice) {
            this.discountPrice = discountPrice;
        }
    }
}
