/*
 * Callbacks through which a presenter delivers a list of SLEvaluateEntity items and a list of
 * SLEvaluateBean.list items to a view.
 */
package dratatro.zaltavan.com.xclibrary.evaluate.mvp.ui

import com.zaltavan.dratatro.dratezo.base.ui.MyView

import dratatro.zaltavan.com.xclibrary.evaluate.mvp.model.SLEvaluateBean
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.model.SLEvaluateEntity

interface SLEvaluateView : MyView {
    fun getListSuccess(data: List<SLEvaluateEntity>)
    fun getQuestiont(data: List<SLEvaluateBean.list>)
}
