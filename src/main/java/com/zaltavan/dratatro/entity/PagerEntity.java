/*
 * Holds paging parameters plus a type string. It has the same nextPage and pageSize members as
 * NextPageEntity and one extra field, but the two share no parent type, so they are not
 * interchangeable.
 */
package com.zaltavan.dratatro.entity;

public class PagerEntity {
    private String nextPage;
    private int pageSize;
    private String type;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
