/*
 * Wraps a list of SLPlanItemEntity items from the library package under result; the list is null
 * until set and is returned without copying.
 */
package com.zaltavan.dratatro.entity;

import dratatro.zaltavan.com.xclibrary.home.mvp.model.SLPlanItemEntity;
import java.util.List;

public class PlanItemEntity {
    private List<SLPlanItemEntity> result;

    public List<SLPlanItemEntity> getResult() {
        return result;
    }

    public void setResult(List<SLPlanItemEntity> result) {
        this.result = result;
    }
}
