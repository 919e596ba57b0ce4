/*
 * Holds a list of nested ranked entries with id, name and short-text strings, an int ranking and
 * two double indices. The numeric fields are primitives, so unset ones read 0 or 0.0 rather than
 * null.
 */
package com.zaltavan.dratatro.entity;

import java.util.List;

public class HotListEntity {
    /**
     * Null until set; the same list object is returned.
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
        private String name;
        private String smallContent;
        /**
         * A ranking of 0 therefore cannot be told apart from one that was never set.
         */
        private int ranking;
        /**
         * Unlike changeIndex in HistoryListEntity, which is a boxed Double, this value cannot be
         * null and reads 0.0 when absent.
         */
        private double changeIndex;
        private double hotspotIndex;

        public String getSysId() {
            return sysId;
        }

        public void setSysId(String sysId) {
            this.sysId = sysId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSmallContent() {
            return smallContent;
        }

        public void setSmallContent(String smallContent) {
            this.smallContent = smallContent;
        }

        public int getRanking() {
            return ranking;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        public double getChangeIndex() {
            return changeIndex;
        }

        public void setChangeIndex(double changeIndex) {
            this.changeIndex = changeIndex;
        }

        public double getHotspotIndex() {
            return hotspotIndex;
        }

        public void setHotspotIndex(double hotspotIndex) {
            this.hotspotIndex = hotspotIndex;
        }
    }
}
