/*
 * Holds the result of an exam sitting. At record level it keeps a correct rate, a stage, counts of
 * questions, finished and correct answers, a coefficient, a beat rate and a time. It also keeps a
 * list of QuestionsBean entries, each with question text, analysis, flags, ids, OptionsBean
 * choices and the user's chosen answers. No method derives one value from another: counts and
 * rates are stored as supplied. Nothing here keeps correctNumber within questionNumber or keeps
 * rates within any range.
 */
package com.zaltavan.dratatro.entity;

import java.util.List;

public class QZSTExamQuestionEntity {
    /**
     * correctRate : 0.55
     * questions : [{"analysis":"哪","isCollection":false,"isEmphasis":false,"isCard":false,"isTrue":true,"options":[{"answer":"落","isTrue":false,"sequence":1},{"answer":"砂","isTrue":true,"sequence":2},{"answer":"锅","isTrue":false,"sequence":3},{"answer":"粥","isTrue":false,"sequence":4}],"question":"『 米\r\n　——\r\n　  □\r\n这是一个什么字？","questionId":4131049395154944,"questionRecordId":3007684112232448,"questionType":"单选","sequence":3,"testQuestionId":1,"userAnswers":[0,1]}]
     * recordId : 3003419085840384
     * testState : STATE_END
     * stageNumber : 1
     * questionNumber : 3
     * finishNumber : 3
     * correctNumber : 1
     * coefficient : 28
     * beatRate : 98
     * correctAvgRate : 80
     * userTime : 10
     */
    private String title;

    /**
     * An ordinary nullable String; nothing fills it from the other fields.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Stored as a double exactly as supplied; this class does not scale or round it.
     */
    private double correctRate;
    /**
     * A long because record ids of sixteen digits exceed the int maximum of 2,147,483,647.
     */
    private long recordId;
    /**
     * State is free text, so code branching on it compares strings and must handle a null state
     * before calling equals on it.
     */
    private String testState;
    private int stageNumber;
    /**
     * Counts are ints defaulting to 0, so a record whose counts were never set looks like one with
     * zero questions.
     */
    private int questionNumber;
    private int finishNumber;
    private int correctNumber;
    /**
     * coefficient, beatRate and correctAvgRate are doubles, so a value of 28 prints as 28.0
     * through String.valueOf unless it is formatted for display.
     */
    private double coefficient;
    private double beatRate;
    private double correctAvgRate;
    private int userTime;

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
     * Null until set; the setter keeps the caller's list reference rather than copying it.
     */
    private List<QuestionsBean> questions;

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionsBean> questions) {
        this.questions = questions;
    }

    /**
     * One question within the exam record, with its options and the user's answers nested inside.
     */
    public static class QuestionsBean {
        /**
         * analysis : 哪
         * isCard : false
         * isTrue : true
         * options : [{"answer":"落","isTrue":false,"sequence":1},{"answer":"砂","isTrue":true,"sequence":2},{"answer":"锅","isTrue":false,"sequence":3},{"answer":"粥","isTrue":false,"sequence":4}]
         * question : 『 米
         　——
         　  □
         这是一个什么字？
         * questionId : 4131049395154944
         * questionRecordId : 3007684112232448
         * questionType : 单选
         * sequence : 3
         * testQuestionId : 1
         * userAnswers : [0,1]
         */

        private String analysis;
        /**
         * Accessor names follow two patterns: isCollection uses isCollection() and
         * setCollection(), while isTrue, isEmphasis and isCard use isIsTrue(), setIsTrue() and the
         * like. The property names seen through the getters therefore differ between the two
         * groups.
         */
        private boolean isCollection;
        private boolean isEmphasis;
        private boolean isCard;
        private boolean isTrue;
        private String question;
        /**
         * Ids are boxed Long and may be null; assigning one to a primitive long unboxes it and
         * throws NullPointerException when it is null.
         */
        private Long questionId;
        private Long questionRecordId;
        private String questionType;
        private int sequence;
        private Long testQuestionId;
        private List<OptionsBean> options;
        /**
         * Boxed integers, so one question can carry several answers, and a null element throws
         * when it is unboxed to int.
         */
        private List<Integer> userAnswers;

        public Long getQuestionRecordId() {
            return questionRecordId;
        }

        public void setQuestionRecordId(Long questionRecordId) {
            this.questionRecordId = questionRecordId;
        }

        public boolean isCollection() {
            return isCollection;
        }

        public void setCollection(boolean collection) {
            isCollection = collection;
        }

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
         * One answer choice, holding its text, a boolean flag and its position.
         */
        public static class OptionsBean {
            /**
             * answer : 落
             * isTrue : false
             * sequence : 1
             */

            private String answer;
            /**
             * Accessors are isIsTrue() and setIsTrue(), the same naming as the outer QuestionsBean
             * flag.
             */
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
