/*
 * Holds the parsed answer for a practice stage report: a count, a list of entries typed by
 * XCEaiReportEntity's ExtendListBean, and a nested recommendation with a slogan and a list of plan
 * items. The getters and setters only store and return references, and nothing here computes or
 * checks a value.
 */
package dratatro.zaltavan.com.xclibrary.eai.mvp.model;

import java.util.List;
import dratatro.zaltavan.com.xclibrary.home.mvp.model.SLPlanItemEntity;

/**
 * The report of a practice stage, with the plans it recommends.
 */
public class XCEaiStageReportEntity {

    /**
     * A primitive int, so it reads 0 when the answer leaves it out.
     */
    private int totalCount;
    private List<XCEaiReportEntity.ExtendListBean> extendList;
    private RecommendDTOBean recommendDTO;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<XCEaiReportEntity.ExtendListBean> getExtendList() {
        return extendList;
    }

    public void setExtendList(List<XCEaiReportEntity.ExtendListBean> extendList) {
        this.extendList = extendList;
    }

    public RecommendDTOBean getRecommendDTO() {
        return recommendDTO;
    }

    public void setRecommendDTO(RecommendDTOBean recommendDTO) {
        this.recommendDTO = recommendDTO;
    }

    /**
     * Read through getRecommendDTO; its slogan and planList are null until their setters run.
     */
    public static class RecommendDTOBean {

        private String slogan;
        private List<SLPlanItemEntity> planList;

        public String getSlogan() {
            return slogan;
        }

        public void setSlogan(String slogan) {
            this.slogan = slogan;
        }

        public List<SLPlanItemEntity> getPlanList() {
            return planList;
        }

        public void setPlanList(List<SLPlanItemEntity> planList) {
            this.planList = planList;
        }
    }
}
