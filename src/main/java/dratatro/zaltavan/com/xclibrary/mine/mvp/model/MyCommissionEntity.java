/*
 * Represents one record with a withdrawal amount and status, a commission value, an sjDate value
 * and free text. All five fields are Strings behind plain getter/setter pairs, so any parsing of
 * amounts or dates, and any meaning of withdrawStatus values, is left to callers. Fields that are
 * never set stay null.
 */
package dratatro.zaltavan.com.xclibrary.mine.mvp.model;

public class MyCommissionEntity {

    private String withdrawCommission;
    private String withdrawStatus;

    private String commission;
    private String sjDate;
    private String text;

    public String getWithdrawCommission() {
        return withdrawCommission;
    }

    public void setWithdrawCommission(String withdrawCommission) {
        this.withdrawCommission = withdrawCommission;
    }

    public String getWithdrawStatus() {
        return withdrawStatus;
    }

    public void setWithdrawStatus(String withdrawStatus) {
        this.withdrawStatus = withdrawStatus;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getSjDate() {
        return sjDate;
    }

    public void setSjDate(String sjDate) {
        this.sjDate = sjDate;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
