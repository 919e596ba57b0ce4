/*
 * Callback that receives one loaded page of centre messages for display.
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.ui.call

import com.zaltavan.dratatro.dratezo.base.ui.MyView

import dratatro.zaltavan.com.xclibrary.friend.mvp.model.CentreMessageEntity

interface CentreMessageView :MyView {
    fun messageSuccess(data: List<CentreMessageEntity>)
}
