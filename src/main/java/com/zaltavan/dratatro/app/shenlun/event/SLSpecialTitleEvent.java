/*
 * Wraps a single materialIds string, which is set once in the constructor and read back through
 * its getter.
 */
package com.zaltavan.dratatro.app.shenlun.event;

/**
 * Description:申论题库下专项
 */

public class SLSpecialTitleEvent {
    public String getMaterialIds() {
        return materialIds;
    }

    private String materialIds;

    public SLSpecialTitleEvent(String materialIds) {
        this.materialIds = materialIds;
    }
}
