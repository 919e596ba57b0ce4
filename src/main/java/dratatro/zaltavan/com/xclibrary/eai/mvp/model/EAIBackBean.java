/*
 * Holds one reviewed question: its id, text, material, analysis text and link, difficulty, the
 * user's answer, the right option, a collect status, a time value, a right flag and its option
 * list. Each option has its own userAnswer and correctOption fields beside the question-level
 * ones. The outer class and the option class implement Serializable, so the bean can go through
 * Java serialization as a whole.
 */
package dratatro.zaltavan.com.xclibrary.eai.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * One answered question with its analysis, for the review pages.
 */
public class EAIBackBean implements Serializable {

    /**
     * id is a primitive long, so a missing id reads 0.
     */
    private long id;
    private String question;
    private String material;
    private String analysis;
    private String analysisUrl;
    /**
     * difficultyNum is a string here, while XCEaiReportEntity keeps difficulty as a double, so the
     * two need different handling.
     */
    private String difficultyNum;
    private String userAnswer;
    /**
     * userAnswer and correctOption are strings, so checking an answer means comparing text with
     * equals, not with ==.
     */
    private String correctOption;
    /**
     * 1 when collected.
     */
    private int collectionStatus;
    /**
     * oneTime is a long with no unit fixed here, and it reads 0 when absent.
     */
    private long oneTime;
    /**
     * questionRight is a string flag, unlike the int collectionStatus, so callers compare it as
     * text.
     */
    private String questionRight;
    /**
     * The option list has no default and stays null until set.
     */
    private List<XcExamQuestionOptionDOListBean> xcExamQuestionOptionDOList;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public String getCorrectOption() {
        return correctOption;
    }

    public void setCorrectOption(String correctOption) {
        this.correctOption = correctOption;
    }

    public int getCollectionStatus() {
        return collectionStatus;
    }

    public void setCollectionStatus(int collectionStatus) {
        this.collectionStatus = collectionStatus;
    }

    public long getOneTime() {
        return oneTime;
    }

    public void setOneTime(long oneTime) {
        this.oneTime = oneTime;
    }

    public String getQuestionRight() {
        return questionRight;
    }

    public void setQuestionRight(String questionRight) {
        this.questionRight = questionRight;
    }

    public List<XcExamQuestionOptionDOListBean> getXcExamQuestionOptionDOList() {
        return xcExamQuestionOptionDOList;
    }

    public void setXcExamQuestionOptionDOList(List<XcExamQuestionOptionDOListBean> xcExamQuestionOptionDOList) {
        this.xcExamQuestionOptionDOList = xcExamQuestionOptionDOList;
    }

    /**
     * userAnswer and correctOption are copied from the question.
     */
    public static class XcExamQuestionOptionDOListBean implements Serializable {

        private String questionOption;
        private String optionValue;
        /**
         * Nothing here links these option-level fields to the outer userAnswer and correctOption,
         * so whoever fills them has to keep them in step.
         */
        private String userAnswer;
        private String correctOption;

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

        public String getUserAnswer() {
            return userAnswer;
        }

        public void setUserAnswer(String userAnswer) {
            this.userAnswer = userAnswer;
        }

        public String getCorrectOption() {
            return correctOption;
        }

        public void setCorrectOption(String correctOption) {
            this.correctOption = correctOption;
        }
    }
}
