/*
 * Holds year, area and topic filters plus the nextPage and pageSize paging values.
 */
package com.zaltavan.dratatro.entity;

public class RqGetZtListEntity {
    private String year;
    private String area;
    /**
     * topic is a plain String. PaperCorrectionListEneity names the matching field topicId,
     * although both classes share year, area, nextPage and pageSize.
     */
    private String topic;
    private String nextPage;
    private int pageSize;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getNextPage() {
        return nextPage;
    }

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
