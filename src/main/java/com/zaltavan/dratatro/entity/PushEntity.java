/*
 * Holds four string fields of a push message: msgType, title, sysId and relatedContent. The class
 * has only getters, so the values can arrive only by reflection or from inside the class;
 * otherwise each reads null.
 */
package com.zaltavan.dratatro.entity;

public class PushEntity {
    private String msgType;
    private String title;
    private String sysId;
    private String relatedContent;

    public String getMsgType() {
        return msgType;
    }

    public String getTitle() {
        return title;
    }

    public String getSysId() {
        return sysId;
    }

    public String getRelatedContent() {
        return relatedContent;
    }
}
