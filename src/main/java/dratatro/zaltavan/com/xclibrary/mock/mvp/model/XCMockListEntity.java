/*
 * Describes one simulation listing row: a buttonType code, exam time text, a join count, a paper
 * name and two long ids, one for the simulation and one for a record. Fields are set and read
 * through plain accessors with no checks, so numeric fields default to 0 and Strings to null when
 * a value is never supplied.
 */
package dratatro.zaltavan.com.xclibrary.mock.mvp.model;

public class XCMockListEntity {

    /**
     * An int code whose values are not interpreted anywhere in this class.
     */
    private int buttonType;
    private String examTime;
    private int joinNum;
    private String paperName;
    private long simulationId;
    private long simulationRecordId;

    public long getSimulationRecordId() {
        return simulationRecordId;
    }

    public void setSimulationRecordId(long simulationRecordId) {
        this.simulationRecordId = simulationRecordId;
    }

    public int getButtonType() {
        return buttonType;
    }

    public void setButtonType(int buttonType) {
        this.buttonType = buttonType;
    }

    public String getExamTime() {
        return examTime;
    }

    public void setExamTime(String examTime) {
        this.examTime = examTime;
    }

    public int getJoinNum() {
        return joinNum;
    }

    public void setJoinNum(int joinNum) {
        this.joinNum = joinNum;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public long getSimulationId() {
        return simulationId;
    }

    public void setSimulationId(long simulationId) {
        this.simulationId = simulationId;
    }
}
