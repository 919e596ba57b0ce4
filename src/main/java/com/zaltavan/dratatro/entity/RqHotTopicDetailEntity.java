/*
 * Holds the six values of a paged request: an id, a keyword string, a cursor kept as text with a
 * page size, and a release date and time kept as separate strings. Each value is read and written
 * through a plain getter and setter, with no checks or defaults.
 */
package com.zaltavan.dratatro.entity;

public class RqHotTopicDetailEntity {
    private String sysId;
    private String keywords;
    private String nextPage;
    /**
     * Stays 0 until set, because an int has no null state; the String fields stay null instead.
     */
    private int pageSize;
    private String releaseDate;
    private String releaseTime;

    public String getSysId() {
        return sysId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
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

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }
}
