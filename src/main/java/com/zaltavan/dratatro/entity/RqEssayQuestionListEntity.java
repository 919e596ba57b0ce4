/*
 * Holds a subjectTypeId filter together with the paging pair nextPage and pageSize.
 */
package com.zaltavan.dratatro.entity;

public class RqEssayQuestionListEntity {
    private String subjectTypeId;
    private String nextPage;
    /**
     * pageSize stays 0 until set, and nothing here rejects zero or negative sizes.
     */
    private int pageSize;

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
