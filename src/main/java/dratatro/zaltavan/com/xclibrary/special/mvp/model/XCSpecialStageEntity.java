/*
 * Holds one stage of special-topic data: a comment, a title, an integer type, a list of plan items
 * and two kinds of rate lists, all set and read through plain getters and setters. Rates appear
 * both directly as a list of TypeRateListBean and nested inside each RightRateBean, so the same
 * shape can be found at two depths.
 */
package dratatro.zaltavan.com.xclibrary.special.mvp.model;

import java.util.List;

import dratatro.zaltavan.com.xclibrary.home.mvp.model.SLPlanItemEntity;

public class XCSpecialStageEntity {

    private String comment;
    private String title;
    private int type;
    private List<SLPlanItemEntity> planList;
    /**
     * Each element wraps its own list of per-report rates; this field and typeRateList are stored
     * independently and nothing here keeps them in step.
     */
    private List<RightRateBean> rightRate;
    private List<TypeRateListBean> typeRateList;

    public List<RightRateBean> getRightRate() {
        return rightRate;
    }

    public void setRightRate(List<RightRateBean> rightRate) {
        this.rightRate = rightRate;
    }

    public static class RightRateBean {
        private List<TypeRateListBean> typeRateList;

        public List<TypeRateListBean> getTypeRateList() {
            return typeRateList;
        }

        public void setTypeRateList(List<TypeRateListBean> typeRateList) {
            this.typeRateList = typeRateList;
        }
    }

    public static class TypeRateListBean {

        private int reportId;
        /**
         * The rate is kept as text, so any numeric use needs parsing by the caller, and it stays
         * null until a value is set.
         */
        private String rightRate;

        public int getReportId() {
            return reportId;
        }

        public void setReportId(int reportId) {
            this.reportId = reportId;
        }

        public String getRightRate() {
            return rightRate;
        }

        public void setRightRate(String rightRate) {
            this.rightRate = rightRate;
        }
    }


    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<SLPlanItemEntity> getPlanList() {
        return planList;
    }

    public void setPlanList(List<SLPlanItemEntity> planList) {
        this.planList = planList;
    }

    public List<TypeRateListBean> getTypeRateList() {
        return typeRateList;
    }

    public void setTypeRateList(List<TypeRateListBean> typeRateList) {
        this.typeRateList = typeRateList;
    }

}
