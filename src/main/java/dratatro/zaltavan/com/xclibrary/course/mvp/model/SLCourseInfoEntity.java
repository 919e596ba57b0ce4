/*
 * Holds the details of one course as a mutable bean: names and images, prices, purchase and
 * availability states, module type, and group-buying data with its list of participants. The
 * fields are declared in two blocks around the accessors, but every field has exactly one
 * getter/setter pair and nothing is derived from anything else. Participant entries are the static
 * nested bean, reached only through the groupBookingUserbeanList accessors.
 */
package dratatro.zaltavan.com.xclibrary.course.mvp.model;

import java.util.List;

public class SLCourseInfoEntity {

    /**
     * groupBookingPrice is a String while price, originalPrice and vipPrice are ints, so comparing
     * the group price with the others requires parsing it first.
     */
    private String groupBookingPrice;//拼团价格
    private String groupBookingId;//团id
    /**
     * Null until set, and the getter returns the same list instance the setter received, so
     * changes made through either reference show up in both.
     */
    private List<GroupBookingUserbeanListBean> groupBookingUserbeanList;//参与拼课用户数据

    private boolean whetherPresenter;
    /**
     * isDiscount is an int flag, not a boolean, so an unset value reads as 0.
     */
    private int isDiscount;

    private int whereGroupBooking;//1赠品钱，0赠品后

    /**
     * gpStatus, like whereGroupBooking and the moduleType below, is a bare int code. Values
     * outside the listed ones are accepted silently, and an unset field reads 0, which for
     * moduleType cannot be told apart from an explicit first code.
     */
    private int gpStatus;//拼课状态 1：发起拼课 2：已在拼课 3：已拼课结束

    /**
     * 轻视频0，直播1， 轻图课2
     */
    private int moduleType;

    private String brief;

    /**
     * 课程时间
     */
    private String curriculumTime;

    private String smallImageUrl;

    public String getGroupBookingId() {
        return groupBookingId;
    }

    public void setGroupBookingId(String groupBookingId) {
        this.groupBookingId = groupBookingId;
    }

    public int getWhereGroupBooking() {
        return whereGroupBooking;
    }

    public void setWhereGroupBooking(int whereGroupBooking) {
        this.whereGroupBooking = whereGroupBooking;
    }

    public int getGpStatus() {
        return gpStatus;
    }

    public void setGpStatus(int gpStatus) {
        this.gpStatus = gpStatus;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getGroupBookingPrice() {
        return groupBookingPrice;
    }

    public void setGroupBookingPrice(String groupBookingPrice) {
        this.groupBookingPrice = groupBookingPrice;
    }

    public int getModuleType() {
        return moduleType;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    public String getCurriculumTime() {
        return curriculumTime;
    }

    public void setCurriculumTime(String curriculumTime) {
        this.curriculumTime = curriculumTime;
    }

    /**
     * 保卡标识
     */
    private int vipPrice;
    /**
     * 课程类型
     */
    private String goodsType;
    /**
     * 可学习时间
     */
    private String validDay;
    /**
     * buyState
     * 购买状态 0-未购买，1-待支付，2-已支付 待使用
     */
    private String buyState;
    /**
     * courseCatalogId and courseId are ints while packageId is a String, so the identifiers in
     * this class use mixed types and must be converted before they are compared.
     */
    private int courseCatalogId;
    private int courseId;
    private String courseImageUrl;
    private String courseName;
    private String gmtExpiration;
    private String indroduceUrl;
    private String lastIndex;
    /**
     * originalPrice and price, like vipPrice above, are ints. An absent value and an explicit 0
     * therefore read the same, and a fractional amount must be turned into a whole unit before it
     * is set.
     */
    private int originalPrice;
    private String packageId;
    private int price;
    /**
     * state and buyState above are Strings, so checks compare against text such as "1" rather than
     * a number, and an unset value is null rather than any code.
     */
    private String state;//1为可购买状态

    public boolean isWhetherPresenter() {
        return whetherPresenter;
    }

    public void setWhetherPresenter(boolean whetherPresenter) {
        this.whetherPresenter = whetherPresenter;
    }

    public int getIsDiscount() {
        return isDiscount;
    }

    public void setIsDiscount(int isDiscount) {
        this.isDiscount = isDiscount;
    }

    public String getSmallImageUrl() {
        return smallImageUrl;
    }

    public void setSmallImageUrl(String smallImageUrl) {
        this.smallImageUrl = smallImageUrl;
    }

    public int getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(int vipPrice) {
        this.vipPrice = vipPrice;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getValidDay() {
        return validDay;
    }

    public void setValidDay(String validDay) {
        this.validDay = validDay;
    }

    public String getBuyState() {
        return buyState;
    }

    public void setBuyState(String buyState) {
        this.buyState = buyState;
    }

    public int getCourseCatalogId() {
        return courseCatalogId;
    }

    public void setCourseCatalogId(int courseCatalogId) {
        this.courseCatalogId = courseCatalogId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getCourseImageUrl() {
        return courseImageUrl;
    }

    public void setCourseImageUrl(String courseImageUrl) {
        this.courseImageUrl = courseImageUrl;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getGmtExpiration() {
        return gmtExpiration;
    }

    public void setGmtExpiration(String gmtExpiration) {
        this.gmtExpiration = gmtExpiration;
    }

    public String getIndroduceUrl() {
        return indroduceUrl;
    }

    public void setIndroduceUrl(String indroduceUrl) {
        this.indroduceUrl = indroduceUrl;
    }

    public String getLastIndex() {
        return lastIndex;
    }

    public void setLastIndex(String lastIndex) {
        this.lastIndex = lastIndex;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<GroupBookingUserbeanListBean> getGroupBookingUserbeanList() {
        return groupBookingUserbeanList;
    }

    public void setGroupBookingUserbeanList(List<GroupBookingUserbeanListBean> groupBookingUserbeanList) {
        this.groupBookingUserbeanList = groupBookingUserbeanList;
    }

    /**
     * One participant in a group purchase, holding its own groupBookingId. Nothing checks that
     * this id matches the outer groupBookingId.
     */
    public static class GroupBookingUserbeanListBean {
        private String groupBookingId;
        /**
         * groupBookingTime is a long that defaults to 0 when unset, and this class fixes no unit
         * for it.
         */
        private long groupBookingTime;
        private String imageUrl;
        private String name;

        public String getGroupBookingId() {
            return groupBookingId;
        }

        public void setGroupBookingId(String groupBookingId) {
            this.groupBookingId = groupBookingId;
        }

        public long getGroupBookingTime() {
            return groupBookingTime;
        }

        public void setGroupBookingTime(long groupBookingTime) {
            this.groupBookingTime = groupBookingTime;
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
}
