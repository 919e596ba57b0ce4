/*
 * Collects an apprentice count, a code with an image value and its flag, the current commission
 * and a master flag, each exposed through a plain accessor pair. Both booleans start false and the
 * int starts at 0, while the String fields stay null until set.
 */
package dratatro.zaltavan.com.xclibrary.mine.mvp.model;

public class ShareMoneyEntity {

    private int apprenticeNum;
    private String code;
    /**
     * Starts false and is stored apart from codeImg; setting either one never changes the other,
     * so readers that need both must check both.
     */
    private boolean whereCodeImg = false;
    private String codeImg;

    private String nowCommission;

    private boolean whereMaster = false;

    public String getNowCommission() {
        return nowCommission;
    }

    public void setNowCommission(String nowCommission) {
        this.nowCommission = nowCommission;
    }

    public int getApprenticeNum() {
        return apprenticeNum;
    }

    public void setApprenticeNum(int apprenticeNum) {
        this.apprenticeNum = apprenticeNum;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isWhereCodeImg() {
        return whereCodeImg;
    }

    public void setWhereCodeImg(boolean whereCodeImg) {
        this.whereCodeImg = whereCodeImg;
    }

    public String getCodeImg() {
        return codeImg;
    }

    public void setCodeImg(String codeImg) {
        this.codeImg = codeImg;
    }

    public boolean isWhereMaster() {
        return whereMaster;
    }

    public void setWhereMaster(boolean whereMaster) {
        this.whereMaster = whereMaster;
    }
}
