/*
 * Adds one mock id string to what BaseRqEntity carries.
 */
package com.zaltavan.dratatro.entity;

public class RqMockRankingEntity extends BaseRqEntity {
    private String mockId;

    public String getMockId() {
        return mockId;
    }

    public void setMockId(String mockId) {
        this.mockId = mockId;
    }
}
