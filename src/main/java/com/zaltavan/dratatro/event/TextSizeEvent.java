/*
 * Immutable event carrying one int size, held in testSize and fixed at construction.
 */
package com.zaltavan.dratatro.event;

public class TextSizeEvent {
    private int testSize;

    public TextSizeEvent(int testSize) {
        this.testSize = testSize;
    }

    public int getTestSize() {
        return testSize;
    }
}
