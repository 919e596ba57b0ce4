/*
 * Holds a summary for simulations: a have flag, a simulationName and three lists of nested rows.
 * RecordDTOListBean rows hold scores and participant counts for one record, ScoreDTOListBean rows
 * pair a month string with a score, and UserScoreDTOListBean rows tie a month, paper name and
 * score to record and simulation ids. Every type here is a plain holder whose setters store the
 * given value and whose getters return it, so the lists keep the caller's reference and stay null
 * until set. No method computes or cross-checks values between the lists.
 */
package dratatro.zaltavan.com.xclibrary.mock.mvp.model;

import java.util.List;

public class XCMockInfoEntity {

    /**
     * Defaults to false; nothing in this class ties it to whether the lists are empty or null.
     */
    private boolean have;
    private String simulationName;
    /**
     * Null when never set, so callers iterating it must check for null as well as for an empty
     * list.
     */
    private List<RecordDTOListBean> recordDTOList;
    private List<ScoreDTOListBean> scoreDTOList;
    private List<UserScoreDTOListBean> userScoreDTOList;

    public boolean isHave() {
        return have;
    }

    public void setHave(boolean have) {
        this.have = have;
    }

    public String getSimulationName() {
        return simulationName;
    }

    public void setSimulationName(String simulationName) {
        this.simulationName = simulationName;
    }

    public List<RecordDTOListBean> getRecordDTOList() {
        return recordDTOList;
    }

    public void setRecordDTOList(List<RecordDTOListBean> recordDTOList) {
        this.recordDTOList = recordDTOList;
    }

    public List<ScoreDTOListBean> getScoreDTOList() {
        return scoreDTOList;
    }

    public void setScoreDTOList(List<ScoreDTOListBean> scoreDTOList) {
        this.scoreDTOList = scoreDTOList;
    }

    public List<UserScoreDTOListBean> getUserScoreDTOList() {
        return userScoreDTOList;
    }

    public void setUserScoreDTOList(List<UserScoreDTOListBean> userScoreDTOList) {
        this.userScoreDTOList = userScoreDTOList;
    }

    public static class RecordDTOListBean {

        /**
         * A double, while defeatNum and joinNum are ints; no method derives one value from
         * another, so the average is taken exactly as supplied.
         */
        private double averageScore;
        private int defeatNum;
        private int joinNum;
        /**
         * Held as a long here, whereas UserScoreDTOListBean keeps its recordId as an int, which
         * only holds values up to 2147483647.
         */
        private long recordId;
        private double score;
        private String simulationName;

        public double getAverageScore() {
            return averageScore;
        }

        public void setAverageScore(double averageScore) {
            this.averageScore = averageScore;
        }

        public int getDefeatNum() {
            return defeatNum;
        }

        public void setDefeatNum(int defeatNum) {
            this.defeatNum = defeatNum;
        }

        public int getJoinNum() {
            return joinNum;
        }

        public void setJoinNum(int joinNum) {
            this.joinNum = joinNum;
        }

        public long getRecordId() {
            return recordId;
        }

        public void setRecordId(long recordId) {
            this.recordId = recordId;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public String getSimulationName() {
            return simulationName;
        }

        public void setSimulationName(String simulationName) {
            this.simulationName = simulationName;
        }
    }

    public static class ScoreDTOListBean {

        /**
         * Month is free text and score a double; nothing orders or deduplicates these rows by
         * month.
         */
        private String month;
        private double score;

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }
    }

    public static class UserScoreDTOListBean {

        private String month;
        private String paperName;
        /**
         * Both ids here are ints, so values above 2147483647 cannot be stored; XCMockListEntity
         * keeps simulationId as a long.
         */
        private int recordId;
        private double score;
        private int simulationId;

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getPaperName() {
            return paperName;
        }

        public void setPaperName(String paperName) {
            this.paperName = paperName;
        }

        public int getRecordId() {
            return recordId;
        }

        public void setRecordId(int recordId) {
            this.recordId = recordId;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public int getSimulationId() {
            return simulationId;
        }

        public void setSimulationId(int simulationId) {
            this.simulationId = simulationId;
        }
    }
}
