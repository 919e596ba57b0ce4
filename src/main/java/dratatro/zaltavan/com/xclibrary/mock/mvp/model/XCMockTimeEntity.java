/*
 * Holds two long values, examTime and lookTime, behind plain accessors; both start at 0, and no
 * unit or relation between them is enforced.
 */
package dratatro.zaltavan.com.xclibrary.mock.mvp.model;

public class XCMockTimeEntity {

    private long examTime;
    private long lookTime;

    public long getExamTime() {
        return examTime;
    }

    public void setExamTime(long examTime) {
        this.examTime = examTime;
    }

    public long getLookTime() {
        return lookTime;
    }

    public void setLookTime(long lookTime) {
        this.lookTime = lookTime;
    }
}
