/*
 * Event carrying six text parameters: a type, the current item, a paper year, area and topic, and
 * a topic id. All are Strings, even the year and the item, so receivers must parse them if they
 * need numbers. Unset values stay null.
 */
package com.zaltavan.dratatro.event;

public class GetParamEvent {
    private String type;
    /**
     * currentItem is text here, unlike PracticeCardItemEvent, where the current item is an int.
     */
    private String currentItem;
    private String paperYear;
    private String paperArea;
    private String paperTopic;
    private String topicId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(String currentItem) {
        this.currentItem = currentItem;
    }

    public String getPaperYear() {
        return paperYear;
    }

    public void setPaperYear(String paperYear) {
        this.paperYear = paperYear;
    }

    public String getPaperArea() {
        return paperArea;
    }

    public void setPaperArea(String paperArea) {
        this.paperArea = paperArea;
    }

    public String getPaperTopic() {
        return paperTopic;
    }

    public void setPaperTopic(String paperTopic) {
        this.paperTopic = paperTopic;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
}
