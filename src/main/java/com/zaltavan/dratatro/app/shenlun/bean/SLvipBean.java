/*
 * Models a response envelope whose result is a list of priced entries. Each entry is a ResultBean
 * with names, a description, an expiry, two prices, a valid-day count, ordering and recommendation
 * values. Beyond plain storage, each entry carries an isSelect flag, absent from the sample block,
 * which the caller sets per item through setSelect and reads through isSelect.
 */
package com.zaltavan.dratatro.app.shenlun.bean;

import java.util.List;

public class SLvipBean {
    /**
     * message : string
     * result : [{"bagName":"string","bagType":"string","describes":"string","expiryDate":"string","nowPrice":0,"originalPrice":0,"sysId":"string","validDay":0}]
     * status : 0
     * timestamp : 0
     */

    private String message;
    private int status;
    private long timestamp;
    /**
     * Null until setResult runs. The list is stored by reference, so the caller's later edits to
     * it are visible here.
     */
    private List<ResultBean> result;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * bagName : string
         * bagType : string
         * describes : string
         * expiryDate : string
         * nowPrice : 0
         * originalPrice : 0
         * sysId : string
         * validDay : 0
         */

        private String bagName;
        private String bagType;
        private String describes;
        private String expiryDate;
        /**
         * isRecommend is a String, so any check of it is a string comparison made by the caller.
         */
        private String isRecommend;
        /**
         * nowPrice is a float while originalPrice is an int, so only the current price can hold a
         * fraction like 29.9f. Using the two together in arithmetic promotes originalPrice to
         * float.
         */
        private float nowPrice;
        private int orderby;
        private int originalPrice;
        private String sysId;
        private int validDay;
        /**
         * A primitive boolean defaulting to false, so every entry starts unselected until
         * setSelect(true) is called on it.
         */
        private boolean isSelect;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public float getNowPrice() {
            return nowPrice;
        }

        public void setNowPrice(float nowPrice) {
            this.nowPrice = nowPrice;
        }

        public String getBagName() {
            return bagName;
        }

        public void setBagName(String bagName) {
            this.bagName = bagName;
        }

        public String getBagType() {
            return bagType;
        }

        public void setBagType(String bagType) {
            this.bagType = bagType;
        }

        public String getDescribes() {
            return describes;
        }

        public void setDescribes(String describes) {
            this.describes = describes;
        }

        public String getExpiryDate() {
            return expiryDate;
        }

        public void setExpiryDate(String expiryDate) {
            this.expiryDate = expiryDate;
        }

        public String getIsRecommend() {
            return isRecommend;
        }

        public void setIsRecommend(String isRecommend) {
            this.isRecommend = isRecommend;
        }

        /**
         * An int overload of setNowPrice. A call with an int argument such as setNowPrice(30)
         * binds here and stores 30.0f, while setNowPrice(29.9f) uses the float setter. Ints above
         * 16,777,216 may be rounded when widened to float.
         */
        public void setNowPrice(int nowPrice) {
            this.nowPrice = nowPrice;
        }

        public int getOrderby() {
            return orderby;
        }

        public void setOrderby(int orderby) {
            this.orderby = orderby;
        }

        public int getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(int originalPrice) {
            this.originalPrice = originalPrice;
        }

        public int getValidDay() {
            return validDay;
        }

        public void setValidDay(int validDay) {
            this.validDay = validDay;
        }

        public String getSysId() {
            return sysId;
        }

        public void setSysId(String sysId) {
            this.sysId = sysId;
        }
    }
}
