/*
 * Models a response envelope for one practice essay question. The outer object holds message,
 * status and timestamp, and wraps a nested ResultBean with the question text, materials, reference
 * answer, scoring standard, the user's saved answer, access flags and a list of comments. Neither
 * class validates or derives anything: each getter returns exactly what the matching setter last
 * stored, or the Java default (0, false, null) if it was never set. ResultBean is a static nested
 * class, so it can be built and filled on its own and then passed to setResult.
 */
package com.zaltavan.dratatro.app.shenlun.bean;

import java.util.List;

import dratatro.zaltavan.com.xclibrary.mine.mvp.model.CommentsDTOList;

public class SLPracticeBean {

    /**
     * message : string
     * result : {"commentsDTOList":[{"commentId":0,"markingScore":0,"objOaction":0,"pcommentId":0,"targetId":0,"type":"string","userName":"string"}],"essayQuestionId":0,"materialIds":"string","question":"string","referenceAnswer":"string","requirement":"string","scoreStandard":"string","title":"string","typeName":"string","userAnswer":"string","userImages":"string","vipStatus":"string"}
     * status : 0
     * timestamp : 0
     */
    private String message;//    string
    /**
     * Stays null until setResult is called, and getResult does not create one, so callers reading
     * result fields must check for null first.
     */
    private ResultBean result;
    /**
     * This envelope status is separate from ResultBean.status; the two ints are set and read
     * independently.
     */
    private int status;//        integer
    /**
     * Held as a long rather than an int, so values above 2,147,483,647 fit without overflow.
     */
    private long timestamp;//        integer

    public void setMessage(String message) {
        this.message = message;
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

    public int getStatus() {
        return status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The sample block lists only part of the declared fields. status, analysis, analysisUrl,
     * essayQuestionRecordId, freeOrNot, limitCount and smallOrLargeEssay are also declared and
     * work the same way through their accessors.
     */
    public  static class ResultBean {
        /**
         * pdfADD : string
         * commentsDTOList : [{"commentId":0,"markingScore":0,"objOaction":0,"pcommentId":0,"targetId":0,"type":"string","userName":"string"}]
         * essayQuestionId : 0
         * materialIds : string
         * question : string
         * referenceAnswer : string
         * requirement : string
         * scoreStandard : string
         * title : string
         * typeName : string
         * userAnswer : string
         * userImages : string
         * vipStatus : string
         */

        private List<CommentsDTOList> commentsDTOList;
        /**
         * The two long ids essayQuestionId and essayQuestionRecordId are independent: setting one
         * never changes the other.
         */
        private long essayQuestionId;
        /**
         * materialIds is a single String rather than a list, so any splitting into separate ids is
         * left to the caller.
         */
        private String materialIds;
        private String question;
        private String referenceAnswer;
        private String requirement;
        private String scoreStandard;
        private String title;
        private String typeName;
        /**
         * A second status inside the result, unrelated to the envelope's status field; both
         * default to 0.
         */
        private int status;
        private String userAnswer;
        private String userImages;
        private String vipStatus;
        private String analysis;
        private String analysisUrl;
        private long essayQuestionRecordId;

        private String pdfADD;
        /**
         * A primitive boolean, so an unset value reads as false through isFreeOrNot rather than as
         * a missing value.
         */
        private boolean freeOrNot;
        /**
         * limitCount and smallOrLargeEssay are plain ints with no range check, so any int,
         * including negatives, is stored as given.
         */
        private int limitCount;
        private int smallOrLargeEssay;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getPdfADD() {
            return pdfADD;
        }

        public void setPdfADD(String pdfADD) {
            this.pdfADD = pdfADD;
        }

        public boolean isFreeOrNot() {
            return freeOrNot;
        }

        public void setFreeOrNot(boolean freeOrNot) {
            this.freeOrNot = freeOrNot;
        }

        public long getEssayQuestionRecordId() {
            return essayQuestionRecordId;
        }

        public void setEssayQuestionRecordId(long essayQuestionRecordId) {
            this.essayQuestionRecordId = essayQuestionRecordId;
        }

        public int getLimitCount() {
            return limitCount;
        }

        public void setLimitCount(int limitCount) {
            this.limitCount = limitCount;
        }

        /**
         * Returns the list reference held by the bean, not a copy, so changes made through it show
         * up in later calls. It is null until setCommentsDTOList runs.
         */
        public List<CommentsDTOList> getCommentsDTOList() {
            return commentsDTOList;
        }

        /**
         * Stores the caller's list itself, so later edits the caller makes to that list are
         * visible through the bean.
         */
        public void setCommentsDTOList(List<CommentsDTOList> commentsDTOList) {
            this.commentsDTOList = commentsDTOList;
        }

        public int getSmallOrLargeEssay() {
            return smallOrLargeEssay;
        }

        public void setSmallOrLargeEssay(int smallOrLargeEssay) {
            this.smallOrLargeEssay = smallOrLargeEssay;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public long getEssayQuestionId() {
            return essayQuestionId;
        }

        public void setEssayQuestionId(long essayQuestionId) {
            this.essayQuestionId = essayQuestionId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRequirement() {
            return requirement;
        }

        public void setRequirement(String requirement) {
            this.requirement = requirement;
        }

        public String getMaterialIds() {
            return materialIds;
        }

        public void setMaterialIds(String materialIds) {
            this.materialIds = materialIds;
        }



        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getReferenceAnswer() {
            return referenceAnswer;
        }

        public void setReferenceAnswer(String referenceAnswer) {
            this.referenceAnswer = referenceAnswer;
        }

        public String getVipStatus() {
            return vipStatus;
        }

        public void setVipStatus(String vipStatus) {
            this.vipStatus = vipStatus;
        }

        public String getScoreStandard() {
            return scoreStandard;
        }

        public void setScoreStandard(String scoreStandard) {
            this.scoreStandard = scoreStandard;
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

        public String getUserAnswer() {
            return userAnswer;
        }

        public void setUserAnswer(String userAnswer) {
            this.userAnswer = userAnswer;
        }

        public String getUserImages() {
            return userImages;
        }

        public void setUserImages(String userImages) {
            this.userImages = userImages;
        }

    }
}
