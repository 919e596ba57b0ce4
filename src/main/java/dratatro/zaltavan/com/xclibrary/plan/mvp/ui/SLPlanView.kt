/*
 * Callbacks for the plan screens: one receives a plan's detail, the other the list of its task
 * entries.
 */
package dratatro.zaltavan.com.xclibrary.plan.mvp.ui

import com.zaltavan.dratatro.dratezo.base.ui.MyView
import dratatro.zaltavan.com.xclibrary.plan.mvp.model.SLPlanDetailEntity
import dratatro.zaltavan.com.xclibrary.plan.mvp.model.SLPlanListEntity

interface SLPlanView:MyView {
    fun planDetail(data: SLPlanDetailEntity)
    fun planList(data: List<SLPlanListEntity>)
}
