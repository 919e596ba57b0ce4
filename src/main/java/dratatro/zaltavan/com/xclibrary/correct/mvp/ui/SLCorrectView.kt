/*
 * Screen callback for a loaded order; the onError the presenter also calls comes from MyView.
 */
package dratatro.zaltavan.com.xclibrary.correct.mvp.ui

import com.zaltavan.dratatro.dratezo.base.ui.MyView
import dratatro.zaltavan.com.xclibrary.correct.mvp.model.SLOrderInfoEntity

interface SLCorrectView : MyView {
    fun getOrderSuccess(data: SLOrderInfoEntity)
}
