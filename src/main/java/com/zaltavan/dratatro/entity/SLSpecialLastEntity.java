/*
 * Wraps one ResultBean that holds the full state of an essay question. That state covers its ids,
 * its text and requirement, the user's answer and images, the marking results and opinions, the
 * analysis, and status flags. Both the outer class and ResultBean implement Serializable, because
 * Java serialization of the outer object needs every non-transient field value to be serializable
 * too. Otherwise writing an instance whose result is non-null would throw
 * NotSerializableException. Neither class declares serialVersionUID, so the runtime works one out
 * from the class shape. Adding, removing or retyping a field changes that value, and data written
 * under the old shape can then no longer be read.
 */
package com.zaltavan.dratatro.entity;

import java.io.Serializable;

public class SLSpecialLastEntity implements Serializable {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Needs to stay Serializable for the outer class to serialize when result is set; every field
     * here is a primitive or a String, so no further nested types have to be serializable.
     */
    public static class ResultBean implements Serializable {
        /**
         * The two ids are longs, unlike the int counters and status fields below, so values beyond
         * the int range fit.
         */
        private long essayQuestionId;
        private long essayQuestionRecordId;
        private String title;
        private String question;
        private String requirement;
        private String typeName;
        /**
         * Defaults to 0 when the setter is never called, as do the other int fields.
         */
        private int limitCount;
        private String referenceAnswer;
        private String userAnswer;
        /**
         * A single String, not a list, just like markingImages below; no splitting is done in this
         * class.
         */
        private String userImages;
        private int vipStatus;
        private String analysisUrl;
        private String analysis;
        private String scoreStandard;
        private int smallOrLargeEssay;
        /**
         * Defaults to false when never set.
         */
        private boolean freeOrNot;
        private int status;
        /**
         * Kept as a String, as is star, so this class does no numeric parsing of the score.
         */
        private String markingScore;
        private String star;
        private String encourage;
        private String intelligenceAnalysis;
        private String markingOpinion;
        private String markingImages;
        private String totalOpinion;
        private int collectionStatus;
        private String pdfAdd;
        /**
         * Stored as one String here, unlike the ArrayList of ids in RqMaterialEntity.
         */
        private String materialIds;

        public long getEssayQuestionId() {
            return essayQuestionId;
        }

        public void setEssayQuestionId(long essayQuestionId) {
            this.essayQuestionId = essayQuestionId;
        }

        public long getEssayQuestionRecordId() {
            return essayQuestionRecordId;
        }

        public void setEssayQuestionRecordId(long essayQuestionRecordId) {
            this.essayQuestionRecordId = essayQuestionRecordId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getRequirement() {
            return requirement;
        }

        public void setRequirement(String requirement) {
            this.requirement = requirement;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public int getLimitCount() {
            return limitCount;
        }

        public void setLimitCount(int limitCount) {
            this.limitCount = limitCount;
        }

        public String getReferenceAnswer() {
            return referenceAnswer;
        }

        public void setReferenceAnswer(String referenceAnswer) {
            this.referenceAnswer = referenceAnswer;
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

        public int getVipStatus() {
            return vipStatus;
        }

        public void setVipStatus(int vipStatus) {
            this.vipStatus = vipStatus;
        }

        public String getAnalysisUrl() {
            return analysisUrl;
        }

        public void setAnalysisUrl(String analysisUrl) {
            this.analysisUrl = analysisUrl;
        }

        public String getAnalysis() {
            return analysis;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }

        public String getScoreStandard() {
            return scoreStandard;
        }

        public void setScoreStandard(String scoreStandard) {
            this.scoreStandard = scoreStandard;
        }

        public int getSmallOrLargeEssay() {
            return smallOrLargeEssay;
        }

        public void setSmallOrLargeEssay(int smallOrLargeEssay) {
            this.smallOrLargeEssay = smallOrLargeEssay;
        }

        public boolean isFreeOrNot() {
            return freeOrNot;
        }

        public void setFreeOrNot(boolean freeOrNot) {
            this.freeOrNot = freeOrNot;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMarkingScore() {
            return markingScore;
        }

        public void setMarkingScore(String markingScore) {
            this.markingScore = markingScore;
        }

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public String getEncourage() {
            return encourage;
        }

        public void setEncourage(String encourage) {
            this.encourage = encourage;
        }

        public String getIntelligenceAnalysis() {
            return intelligenceAnalysis;
        }

        public void setIntelligenceAnalysis(String intelligenceAnalysis) {
            this.intelligenceAnalysis = intelligenceAnalysis;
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

        public String getTotalOpinion() {
            return totalOpinion;
        }

        public void setTotalOpinion(String totalOpinion) {
            this.totalOpinion = totalOpinion;
        }

        public int getCollectionStatus() {
            return collectionStatus;
        }

        public void setCollectionStatus(int collectionStatus) {
            this.collectionStatus = collectionStatus;
        }

        public String getPdfAdd() {
            return pdfAdd;
        }

        public void setPdfAdd(String pdfAdd) {
            this.pdfAdd = pdfAdd;
        }

        public String getMaterialIds() {
            return materialIds;
        }

        public void setMaterialIds(String materialIds) {
            this.materialIds = materialIds;
        }
    }
}
