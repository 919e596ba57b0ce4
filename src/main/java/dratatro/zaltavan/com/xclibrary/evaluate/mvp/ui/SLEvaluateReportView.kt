/*
 * Callbacks through which a presenter hands a view the loaded SLEvaluateReportEntity and the list
 * of radar entries.
 */
package dratatro.zaltavan.com.xclibrary.evaluate.mvp.ui

import com.zaltavan.dratatro.dratezo.base.ui.MyView

import dratatro.zaltavan.com.xclibrary.evaluate.mvp.model.SLEvaluateRadarEntity
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.model.SLEvaluateReportEntity

interface SLEvaluateReportView : MyView {
    fun reportSuccess(data: SLEvaluateReportEntity)
    fun radarSuccess(data: List<SLEvaluateRadarEntity>)
}
