/*
 * A data holder for a quick exam in progress, with the same status, message, timestamp and
 * ResultBean layout as ExamReviewBean. Here the result adds totalAnswerTime beside the current
 * question number and id. Each XcExamQuestionsDTOListBean holds the question text, material,
 * options, correct option, analyses, user answer, answer time, comments and collection status.
 * Apart from totalAnswerTime, the only difference from the review types is that collectionStatus
 * is an int here rather than a byte. No method does more than store or return a value.
 */
package com.zaltavan.dratatro.app.dratezo.bean;

import java.util.List;

import dratatro.zaltavan.com.xclibrary.mine.mvp.model.CommentsDTOList;

public class QuickExamListBean {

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
         * totalAnswerTime is held on its own and is not summed from the per-question answerTime
         * values. For example, questions with 30 and 45 leave it at 0 unless it is set to 75
         * directly.
         */
        private int totalAnswerTime;
        /**
         * The position is kept both by id and by number, each set independently, as in
         * ExamReviewBean.ResultBean.
         */
        private long currentQuestionId;
        private int currentQuestionNum;
        private List<XcExamQuestionsDTOListBean> xcExamQuestionsDTOList;

        public int getTotalAnswerTime() {
            return totalAnswerTime;
        }

        public void setTotalAnswerTime(int totalAnswerTime) {
            this.totalAnswerTime = totalAnswerTime;
        }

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
         * The field set matches ExamReviewBean's question type, but the two classes share no
         * common supertype. Moving a question from one to the other therefore means copying each
         * field by hand.
         */
        public static class XcExamQuestionsDTOListBean {
            private int collectionStatus;
            private String analysis;
            private String correctOption;
            private String detailedAnalysis;
            private long id;
            private String material;
            private String question;
            private int type;
            private int typeId;
            private String typeName;
            /**
             * Until their setters run, answerTime reads 0 and userAnswer reads null, so a caller
             * cannot tell a zero-second answer from one never recorded.
             */
            private int answerTime;
            private String userAnswer;
            private List<String> xcExamPaperNameList;
            /**
             * The options use the shared XcExamQuestionOptionDOListBean type, and the list is
             * stored by reference.
             */
            private List<XcExamQuestionOptionDOListBean> xcExamQuestionOptionDOList;
            /**
             * Stored exactly as passed to the setter, so it may be null or shared with the caller.
             */
            private List<CommentsDTOList> commentsDTOList;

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
