/*
 * Represents a test paper with its scoring summary and its questions, nested three levels deep:
 * the paper, each question and each question's answer options. All three classes implement
 * Serializable, so the whole object graph can be written with Java serialization, which requires
 * the lists stored in them to be serializable too. Nothing is computed: counts such as
 * questionNumber, finishNumber and correctNumber are stored separately and are never checked
 * against the size of questions. In the question bean, several flags have two accessor pairs that
 * share one field.
 */
package dratatro.zaltavan.com.xclibrary.current.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure, and adding or
 * changing members can make instances serialized earlier unreadable.
 */
public class QuestionsEntity implements Serializable {

    private long paperRecordId;
    private long paperId;
    /**
     * The coefficient and the two rates are doubles with no range enforced here, so whether they
     * hold fractions or percentages depends on the code that sets them.
     */
    private double coefficient;
    private double correctAvgRate;
    private double beatRate;
    private String testSate;
    private String paperName;
    private int questionNumber;
    private int finishNumber;
    private int correctNumber;
    /**
     * userTime is an int with no unit fixed in this class, and like the other counts it defaults
     * to 0 when unset.
     */
    private int userTime;
    private List<QuestionsBean> questions;

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getPaperRecordId() {
        return paperRecordId;
    }

    public void setPaperRecordId(long paperRecordId) {
        this.paperRecordId = paperRecordId;
    }

    public long getPaperId() {
        return paperId;
    }

    public void setPaperId(long paperId) {
        this.paperId = paperId;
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

    public double getBeatRate() {
        return beatRate;
    }

    public void setBeatRate(double beatRate) {
        this.beatRate = beatRate;
    }

    public String getTestSate() {
        return testSate;
    }

    public void setTestSate(String testSate) {
        this.testSate = testSate;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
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

        private String question;
        private String analysis;
        private String questionType;
        /**
         * questionId is a boxed Long, so it can be null, and unboxing a null into a long throws
         * NullPointerException.
         */
        private Long questionId;
        private int sequence;
        /**
         * isTrue is an int, not a boolean. Both isTrue()/setTrue and isIsTrue()/setIsTrue read and
         * write this one field, so either pair sees changes made by the other.
         */
        private int isTrue;
        private int questionNum;

        private boolean collection;
        /**
         * isEmphasis and isCard each have two accessor pairs bound to the same field:
         * isEmphasis/setEmphasis with isIsEmphasis/setIsEmphasis, and isCard/setCard with
         * isIsCard/setIsCard.
         */
        private boolean isEmphasis;
        private boolean isCard;
        private boolean authorization;
        /**
         * userAnswers holds boxed Integers, so null elements are possible. The list itself is null
         * until set, and the getter returns the stored instance.
         */
        private List<Integer> userAnswers;
        private List<OptionsBean> options;

        public boolean isCollection() {
            return collection;
        }

        public void setCollection(boolean collection) {
            this.collection = collection;
        }

        public int getQuestionNum() {
            return questionNum;
        }

        public void setQuestionNum(int questionNum) {
            this.questionNum = questionNum;
        }

        /**
         * Despite the is prefix, this returns the int field, so callers compare it to a number
         * rather than using it directly as a condition.
         */
        public int isTrue() {
            return isTrue;
        }

        public void setTrue(int aTrue) {
            isTrue = aTrue;
        }

        public boolean isEmphasis() {
            return isEmphasis;
        }

        public void setEmphasis(boolean emphasis) {
            isEmphasis = emphasis;
        }

        public boolean isCard() {
            return isCard;
        }

        public void setCard(boolean card) {
            isCard = card;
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

        public int isIsTrue() {
            return isTrue;
        }

        public void setIsTrue(int isTrue) {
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

        public boolean isAuthorization() {
            return authorization;
        }

        public void setAuthorization(boolean authorization) {
            this.authorization = authorization;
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

        /**
         * An option keeps its own isTrue and sequence, independent of the question-level fields
         * with the same names. Only the isIsTrue/setIsTrue pair exists here, with no isTrue()
         * method.
         */
        public static class OptionsBean implements Serializable {

            private String answer;
            private int isTrue;
            private int sequence;


            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public int isIsTrue() {
                return isTrue;
            }

            public void setIsTrue(int isTrue) {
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
