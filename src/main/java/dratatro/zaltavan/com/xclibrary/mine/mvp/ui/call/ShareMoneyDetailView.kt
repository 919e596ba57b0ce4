/*
 * Declares three callbacks: one taking a ShareMoneyEntity, one with no payload, and one taking a
 * ShareMoneyEntity2.
 */
package dratatro.zaltavan.com.xclibrary.mine.mvp.ui.call

import com.zaltavan.dratatro.dratezo.base.ui.MyView

import dratatro.zaltavan.com.xclibrary.mine.mvp.model.ShareMoneyEntity
import dratatro.zaltavan.com.xclibrary.mine.mvp.model.ShareMoneyEntity2

interface ShareMoneyDetailView : MyView {
    fun ShareMoneyDetailSuccess(data: ShareMoneyEntity)

    fun ApprenticeSuccess()

    fun shareSuccesss(data: ShareMoneyEntity2)
}
