/*
 * Models a response envelope for a single question. The outer message, status and timestamp wrap a
 * nested ResultBean that gathers the question and materials, the reference answer and analysis,
 * the user's answer, comments, and the marking and whole-paper results. No method computes or
 * checks anything: each getter returns what its setter stored, or 0, 0.0f, false or null for
 * fields never set. Many fields repeat fields of the practice and record-detail beans in this
 * package, but each class is separate and no value is shared between them.
 */
package com.zaltavan.dratatro.app.shenlun.bean;

import java.util.List;

import dratatro.zaltavan.com.xclibrary.mine.mvp.model.CommentsDTOList;

public class SLZhentiFragmentBean {
    /**
     * result : {"commentsDTOList":[{"commentId":0,"markingScore":0,"objOaction":0,"pcommentId":0,"targetId":0,"type":"string","userName":"string"}],"essayQuestionId":0,"materialIds":"string","paperId":0,"question":"string","referenceAnswer":"string","requirement":"string","scoreStandard":"string","smallOrLargeEssay":0,"title":"string","totalMaterialIds":"string","typeName":"string","vipStatus":"string"}
     * message : string
     * status : 0
     * timestamp : 0
     */

    private ResultBean result;
    /**
     * Like result above, message stays null until its setter runs; the result itself is null until
     * setResult is called.
     */
    private String message;
    private int status;
    /**
     * Held as a long, so values above 2,147,483,647 are kept whole.
     */
    private long timestamp;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The sample below lists only part of what this class declares; the fields from analysis
     * onward are extra and behave the same way through their accessors.
     */
    public static class ResultBean {
        /**
         * commentsDTOList : [{"commentId":0,"markingScore":0,"objOaction":0,"pcommentId":0,"targetId":0,"type":"string","userName":"string"}]
         * essayQuestionId : 0
         * materialIds : string
         * paperId : 0
         * question : string
         * referenceAnswer : string
         * requirement : string
         * scoreStandard : string
         * smallOrLargeEssay : 0
         * title : string
         * totalMaterialIds : string
         * typeName : string
         * vipStatus : string
         */

        private long essayQuestionId;
        private String materialIds;
        /**
         * paperId, essayQuestionId and paperRecordId are independent long ids that default to 0,
         * and no method links one to another or derives one from another.
         */
        private long paperId;
        private String question;
        private String referenceAnswer;
        private String requirement;
        private String scoreStandard;
        private int smallOrLargeEssay;
        private String title;
        /**
         * totalMaterialIds and materialIds are two unrelated strings here; nothing checks or
         * splits either of them.
         */
        private String totalMaterialIds;
        private String typeName;
        private String vipStatus;
        /**
         * This status is inside the result and is separate from the envelope's status above.
         */
        private int status;

        private String analysis;
        private String analysisUrl;
        private String userAnswer;
        private String userImages;

        private List<CommentsDTOList> commentsDTOList;

        /**
         * A plain int with no bounds, so negative or zero values are stored as given.
         */
        private int limitCount;
        private long paperRecordId;
        /**
         * markingOpinion and makringOpinion are two distinct fields with their own accessors.
         * Writing one never changes the other, so a caller reading the one that was not set gets
         * null even when the other holds text.
         */
        private String markingOpinion;
        private boolean freeOrNot;
        /**
         * markingScore and totalScore are floats, so fractional marks like 6.5 are kept. Neither
         * is computed from the other, so totalScore is not a sum of per-question scores unless the
         * caller sets it that way.
         */
        private float markingScore;
        private String totalOpinion;
        /**
         * star is a String, not a number, so the caller must parse it before comparing it
         * numerically.
         */
        private String star;
        private float totalScore;
        private String userMessage;
        /**
         * userMessage, encourage and totalOpinion are free-text strings, returned exactly as set
         * or as null.
         */
        private String encourage;

        /**
         * intelligenceAnalysis is separate from analysis and analysisUrl; the three are set and
         * read independently.
         */
        private String intelligenceAnalysis;
        private String markingImages;
        /**
         * A second opinion string kept alongside markingOpinion; use the name makringOpinion as it
         * stands when reading or writing it.
         */
        private String makringOpinion;

        public String getMarkingImages() {
            return markingImages;
        }

        public void setMarkingImages(String markingImages) {
            this.markingImages = markingImages;
        }

        public String getMakringOpinion() {
            return makringOpinion;
        }

        public void setMakringOpinion(String makringOpinion) {
            this.makringOpinion = makringOpinion;
        }

        public String getIntelligenceAnalysis() {
            return intelligenceAnalysis;
        }

        public void setIntelligenceAnalysis(String intelligenceAnalysis) {
            this.intelligenceAnalysis = intelligenceAnalysis;
        }

        public String getEncourage() {
            return encourage;
        }

        public void setEncourage(String encourage) {
            this.encourage = encourage;
        }

        public String getUserMessage() {
            return userMessage;
        }

        public void setUserMessage(String userMessage) {
            this.userMessage = userMessage;
        }

        /**
         * Returns the float as stored with no rounding, so 85.5f set comes back as 85.5f.
         */
        public float getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(float totalScore) {
            this.totalScore = totalScore;
        }

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public String getTotalOpinion() {
            return totalOpinion;
        }

        public void setTotalOpinion(String totalOpinion) {
            this.totalOpinion = totalOpinion;
        }

        /**
         * Because freeOrNot is a primitive boolean, an unset value reads as false rather than as
         * unknown.
         */
        public boolean isFreeOrNot() {
            return freeOrNot;
        }

        public void setFreeOrNot(boolean freeOrNot) {
            this.freeOrNot = freeOrNot;
        }

        public float getMarkingScore() {
            return markingScore;
        }

        public void setMarkingScore(float markingScore) {
            this.markingScore = markingScore;
        }

        public String getMarkingOpinion() {
            return markingOpinion;
        }

        public void setMarkingOpinion(String markingOpinion) {
            this.markingOpinion = markingOpinion;
        }

        public long getPaperRecordId() {
            return paperRecordId;
        }

        public void setPaperRecordId(long paperRecordId) {
            this.paperRecordId = paperRecordId;
        }

        public int getLimitCount() {
            return limitCount;
        }

        public void setLimitCount(int limitCount) {
            this.limitCount = limitCount;
        }

        /**
         * Returns the stored list reference itself, or null if never set, so edits made through it
         * change what the bean holds.
         */
        public List<CommentsDTOList> getCommentsDTOList() {
            return commentsDTOList;
        }

        /**
         * Keeps the caller's list without copying, so later changes the caller makes to that list
         * are seen through the getter.
         */
        public void setCommentsDTOList(List<CommentsDTOList> commentsDTOList) {

            this.commentsDTOList = commentsDTOList;
        }


        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTotalMaterialIds() {
            return totalMaterialIds;
        }

        public void setTotalMaterialIds(String totalMaterialIds) {
            this.totalMaterialIds = totalMaterialIds;
        }

        public long getPaperId() {
            return paperId;
        }

        public void setPaperId(long paperId) {
            this.paperId = paperId;
        }

        public long getEssayQuestionId() {
            return essayQuestionId;
        }

        public void setEssayQuestionId(long essayQuestionId) {
            this.essayQuestionId = essayQuestionId;
        }

        public int getSmallOrLargeEssay() {
            return smallOrLargeEssay;
        }

        public void setSmallOrLargeEssay(int smallOrLargeEssay) {
            this.smallOrLargeEssay = smallOrLargeEssay;
        }

        public String getRequirement() {
            return requirement;
        }

        public void setRequirement(String requirement) {
            this.requirement = requirement;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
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
