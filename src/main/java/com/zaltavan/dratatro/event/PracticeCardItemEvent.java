/*
 * Mutable event carrying one int current item, which is zero until setCurrentItem is called.
 */
package com.zaltavan.dratatro.event;

public class PracticeCardItemEvent {
    private int currentItem;

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }
}
