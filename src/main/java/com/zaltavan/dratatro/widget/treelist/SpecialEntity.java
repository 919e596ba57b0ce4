package com.zaltavan.dratatro.widget.treelist;

/**
 * Data of one essay question type in the type tree.
 */
public class SpecialEntity {

    /**
     * "answered/total", e.g. "3/12".
     */
    private String questionNum;
    private long typeId;
    private String title;

    public SpecialEntity(String questionNum, long typeId, String title) {
        this.questionNum = questionNum;
        this.typeId = typeId;
        this.title = title;
    }

    public String getQuestionNum() {
        return questionNum;
    }

    public long getTypeId() {
        return typeId;
    }

    public String getTitle() {
        return title;
    }
}
