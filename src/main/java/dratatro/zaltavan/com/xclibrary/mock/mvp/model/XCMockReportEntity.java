/*
 * Carries a report for one simulation attempt: average and maximum scores as doubles, counts of
 * right answers and questions, total score and time, a per-type list of right rates and a list of
 * question-type rows. The class implements Serializable, so instances can be written with Java
 * serialization, and its ExtendListBean rows implement it too. Every member is a plain holder:
 * setters store values as given and getters return them, with nothing derived, such as a rate from
 * rightAnswerCount and totalQuestionCount.
 */
package dratatro.zaltavan.com.xclibrary.mock.mvp.model;

import java.io.Serializable;
import java.util.List;

import dratatro.zaltavan.com.xclibrary.zhenti.mvp.model.XCZhenTiDetailEntity;

public class XCMockReportEntity implements Serializable {

    private double allAverage;
    private int defeat;
    private String diff;
    private String examTime;
    private double maxScore;
    private String paperName;
    private long recordId;
    /**
     * Kept apart from totalQuestionCount, and nothing checks that it stays at or below that count;
     * for 18 right out of 20, the ratio 0.9 is something the caller forms.
     */
    private int rightAnswerCount;
    /**
     * The score is text, while totalScore is an int and maxScore and allAverage are doubles, so
     * comparing them first needs score parsed.
     */
    private String score;
    private int totalQuestionCount;
    private int totalScore;
    private long totalTime;
    private List<ExtendListBean> extendList;

    /**
     * Its elements are of the nested type from XCZhenTiDetailEntity, not the
     * QuestionTypeDTOListBean declared further down in this class.
     */
    private List<XCZhenTiDetailEntity.QuestionTypeDTOListBean> questionTypeDTOList;


    public double getAllAverage() {
        return allAverage;
    }

    public void setAllAverage(double allAverage) {
        this.allAverage = allAverage;
    }

    public int getDefeat() {
        return defeat;
    }

    public void setDefeat(int defeat) {
        this.defeat = defeat;
    }

    public String getDiff() {
        return diff;
    }

    public void setDiff(String diff) {
        this.diff = diff;
    }

    public String getExamTime() {
        return examTime;
    }

    public void setExamTime(String examTime) {
        this.examTime = examTime;
    }

    public double getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(double maxScore) {
        this.maxScore = maxScore;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public long getRecordId() {
        return recordId;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public int getRightAnswerCount() {
        return rightAnswerCount;
    }

    public void setRightAnswerCount(int rightAnswerCount) {
        this.rightAnswerCount = rightAnswerCount;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getTotalQuestionCount() {
        return totalQuestionCount;
    }

    public void setTotalQuestionCount(int totalQuestionCount) {
        this.totalQuestionCount = totalQuestionCount;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public List<ExtendListBean> getExtendList() {
        return extendList;
    }

    public void setExtendList(List<ExtendListBean> extendList) {
        this.extendList = extendList;
    }

    public List<XCZhenTiDetailEntity.QuestionTypeDTOListBean> getQuestionTypeDTOList() {
        return questionTypeDTOList;
    }

    public void setQuestionTypeDTOList(List<XCZhenTiDetailEntity.QuestionTypeDTOListBean> questionTypeDTOList) {
        this.questionTypeDTOList = questionTypeDTOList;
    }

    /**
     * Groups QuestionAnwBean rows, one per question number, under a typeName string.
     */
    public static class QuestionTypeDTOListBean {

        private List<QuestionAnwBean> questionAnw;
        private String typeName;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public List<QuestionAnwBean> getQuestionAnw() {
            return questionAnw;
        }

        public void setQuestionAnw(List<QuestionAnwBean> questionAnw) {
            this.questionAnw = questionAnw;
        }

        public static class QuestionAnwBean {

            private int questionNum;
            /**
             * An int code; this class gives no mapping of its values to right or wrong, so callers
             * interpret it.
             */
            private int rightOrError;

            public int getQuestionNum() {
                return questionNum;
            }

            public void setQuestionNum(int questionNum) {
                this.questionNum = questionNum;
            }

            public int getRightOrError() {
                return rightOrError;
            }

            public void setRightOrError(int rightOrError) {
                this.rightOrError = rightOrError;
            }
        }
    }

    /**
     * Implements Serializable so the rows in extendList can be serialized along with the
     * Serializable report object.
     */
    public static class ExtendListBean implements Serializable {

        /**
         * The rate is kept as text, so callers must parse it; no numeric range is enforced.
         */
        private String rightRate;
        private String typeName;

        public String getRightRate() {
            return rightRate;
        }

        public void setRightRate(String rightRate) {
            this.rightRate = rightRate;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }


}
