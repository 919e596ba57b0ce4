/*
 * A message row stored through LitePal. It holds an id, a type, a title, content, a related object
 * id, a push date and time, and a read state. All of these are Strings except the long id.
 */
package com.zaltavan.dratatro.entity.dbEntity;

import org.litepal.crud.LitePalSupport;

public class DbMessage extends LitePalSupport {
    /**
     * id has a getter but no setter in this class, so code outside it cannot assign the id
     * directly.
     */
    private long id;
    private String sysId;
    private String type;
    private String title;
    private String content;
    private String objectId;
    private String pushDate;
    private String pushTime;
    /**
     * readState is text, so read and unread are whatever strings callers write; nothing here
     * restricts the values.
     */
    private String readState;

    public long getId() {
        return id;
    }

    public String getSysId() {
        return sysId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getPushDate() {
        return pushDate;
    }

    public void setPushDate(String pushDate) {
        this.pushDate = pushDate;
    }

    public String getPushTime() {
        return pushTime;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public String getReadState() {
        return readState;
    }

    public void setReadState(String readState) {
        this.readState = readState;
    }
}
