/*
 * Immutable event carrying one refresh flag, fixed by the constructor, with no setter.
 */
package com.zaltavan.dratatro.event;

public class CardRefreshEvent {
    private boolean refresh;

    public CardRefreshEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
