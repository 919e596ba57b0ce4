/*
 * Carries a title search request: an id, the title text, a cursor string and a page size. Each
 * value is set separately and none is checked.
 */
package com.zaltavan.dratatro.entity;

public class RqTitleSearchEntity {
    private String sysId;
    private String title;
    private String nextPage;
    /**
     * Reads as 0 when not set.
     */
    private int pageSize;

    public String getSysId() {
        return sysId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
