package dratatro.zaltavan.com.xclibrary.pintuan.mvp.model

import io.reactivex.Observable
import me.jessyan.art.mvp.IModel
import me.jessyan.art.mvp.IRepositoryManager
import dratatro.zaltavan.com.xclibrary.aacp.api.CommonApi

class PinTuanRepository(private val mManager: IRepositoryManager) : IModel {

    /**
     * The result is read inside map, so a null result reaches the subscriber as onError instead of
     * throwing here.
     */
    fun getPinTuan(groupBookingId: String): Observable<PinTuanEntity> =
            mManager.createRetrofitService(CommonApi::class.java).getPinTuan(groupBookingId).map { it.result }

    fun sharePinTuan(groupBookingId: String) =
            mManager.createRetrofitService(CommonApi::class.java).sharePinTuan(groupBookingId).map { it.result }

    override fun onDestroy() {

    }
}
