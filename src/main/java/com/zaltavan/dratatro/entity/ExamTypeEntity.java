/*
 * Wraps one title, which only the constructor sets, since there is no setter.
 */
package com.zaltavan.dratatro.entity;

public class ExamTypeEntity {
    private String title;

    public ExamTypeEntity(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
