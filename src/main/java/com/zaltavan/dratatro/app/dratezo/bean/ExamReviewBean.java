/*
 * A data holder for reviewing an exam question by question: an outer object with status, message,
 * timestamp and one ResultBean. The ResultBean's list of XcExamQuestionsDTOListBean carries each
 * question's text, material, options, correct option, analyses, the user's answer and time, and
 * attached comments. ResultBean also holds a current position as both a number and a question id.
 * Nothing here keeps the two in step or checks that the id appears in the list. There is no logic:
 * numbers default to 0, references to null, and setters store the given references, lists
 * included, without copying.
 */
package com.zaltavan.dratatro.app.dratezo.bean;

import java.util.List;

import dratatro.zaltavan.com.xclibrary.mine.mvp.model.CommentsDTOList;

public class ExamReviewBean {

    private String message;
    /**
     * Null until setResult runs; getResult supplies no default object.
     */
    private ResultBean result;
    private int status;
    private long timestamp;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public static class ResultBean {
        /**
         * currentQuestionNum and currentQuestionId are set separately. Setting the number to 3
         * does not change the id, so a caller moving to another question has to update both.
         */
        private int currentQuestionNum;
        private long currentQuestionId;
        /**
         * The order of questions is whatever order the caller's List holds; the setter stores that
         * list by reference.
         */
        private List<XcExamQuestionsDTOListBean> xcExamQuestionsDTOList;

        public int getCurrentQuestionNum() {
            return currentQuestionNum;
        }

        public void setCurrentQuestionNum(int currentQuestionNum) {
            this.currentQuestionNum = currentQuestionNum;
        }

        public long getCurrentQuestionId() {
            return currentQuestionId;
        }

        public void setCurrentQuestionId(long currentQuestionId) {
            this.currentQuestionId = currentQuestionId;
        }

        public void setXcExamQuestionsDTOList(List<XcExamQuestionsDTOListBean> xcExamQuestionsDTOList) {
            this.xcExamQuestionsDTOList = xcExamQuestionsDTOList;
        }

        public List<XcExamQuestionsDTOListBean> getXcExamQuestionsDTOList() {
            return xcExamQuestionsDTOList;
        }

        /**
         * One question with its review data. Options come as XcExamQuestionOptionDOListBean items,
         * a top-level class shared with QuickExamListBean's question type. correctOption and
         * userAnswer are both Strings and are never compared here, so deciding whether an answer
         * is right is left to the caller.
         */
        public static class XcExamQuestionsDTOListBean {

            private String analysis;
            private String correctOption;
            private String detailedAnalysis;
            /**
             * The id is a long, the same type as questionId on XcExamQuestionOptionDOListBean.
             */
            private long id;
            private String material;
            private String question;
            /**
             * type and typeId are two independent ints; setting one never changes the other or
             * typeName.
             */
            private int type;
            private int typeId;
            private String typeName;
            private int answerTime;
            private String userAnswer;
            /**
             * A list of plain Strings, stored by reference like the other lists and null until
             * set.
             */
            private List<String> xcExamPaperNameList;
            private List<XcExamQuestionOptionDOListBean> xcExamQuestionOptionDOList;
            private List<CommentsDTOList> commentsDTOList;
            /**
             * collectionStatus is a byte here, holding -128 to 127, whereas QuickExamListBean's
             * question type uses an int for the same-named field. A value moved from there needs a
             * cast that keeps only the low 8 bits, so 200 would become -56.
             */
            private byte collectionStatus;

            public byte getCollectionStatus() {
                return collectionStatus;
            }

            public void setCollectionStatus(byte collectionStatus) {
                this.collectionStatus = collectionStatus;
            }

            public String getUserAnswer() {
                return userAnswer;
            }

            public void setUserAnswer(String userAnswer) {
                this.userAnswer = userAnswer;
            }

            public int getAnswerTime() {
                return answerTime;
            }

            public void setAnswerTime(int answerTime) {
                this.answerTime = answerTime;
            }

            public List<CommentsDTOList> getCommentsDTOList() {
                return commentsDTOList;
            }

            public void setCommentsDTOList(List<CommentsDTOList> commentsDTOList) {
                this.commentsDTOList = commentsDTOList;
            }

            public void setAnalysis(String analysis) {
                this.analysis = analysis;
            }

            public void setCorrectOption(String correctOption) {
                this.correctOption = correctOption;
            }

            public void setDetailedAnalysis(String detailedAnalysis) {
                this.detailedAnalysis = detailedAnalysis;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setMaterial(String material) {
                this.material = material;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setTypeId(int typeId) {
                this.typeId = typeId;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public void setXcExamPaperNameList(List<String> xcExamPaperNameList) {
                this.xcExamPaperNameList = xcExamPaperNameList;
            }

            public void setXcExamQuestionOptionDOList(List<XcExamQuestionOptionDOListBean> xcExamQuestionOptionDOList) {
                this.xcExamQuestionOptionDOList = xcExamQuestionOptionDOList;
            }

            public String getAnalysis() {
                return analysis;
            }

            public String getCorrectOption() {
                return correctOption;
            }

            public String getDetailedAnalysis() {
                return detailedAnalysis;
            }

            public long getId() {
                return id;
            }

            public String getMaterial() {
                return material;
            }

            public String getQuestion() {
                return question;
            }

            public int getType() {
                return type;
            }

            public int getTypeId() {
                return typeId;
            }

            public String getTypeName() {
                return typeName;
            }

            public List<String> getXcExamPaperNameList() {
                return xcExamPaperNameList;
            }

            public List<XcExamQuestionOptionDOListBean> getXcExamQuestionOptionDOList() {
                return xcExamQuestionOptionDOList;
            }
        }
    }
}
