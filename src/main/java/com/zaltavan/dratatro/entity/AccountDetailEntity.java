/*
 * Plain data holder for a list of account entries, each with an id, an operation, an amount, an
 * explanation and a creation date and time, all as strings with getters and setters.
 */
package com.zaltavan.dratatro.entity;

import java.util.List;

public class AccountDetailEntity {
    /**
     * Stays null until it is set; nothing here puts an empty list in its place.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String sysId;
        private String operate;
        /**
         * The amount is kept as a string, so any sum or comparison needs parsing by the caller
         * first.
         */
        private String accountMoney;
        private String operateExplain;
        /**
         * Date and time are separate strings here; no combined timestamp is built from them.
         */
        private String createDate;
        private String createTime;

        public String getSysId() {
            return sysId;
        }

        public void setSysId(String sysId) {
            this.sysId = sysId;
        }

        public String getOperate() {
            return operate;
        }

        public void setOperate(String operate) {
            this.operate = operate;
        }

        public String getAccountMoney() {
            return accountMoney;
        }

        public void setAccountMoney(String accountMoney) {
            this.accountMoney = accountMoney;
        }

        public String getOperateExplain() {
            return operateExplain;
        }

        public void setOperateExplain(String operateExplain) {
            this.operateExplain = operateExplain;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
