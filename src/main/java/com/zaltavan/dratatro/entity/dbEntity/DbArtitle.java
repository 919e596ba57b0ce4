/*
 * A record stored through LitePal, holding an id string and a title; it offers setters but no
 * getters.
 */
package com.zaltavan.dratatro.entity.dbEntity;

import org.litepal.crud.LitePalSupport;

public class DbArtitle extends LitePalSupport {
    private String sysId;
    private String title;

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
