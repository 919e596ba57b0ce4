/*
 * A single-field request carrying a mock id as a string.
 */
package com.zaltavan.dratatro.entity;

public class RqMockInfoEntity {
    private String mockId;

    public String getMockId() {
        return mockId;
    }

    public void setMockId(String mockId) {
        this.mockId = mockId;
    }
}
