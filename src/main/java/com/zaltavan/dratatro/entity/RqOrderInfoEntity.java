/*
 * Carries the values for an order information request: a relation id and relation type, a goods
 * type, and an int group booking status. Each is set on its own through a setter, and nothing
 * checks that the values fit together.
 */
package com.zaltavan.dratatro.entity;

public class RqOrderInfoEntity {
    private String relationId;
    private String relationType;
    private String goodsType;
    /**
     * Unlike the three String fields, this int cannot be null and reads as 0 when the setter is
     * never called.
     */
    private int groupBookingStatus;

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public String getRelationType() {
        return relationType;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public int getGroupBookingStatus() {
        return groupBookingStatus;
    }

    public void setGroupBookingStatus(int groupBookingStatus) {
        this.groupBookingStatus = groupBookingStatus;
    }
}
