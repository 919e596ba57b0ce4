/*
 * Groups three strings, lastId, area and year, each stored and returned unchanged by its setter
 * and getter. Any of them left unset reads back as null.
 */
package com.zaltavan.dratatro.app.shenlun.bean;

public class SLListPapersParamBean {
    private String lastId;
    private String area;
    private String year;

    public String getLastId() {
        return lastId;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
