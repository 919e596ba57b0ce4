/*
 * Holds an order-information response as plain getter and setter objects. An outer envelope with a
 * message, an int status and a long timestamp wraps one ResultBean. That bean groups an address
 * bean, a RelationDataBean of name, price and tag text, a relation id and type, and a coupon list.
 * No method computes anything: each getter returns the field as last set, so an unset object reads
 * as null and an unset status or timestamp reads as 0. GoodsAddressBean is the only class here
 * that implements Parcelable, so only it can be flattened into an Android Parcel and rebuilt from
 * one.
 */
package com.zaltavan.dratatro.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Outer envelope; getResult() is null until setResult is called, so check it before chaining into
 * getGoodsAddress() or getRelationData().
 */
public class OrderInfoEntity {

    private String message;
    private ResultBean result;
    /**
     * A primitive int, so a missing status cannot be told apart from a status of 0.
     */
    private int status;
    private long timestamp;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Payload of the response; each nested object is set on its own and any of them may be null
     * when not supplied.
     */
    public static class ResultBean {

        private GoodsAddressBean goodsAddress;
        private RelationDataBean relationData;
        private String relationId;
        private String relationType;
        /**
         * Elements are MyCouponListEntity.ResultBean, a type declared elsewhere, not the
         * MyCouponListBean nested in this class, so the two coupon shapes are not interchangeable.
         */
        private ArrayList<MyCouponListEntity.ResultBean> myCouponList;
        public void setGoodsAddress(GoodsAddressBean goodsAddress) {
            this.goodsAddress = goodsAddress;
        }

        public void setRelationData(RelationDataBean relationData) {
            this.relationData = relationData;
        }

        public void setRelationId(String relationId) {
            this.relationId = relationId;
        }

        public void setRelationType(String relationType) {
            this.relationType = relationType;
        }

        /**
         * Stores the caller's list itself, not a copy, so later changes to that list show through
         * getMyCouponList().
         */
        public void setMyCouponList(ArrayList<MyCouponListEntity.ResultBean> myCouponList) {
            this.myCouponList = myCouponList;
        }

        public GoodsAddressBean getGoodsAddress() {
            return goodsAddress;
        }

        public RelationDataBean getRelationData() {
            return relationData;
        }

        public String getRelationId() {
            return relationId;
        }

        public String getRelationType() {
            return relationType;
        }

        public ArrayList<MyCouponListEntity.ResultBean> getMyCouponList() {
            return myCouponList;
        }


        /**
         * The six string fields are its whole parcel state, which lets an address be put into an
         * Intent or Bundle.
         */
        public static class GoodsAddressBean implements Parcelable{

            private String addr;
            private String city;
            private String county;
            private String mobile;
            private String people;
            private String province;

            public void setAddr(String addr) {
                this.addr = addr;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setCounty(String county) {
                this.county = county;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setPeople(String people) {
                this.people = people;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getAddr() {
                return addr;
            }

            public String getCity() {
                return city;
            }

            public String getCounty() {
                return county;
            }

            public String getMobile() {
                return mobile;
            }

            public String getPeople() {
                return people;
            }

            public String getProvince() {
                return province;
            }

            /**
             * Returns 0 because the parcel carries only strings and no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes addr, city, county, mobile, people, province in this fixed order. Parcel
                // stores no field names, so the Parcel constructor must read them back in the same
                // order, and a new field must go at the same position in both places. Null strings
                // are written as null and read back as null.
                dest.writeString(this.addr);
                dest.writeString(this.city);
                dest.writeString(this.county);
                dest.writeString(this.mobile);
                dest.writeString(this.people);
                dest.writeString(this.province);
            }

            /**
             * Declaring the Parcel constructor removes the implicit default one, so without this
             * line new GoodsAddressBean() would no longer compile.
             */
            public GoodsAddressBean() {
            }

            /**
             * Mirrors writeToParcel field by field; if the two orders ever differ, values land in
             * the wrong fields, for example city receiving the addr text, with no error raised.
             */
            protected GoodsAddressBean(Parcel in) {
                this.addr = in.readString();
                this.city = in.readString();
                this.county = in.readString();
                this.mobile = in.readString();
                this.people = in.readString();
                this.province = in.readString();
            }

            /**
             * Android looks up this public static CREATOR field when unmarshalling a Parcelable,
             * so removing or renaming it makes reading the bean back from a Parcel fail at run
             * time.
             */
            public static final Parcelable.Creator<GoodsAddressBean> CREATOR = new Parcelable.Creator<GoodsAddressBean>() {
                @Override
                public GoodsAddressBean createFromParcel(Parcel source) {
                    return new GoodsAddressBean(source);
                }

                @Override
                public GoodsAddressBean[] newArray(int size) {
                    // Returns an array of the requested size with every slot null.
                    return new GoodsAddressBean[size];
                }
            };
        }

        /**
         * Every price-like field is a String, so arithmetic or comparison needs an explicit parse,
         * which throws on text that is not a number.
         */
        public static class RelationDataBean {
            /**
             * brief : ceshi123
             * name : 2019准公事商务员考试
             * originalPrice : 1688
             * price : 1111
             * tag : 直播|笔试|面试|实操
             */

            private String discountPrice;

            public String getDiscountPrice() {
                return discountPrice;
            }

            public void setDiscountPrice(String discountPrice) {
                this.discountPrice = discountPrice;
            }

            private String brief;
            private String name;
            private String originalPrice;
            private String price;
            private String tag;
            private String thumbnail;

            public void setBrief(String brief) {
                this.brief = brief;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOriginalPrice(String originalPrice) {
                this.originalPrice = originalPrice;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public String getBrief() {
                return brief;
            }

            public String getName() {
                return name;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public String getPrice() {
                return price;
            }

            public String getTag() {
                return tag;
            }

            public String getThumbnail() {
                return thumbnail;
            }
        }

        /**
         * A coupon record with seven string fields; the status, id and amounts are all text, so a
         * status check compares strings, e.g. "0".equals(getStatus()), not integers.
         */
        public static class MyCouponListBean {
            /**
             * conponName : 22321312
             * couponId : 556778
             * couponType : 线下课程
             * expiresDate : 2019-03-22
             * fullNum : 满10000元使用
             * status : 0
             * subtractNum : 1亿
             */

            private String conponName;
            private String couponId;
            private String couponType;
            private String expiresDate;
            private String fullNum;
            private String status;
            private String subtractNum;

            public void setConponName(String conponName) {
                this.conponName = conponName;
            }

            public void setCouponId(String couponId) {
                this.couponId = couponId;
            }

            public void setCouponType(String couponType) {
                this.couponType = couponType;
            }

            public void setExpiresDate(String expiresDate) {
                this.expiresDate = expiresDate;
            }

            public void setFullNum(String fullNum) {
                this.fullNum = fullNum;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setSubtractNum(String subtractNum) {
                this.subtractNum = subtractNum;
            }

            public String getConponName() {
                return conponName;
            }

            public String getCouponId() {
                return couponId;
            }

            public String getCouponType() {
                return couponType;
            }

            public String getExpiresDate() {
                return expiresDate;
            }

            public String getFullNum() {
                return fullNum;
            }

            public String getStatus() {
                return status;
            }

            public String getSubtractNum() {
                return subtractNum;
            }
        }
    }
}
