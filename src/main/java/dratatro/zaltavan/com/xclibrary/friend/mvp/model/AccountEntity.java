/*
 * Wraps the account answer: result holds one balance, with a type code, an int balance and an int
 * exchange value, and result is null until it is set.
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.model;

/**
 * The answer of the account request: one balance of the user.
 */
public class AccountEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * "01" coins, "03" vouchers.
         */
        private String type;
        /**
         * Both numbers are primitive ints, so a missing value reads as 0 rather than null.
         */
        private int balanceNum;
        private int exchange;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getBalanceNum() {
            return balanceNum;
        }

        public void setBalanceNum(int balanceNum) {
            this.balanceNum = balanceNum;
        }

        public int getExchange() {
            return exchange;
        }

        public void setExchange(int exchange) {
            this.exchange = exchange;
        }
    }
}
