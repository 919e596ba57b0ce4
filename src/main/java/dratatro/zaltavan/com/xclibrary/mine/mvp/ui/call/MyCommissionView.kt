/*
 * Declares the callback that passes a CommissionEntity to the view on success.
 */
package dratatro.zaltavan.com.xclibrary.mine.mvp.ui.call

import com.zaltavan.dratatro.dratezo.base.ui.MyView

import dratatro.zaltavan.com.xclibrary.mine.mvp.model.CommissionEntity

interface MyCommissionView : MyView {
    fun success(data: CommissionEntity)
}
