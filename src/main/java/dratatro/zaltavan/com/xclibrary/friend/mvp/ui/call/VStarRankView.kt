/*
 * Callback that delivers VrankEntity rank detail data once it has loaded.
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.ui.call

import com.zaltavan.dratatro.dratezo.base.ui.MyView

import dratatro.zaltavan.com.xclibrary.friend.mvp.model.VrankEntity

interface VStarRankView :MyView{
    fun getRankDetail(data: VrankEntity)
}
