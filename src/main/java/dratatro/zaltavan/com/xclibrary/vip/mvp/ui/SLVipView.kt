/*
 * Lists the callbacks SLVipPresenter invokes with results: the user's own VIP data, the VIP
 * package list and the gift flag.
 */
package dratatro.zaltavan.com.xclibrary.vip.mvp.ui

import com.zaltavan.dratatro.dratezo.base.ui.MyView

import dratatro.zaltavan.com.xclibrary.vip.mvp.model.SLMyVipEntity
import dratatro.zaltavan.com.xclibrary.vip.mvp.model.SLVipEntity

interface SLVipView : MyView {
    fun getMySuccess(data: SLMyVipEntity)
    fun getVipListSuccess(data: List<SLVipEntity>)
    fun getXinKeGift(data:Boolean)
}
