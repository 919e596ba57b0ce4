/*
 * Holds a practice-set report: the report ids, a stage-report flag, the user's right rate, the
 * total time, the right and question counts, a difficulty, per-type right rates and per-question
 * right flags. Neither this class nor its nested classes implement Serializable, unlike the EAI
 * question beans. Values are stored as received, and nothing here computes the rate from the
 * counts.
 */
package dratatro.zaltavan.com.xclibrary.eai.mvp.model;

import java.util.List;

/**
 * The report of a practice set: rates per question type and the answer card.
 */
public class XCEaiReportEntity {

    private long reportId;
    /**
     * stageReportId reads 0 when absent, so check isHave before using it.
     */
    private long stageReportId;
    /**
     * True when a stage report exists.
     */
    private boolean isHave;
    /**
     * userRightRate is kept apart from rightCount and questionCount. For example, 7 right of 10 is
     * not turned into a rate here, so the value keeps whatever scale it was received with.
     */
    private double userRightRate;
    private long totalTime;
    private int rightCount;
    private int questionCount;
    /**
     * difficulty is a double here, while EAIBackBean and EAIBrushBean carry difficultyNum as a
     * string.
     */
    private double difficulty;
    /**
     * Both lists have no default and stay null until set, so callers must check them before
     * iterating.
     */
    private List<ExtendListBean> extendList;
    private List<QuestionListBean> questionList;

    public long getReportId() {
        return reportId;
    }

    public void setReportId(long reportId) {
        this.reportId = reportId;
    }

    public long getStageReportId() {
        return stageReportId;
    }

    public void setStageReportId(long stageReportId) {
        this.stageReportId = stageReportId;
    }

    public boolean isHave() {
        return isHave;
    }

    /**
     * setHave and isHave make the bean property "have" for the isHave field.
     */
    public void setHave(boolean have) {
        this.isHave = have;
    }

    public double getUserRightRate() {
        return userRightRate;
    }

    public void setUserRightRate(double userRightRate) {
        this.userRightRate = userRightRate;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public int getRightCount() {
        return rightCount;
    }

    public void setRightCount(int rightCount) {
        this.rightCount = rightCount;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public double getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(double difficulty) {
        this.difficulty = difficulty;
    }

    public List<ExtendListBean> getExtendList() {
        return extendList;
    }

    public void setExtendList(List<ExtendListBean> extendList) {
        this.extendList = extendList;
    }

    public List<QuestionListBean> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<QuestionListBean> questionList) {
        this.questionList = questionList;
    }

    public static class ExtendListBean {

        private String typeName;
        /**
         * Each ExtendListBean pairs one typeName with its own rightRate, stored as received.
         */
        private double rightRate;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public double getRightRate() {
            return rightRate;
        }

        public void setRightRate(double rightRate) {
            this.rightRate = rightRate;
        }
    }

    public static class QuestionListBean {

        /**
         * A missing isRight reads 0, so it cannot be told apart from any other value that is not
         * 1.
         */
        private int questionNum;
        /**
         * 1 when answered right.
         */
        private int isRight;

        public int getQuestionNum() {
            return questionNum;
        }

        public void setQuestionNum(int questionNum) {
            this.questionNum = questionNum;
        }

        public int getIsRight() {
            return isRight;
        }

        public void setIsRight(int isRight) {
            this.isRight = isRight;
        }
    }
}
