package dratatro.zaltavan.com.xclibrary.pintuan.mvp.ui.call

import com.zaltavan.dratatro.dratezo.base.ui.MyView
import dratatro.zaltavan.com.xclibrary.pintuan.mvp.model.PinTuanEntity
import dratatro.zaltavan.com.xclibrary.pintuan.mvp.model.SharePinTuanEntity

/**
 * Callbacks for group booking results: loaded data goes to success, share data goes to
 * shareSuccess.
 */
interface PinTuanView : MyView {

    fun success(data: PinTuanEntity)

    fun shareSuccess(data: SharePinTuanEntity)
}
