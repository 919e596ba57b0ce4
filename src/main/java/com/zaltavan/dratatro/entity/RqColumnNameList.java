/*
 * Request parameters for a paged list selected by column name and level, with a page marker kept
 * as a String and a page size kept as an int.
 */
package com.zaltavan.dratatro.entity;

public class RqColumnNameList {


    /**
     * columnName : TimProfession
     * levelNum : 1
     * nextPage : 5
     * pageSize : 10
     */

    private String columnName;
    private int levelNum;
    /**
     * nextPage is text while pageSize is a number, so an unset nextPage is null but an unset
     * pageSize is 0.
     */
    private String nextPage;
    private int pageSize;

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public int getLevelNum() {
        return levelNum;
    }

    public void setLevelNum(int levelNum) {
        this.levelNum = levelNum;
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
