/*
 * Holds filter and paging parameters for a paper list: year, area, topicId and paperType as
 * strings, plus nextPage and pageSize.
 */
package com.zaltavan.dratatro.entity;

public class PaperCorrectionListEneity {
    /**
     * The filters are all strings, year included, so a null filter is distinct from an empty one
     * and any numeric checks are left to callers.
     */
    private String year;
    private String area;
    private String topicId;
    private String paperType;
    private String nextPage;
    /**
     * An int that stays 0 until setPageSize is called; nothing here requires a positive size.
     */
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

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getPaperType() {
        return paperType;
    }

    public void setPaperType(String paperType) {
        this.paperType = paperType;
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
