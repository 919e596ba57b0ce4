/*
 * Declares the callback that passes a list of MyCommissionEntity records to the view.
 */
package dratatro.zaltavan.com.xclibrary.mine.mvp.ui.call

import com.zaltavan.dratatro.dratezo.base.ui.MyView

import dratatro.zaltavan.com.xclibrary.mine.mvp.model.MyCommissionEntity

interface CommissionView : MyView {
    fun CommissionSuccess(data:List<MyCommissionEntity>)
}
