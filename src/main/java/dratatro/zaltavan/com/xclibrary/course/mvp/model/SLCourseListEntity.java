/*
 * Holds one course package as a flat bean with one getter and one setter per field and no logic.
 * Identity, text, image and type fields are strings that stay null until set. Counts, the sort
 * order and the three price fields are ints that read 0 when absent, while groupBookingPrice is
 * kept as a string. Nothing here checks chargeType against the prices, so a caller has to read
 * both.
 */
package dratatro.zaltavan.com.xclibrary.course.mvp.model;

/**
 * One course package of a list. Prices are whole numbers, so they compare with each other.
 */
public class SLCourseListEntity {

    private String packageId;
    private String courseName;
    private String smallImageUrl;
    private String brief;
    private String courseTag;
    private String goodsType;
    /**
     * "00" free, "01" VIP only, "02" paid.
     */
    private String chargeType;
    /**
     * price, vipPrice and originalPrice are ints, so a missing value reads as 0 and cannot be told
     * apart from a real price of 0 here.
     */
    private int price;
    private int vipPrice;
    private int originalPrice;
    private int studyNumber;
    /**
     * sort defaults to 0, so items that arrive without it all share the same sort value.
     */
    private int sort;
    /**
     * isDiscount is an int flag rather than a boolean, so callers compare it to a number.
     */
    private int isDiscount;
    /**
     * whereGroupBooking is an int, while the matching groupBookingPrice is a string. Comparing
     * groupBookingPrice with the int price therefore needs parsing first.
     */
    private int whereGroupBooking;
    private String groupBookingPrice;
    /**
     * state, lastIndex and gmtExpiration are kept as raw strings and are not parsed or checked
     * here.
     */
    private String state;
    private int courseNumber;
    private String lastIndex;
    private String gmtExpiration;

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getSmallImageUrl() {
        return smallImageUrl;
    }

    public void setSmallImageUrl(String smallImageUrl) {
        this.smallImageUrl = smallImageUrl;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getCourseTag() {
        return courseTag;
    }

    public void setCourseTag(String courseTag) {
        this.courseTag = courseTag;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getChargeType() {
        return chargeType;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(int vipPrice) {
        this.vipPrice = vipPrice;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public int getStudyNumber() {
        return studyNumber;
    }

    public void setStudyNumber(int studyNumber) {
        this.studyNumber = studyNumber;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getIsDiscount() {
        return isDiscount;
    }

    public void setIsDiscount(int isDiscount) {
        this.isDiscount = isDiscount;
    }

    public int getWhereGroupBooking() {
        return whereGroupBooking;
    }

    public void setWhereGroupBooking(int whereGroupBooking) {
        this.whereGroupBooking = whereGroupBooking;
    }

    public String getGroupBookingPrice() {
        return groupBookingPrice;
    }

    public void setGroupBookingPrice(String groupBookingPrice) {
        this.groupBookingPrice = groupBookingPrice;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getCourseNumber() {
        return courseNumber;
    }

    public void setCourseNumber(int courseNumber) {
        this.courseNumber = courseNumber;
    }

    public String getLastIndex() {
        return lastIndex;
    }

    public void setLastIndex(String lastIndex) {
        this.lastIndex = lastIndex;
    }

    public String getGmtExpiration() {
        return gmtExpiration;
    }

    public void setGmtExpiration(String gmtExpiration) {
        this.gmtExpiration = gmtExpiration;
    }
}
