/*
 * Wraps one paper object holding a long paper id, an integer collection status, two strings and a
 * list of question entries. Each question entry has a long id and two strings. The wrapper's
 * result, the paper's strings and its list all stay null until set, so a caller going from
 * getResult to getSlExamPaperEssayQuestionList must guard both steps. The nested ResultBean is a
 * sibling of PaperBean, not a member of it, even though PaperBean's list holds it.
 */
package com.zaltavan.dratatro.app.shenlun.bean;

import java.util.List;

public class SLZhentiQuestionListBean {
    private PaperBean result;

    public PaperBean getResult() {
        return result;
    }

    public void setResult(PaperBean result) {
        this.result = result;
    }

    public static class PaperBean {
        private long paperId;
        private int collectionStatus;
        private String pdfADD;
        /**
         * A single string rather than a list, so any splitting into parts is left to the caller.
         */
        private String materialIds;
        private List<ResultBean> slExamPaperEssayQuestionList;

        public long getPaperId() {
            return paperId;
        }

        public void setPaperId(long paperId) {
            this.paperId = paperId;
        }

        public int getCollectionStatus() {
            return collectionStatus;
        }

        public void setCollectionStatus(int collectionStatus) {
            this.collectionStatus = collectionStatus;
        }

        public String getPdfADD() {
            return pdfADD;
        }

        public void setPdfADD(String pdfADD) {
            this.pdfADD = pdfADD;
        }

        public String getMaterialIds() {
            return materialIds;
        }

        public void setMaterialIds(String materialIds) {
            this.materialIds = materialIds;
        }

        public List<ResultBean> getSlExamPaperEssayQuestionList() {
            return slExamPaperEssayQuestionList;
        }

        public void setSlExamPaperEssayQuestionList(List<ResultBean> slExamPaperEssayQuestionList) {
            this.slExamPaperEssayQuestionList = slExamPaperEssayQuestionList;
        }
    }

    public static class ResultBean {
        private long essayQuestionId;
        /**
         * The question number is a string, so sorting entries by it compares text unless the
         * caller parses it first.
         */
        private String essayQuestionNum;
        private String answerSituation;

        public long getEssayQuestionId() {
            return essayQuestionId;
        }

        public void setEssayQuestionId(long essayQuestionId) {
            this.essayQuestionId = essayQuestionId;
        }

        public String getEssayQuestionNum() {
            return essayQuestionNum;
        }

        public void setEssayQuestionNum(String essayQuestionNum) {
            this.essayQuestionNum = essayQuestionNum;
        }

        public String getAnswerSituation() {
            return answerSituation;
        }

        public void setAnswerSituation(String answerSituation) {
            this.answerSituation = answerSituation;
        }
    }
}
