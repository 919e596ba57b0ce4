/*
 * Holds one test record and its questions as plain fields with getters and setters, nested three
 * levels deep: the record, a list of QuestionsBean, and for each question a list of OptionsBean.
 * The doc blocks list sample key/value pairs matching the field names. No method does any work
 * beyond reading or writing its own field, so every value is whatever was last set, or the Java
 * default if nothing set it.
 */
package com.zaltavan.dratatro.app.dratezo;

import java.util.List;

public class TestExamEntity {

    /**
     * correctRate : 0
     * recordId : 1
     * stageNumber : 0
     * testState : 0
     * questionNumber : 0
     * finishNumber : 0
     * correctNumber : 0
     * coefficient : 0
     * correctAvgRate : 0
     * userTime : 0
     * questions : [{"testQuestionId":0,"questionRecordId":"0","questionId":0,"sequence":0,"isTrue":false,"question":"Introduction","analysis":"Example Text","questionType":"0","isEmphasis":false,"isCard":false,"options":[{"answer":"uuu","isTrue":true,"sequence":0}],"userAnswers":[]}]
     * beatRate : 0
     */

    private String title;
    /**
     * Primitive fields read 0 or false when never set, so an absent value cannot be told apart
     * from a real zero.
     */
    private double correctRate;
    /**
     * recordId is a primitive long, so unlike the boxed question ids it reads 0, never null, when
     * unset.
     */
    private long recordId;
    private int stageNumber;
    private String testState;
    private int questionNumber;
    private int finishNumber;
    private int correctNumber;
    private double coefficient;
    private double correctAvgRate;
    private int userTime;
    private double beatRate;
    /**
     * Null until setQuestions is called; no field in this class is initialized.
     */
    private List<QuestionsBean> questions;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getCorrectRate() {
        return correctRate;
    }

    public void setCorrectRate(double correctRate) {
        this.correctRate = correctRate;
    }

    public long getRecordId() {
        return recordId;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public int getStageNumber() {
        return stageNumber;
    }

    public void setStageNumber(int stageNumber) {
        this.stageNumber = stageNumber;
    }

    public String getTestState() {
        return testState;
    }

    public void setTestState(String testState) {
        this.testState = testState;
    }

    public int getQuestionNumber() {
        return questionNumber;
    }

    public void setQuestionNumber(int questionNumber) {
        this.questionNumber = questionNumber;
    }

    public int getFinishNumber() {
        return finishNumber;
    }

    public void setFinishNumber(int finishNumber) {
        this.finishNumber = finishNumber;
    }

    public int getCorrectNumber() {
        return correctNumber;
    }

    public void setCorrectNumber(int correctNumber) {
        this.correctNumber = correctNumber;
    }

    public double getCoefficient() {
        return coefficient;
    }

    public void setCoefficient(double coefficient) {
        this.coefficient = coefficient;
    }

    public double getCorrectAvgRate() {
        return correctAvgRate;
    }

    public void setCorrectAvgRate(double correctAvgRate) {
        this.correctAvgRate = correctAvgRate;
    }

    public int getUserTime() {
        return userTime;
    }

    public void setUserTime(int userTime) {
        this.userTime = userTime;
    }

    public double getBeatRate() {
        return beatRate;
    }

    public void setBeatRate(double beatRate) {
        this.beatRate = beatRate;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's edits change this record.
     */
    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionsBean> questions) {
        this.questions = questions;
    }

    /**
     * One question within the record, with its own flag fields plus a list of OptionsBean and a
     * list of Integer user answers.
     */
    public static class QuestionsBean {
        /**
         * testQuestionId : 0
         * questionRecordId : 0
         * questionId : 0
         * sequence : 0
         * isTrue : false
         * question : Introduction
         * analysis : Example Text
         * questionType : 0
         * isEmphasis : false
         * isCard : false
         * options : [{"answer":"uuu","isTrue":true,"sequence":0}]
         * userAnswers : []
         */

        private Long testQuestionId;
        /**
         * The three ids are boxed Long, so an absent id stays null rather than 0, and unboxing one
         * into a long without a check throws NullPointerException.
         */
        private Long questionRecordId;
        private Long questionId;
        /**
         * A plain int, so an unset sequence reads 0, the same as a real first position.
         */
        private int sequence;
        /**
         * This question-level isTrue is stored apart from each option's isTrue; nothing here
         * derives one from the other.
         */
        private boolean isTrue;
        private String question;
        private String analysis;
        private String questionType;
        private boolean isEmphasis;
        private boolean isCard;
        /**
         * isCollection has no entry in the sample above; like the other booleans it stays false
         * until set.
         */
        private boolean isCollection;

        public Long getQuestionRecordId() {
            return questionRecordId;
        }

        public void setQuestionRecordId(Long questionRecordId) {
            this.questionRecordId = questionRecordId;
        }

        /**
         * Under JavaBeans naming this pair exposes a property called collection, whereas isIsTrue,
         * isIsEmphasis and isIsCard expose isTrue, isEmphasis and isCard, so a name-based mapper
         * expects different key styles.
         */
        public boolean isCollection() {
            return isCollection;
        }

        public void setCollection(boolean collection) {
            isCollection = collection;
        }

        private List<OptionsBean> options;
        /**
         * Null until set, as options is; a null list and an empty list are distinct states to
         * callers.
         */
        private List<Integer> userAnswers;

        public Long getTestQuestionId() {
            return testQuestionId;
        }

        public void setTestQuestionId(Long testQuestionId) {
            this.testQuestionId = testQuestionId;
        }

        public Long getQuestionId() {
            return questionId;
        }

        public void setQuestionId(Long questionId) {
            this.questionId = questionId;
        }

        public int getSequence() {
            return sequence;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public boolean isIsTrue() {
            return isTrue;
        }

        public void setIsTrue(boolean isTrue) {
            this.isTrue = isTrue;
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

        public String getQuestionType() {
            return questionType;
        }

        public void setQuestionType(String questionType) {
            this.questionType = questionType;
        }

        public boolean isIsEmphasis() {
            return isEmphasis;
        }

        public void setIsEmphasis(boolean isEmphasis) {
            this.isEmphasis = isEmphasis;
        }

        public boolean isIsCard() {
            return isCard;
        }

        public void setIsCard(boolean isCard) {
            this.isCard = isCard;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        public void setOptions(List<OptionsBean> options) {
            this.options = options;
        }

        public List<Integer> getUserAnswers() {
            return userAnswers;
        }

        public void setUserAnswers(List<Integer> userAnswers) {
            this.userAnswers = userAnswers;
        }

        /**
         * One option of a question: answer text, an isTrue flag and an int sequence, which default
         * to null, false and 0.
         */
        public static class OptionsBean {
            /**
             * answer : uuu
             * isTrue : true
             * sequence : 0
             */

            private String answer;
            private boolean isTrue;
            private int sequence;

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public boolean isIsTrue() {
                return isTrue;
            }

            public void setIsTrue(boolean isTrue) {
                this.isTrue = isTrue;
            }

            public int getSequence() {
                return sequence;
            }

            public void setSequence(int sequence) {
                this.sequence = sequence;
            }
        }
    }
}
