/*
 * Screen contract that extends MyView with callbacks for a loaded QuestionsEntity detail and a
 * finished save.
 */
package dratatro.zaltavan.com.xclibrary.current.mvp.ui

import com.zaltavan.dratatro.dratezo.base.ui.MyView
import dratatro.zaltavan.com.xclibrary.current.mvp.model.QuestionsEntity

interface CurrentPoliticsView : MyView {
    fun detailSuccess(data: QuestionsEntity)

    fun saveSuccess()
}
