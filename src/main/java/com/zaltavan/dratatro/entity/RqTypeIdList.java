/*
 * A paged request keyed by a relation id and an article id, with a VIP flag and a sys id; every
 * field except pageSize is a String.
 */
package com.zaltavan.dratatro.entity;

public class RqTypeIdList {

    /**
     * relationId : 4b926be4ae184b48810c1f49a070012f
     * articleId : d624d226bfa444929712746c0924cd6a
     * isVip : 1
     * sysId : 0
     * nextPage : 0
     * pageSize : 10
     */

    private String relationId;
    private String articleId;
    /**
     * The flag is a String, not a boolean, so a check compares text, e.g. "1".equals(getIsVip()).
     */
    private String isVip;
    private String sysId;
    /**
     * Text nextPage and int pageSize follow the same paging shape as the other request classes
     * here.
     */
    private String nextPage;
    private int pageSize;

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public String getSysId() {
        return sysId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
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
