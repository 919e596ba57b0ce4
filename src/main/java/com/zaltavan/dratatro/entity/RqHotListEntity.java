/*
 * Request parameters for a paged hot list: page marker and size, a hot index, a sys id, a release
 * date and time, and keywords, each a plain property.
 */
package com.zaltavan.dratatro.entity;

public class RqHotListEntity {

    /**
     * nextPage : 2
     * pageSize : 10
     * hotIndex : 2345223
     * sysId : ""
     * releaseDate : 2018-01-01
     * releaseTime : 16:53:57
     */

    private String nextPage;
    /**
     * pageSize is the only int field; every other parameter is a String and reads null when unset.
     */
    private int pageSize;
    private String hotIndex;
    private String sysId;
    /**
     * Date and time are separate strings, so ordering by them means combining both, and nothing
     * here checks their format.
     */
    private String releaseDate;
    private String releaseTime;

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

    public String getSysId() {
        return sysId;
    }

    public String getNextPage() {
        return nextPage;
    }

    /**
     * keywords : 12345
     * nextPage : 0
     * pageSize : 10
     */

    private String keywords;

    /**
     * One more optional filter, null when left unset.
     */
    public String getKeywords() {
        return keywords;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getHotIndex() {
        return hotIndex;
    }

    public void setHotIndex(String hotIndex) {
        this.hotIndex = hotIndex;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }
}
