/*
 * Holds a list of questions under result. Each SpecialExamQusetionBean is a plain mutable record
 * of one question. It keeps identity and type, text and material, and the correct option beside
 * the user's answer. It also keeps analysis, answer time, a collection flag, paper names, options
 * and comments. PracticeRecordBean extends it for a single question. Nothing here computes or
 * checks values; fields keep the Java defaults of 0 and null until set.
 */
package com.zaltavan.dratatro.app.dratezo.bean;

import dratatro.zaltavan.com.xclibrary.mine.mvp.model.CommentsDTOList;
import java.util.List;

public class SpecialPracticeBean {
    private List<SpecialExamQusetionBean> result;

    public List<SpecialExamQusetionBean> getResult() {
        return result;
    }

    public void setResult(List<SpecialExamQusetionBean> result) {
        this.result = result;
    }

    /**
     * Static and non-final, so other beans can subclass it without an outer instance, as
     * PracticeRecordBean does.
     */
    public static class SpecialExamQusetionBean {
        /**
         * The id is a long. Type and typeId below are separate ints, and typeName keeps text
         * alongside typeId.
         */
        private long id;
        private int type;
        private int typeId;
        private String typeName;
        private String question;
        private String material;
        /**
         * correctOption and userAnswer are both strings, so any comparison between them is a
         * string comparison left to callers; PracticeAnswerSyncBean carries the same pair.
         */
        private String correctOption;
        private String analysis;
        private String userAnswer;
        /**
         * Kept as a raw int exactly as it is set; no unit conversion happens here.
         */
        private int answerTime;
        /**
         * A byte rather than a boolean, so it can hold more than two states; it reads 0 until set.
         */
        private byte collectionStatus;
        /**
         * The lists below are stored and returned by reference and are null, not empty, until set.
         */
        private List<String> xcExamPaperNameList;
        private List<XcExamQuestionOptionDOListBean> xcExamQuestionOptionDOList;
        private List<CommentsDTOList> commentsDTOList;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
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

        public String getCorrectOption() {
            return correctOption;
        }

        public void setCorrectOption(String correctOption) {
            this.correctOption = correctOption;
        }

        public String getAnalysis() {
            return analysis;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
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

        public byte getCollectionStatus() {
            return collectionStatus;
        }

        public void setCollectionStatus(byte collectionStatus) {
            this.collectionStatus = collectionStatus;
        }

        public List<String> getXcExamPaperNameList() {
            return xcExamPaperNameList;
        }

        public void setXcExamPaperNameList(List<String> xcExamPaperNameList) {
            this.xcExamPaperNameList = xcExamPaperNameList;
        }

        public List<XcExamQuestionOptionDOListBean> getXcExamQuestionOptionDOList() {
            return xcExamQuestionOptionDOList;
        }

        public void setXcExamQuestionOptionDOList(List<XcExamQuestionOptionDOListBean> xcExamQuestionOptionDOList) {
            this.xcExamQuestionOptionDOList = xcExamQuestionOptionDOList;
        }

        public List<CommentsDTOList> getCommentsDTOList() {
            return commentsDTOList;
        }

        public void setCommentsDTOList(List<CommentsDTOList> commentsDTOList) {
            this.commentsDTOList = commentsDTOList;
        }
    }
}
