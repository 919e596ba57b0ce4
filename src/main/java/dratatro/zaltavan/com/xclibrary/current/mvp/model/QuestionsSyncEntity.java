/*
 * Carries the user's progress on a paper: the record id, the count of finished questions, the time
 * spent, and each question's id with its chosen answers. It and its nested QuestionsBean implement
 * Serializable, so the whole object can go through Java serialization.
 */
package dratatro.zaltavan.com.xclibrary.current.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * The answers of a current-politics paper, sent to save or submit it.
 */
public class QuestionsSyncEntity implements Serializable {

    private long paperRecordId;
    /**
     * finishNumber is stored apart from the questions list and is not checked against how many
     * entries hold answers.
     */
    private int finishNumber;
    /**
     * Seconds spent.
     */
    private int userTime;
    private List<QuestionsBean> questions;

    public long getPaperRecordId() {
        return paperRecordId;
    }

    public void setPaperRecordId(long paperRecordId) {
        this.paperRecordId = paperRecordId;
    }

    public int getFinishNumber() {
        return finishNumber;
    }

    public void setFinishNumber(int finishNumber) {
        this.finishNumber = finishNumber;
    }

    public int getUserTime() {
        return userTime;
    }

    public void setUserTime(int userTime) {
        this.userTime = userTime;
    }

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionsBean> questions) {
        this.questions = questions;
    }

    public static class QuestionsBean implements Serializable {

        private long questionId;
        /**
         * userAnswers is a list of integers with no default, so an entry with no answers set
         * carries null.
         */
        private List<Integer> userAnswers;

        public long getQuestionId() {
            return questionId;
        }

        public void setQuestionId(long questionId) {
            this.questionId = questionId;
        }

        public List<Integer> getUserAnswers() {
            return userAnswers;
        }

        public void setUserAnswers(List<Integer> userAnswers) {
            this.userAnswers = userAnswers;
        }
    }
}
