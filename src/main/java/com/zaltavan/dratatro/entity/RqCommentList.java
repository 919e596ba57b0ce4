/*
 * A paged request keyed by a package id plus a relation type and relation id. Setters fill the
 * three keys and two paging fields before sending, and nothing checks them here.
 */
package com.zaltavan.dratatro.entity;

public class RqCommentList {


    /**
     * packageId : 6de6fc63ced64bc8882adddf19396a72
     * relationalType : 2
     * relationId : q3455554
     * nextPage : 0
     * pageSize : 12
     */

    private String packageId;
    /**
     * A String even where the value is numeric, so callers pass it as text such as "2".
     */
    private String relationalType;
    private String relationId;
    private String nextPage;
    /**
     * Defaults to 0 when the setter is not called.
     */
    private int pageSize;

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getRelationalType() {
        return relationalType;
    }

    public void setRelationalType(String relationalType) {
        this.relationalType = relationalType;
    }

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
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
