/*
 * A plain data holder for one past paper being answered: its name, its timing values, the question
 * reached, the questions themselves and the answer card grouped by question type. Each field is
 * read and written only through its getter and setter, with no checks and no copying, so a list
 * passed in is the same list handed back. Only the nested card types implement Serializable, so
 * the card lists can go where Serializable is required but the whole entity cannot.
 */
package dratatro.zaltavan.com.xclibrary.zhenti.mvp.model;

import java.io.Serializable;
import java.util.List;
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.EAIBrushBean;

/**
 * A paper to answer: its questions, the answer card by type and the time already spent.
 */
public class XCZhenTiDetailEntity {

    private String paperName;
    /**
     * Seconds already spent.
     */
    private Long totalTime;
    private long examTime;
    /**
     * Above 0 the paper may only be looked at.
     */
    private long lookTime;
    /**
     * Primitive int, so a paper with no saved position reads 0.
     */
    private int currentQuestionNum;
    private List<EAIBrushBean.QuestionListBean> questionList;
    /**
     * The answer card: one entry per question type, each listing that type's questions.
     */
    private List<QuestionTypeDTOListBean> questionTypeDTOList;

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    /**
     * May return null; a caller that unboxes it into a long must check first.
     */
    public Long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(Long totalTime) {
        this.totalTime = totalTime;
    }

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

    public int getCurrentQuestionNum() {
        return currentQuestionNum;
    }

    public void setCurrentQuestionNum(int currentQuestionNum) {
        this.currentQuestionNum = currentQuestionNum;
    }

    public List<EAIBrushBean.QuestionListBean> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<EAIBrushBean.QuestionListBean> questionList) {
        this.questionList = questionList;
    }

    public List<QuestionTypeDTOListBean> getQuestionTypeDTOList() {
        return questionTypeDTOList;
    }

    public void setQuestionTypeDTOList(List<QuestionTypeDTOListBean> questionTypeDTOList) {
        this.questionTypeDTOList = questionTypeDTOList;
    }

    /**
     * One question type of the answer card; questionNum holds its questions.
     */
    public static class QuestionTypeDTOListBean implements Serializable {

        private String typeName;
        /**
         * Shares its name with the int in QuestionAnw but holds the list of answer entries for
         * this type.
         */
        private List<QuestionAnw> questionNum;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public List<QuestionAnw> getQuestionNum() {
            return questionNum;
        }

        public void setQuestionNum(List<QuestionAnw> questionNum) {
            this.questionNum = questionNum;
        }

        /**
         * One cell of the answer card: the question's number, the text the user answered and the
         * right-or-wrong flag.
         */
        public static class QuestionAnw implements Serializable {

            private int questionNum;
            private String userAnswer;
            /**
             * 1 when answered right.
             */
            private int rightOrError;

            public int getQuestionNum() {
                return questionNum;
            }

            public void setQuestionNum(int questionNum) {
                this.questionNum = questionNum;
            }

            public String getUserAnswer() {
                return userAnswer;
            }

            public void setUserAnswer(String userAnswer) {
                this.userAnswer = userAnswer;
            }

            public int getRightOrError() {
                return rightOrError;
            }

            public void setRightOrError(int rightOrError) {
                this.rightOrError = rightOrError;
            }
        }
    }
}
