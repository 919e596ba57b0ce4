/*
 * Bundles a name, phone and withdrawCommission fixed by the constructor; there are no setters,
 * though the package-private fields can still be assigned from the same package.
 */
package dratatro.zaltavan.com.xclibrary.mine.mvp.model;

public class CashPutBean {
    String getName;
    String phone;
    String withdrawCommission;

    public CashPutBean(String getName, String phone, String withdrawCommission) {
        this.getName = getName;
        this.phone = phone;
        this.withdrawCommission = withdrawCommission;
    }

    public String getPhone() {
        return phone;
    }

    public String getGetName() {
        return getName;
    }

    public String getWithdrawCommission() {
        return withdrawCommission;
    }
}
