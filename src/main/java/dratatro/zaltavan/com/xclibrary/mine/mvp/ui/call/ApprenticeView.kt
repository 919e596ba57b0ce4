/*
 * Declares the callback through which an ApprenticeEntity is handed to the view.
 */
package dratatro.zaltavan.com.xclibrary.mine.mvp.ui.call

import com.zaltavan.dratatro.dratezo.base.ui.MyView

import dratatro.zaltavan.com.xclibrary.mine.mvp.model.ApprenticeEntity

interface ApprenticeView : MyView {
    fun success(data: ApprenticeEntity)
}
