/*
 * Declares the view callbacks for EAI screens, each taking the data of one successful request. The
 * outer interface takes brush-question data and a save result, and the three nested interfaces
 * each take one kind of report or review data. All of them extend MyView.
 */
package dratatro.zaltavan.com.xclibrary.eai.mvp.view

import com.zaltavan.dratatro.dratezo.base.ui.MyView

import dratatro.zaltavan.com.xclibrary.eai.mvp.model.EAIBackBean
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.EAIBrushBean
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.XCEaiReportEntity
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.XCEaiStageReportEntity

/**
 * 逻辑层view api
 */
public interface EaiBrush : MyView {
    /**
     * 功能：EAI刷题
     */
    fun EaiBrushSuccess(data: EAIBrushBean)
    /**
     * 功能：保存试卷信息
     */
    fun SaveEaiSuccess()

    /**
     * Because it is nested, a screen can implement only this report callback without the outer
     * interface's two methods.
     */
    interface EaiReport : MyView {
        /**
         * 功能：EAI报告
         */
        fun EaiReportSuccess(data: XCEaiReportEntity)
    }
    interface EaiStageReport : MyView {
        /**
         * 功能：EAI阶段报告
         */
        fun EaiStageReportSuccess(data: XCEaiStageReportEntity)
    }
    interface EaiBack : MyView {
        /**
         * 功能：智能背题详情
         */
        fun EaiBackSuccess(data: List<EAIBackBean>)
    }

}
