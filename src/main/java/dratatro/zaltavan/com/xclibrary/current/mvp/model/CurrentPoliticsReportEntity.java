/*
 * Holds a finished current-politics paper report: the paper identity, the time, the counts, a
 * correct rate, a coefficient and the list of QuestionsBean items. Each question carries its type
 * code, text, analysis, right flag, collect flag, the user's answers as integers and a list of
 * OptionsBean, and each option has its own right flag. The outer class and both nested classes
 * implement Serializable, so the whole tree can go through Java serialization. Any new field type
 * must also be serializable, or Java serialization throws NotSerializableException.
 */
package dratatro.zaltavan.com.xclibrary.current.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * The report of a current-politics paper, with every question and its answer.
 */
public class CurrentPoliticsReportEntity implements Serializable {

    /**
     * paperId is a primitive long, so it reads 0 when absent.
     */
    private long paperId;
    private String paperName;
    /**
     * userTime is a long here, while QuestionsSyncEntity sends its userTime as an int.
     */
    private long userTime;
    private int questionNumber;
    private int correctNumber;
    /**
     * correctRate is stored as received and is not computed here from correctNumber and
     * questionNumber. For example, 8 right of 10 is never checked against the rate.
     */
    private double correctRate;
    private double coefficient;
    private List<QuestionsBean> questions;

    public long getPaperId() {
        return paperId;
    }

    public void setPaperId(long paperId) {
        this.paperId = paperId;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public long getUserTime() {
        return userTime;
    }

    public void setUserTime(long userTime) {
        this.userTime = userTime;
    }

    public int getQuestionNumber() {
        return questionNumber;
    }

    public void setQuestionNumber(int questionNumber) {
        this.questionNumber = questionNumber;
    }

    public int getCorrectNumber() {
        return correctNumber;
    }

    public void setCorrectNumber(int correctNumber) {
        this.correctNumber = correctNumber;
    }

    public double getCorrectRate() {
        return correctRate;
    }

    public void setCorrectRate(double correctRate) {
        this.correctRate = correctRate;
    }

    public double getCoefficient() {
        return coefficient;
    }

    public void setCoefficient(double coefficient) {
        this.coefficient = coefficient;
    }

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionsBean> questions) {
        this.questions = questions;
    }

    public static class QuestionsBean implements Serializable {

        private long questionId;
        private int questionNum;
        /**
         * "01" single, "02" multiple, "03" indefinite choice.
         */
        private String questionType;
        private String question;
        private String analysis;
        /**
         * 1 when answered right.
         */
        private int isTrue;
        /**
         * The getter is isCollection and the setter is setCollection, so the bean property is
         * "collection" even though the field is named isCollection.
         */
        private boolean isCollection;
        /**
         * userAnswers is a list of Integer, so one question can hold several chosen answers, as
         * for multiple or indefinite choice. It stays null until set.
         */
        private List<Integer> userAnswers;
        /**
         * options has no default, so a question with no options leaves it null rather than empty.
         */
        private List<OptionsBean> options;

        public long getQuestionId() {
            return questionId;
        }

        public void setQuestionId(long questionId) {
            this.questionId = questionId;
        }

        public int getQuestionNum() {
            return questionNum;
        }

        public void setQuestionNum(int questionNum) {
            this.questionNum = questionNum;
        }

        public String getQuestionType() {
            return questionType;
        }

        public void setQuestionType(String questionType) {
            this.questionType = questionType;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getAnalysis() {
            return analysis;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }

        public int getIsTrue() {
            return isTrue;
        }

        public void setIsTrue(int isTrue) {
            this.isTrue = isTrue;
        }

        public boolean isCollection() {
            return isCollection;
        }

        public void setCollection(boolean collection) {
            this.isCollection = collection;
        }

        public List<Integer> getUserAnswers() {
            return userAnswers;
        }

        public void setUserAnswers(List<Integer> userAnswers) {
            this.userAnswers = userAnswers;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        public void setOptions(List<OptionsBean> options) {
            this.options = options;
        }

        public static class OptionsBean implements Serializable {

            private String answer;
            /**
             * This option-level isTrue is a separate int from the question-level isTrue, so a
             * question's result and its options' flags are read from different fields.
             */
            private int isTrue;

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public int getIsTrue() {
                return isTrue;
            }

            public void setIsTrue(int isTrue) {
                this.isTrue = isTrue;
            }
        }
    }
}
