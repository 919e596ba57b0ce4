/*
 * Fetches order info through the shared CommonApi Retrofit service and unwraps each response to
 * its result payload.
 */
package dratatro.zaltavan.com.xclibrary.correct.mvp.model

import io.reactivex.Observable
import me.jessyan.art.mvp.IModel
import me.jessyan.art.mvp.IRepositoryManager
import dratatro.zaltavan.com.xclibrary.aacp.api.CommonApi

class SLCorrectRepository(manager: IRepositoryManager) : IModel {
    /**
     * Kept from the constructor so each call can create the CommonApi service.
     */
    var mManager: IRepositoryManager = manager

    fun getOrder(params: Map<String, String>): Observable<SLOrderInfoEntity> {
        // A null result throws inside map, which reaches subscribers as onError.
        return mManager.createRetrofitService(CommonApi::class.java).getOrder(params)
                .map { t -> t.result }
    }

    override fun onDestroy() {
    }
}
