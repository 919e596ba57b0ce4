/*
 * Models a response envelope for a reviewed answer record. The outer message, status and timestamp
 * wrap a nested ResultBean that pairs the question, its materials and reference answer with the
 * user's answer and the marking results (score, opinion, images). Values pass straight through
 * setters and getters with no validation, and anything never set reads back as 0, 0.0f or null.
 * The nested ResultBean is static, so it can be created and filled independently before being
 * attached with setResult.
 */
package com.zaltavan.dratatro.app.shenlun.bean;

public class SLRecordDetailBean {
    /**
     * message : string
     * result : {"essayQuestionId":0,"markingImages":"string","markingOpinion":"string","markingScore":0,"materialIds":"string","paperEssayQuestionRecordId":0,"paperId":0,"question":"string","referenceAnswer":"string","requirement":"string","scoreStandard":"string","smallOrLargeEssay":0,"title":"string","totalMaterialIds":"string","typeName":"string","userAnswer":"string","userImages":"string","vipStatus":"string"}
     * status : 0
     * timestamp : 0
     */

    private String message;//    string
    /**
     * Null until setResult is called, so code reading the record must check getResult for null
     * first.
     */
    private ResultBean result;
    private int status;//    integer
    /**
     * A long, so values above the int maximum of 2,147,483,647 are kept whole.
     */
    private long timestamp;//    integer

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
     * Besides the fields in the sample below, analysis, analysisUrl and status are declared and
     * accessed the same way.
     */
    public static class ResultBean {
        /**
         * essayQuestionId : 0
         * markingImages : string
         * markingOpinion : string
         * markingScore : 0
         * materialIds : string
         * paperEssayQuestionRecordId : 0
         * paperId : 0
         * question : string
         * referenceAnswer : string
         * requirement : string
         * scoreStandard : string
         * smallOrLargeEssay : 0
         * title : string
         * totalMaterialIds : string
         * typeName : string
         * userAnswer : string
         * userImages : string
         * vipStatus : string
         */

        private long essayQuestionId;
        /**
         * markingImages and userImages are separate strings; the marking side and the user side
         * are stored and returned independently.
         */
        private String markingImages;
        private String markingOpinion;
        /**
         * A float even though the sample shows 0, so a fractional score such as 7.5 is kept
         * exactly, and a whole number like 8 reads back as 8.0f.
         */
        private float markingScore;
        /**
         * materialIds and totalMaterialIds are two independent strings, and nothing here checks
         * that one is contained in the other.
         */
        private String materialIds;
        /**
         * paperEssayQuestionRecordId, paperId and essayQuestionId are three separate long ids.
         * Setting one leaves the others untouched, and each defaults to 0.
         */
        private long paperEssayQuestionRecordId;
        private long paperId;
        private String question;
        private String referenceAnswer;
        private String requirement;
        private String scoreStandard;
        /**
         * A plain int with no range check; any value is stored as given, and 0 is returned when
         * unset.
         */
        private int smallOrLargeEssay;
        private String title;
        private String totalMaterialIds;
        private String typeName;
        private String userAnswer;
        private String userImages;
        /**
         * vipStatus is a String, not a boolean, so any test of it is a string comparison made by
         * the caller.
         */
        private String vipStatus;

        private String analysis;
        private String analysisUrl;
        /**
         * This status lives inside the result and is independent of the envelope's status field.
         */
        private int status;

        /**
         * The accessors follow no particular field order; each pair reads or writes exactly one
         * field.
         */
        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public long getPaperEssayQuestionRecordId() {
            return paperEssayQuestionRecordId;
        }

        public void setPaperEssayQuestionRecordId(long paperEssayQuestionRecordId) {
            this.paperEssayQuestionRecordId = paperEssayQuestionRecordId;
        }

        public int getSmallOrLargeEssay() {
            return smallOrLargeEssay;
        }

        public void setSmallOrLargeEssay(int smallOrLargeEssay) {
            this.smallOrLargeEssay = smallOrLargeEssay;
        }

        public String getVipStatus() {
            return vipStatus;
        }

        public void setVipStatus(String vipStatus) {
            this.vipStatus = vipStatus;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMarkingOpinion() {
            return markingOpinion;
        }

        public void setMarkingOpinion(String markingOpinion) {
            this.markingOpinion = markingOpinion;
        }

        public String getMarkingImages() {
            return markingImages;
        }

        public void setMarkingImages(String markingImages) {
            this.markingImages = markingImages;
        }

        /**
         * Returns the stored float unchanged with no rounding, so a score set as 7.25f reads back
         * as 7.25f.
         */
        public float getMarkingScore() {
            return markingScore;
        }

        public void setMarkingScore(float markingScore) {
            this.markingScore = markingScore;
        }

        public String getTotalMaterialIds() {
            return totalMaterialIds;
        }

        public void setTotalMaterialIds(String totalMaterialIds) {
            this.totalMaterialIds = totalMaterialIds;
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

        /**
         * userAnswer holds the user's text and userImages is a separate string; either can be null
         * if never set.
         */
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
