/*
 * Models a list of coupons whose entries can be passed between Android components as Parcelables.
 * The outer class only wraps the list in result. Each ResultBean holds seven string fields.
 * writeToParcel writes them to a Parcel, and the Parcel constructor, called through CREATOR, reads
 * them back in the same order. Entries stay mutable through their setters.
 */
package com.zaltavan.dratatro.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class MyCouponListEntity {
    /**
     * Null until setResult is called; the getter hands back this same list, not a copy, so edits
     * made through it change this object.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Every field is a String, so values such as fullNum and subtractNum have to be parsed by the
     * caller before any numeric use.
     */
    public static class ResultBean implements Parcelable {
        private String couponId;
        private String couponType;
        private String type;
        private String status;
        private String fullNum;
        private String subtractNum;
        private String expiresDate;

        /**
         * Android looks up this static CREATOR field by name when unmarshalling; newArray only
         * allocates an array of the given size with null slots.
         */
        public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel in) {
                return new ResultBean(in);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };

        /**
         * The no-argument constructor leaves every field null, for code that fills the bean
         * through its setters.
         */
        public ResultBean() {
        }

        // reads the fields in the order writeToParcel writes them
        protected ResultBean(Parcel in) {
            couponId = in.readString();
            couponType = in.readString();
            type = in.readString();
            status = in.readString();
            fullNum = in.readString();
            subtractNum = in.readString();
            expiresDate = in.readString();
        }

        /**
         * Returning 0 declares that the parcel carries no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The field order here is the wire format. A new field must be written here and read in
         * the Parcel constructor at the same position, or later fields shift and land in the wrong
         * members. Null strings survive the round trip as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(couponId);
            dest.writeString(couponType);
            dest.writeString(type);
            dest.writeString(status);
            dest.writeString(fullNum);
            dest.writeString(subtractNum);
            dest.writeString(expiresDate);
        }

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getCouponType() {
            return couponType;
        }

        public void setCouponType(String couponType) {
            this.couponType = couponType;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getFullNum() {
            return fullNum;
        }

        public void setFullNum(String fullNum) {
            this.fullNum = fullNum;
        }

        public String getSubtractNum() {
            return subtractNum;
        }

        public void setSubtractNum(String subtractNum) {
            this.subtractNum = subtractNum;
        }

        public String getExpiresDate() {
            return expiresDate;
        }

        public void setExpiresDate(String expiresDate) {
            this.expiresDate = expiresDate;
        }
    }
}
