/*
 * Holds a practice set in progress: a time string, the seconds spent so far, the current question
 * number and the list of questions. Each QuestionListBean keeps its text, material, analysis,
 * difficulty, collect status, answer string, a time value, a selected flag and its options. Each
 * option keeps two strings, a right status, an answer string and its own selected flag, so
 * selection is set and cleared separately at the two levels. The outer class does not implement
 * Serializable, while QuestionListBean and its option class do, so single questions can go through
 * Java serialization but the whole set cannot.
 */
package dratatro.zaltavan.com.xclibrary.eai.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * A practice set of questions and where the user stopped in it.
 */
public class EAIBrushBean {

    /**
     * gettime is a raw string that is not parsed here, unlike the numeric totalTime.
     */
    private String gettime;
    /**
     * Seconds already spent.
     */
    private long totalTime;
    /**
     * currentQuestionNum and each question's questionNum are separate ints, and nothing here ties
     * them together. Resuming at a question relies on the caller matching one to the other.
     */
    private int currentQuestionNum;
    /**
     * questionList has no default and is null until set.
     */
    private List<QuestionListBean> questionList;

    public String getGettime() {
        return gettime;
    }

    public void setGettime(String gettime) {
        this.gettime = gettime;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public int getCurrentQuestionNum() {
        return currentQuestionNum;
    }

    public void setCurrentQuestionNum(int currentQuestionNum) {
        this.currentQuestionNum = currentQuestionNum;
    }

    public List<QuestionListBean> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<QuestionListBean> questionList) {
        this.questionList = questionList;
    }

    /**
     * isSelected is local state of the answer card.
     */
    public static class QuestionListBean implements Serializable {

        /**
         * id is a primitive long, so a missing id reads 0, the same as an id of 0.
         */
        private long id;
        private int questionNum;
        /**
         * 1 single choice, 2 multiple, 3 indefinite.
         */
        private int type;
        private String question;
        private String material;
        private String analysis;
        private String analysisUrl;
        private String difficultyNum;
        /**
         * 1 when collected.
         */
        private int collectionStatus;
        /**
         * userAnswer is one string per question, so a question with several chosen options has to
         * carry them all in this single value.
         */
        private String userAnswer;
        /**
         * oneTime is a long with no unit fixed here, unlike the outer totalTime, which is in
         * seconds.
         */
        private long oneTime;
        /**
         * isSelected starts false. Its isSelected()/setSelected pair makes the bean property
         * "selected".
         */
        private boolean isSelected;
        /**
         * A question without options leaves this list null rather than empty.
         */
        private List<XcExamQuestionOptionDOListBean> xcExamQuestionOptionDOList;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getQuestionNum() {
            return questionNum;
        }

        public void setQuestionNum(int questionNum) {
            this.questionNum = questionNum;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getMaterial() {
            return material;
        }

        public void setMaterial(String material) {
            this.material = material;
        }

        public String getAnalysis() {
            return analysis;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }

        public String getAnalysisUrl() {
            return analysisUrl;
        }

        public void setAnalysisUrl(String analysisUrl) {
            this.analysisUrl = analysisUrl;
        }

        public String getDifficultyNum() {
            return difficultyNum;
        }

        public void setDifficultyNum(String difficultyNum) {
            this.difficultyNum = difficultyNum;
        }

        public int getCollectionStatus() {
            return collectionStatus;
        }

        public void setCollectionStatus(int collectionStatus) {
            this.collectionStatus = collectionStatus;
        }

        public String getUserAnswer() {
            return userAnswer;
        }

        public void setUserAnswer(String userAnswer) {
            this.userAnswer = userAnswer;
        }

        public long getOneTime() {
            return oneTime;
        }

        public void setOneTime(long oneTime) {
            this.oneTime = oneTime;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            this.isSelected = selected;
        }

        public List<XcExamQuestionOptionDOListBean> getXcExamQuestionOptionDOList() {
            return xcExamQuestionOptionDOList;
        }

        public void setXcExamQuestionOptionDOList(List<XcExamQuestionOptionDOListBean> xcExamQuestionOptionDOList) {
            this.xcExamQuestionOptionDOList = xcExamQuestionOptionDOList;
        }

        public static class XcExamQuestionOptionDOListBean implements Serializable {

            private String questionOption;
            private String optionValue;
            /**
             * 1 for a right option.
             */
            private int rightStatus;
            /**
             * Each option keeps its own userAnswer string beside the question's userAnswer, and
             * nothing here keeps the two in step.
             */
            private String userAnswer;
            /**
             * The option's isSelected is independent of the question's isSelected, so setting one
             * does not change the other.
             */
            private boolean isSelected;

            public String getQuestionOption() {
                return questionOption;
            }

            public void setQuestionOption(String questionOption) {
                this.questionOption = questionOption;
            }

            public String getOptionValue() {
                return optionValue;
            }

            public void setOptionValue(String optionValue) {
                this.optionValue = optionValue;
            }

            public int getRightStatus() {
                return rightStatus;
            }

            public void setRightStatus(int rightStatus) {
                this.rightStatus = rightStatus;
            }

            public String getUserAnswer() {
                return userAnswer;
            }

            public void setUserAnswer(String userAnswer) {
                this.userAnswer = userAnswer;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public void setSelected(boolean selected) {
                this.isSelected = selected;
            }
        }
    }
}
