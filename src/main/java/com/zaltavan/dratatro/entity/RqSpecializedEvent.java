/*
 * A paged list request filtered by a resource id and a subject type id, with nextPage as text and
 * pageSize as an int.
 */
package com.zaltavan.dratatro.entity;

public class RqSpecializedEvent {

    /**
     * resourceId : 123456
     * subjectTypeId : zybl
     * nextPage : 0
     * pageSize : 10
     */

    private String resourceId;
    private String subjectTypeId;
    private String nextPage;
    /**
     * pageSize is the only primitive here and reads 0 if never set, whereas the three string
     * fields read null.
     */
    private int pageSize;

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getSubjectTypeId() {
        return subjectTypeId;
    }

    public void setSubjectTypeId(String subjectTypeId) {
        this.subjectTypeId = subjectTypeId;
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
