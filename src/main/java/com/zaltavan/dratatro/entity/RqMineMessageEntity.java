/*
 * Carries paging values for a message request: a cursor string, a page size, and a push date and
 * time kept as two strings. All fields are set one by one and are not checked.
 */
package com.zaltavan.dratatro.entity;

public class RqMineMessageEntity {
    private String nextPage;
    /**
     * Defaults to 0 when never set.
     */
    private int pageSize;
    private String pushDate;
    private String pushTime;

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
}
