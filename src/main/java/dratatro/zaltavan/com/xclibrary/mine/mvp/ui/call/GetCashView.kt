/*
 * Declares one callback that signals success with no payload.
 */
package dratatro.zaltavan.com.xclibrary.mine.mvp.ui.call

import com.zaltavan.dratatro.dratezo.base.ui.MyView

interface GetCashView : MyView {
    fun success()
}
