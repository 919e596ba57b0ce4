/*
 * Paging fields: nextPage is a string cursor, and pageSize is an int that reads 0 until set.
 */
package com.zaltavan.dratatro.entity;

public class BaseRqEntity {
    private String nextPage;
    private int pageSize;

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
