/*
 * A request body pairing a paper record id with a user message, both strings, with no checks.
 */
package com.zaltavan.dratatro.entity;

public class RqCorrectionUpdateEntity {
    private String paperRecordId;
    private String userMessage;

    public String getPaperRecordId() {
        return paperRecordId;
    }

    public void setPaperRecordId(String paperRecordId) {
        this.paperRecordId = paperRecordId;
    }

    public String getUserMessage() {
        return userMessage;
    }

    public void setUserMessage(String userMessage) {
        this.userMessage = userMessage;
    }
}
