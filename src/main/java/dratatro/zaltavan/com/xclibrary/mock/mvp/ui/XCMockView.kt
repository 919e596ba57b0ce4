/*
 * Groups the callback interfaces the mock-exam presenters report to. Info, List, Submit and Report
 * extend MyView and each receives a result type, while ExamTime stands alone without MyView.
 */
package dratatro.zaltavan.com.xclibrary.mock.mvp.ui

import com.zaltavan.dratatro.dratezo.base.ui.MyView

import dratatro.zaltavan.com.xclibrary.mock.mvp.model.XCMockInfoEntity
import dratatro.zaltavan.com.xclibrary.mock.mvp.model.XCMockListEntity
import dratatro.zaltavan.com.xclibrary.mock.mvp.model.XCMockReportEntity
import dratatro.zaltavan.com.xclibrary.mock.mvp.model.XCMockTimeEntity

/**
 * 模拟考试view层
 */
interface XCMockView{

    //考试预测与后台分析
    interface Info : MyView{
        fun success(data: XCMockInfoEntity)
    }
    //模拟考试列表
    interface List : MyView{
        /**
         * The full kotlin.collections.List name is needed because this nested interface is itself
         * named List.
         */
        fun success(data: kotlin.collections.List<XCMockListEntity>)
        fun joinSuccess(stage : Int)
    }

    //提交试卷
    interface  Submit : MyView{
        fun success(reportId : Long)
        fun failed()
    }

    // 考试时间view层
    interface ExamTime {
        fun ExamTimeSuccess(bean: XCMockTimeEntity)
    }

    //模考报告
     interface  Report : MyView {
        fun success(data: XCMockReportEntity)
     }





}
