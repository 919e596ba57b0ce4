/*
 * Collects the fields of an order-placement request. These are recipient and address text, a goods
 * type, coupon and gold-coin choices, an account amount, and a set of optional ids. Only the ids
 * that fit the kind of order are filled. All members are plain getter and setter pairs with no
 * validation, so an id left unset stays null.
 */
package com.zaltavan.dratatro.entity;

/**
 * A mutable request object: a caller fills the fields it needs and leaves the rest at their
 * defaults.
 */
public class PlaceOrderEntity {
    private String people;
    private String province;
    private String city;
    private String county;
    private String mobile;
    /**
     * Named address here, while GoodsAddressBean names the same kind of text addr, so copying
     * between them must map the names by hand.
     */
    private String address;
    private String goodsType;
    private String couponId; // 优惠卷ID
    /**
     * goldNum is a String while balanceNum and accountMoney are ints; when unset the String stays
     * null but the ints read as 0, so 0 cannot be told apart from "not set".
     */
    private String goldNum; // 使用金币个数
    private int balanceNum; // 是否使用金币
    /**
     * An int holds whole numbers only, so a fractional amount must be converted before it is set.
     */
    private int accountMoney; // 账户金额
    private String mockId; // 模考下单必传
    private String packageId; // 资料包下单必传
    private String recordId;// 真题下单必传
    private String correctType; // 批改下单必传
    private String rechargePackageId; // 充值金币下单必传
    private String terminal; // 充值金币下单必传
    private String vipId; // vip直播下单传
    private String orderType; // 是否是vip购买

    public String getPeople() {
        return people;
    }

    public void setPeople(String people) {
        this.people = people;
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getGoldNum() {
        return goldNum;
    }

    public void setGoldNum(String goldNum) {
        this.goldNum = goldNum;
    }

    public String getMockId() {
        return mockId;
    }

    public void setMockId(String mockId) {
        this.mockId = mockId;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getCorrectType() {
        return correctType;
    }

    public void setCorrectType(String correctType) {
        this.correctType = correctType;
    }

    public String getRechargePackageId() {
        return rechargePackageId;
    }

    public void setRechargePackageId(String rechargePackageId) {
        this.rechargePackageId = rechargePackageId;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public int getBalanceNum() {
        return balanceNum;
    }

    public void setBalanceNum(int balanceNum) {
        this.balanceNum = balanceNum;
    }

    public int getAccountMoney() {
        return accountMoney;
    }

    public void setAccountMoney(int accountMoney) {
        this.accountMoney = accountMoney;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
