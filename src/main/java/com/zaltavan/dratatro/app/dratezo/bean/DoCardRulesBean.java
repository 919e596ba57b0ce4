/*
 * Holds a list of rules under result, each pairing a number of days with a number of golds as
 * plain ints; the list is the given ArrayList and is null until set.
 */
package com.zaltavan.dratatro.app.dratezo.bean;

import java.util.ArrayList;

public class DoCardRulesBean {
    private ArrayList<RulesBean> result;

    public ArrayList<RulesBean> getResult() {
        return result;
    }

    public void setResult(ArrayList<RulesBean> result) {
        this.result = result;
    }

    public static class RulesBean {
        private int days;
        private int golds;

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public int getGolds() {
            return golds;
        }

        public void setGolds(int golds) {
            this.golds = golds;
        }
    }
}
