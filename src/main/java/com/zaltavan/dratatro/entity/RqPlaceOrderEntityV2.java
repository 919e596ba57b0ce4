/*
 * Builds an order request in two levels. Top-level fields hold the order and goods types, the
 * terminal, a related id, an optional coupon id, a gold flag and group booking values. A nested
 * RecipientsInfo holds the delivery contact and address. Callers fill both levels through setters
 * and attach the inner object with setRecipientsInfo. Nothing here checks that the fields agree
 * with each other.
 */
package com.zaltavan.dratatro.entity;

public class RqPlaceOrderEntityV2 {
    private String orderType;
    /**
     * Kept as a String, so this class does no number parsing or range checks on it.
     */
    private String balanceNum;
    private String terminal;
    private String relevanceId;
    private String couponId;
    /**
     * Defaults to false when never set, so a caller who skips setUseGold sends false rather than
     * leaving the value out.
     */
    private boolean useGold;
    private String goodsType;
    private String groupBookingId;
    /**
     * Defaults to 0 when never set, like the boolean above; only the String and object fields can
     * stay null.
     */
    private int groupBookingStatus;
    private RecipientsInfo recipientsInfo;

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getBalanceNum() {
        return balanceNum;
    }

    public void setBalanceNum(String balanceNum) {
        this.balanceNum = balanceNum;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public String getRelevanceId() {
        return relevanceId;
    }

    public void setRelevanceId(String relevanceId) {
        this.relevanceId = relevanceId;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public boolean isUseGold() {
        return useGold;
    }

    public void setUseGold(boolean useGold) {
        this.useGold = useGold;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getGroupBookingId() {
        return groupBookingId;
    }

    public void setGroupBookingId(String groupBookingId) {
        this.groupBookingId = groupBookingId;
    }

    public int getGroupBookingStatus() {
        return groupBookingStatus;
    }

    public void setGroupBookingStatus(int groupBookingStatus) {
        this.groupBookingStatus = groupBookingStatus;
    }

    public RecipientsInfo getRecipientsInfo() {
        return recipientsInfo;
    }

    /**
     * Stores the given object itself, not a copy, so later changes to it still show through
     * getRecipientsInfo.
     */
    public void setRecipientsInfo(RecipientsInfo recipientsInfo) {
        this.recipientsInfo = recipientsInfo;
    }

    /**
     * Static, so it can be built on its own before being passed to setRecipientsInfo; it stays
     * null on the order until then.
     */
    public static class RecipientsInfo {
        private String people;
        private String mobile;
        private String province;
        private String city;
        private String county;
        private String address;

        public String getPeople() {
            return people;
        }

        public void setPeople(String people) {
            this.people = people;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
