/*
 * Carries one coupon's display data as five String fields with matching getters and setters, and
 * does no parsing. Amounts such as fullNum and subtractNum are text, so any threshold check or
 * subtraction must convert them first, and each field is null until set.
 */
package dratatro.zaltavan.com.xclibrary.course.mvp.model;

public class SLCouponEntity {

    private String fullNum;
    private String belowTitle;
    private String status;
    private String subtractNum;
    private String topTitle;

    public String getFullNum() {
        return fullNum;
    }

    public void setFullNum(String fullNum) {
        this.fullNum = fullNum;
    }

    public String getBelowTitle() {
        return belowTitle;
    }

    public void setBelowTitle(String belowTitle) {
        this.belowTitle = belowTitle;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSubtractNum() {
        return subtractNum;
    }

    public void setSubtractNum(String subtractNum) {
        this.subtractNum = subtractNum;
    }

    public String getTopTitle() {
        return topTitle;
    }

    public void setTopTitle(String topTitle) {
        this.topTitle = topTitle;
    }
}
