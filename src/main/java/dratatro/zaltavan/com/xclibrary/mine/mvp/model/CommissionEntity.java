/*
 * Holds two commission amounts as strings and a boolean flag, each behind a plain accessor pair
 * with no checks or conversion, so callers parse the amounts themselves.
 */
package dratatro.zaltavan.com.xclibrary.mine.mvp.model;

public class CommissionEntity {
    private String freezeCommission;

    private String nowCommission;
    /**
     * Defaults to false until setWhereWithdraw is called with true.
     */
    private boolean whereWithdraw;

    public String getFreezeCommission() {
        return freezeCommission;
    }

    public void setFreezeCommission(String freezeCommission) {
        this.freezeCommission = freezeCommission;
    }

    public String getNowCommission() {
        return nowCommission;
    }

    public void setNowCommission(String nowCommission) {
        this.nowCommission = nowCommission;
    }

    public boolean isWhereWithdraw() {
        return whereWithdraw;
    }

    public void setWhereWithdraw(boolean whereWithdraw) {
        this.whereWithdraw = whereWithdraw;
    }
}
