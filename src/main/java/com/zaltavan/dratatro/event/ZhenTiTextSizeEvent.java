/*
 * Immutable event carrying an int size and, optionally, a long paper id.
 */
package com.zaltavan.dratatro.event;

public class ZhenTiTextSizeEvent {
    private int testSize;
    private long paperId;

    /**
     * With this constructor paperId stays zero, so receivers cannot tell it apart from an event
     * built with a zero id.
     */
    public ZhenTiTextSizeEvent(int testSize) {
        this.testSize = testSize;
    }

    // planId and taskId are not read by any subscriber
    public ZhenTiTextSizeEvent(int testSize, long paperId, long planId, long taskId) {
        this.testSize = testSize;
        this.paperId = paperId;
    }

    public int getTestSize() {
        return testSize;
    }

    public long getPaperId() {
        return paperId;
    }
}
