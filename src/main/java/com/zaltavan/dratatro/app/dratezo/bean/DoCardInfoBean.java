/*
 * Holds two int values under result, clockDays and clockStatus, which read 0 until set; result
 * itself stays null until setResult is called.
 */
package com.zaltavan.dratatro.app.dratezo.bean;

public class DoCardInfoBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private int clockDays;
        private int clockStatus;

        public int getClockDays() {
            return clockDays;
        }

        public void setClockDays(int clockDays) {
            this.clockDays = clockDays;
        }

        /**
         * The status is passed through as a raw int; no values are interpreted here.
         */
        public int getClockStatus() {
            return clockStatus;
        }

        public void setClockStatus(int clockStatus) {
            this.clockStatus = clockStatus;
        }
    }
}
