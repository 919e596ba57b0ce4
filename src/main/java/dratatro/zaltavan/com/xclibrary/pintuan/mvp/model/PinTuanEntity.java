/*
 * Holds one group-booking record: a button status, a payment flag, an id and price kept as
 * strings, an int status, a long time value, and two lists, one of participant entries and one of
 * course entries. Every accessor reads or writes a single field directly, with no checks,
 * conversion or defaults. Any field a caller never sets stays null, 0 or 0L. Two static nested
 * classes give element shapes: one for participants, with id, image URL and name, and one for
 * course items. The course list itself is typed with the imported course entity, not the nested
 * course class.
 */
package dratatro.zaltavan.com.xclibrary.pintuan.mvp.model;

import java.util.List;

import dratatro.zaltavan.com.xclibrary.course.mvp.model.SLCourseListEntity;

public class PinTuanEntity {

    /**
     * A free-form string rather than an enum, so any value passes through unchecked and callers
     * must match the exact text.
     */
    private String buttonStatus;
    private String groupBookingId;
    /**
     * The price is a string, so callers must parse it before doing arithmetic; no numeric format
     * is enforced here.
     */
    private String groupBookingPrice;
    /**
     * An int defaults to 0 when never set, so a status of 0 cannot be told apart from a missing
     * one.
     */
    private int groupBookingStatus;
    /**
     * The unit of this long is not fixed by this class; it reads 0L until set.
     */
    private long groupBookingTime;
    private String paySucceed;
    /**
     * The setter stores the caller's list reference without copying it, and the getter hands back
     * that same object, so edits made through either side show up in both. The field is null until
     * set.
     */
    private List<GroupBookingUserbeansBean> groupBookingUserbeans;
    /**
     * The elements are SLCourseListEntity objects, not CourseListDatabeansBean, even though that
     * nested class has similar course fields.
     */
    private List<SLCourseListEntity> courseListDatabeans;//商品列表

    public String getButtonStatus() {
        return buttonStatus;
    }

    public void setButtonStatus(String buttonStatus) {
        this.buttonStatus = buttonStatus;
    }

    public String getGroupBookingId() {
        return groupBookingId;
    }

    public void setGroupBookingId(String groupBookingId) {
        this.groupBookingId = groupBookingId;
    }

    public String getGroupBookingPrice() {
        return groupBookingPrice;
    }

    public void setGroupBookingPrice(String groupBookingPrice) {
        this.groupBookingPrice = groupBookingPrice;
    }

    public int getGroupBookingStatus() {
        return groupBookingStatus;
    }

    public void setGroupBookingStatus(int groupBookingStatus) {
        this.groupBookingStatus = groupBookingStatus;
    }

    public long getGroupBookingTime() {
        return groupBookingTime;
    }

    public void setGroupBookingTime(long groupBookingTime) {
        this.groupBookingTime = groupBookingTime;
    }


    public String getPaySucceed() {
        return paySucceed;
    }

    public void setPaySucceed(String paySucceed) {
        this.paySucceed = paySucceed;
    }

    /**
     * Returns the stored reference itself, or null if the setter was never called, so callers
     * should check for null before iterating.
     */
    public List<SLCourseListEntity> getCourseListDatabeans() {
        return courseListDatabeans;
    }

    public void setCourseListDatabeans(List<SLCourseListEntity> courseListDatabeans) {
        this.courseListDatabeans = courseListDatabeans;
    }

    public List<GroupBookingUserbeansBean> getGroupBookingUserbeans() {
        return groupBookingUserbeans;
    }

    public void setGroupBookingUserbeans(List<GroupBookingUserbeansBean> groupBookingUserbeans) {
        this.groupBookingUserbeans = groupBookingUserbeans;
    }

    /**
     * Each participant entry carries its own groupBookingId, so entries can be matched to the
     * outer record's id by string comparison.
     */
    public static class GroupBookingUserbeansBean {

        private String groupBookingId;
        private String imageUrl;
        private String name;

        public String getGroupBookingId() {
            return groupBookingId;
        }

        public void setGroupBookingId(String groupBookingId) {
            this.groupBookingId = groupBookingId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * A course item shape. None of the outer class's fields is typed with it, so it is filled only
     * where other code builds it directly.
     */
    public static class CourseListDatabeansBean {

        private String courseName;
        private String packageId;
        /**
         * Price and originalPrice are strings while vipPrice is an int, so comparing them needs a
         * conversion first.
         */
        private String price;
        private int studyNumber;
        private int sort;
        /**
         * The expiration is kept as raw text, and no date parsing happens here.
         */
        private String gmtExpiration;
        private String goodsType;
        /**
         * The int fields in this class default to 0 when never set, just like the outer status.
         */
        private int vipPrice;
        private int courseCatalogId;
        private String courseImageUrl;//商品图片
        private String state;
        private String smallImageUrl;//商品图片
        /**
         * The sold-out state is a string rather than a boolean, so callers must compare it against
         * the exact value they expect.
         */
        private String isSoldOut;
        private String buyState;//是否购买
        private String brief;//简介
        private int courseNumber;//课时
        /**
         * Stored as a string, so any numeric use needs parsing by the caller.
         */
        private String lastIndex;
        /**
         * An int flag whose meaning is set by callers; it defaults to 0.
         */
        private int whereGroupBooking;
        private String originalPrice;
        private String chargeType;
        private String courseTag;

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getPackageId() {
            return packageId;
        }

        public void setPackageId(String packageId) {
            this.packageId = packageId;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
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

        public String getGmtExpiration() {
            return gmtExpiration;
        }

        public void setGmtExpiration(String gmtExpiration) {
            this.gmtExpiration = gmtExpiration;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public int getVipPrice() {
            return vipPrice;
        }

        public void setVipPrice(int vipPrice) {
            this.vipPrice = vipPrice;
        }

        public int getCourseCatalogId() {
            return courseCatalogId;
        }

        public void setCourseCatalogId(int courseCatalogId) {
            this.courseCatalogId = courseCatalogId;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getIsSoldOut() {
            return isSoldOut;
        }

        public void setIsSoldOut(String isSoldOut) {
            this.isSoldOut = isSoldOut;
        }

        public String getBuyState() {
            return buyState;
        }

        public void setBuyState(String buyState) {
            this.buyState = buyState;
        }

        public String getBrief() {
            return brief;
        }

        public void setBrief(String brief) {
            this.brief = brief;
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

        public int getWhereGroupBooking() {
            return whereGroupBooking;
        }

        public void setWhereGroupBooking(int whereGroupBooking) {
            this.whereGroupBooking = whereGroupBooking;
        }

        public String getCourseImageUrl() {
            return courseImageUrl;
        }

        public void setCourseImageUrl(String courseImageUrl) {
            this.courseImageUrl = courseImageUrl;
        }

        public String getSmallImageUrl() {
            return smallImageUrl;
        }

        public void setSmallImageUrl(String smallImageUrl) {
            this.smallImageUrl = smallImageUrl;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getChargeType() {
            return chargeType;
        }

        public void setChargeType(String chargeType) {
            this.chargeType = chargeType;
        }

        public String getCourseTag() {
            return courseTag;
        }

        public void setCourseTag(String courseTag) {
            this.courseTag = courseTag;
        }
    }
}
