/*
 * Holds one answer-record entry as plain mutable state: a paper id, a type id, a VIP flag, a
 * submitted flag, the exam name, a record number, and the score and submit date as text. There is
 * no logic, so every value reads back exactly as it was last set.
 */
package dratatro.zaltavan.com.xclibrary.answerRecord.mvp.model;

public class XCAnswerRecordEntity {

    private long paperId;
    private long typeId;
    private boolean needVip;
    private String examName;
    private long record;
    /**
     * score and submitDate are Strings, so any numeric comparison or date handling must parse them
     * first. Both stay null until set, while the long and boolean fields default to 0 and false.
     */
    private String score;
    private boolean submit;
    private String submitDate;

    public long getPaperId() {
        return paperId;
    }

    public void setPaperId(long paperId) {
        this.paperId = paperId;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public boolean isNeedVip() {
        return needVip;
    }

    public void setNeedVip(boolean needVip) {
        this.needVip = needVip;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public long getRecord() {
        return record;
    }

    public void setRecord(long record) {
        this.record = record;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public boolean isSubmit() {
        return submit;
    }

    public void setSubmit(boolean submit) {
        this.submit = submit;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public void setSubmitDate(String submitDate) {
        this.submitDate = submitDate;
    }
}
