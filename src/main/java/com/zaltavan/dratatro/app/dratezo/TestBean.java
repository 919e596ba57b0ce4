package com.zaltavan.dratatro.app.dratezo;

/**
 * One sample row of DataUtils: a paper's title, its count and its type.
 */
public class TestBean {
    private String title;
    private String num;
    private String type;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setType(String type) {
        this.type = type;
    }
}
