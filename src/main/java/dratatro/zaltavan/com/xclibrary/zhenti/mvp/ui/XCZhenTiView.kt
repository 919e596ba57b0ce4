/*
 * Declares the view callbacks that the presenters call back into: Report takes a report entity,
 * and Detail takes a detail entity plus a bare save signal.
 */
package dratatro.zaltavan.com.xclibrary.zhenti.mvp.ui

import com.zaltavan.dratatro.dratezo.base.ui.MyView

import dratatro.zaltavan.com.xclibrary.zhenti.mvp.model.XCZTReportEntity
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.model.XCZhenTiDetailEntity

interface XCZhenTiView  {

    interface Report : MyView {
        fun reportSuccess(data: XCZTReportEntity)
    }

    interface Detail : MyView {
        fun detailSuccess(data: XCZhenTiDetailEntity)
        fun saveSuccess()
    }


}
