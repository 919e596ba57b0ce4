/*
 * Callbacks through which a presenter delivers the user's plans and the featured plans to a plan
 * screen.
 */
package dratatro.zaltavan.com.xclibrary.home.mvp.view

import com.zaltavan.dratatro.dratezo.base.ui.MyView
import dratatro.zaltavan.com.xclibrary.home.mvp.model.SLPlanItemEntity

interface SLHomePlanView : MyView {
    /**
     * 我的学习计划
     */
    fun myPlanSuccess(data: List<SLPlanItemEntity>)

    /**
     * 精选计划
     */
    fun myChoiceSuccess(data: List<SLPlanItemEntity>)
}
