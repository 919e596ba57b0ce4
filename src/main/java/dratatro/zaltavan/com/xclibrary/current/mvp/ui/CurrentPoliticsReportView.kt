/*
 * Screen contract that extends MyView with a callback receiving a loaded
 * CurrentPoliticsReportEntity.
 */
package dratatro.zaltavan.com.xclibrary.current.mvp.ui

import com.zaltavan.dratatro.dratezo.base.ui.MyView
import dratatro.zaltavan.com.xclibrary.current.mvp.model.CurrentPoliticsReportEntity

interface CurrentPoliticsReportView : MyView {
    fun getReportSuccess(data: CurrentPoliticsReportEntity)
}
